/*
 * Realm model of a reading keyed by index, with translated names. Public accessors go through
 * realmGet$ and realmSet$, which a managed proxy overrides to reach the database, while an
 * unmanaged instance uses the fields.
 */
package my.gardatra.pageview.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.internal.RealmObjectProxy;
import io.realm.my_gardatra_pageview_data_model_rewayatRealmProxyInterface;

/**
 * A rewaya (reading) keyed by index, with its short name and name translations.
 */
public class rewayat extends RealmObject implements my_gardatra_pageview_data_model_rewayatRealmProxyInterface {
    /**
     * Unique: copyToRealm throws on a duplicate index.
     */
    @PrimaryKey
    private long index;
    /**
     * null is rejected when the object is stored.
     */
    @Required
    private String shortName;
    /**
     * A to-many link to translation_rewayatNames objects.
     */
    private RealmList<translation_rewayatNames> translations;

    public rewayat() {
        // Managed proxies need their Realm context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Calls the accessors so a managed proxy's overrides take effect.
     */
    public long getIndex() {
        return realmGet$index();
    }
    public void setIndex(long index) {
        this.realmSet$index(index);
    }
    public String getShortname() {
        return realmGet$shortName();
    }
    public void setShortname(String shortName) {
        this.realmSet$shortName(shortName);
    }
    public RealmList<translation_rewayatNames> getTranslations() {
        return realmGet$translations();
    }
    public void setTranslations(RealmList<translation_rewayatNames> translations) {
        this.realmSet$translations(translations);
    }

    /**
     * Field reads and writes, used only while unmanaged.
     */
    @Override
    public long realmGet$index() {
        return index;
    }

    @Override
    public String realmGet$shortName() {
        return shortName;
    }

    @Override
    public RealmList realmGet$translations() {
        return translations;
    }

    @Override
    public void realmSet$index(long index) {
        this.index=index;
    }

    @Override
    public void realmSet$shortName(String shortName) {
        this.shortName=shortName;
    }

    @Override
    public void realmSet$translations(RealmList translations) {
        this.translations=translations;
    }
}
