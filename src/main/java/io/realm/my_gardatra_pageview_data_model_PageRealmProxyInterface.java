/*
 * Gives Realm one getter and setter per Page field. It mixes RealmLists of Verse, Surah,
 * SurahHeader and translation_pageLessons with single links to a masahef and a Quarter, plus a
 * long page number.
 */
package io.realm;

import my.gardatra.pageview.data.model.Quarter;
import my.gardatra.pageview.data.model.Surah;
import my.gardatra.pageview.data.model.SurahHeader;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.model.masahef;
import my.gardatra.pageview.data.model.translation_pageLessons;

public interface my_gardatra_pageview_data_model_PageRealmProxyInterface {
    public RealmList<Verse> realmGet$verses();
    public void realmSet$verses(RealmList<Verse> value);
    /**
     * A primitive long, so it can never be null, unlike the object links, which may be.
     */
    public long realmGet$pageNumberInMoshaf();
    public void realmSet$pageNumberInMoshaf(long value);
    public masahef realmGet$moshaf();
    public void realmSet$moshaf(masahef value);
    public RealmList<Surah> realmGet$suras();
    public void realmSet$suras(RealmList<Surah> value);
    public RealmList<SurahHeader> realmGet$surahsHeaders();
    public void realmSet$surahsHeaders(RealmList<SurahHeader> value);
    /**
     * A single Quarter link, while verses, suras and surahsHeaders are lists, so this field gives
     * a page at most one Quarter.
     */
    public Quarter realmGet$quarter();
    public void realmSet$quarter(Quarter value);
    public RealmList<translation_pageLessons> realmGet$lessonsTranslations();
    public void realmSet$lessonsTranslations(RealmList<translation_pageLessons> value);
}
