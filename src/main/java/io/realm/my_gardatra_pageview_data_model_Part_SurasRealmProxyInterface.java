/*
 * Ties one rewayat and one Part to a RealmList of Surah, exposing each field as a Realm getter and
 * setter pair.
 */
package io.realm;

import my.gardatra.pageview.data.model.Part;
import my.gardatra.pageview.data.model.Surah;
import my.gardatra.pageview.data.model.rewayat;

public interface my_gardatra_pageview_data_model_Part_SurasRealmProxyInterface {
    public rewayat realmGet$rewaya();
    public void realmSet$rewaya(rewayat value);
    public Part realmGet$part();
    public void realmSet$part(Part value);
    public RealmList<Surah> realmGet$surahs();
    public void realmSet$surahs(RealmList<Surah> value);
}
