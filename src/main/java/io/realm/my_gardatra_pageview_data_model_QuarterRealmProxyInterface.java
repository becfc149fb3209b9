/*
 * Gives Realm a getter and setter for a Quarter's long index and for its RealmList of
 * translation_quarterName.
 */
package io.realm;

import my.gardatra.pageview.data.model.translation_quarterName;

public interface my_gardatra_pageview_data_model_QuarterRealmProxyInterface {
    public long realmGet$index();
    public void realmSet$index(long value);
    public RealmList<translation_quarterName> realmGet$titleTranslations();
    public void realmSet$titleTranslations(RealmList<translation_quarterName> value);
}
