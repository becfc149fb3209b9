/*
 * Realm model for a Quarter: a unique index and a list of title translations. Each accessor calls
 * a realmGet$ or realmSet$ method that Realm's proxy overrides on a managed object.
 */
package my.gardatra.pageview.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.my_gardatra_pageview_data_model_QuarterRealmProxyInterface;

public class Quarter extends RealmObject implements my_gardatra_pageview_data_model_QuarterRealmProxyInterface {
    /**
     * As the primary key, index must be unique among stored Quarter objects; Hizb, Part, Page and
     * Quarter_first_verse link to these objects.
     */
    @PrimaryKey
    private long index;
    private RealmList<translation_quarterName> titleTranslations;

    public Quarter() {
        // Managed proxies need their Realm context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getIndex() {
        return realmGet$index();
    }

    public void setIndex(long index) {
        this.realmSet$index(index);
    }

    public RealmList<translation_quarterName> getTitletranslations() {
        return realmGet$titleTranslations();
    }

    public void setTitletranslations(RealmList<translation_quarterName> titleTranslations) {
        this.realmSet$titleTranslations(titleTranslations);
    }

    @Override
    public long realmGet$index() {
        return index;
    }

    @Override
    public RealmList realmGet$titleTranslations() {
        return titleTranslations;
    }

    /**
     * Realm does not allow the primary key of an object it already stores to change, so set index
     * before the object is added.
     */
    @Override
    public void realmSet$index(long index) {
        this.index=index;
    }

    @Override
    public void realmSet$titleTranslations(RealmList titleTranslations) {
        this.titleTranslations=titleTranslations;
    }
}
