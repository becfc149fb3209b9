/*
 * Realm model for a Part identified by a unique index, holding its title translations and the Hizb
 * and Quarter objects within it. Every accessor calls a realmGet$ or realmSet$ method, which the
 * proxy subclass overrides on a managed Part to go through the database.
 */
package my.gardatra.pageview.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.my_gardatra_pageview_data_model_PartRealmProxyInterface;

public class Part extends RealmObject implements my_gardatra_pageview_data_model_PartRealmProxyInterface {
    /**
     * Primary key: no two stored Part objects may have the same index, and Realm also indexes it
     * for lookups by value.
     */
    @PrimaryKey
    private long index;
    private RealmList<translation_partName> titleTranslations;
    private RealmList<Hizb> hizbs;
    private RealmList<Quarter> quarters;

    public Part() {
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
    public RealmList<translation_partName> getTitletranslations() {
        return realmGet$titleTranslations();
    }
    public void setTitletranslations(RealmList<translation_partName> titleTranslations) {
        this.realmSet$titleTranslations(titleTranslations);
    }
    /**
     * The hizbs and quarters lists are kept separately, so nothing here makes a Quarter listed in
     * quarters also appear under one of the hizbs.
     */
    public RealmList<Hizb> getHizbs() {
        return realmGet$hizbs();
    }
    public void setHizbs(RealmList<Hizb> hizbs) {
        this.realmSet$hizbs(hizbs);
    }
    public RealmList<Quarter> getQuarters() {
        return realmGet$quarters();
    }
    public void setQuarters(RealmList<Quarter> quarters) {
        this.realmSet$quarters(quarters);
    }

    @Override
    public RealmList realmGet$hizbs() {
        return hizbs;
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

    /**
     * These setters only assign fields; on a managed object they are overridden and must run
     * inside a write transaction.
     */
    @Override
    public void realmSet$hizbs(RealmList hizbs) {
        this.hizbs=hizbs;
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
