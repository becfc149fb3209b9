/*
 * Gives Realm one getter and setter per Surah field: a long index, two Strings, a boolean, and
 * RealmLists of translation_surahNames, Verse, SurahHeader and translation_suraTopic.
 */
package io.realm;

import my.gardatra.pageview.data.model.SurahHeader;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.model.translation_suraTopic;
import my.gardatra.pageview.data.model.translation_surahNames;

public interface my_gardatra_pageview_data_model_SurahRealmProxyInterface {
    public long realmGet$index();
    public void realmSet$index(long value);
    public String realmGet$titleUthmani();
    public void realmSet$titleUthmani(String value);
    public RealmList<translation_surahNames> realmGet$titleTranslations();
    public void realmSet$titleTranslations(RealmList<translation_surahNames> value);
    /**
     * A primitive boolean, so it reads false when never set and can never be null.
     */
    public boolean realmGet$isMakkiyah();
    public void realmSet$isMakkiyah(boolean value);
    public String realmGet$searchText();
    public void realmSet$searchText(String value);
    public RealmList<Verse> realmGet$verses();
    public void realmSet$verses(RealmList<Verse> value);
    /**
     * Surah keeps a SurahHeader list while SurahHeader keeps a Surah link. These are separate
     * fields, so setting one does not update the other.
     */
    public RealmList<SurahHeader> realmGet$headers();
    public void realmSet$headers(RealmList<SurahHeader> value);
    public RealmList<translation_suraTopic> realmGet$topics();
    public void realmSet$topics(RealmList<translation_suraTopic> value);
}
