/*
 * Realm-persisted language entry with an iso code, a name and a right-to-left flag. It is
 * referenced from Translation.lang.
 */
package my.gardatra.pageview.data.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.Required;

public class languages extends RealmObject {
    /**
     * Indexed for fast equality lookup by code, but not a primary key, so duplicate codes can be
     * stored.
     */
    @Index
    @Required
    private String iso;
    @Required
    private String langName;
    /**
     * Not annotated, so it reads false when unset.
     */
    private boolean isRTL_direction;


    public languages(){
    }
    public String getIso() {
        return iso;
    }
    public void setIso(String iso) {
        this.iso = iso;
    }
    public String getLangname() {
        return langName;
    }
    public void setLangname(String langName) {
        this.langName = langName;
    }
    public boolean isIsrtl_Direction() {
        return isRTL_direction;
    }
    public void setIsrtl_Direction(boolean isRTL_direction) {
        this.isRTL_direction = isRTL_direction;
    }
}
