/*
 * Realm model for a Hizb: a unique index plus lists of title translations and Quarter objects.
 * Every public getter and setter calls a realmGet$ or realmSet$ method instead of touching the
 * field. On a managed object, Realm's proxy subclass overrides those methods to read and write the
 * database. On an unmanaged object they simply use the fields.
 */
package my.gardatra.pageview.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.my_gardatra_pageview_data_model_HizbRealmProxyInterface;

public class Hizb extends RealmObject implements my_gardatra_pageview_data_model_HizbRealmProxyInterface {
    /**
     * As the primary key, index must be unique among stored Hizb objects; Realm rejects a second
     * object with the same value unless it is written as an update.
     */
    @PrimaryKey
    private long index;
    private RealmList<translation_hizbName> titleTranslations;
    private RealmList<Quarter> quarters;

    public Hizb() {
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
    public RealmList<translation_hizbName> getTitletranslations() {
        return realmGet$titleTranslations();
    }
    public void setTitletranslations(RealmList<translation_hizbName> titleTranslations) {
        this.realmSet$titleTranslations(titleTranslations);
    }
    public RealmList<Quarter> getQuarters() {
        return realmGet$quarters();
    }
    public void setQuarters(RealmList<Quarter> quarters) {
        this.realmSet$quarters(quarters);
    }

    @Override
    public long realmGet$index() {
        return index;
    }

    @Override
    public RealmList realmGet$quarters() {
        return quarters;
    }

    @Override
    public RealmList realmGet$titleTranslations() {
        return titleTranslations;
    }

    @Override
    public void realmSet$index(long index) {
        this.index=index;
    }

    @Override
    public void realmSet$quarters(RealmList quarters) {
        this.quarters=quarters;
    }

    @Override
    public void realmSet$titleTranslations(RealmList titleTranslations) {
        this.titleTranslations=titleTranslations;
    }
}
