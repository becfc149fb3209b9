/*
 * Declares the get/set pairs that a Verse proxy implements. They cover long, boolean and String
 * fields, single links to Surah, Quarter and rewayat, and RealmList fields of Page, Verse,
 * MarkerRectangle and LineFragment. Static helpers can then read and write a Verse through this
 * type after a cast.
 */
package io.realm;

import my.gardatra.pageview.data.model.LineFragment;
import my.gardatra.pageview.data.model.MarkerRectangle;
import my.gardatra.pageview.data.model.Page;
import my.gardatra.pageview.data.model.Quarter;
import my.gardatra.pageview.data.model.Surah;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.model.rewayat;

public interface my_gardatra_pageview_data_model_VerseRealmProxyInterface {
    /**
     * long and boolean accessors use primitives, so these fields cannot be null, unlike the String
     * and link accessors.
     */
    public long realmGet$index();
    public void realmSet$index(long value);
    public String realmGet$textUthmani();
    public void realmSet$textUthmani(String value);
    public String realmGet$cleanText();
    public void realmSet$cleanText(String value);
    public String realmGet$notes();
    public void realmSet$notes(String value);
    public boolean realmGet$isBookMarked();
    public void realmSet$isBookMarked(boolean value);
    public boolean realmGet$isFavorited();
    public void realmSet$isFavorited(boolean value);
    public Surah realmGet$surah();
    public void realmSet$surah(Surah value);
    public long realmGet$numberInSurah();
    public void realmSet$numberInSurah(long value);
    public RealmList<Page> realmGet$masahef_pages();
    public void realmSet$masahef_pages(RealmList<Page> value);
    /**
     * A Verse holds a list of Verse, so a graph of these objects can lead back to itself. Copy and
     * insert code that walks it needs a cache to stop repeating.
     */
    public RealmList<Verse> realmGet$varsesInRewayaHafs();
    public void realmSet$varsesInRewayaHafs(RealmList<Verse> value);
    public Quarter realmGet$quarter();
    public void realmSet$quarter(Quarter value);
    public rewayat realmGet$rewaya();
    public void realmSet$rewaya(rewayat value);
    public RealmList<MarkerRectangle> realmGet$masahef_markers();
    public void realmSet$masahef_markers(RealmList<MarkerRectangle> value);
    public RealmList<LineFragment> realmGet$masahef_lineFragments();
    public void realmSet$masahef_lineFragments(RealmList<LineFragment> value);
    public String realmGet$searchText();
    public void realmSet$searchText(String value);
}
