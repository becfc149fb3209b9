/*
 * Pairs one Realm getter and setter per Hizb field: a long index plus RealmLists of
 * translation_hizbName and Quarter, with each setter taking the type its getter returns.
 */
package io.realm;

import my.gardatra.pageview.data.model.Quarter;
import my.gardatra.pageview.data.model.translation_hizbName;

public interface my_gardatra_pageview_data_model_HizbRealmProxyInterface {
    public long realmGet$index();
    public void realmSet$index(long value);
    public RealmList<translation_hizbName> realmGet$titleTranslations();
    public void realmSet$titleTranslations(RealmList<translation_hizbName> value);
    public RealmList<Quarter> realmGet$quarters();
    public void realmSet$quarters(RealmList<Quarter> value);
}
