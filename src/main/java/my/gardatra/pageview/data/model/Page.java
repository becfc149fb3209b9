/*
 * Realm model for one page of a masahef object: its page number, the Verse, Surah and SurahHeader
 * lists it holds, the Quarter it belongs to, and its lesson translations. Public accessors go
 * through realmGet$ and realmSet$. For a managed Page the proxy subclass overrides these, so the
 * Page is read from and written to the database; an unmanaged Page uses the fields.
 */
package my.gardatra.pageview.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.internal.RealmObjectProxy;
import io.realm.my_gardatra_pageview_data_model_PageRealmProxyInterface;

public class Page extends RealmObject implements my_gardatra_pageview_data_model_PageRealmProxyInterface {

    /**
     * This field is indexed but is not a primary key, so uniqueness is not enforced. Two pages can
     * share a number, one from each of two masahef objects for example, and the index only speeds
     * equality queries on this field.
     */
    @Index
    private long pageNumberInMoshaf;
    private masahef moshaf;
    private RealmList<Verse> verses;
    private RealmList<Surah> suras;
    /**
     * This is a single link, unlike the list fields; getQuarter returns null when no quarter is
     * linked.
     */
    private Quarter quarter;
    private RealmList<translation_pageLessons> lessonsTranslations;
    private RealmList<SurahHeader> surahsHeaders;

    public Page() {
        // Managed proxies need their Realm context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getPagenumberinmoshaf() {
        return realmGet$pageNumberInMoshaf();
    }

    public void setPagenumberinmoshaf(long pageNumberInMoshaf) {
        this.realmSet$pageNumberInMoshaf(pageNumberInMoshaf);
    }

    public masahef getMoshaf() {
        return realmGet$moshaf();
    }

    public void setMoshaf(masahef moshaf) {
        this.realmSet$moshaf(moshaf);
    }

    public Quarter getQuarter() {
        return realmGet$quarter();
    }

    public void setQuarter(Quarter quarter) {
        this.realmSet$quarter(quarter);
    }

    public RealmList<translation_pageLessons> getLessonstranslations() {
        return realmGet$lessonsTranslations();
    }

    public void setLessonstranslations(RealmList<translation_pageLessons> lessonsTranslations) {
        this.realmSet$lessonsTranslations(lessonsTranslations);
    }

    /**
     * On a managed Page the returned list is live: it reflects later database changes and can only
     * be changed inside a write transaction.
     */
    public RealmList<Verse> getVerses() {
        return realmGet$verses();
    }

    /**
     * Replacing a list on a managed object must also happen in a write transaction; on an
     * unmanaged object this only swaps the field reference.
     */
    public void setVerses(RealmList<Verse> verses) {
        this.realmSet$verses(verses);
    }

    public RealmList<SurahHeader> getSurahsheaders() {
        return realmGet$surahsHeaders();
    }

    public void setSurahsheaders(RealmList<SurahHeader> surahsHeaders) {
        this.realmSet$surahsHeaders(surahsHeaders);
    }

    public RealmList<Surah> getSuras() {
        return realmGet$suras();
    }

    public void setSuras(RealmList<Surah> suras) {
        this.realmSet$suras(suras);
    }

    @Override
    public RealmList realmGet$lessonsTranslations() {
        return lessonsTranslations;
    }

    @Override
    public masahef realmGet$moshaf() {
        return moshaf;
    }

    @Override
    public long realmGet$pageNumberInMoshaf() {
        return pageNumberInMoshaf;
    }

    @Override
    public Quarter realmGet$quarter() {
        return quarter;
    }

    @Override
    public RealmList realmGet$surahsHeaders() {
        return surahsHeaders;
    }

    @Override
    public RealmList realmGet$suras() {
        return suras;
    }

    @Override
    public RealmList realmGet$verses() {
        return verses;
    }

    @Override
    public void realmSet$lessonsTranslations(RealmList lessonsTranslations) {
        this.lessonsTranslations=lessonsTranslations;
    }

    @Override
    public void realmSet$moshaf(masahef moshaf) {
        this.moshaf=moshaf;
    }

    @Override
    public void realmSet$pageNumberInMoshaf(long pageNumberInMoshaf) {
        this.pageNumberInMoshaf=pageNumberInMoshaf;
    }

    /**
     * The field is assigned directly here; it is the managed override that persists the value.
     */
    @Override
    public void realmSet$quarter(Quarter quarter) {
this.quarter=quarter;
    }

    @Override
    public void realmSet$surahsHeaders(RealmList surahsHeaders) {
this.surahsHeaders=surahsHeaders;
    }

    @Override
    public void realmSet$suras(RealmList suras) {
this.suras=suras;
    }

    @Override
    public void realmSet$verses(RealmList verses) {
this.verses=verses;
    }
}
