/*
 * Gives Realm one getter and setter per Part field: a long index and RealmLists of
 * translation_partName, Quarter and Hizb.
 */
package io.realm;

import my.gardatra.pageview.data.model.Hizb;
import my.gardatra.pageview.data.model.Quarter;
import my.gardatra.pageview.data.model.translation_partName;

public interface my_gardatra_pageview_data_model_PartRealmProxyInterface {
    public long realmGet$index();
    public void realmSet$index(long value);
    public RealmList<translation_partName> realmGet$titleTranslations();
    public void realmSet$titleTranslations(RealmList<translation_partName> value);
    public RealmList<Quarter> realmGet$quarters();
    public void realmSet$quarters(RealmList<Quarter> value);
    /**
     * Part lists its Hizb and Quarter objects separately, and nothing here keeps the two lists
     * consistent with each Hizb's own quarters.
     */
    public RealmList<Hizb> realmGet$hizbs();
    public void realmSet$hizbs(RealmList<Hizb> value);
}
