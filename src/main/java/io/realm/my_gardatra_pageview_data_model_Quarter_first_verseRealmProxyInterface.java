/*
 * Links three objects per record, a Quarter, a Verse and a rewayat, each through a single Realm
 * getter and setter, with no list fields.
 */
package io.realm;

import my.gardatra.pageview.data.model.Quarter;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.model.rewayat;

public interface my_gardatra_pageview_data_model_Quarter_first_verseRealmProxyInterface {
    public Quarter realmGet$quarter();
    public void realmSet$quarter(Quarter value);
    public Verse realmGet$firstVerse();
    public void realmSet$firstVerse(Verse value);
    public rewayat realmGet$rewaya();
    public void realmSet$rewaya(rewayat value);
}
