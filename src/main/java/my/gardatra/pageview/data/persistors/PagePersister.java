/*
 * Queries Page records of the default Realm by moshaf index and page number, or by the verses a
 * page contains, and derives verse lists, quarters and lesson text from them. It also holds the
 * page currently shown as process-wide static state, through getCurrentPage and setCurrentPage.
 * Verse-to-page lookups come in three forms: a synchronous one, an async one that reports through
 * PageQueryListener, and ones that use the verse's own page list across all masahef.
 */
package my.gardatra.pageview.data.persistors;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import my.gardatra.pageview.data.model.Page;
import my.gardatra.pageview.data.model.Quarter;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.model.translation_pageLessons;

public class PagePersister {

    public static final String TAG = "PagePersister";
    /**
     * Shared by every caller, and null until setCurrentPage first receives a non-null page.
     */
    private static Page currentPage;

    public static Page getCurrentPage() {

        return currentPage;
    }

    /**
     * A null page is logged and ignored, so the previous current page stays in place.
     */
    public static void setCurrentPage(Page page) {
        if (page == null) {
            Log.e(TAG, "setCurrentPage: ", new NullPointerException());
            return;
        }
        currentPage = page;
    }

    public static @Nullable
    Page getPage(int pageNumber, int moshafID) {

        Realm defaultInstance = Realm.getDefaultInstance();
        Page page = defaultInstance.where(Page.class)
                .equalTo("moshaf.index", moshafID)
                .equalTo("pageNumberInMoshaf", pageNumber)
                .findFirst();
        return page;
    }

    public static @Nullable
    Quarter getPageQuarter(int pageNumber, int moshafID) {
        Page page = getPage(pageNumber, moshafID);
        if (page == null)
            return null;
        return page.getQuarter();
    }


    /**
     * Sorting by page number makes findFirst return the lowest-numbered page of this moshaf that
     * lists the verse. For example, a verse spanning pages 12 and 13 gives page 12. The count in
     * the log runs the query one extra time.
     */
    public static @Nullable
    Page getPageOfVerse(Verse verse, int moshafId) {

        Realm realm = Realm.getDefaultInstance();
        RealmQuery<Page> query = realm.where(Page.class)
                .equalTo("verses.index", verse.getIndex())
                .equalTo("moshaf.index", moshafId)
                .sort("pageNumberInMoshaf");
        Log.d(TAG, "getPageOfVerse:: verseIndex:" + verse.getIndex() + ", moshafId: " + moshafId + ", results count:" + query.count());

        return query.findFirst();
    }

    /**
     * findFirstAsync returns a placeholder at once. The listener is called when the query finishes
     * and again on later changes to that page object, rather than through a return value.
     */
    public static void getPageOfVerseAsync(Verse verse, int moshafId, final PageQueryListener pageQueryListener) {

        Realm realm = Realm.getDefaultInstance();
        RealmQuery<Page> query = realm.where(Page.class)
                .equalTo("verses.index", verse.getIndex())
                .equalTo("moshaf.index", moshafId)
                .sort("pageNumberInMoshaf");
        Log.d(TAG, "getPageOfVerse:: verseIndex:" + verse.getIndex() + ", moshafId: " + moshafId + ", results count:" + query.count());
        final Page pageToReturn = query.findFirstAsync();

        pageToReturn
                .addChangeListener(new RealmChangeListener<Page>() {
                    @Override
                    public void onChange(@NonNull Page element) {
                        pageQueryListener.onPageFound(element);
                    }
                });
    }

    /**
     * Uses the verse's own page list, so pages of every moshaf are considered. first throws when
     * that list is empty.
     */
    public static Page getFirstPageOfVerse(Verse verse) {

        Page pageToReturn = verse.getMasahef_Pages()
                .sort("pageNumberInMoshaf")
                .first();
        return pageToReturn;
    }

    /**
     * Returns the highest-numbered page in the verse's page list, which is the same as the first
     * page when the verse sits on one page.
     */
    public static Page getSecondPageOfVerse(Verse verse) {
        return verse.getMasahef_Pages()
                .sort("pageNumberInMoshaf")
                .last();
    }

    /**
     * Returns unsorted live results, which are empty when the verse is on no page of that moshaf.
     */
    public static List<Page> getListOfPageOfVerse(Verse verse, int moshafId) {
        Realm realm = Realm.getDefaultInstance();

        RealmQuery<Page> query = realm.where(Page.class)
                .equalTo("verses.index", verse.getIndex())
                .equalTo("moshaf.index", moshafId);

        RealmResults<Page> pageResults = query.findAll();

        List<Page> returnList = pageResults;
        return returnList;
    }


    /**
     * Scans the verse's pages in this moshaf one by one. For example, a verse on pages 12 and 13
     * gives true for 13 and false for 14.
     */
    public static boolean isVersePageContainedInList(Verse verse, int moshafId, int pageNumber){
        for (Page pageWithMarker : getListOfPageOfVerse(verse, moshafId)) {
            if(pageWithMarker.getPagenumberinmoshaf() == pageNumber)
                return true;
        }

        return false;
    }

    /**
     * Returns "" when no lesson text exists for that language; there is no fallback language.
     */
    public static String getPageLessonsTranslation(Page page, String languageIso) {

        translation_pageLessons pageLessonsTranslation = page
                .getLessonstranslations()
                .where()
                .equalTo("lang.iso", languageIso)
                .findFirst();

        if (pageLessonsTranslation != null)
            return pageLessonsTranslation.getTranslation();
        else
            return "";

    }

    /**
     * Orders by surah, then by number within the surah, so the earliest verse in reading order is
     * returned. Returns null when the page, or any verse on it, is missing.
     */
    public static @Nullable
    Verse getFirstVerseInPage(int moshafID, int pageNumber) {

        Page page = getPage(pageNumber, moshafID);
        if (page == null)
            return null;

        return page.getVerses()
                .where()
                .sort("surah.index", Sort.ASCENDING, "numberInSurah", Sort.ASCENDING)
                .findFirst();
    }

    /**
     * The page must exist, because a null page is dereferenced. Verses are sorted by surah index,
     * then by verse index.
     */
    public static List<Verse> getVerseList(int moshafID, int pageNumber) {

        Realm defaultInstance = Realm.getDefaultInstance();
        Page page = defaultInstance.where(Page.class)
                .equalTo("moshaf.index", moshafID)
                .equalTo("pageNumberInMoshaf", pageNumber)
                .findFirst();

        RealmResults<Verse> verses = page.getVerses()
                .sort("surah.index", Sort.ASCENDING, "index", Sort.ASCENDING);
        return verses;
    }

    /**
     * Gathers verses from every page matching the number and moshaf into a new list. A missing
     * page therefore yields an empty list rather than failing, and duplicate page records
     * contribute all their verses in query order.
     */
    public static List<Verse> getVerseListAllPage(int moshafID, int pageNumber) {

        List<Verse> pageVerse = new ArrayList<>();
        Realm defaultInstance = Realm.getDefaultInstance();
        RealmResults<Page> pages = defaultInstance.where(Page.class)
                .equalTo("moshaf.index", moshafID)
                .equalTo("pageNumberInMoshaf", pageNumber)
                .findAll();
        for (Page page: pages) {
            pageVerse.addAll(page.getVerses().sort("surah.index", Sort.ASCENDING, "index", Sort.ASCENDING));
        }
        return pageVerse;
    }

    public static int getPagesCount(int moshafID) {
        return (int) Realm.getDefaultInstance().where(Page.class)
                .equalTo("moshaf.index", moshafID)
                .count();
    }

    public static List<Page> getAllPages(int moshafID) {

        return Realm.getDefaultInstance().where(Page.class)
                .equalTo("moshaf.index", moshafID)
                .findAll();

    }


}
