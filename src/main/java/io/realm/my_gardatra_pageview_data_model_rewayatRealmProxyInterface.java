/*
 * Gives a rewayat record a long index, a short name and a RealmList of translation_rewayatNames,
 * each with a getter and a setter; masahef records link to records of this type.
 */
package io.realm;

import my.gardatra.pageview.data.model.translation_rewayatNames;

public interface my_gardatra_pageview_data_model_rewayatRealmProxyInterface {
    public long realmGet$index();
    public void realmSet$index(long value);
    public String realmGet$shortName();
    public void realmSet$shortName(String value);
    public RealmList<translation_rewayatNames> realmGet$translations();
    public void realmSet$translations(RealmList<translation_rewayatNames> value);
}
