/*
 * Reads and updates Verse records in Realm: lookups by index, rewaya, surah, moshaf and page;
 * lists of favourited, bookmarked and noted verses; and hit-testing a touch point against a
 * verse's line fragments. Every method is static, and most get a Realm per call, usually the
 * default instance and in two cases DatabaseController.getRealm(context). Returned lists are live
 * Realm query results, not copies. Writes run their setter calls between beginTransaction and
 * commitTransaction, because managed Realm objects can only change inside a transaction.
 * Per-moshaf filters follow the masahef_pages or fragment links down to moshaf.index.
 */
package my.gardatra.pageview.data.persistors;

import android.content.Context;
import android.support.annotation.Nullable;

import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

import my.gardatra.pageview.data.DatabaseController;
import my.gardatra.pageview.data.model.LineFragment;
import my.gardatra.pageview.data.model.MarkerRectangle;
import my.gardatra.pageview.data.model.Page;
import my.gardatra.pageview.data.model.Verse;

public class VersePersister {
    private static String TAG = "VersePersister";


    /**
     * Matches on index alone, so the result can belong to any rewaya; findFirst gives null when no
     * verse has that index.
     */
    public static Verse getVerse(long index) {
        Realm realm = Realm.getDefaultInstance();
        return realm.where(Verse.class)
                .equalTo("index", index)
                .findFirst();
    }

    /**
     * Limits the search to one rewaya, collapses verses that share the same searchText, then keeps
     * those whose searchText contains key as a case-sensitive substring.
     */
    public static List<Verse> searchInAya(Context context, String key, int numRewaya) {
        Realm mRealm = DatabaseController.getRealm(context);
        RealmResults<Verse> results = mRealm.where(Verse.class).equalTo("rewaya.index", numRewaya)
                .distinct("searchText")
                .contains("searchText", key)
                .findAll();
        return results;
    }

    public static List<Verse> getFavourites() {
        Realm mRealm = Realm.getDefaultInstance();
        return mRealm.where(Verse.class).equalTo("isFavorited", true).findAll();
    }

    /**
     * Follows each verse's masahef_pages link, so a favourited verse is kept only if at least one
     * of its pages belongs to this moshaf.
     */
    public static List<Verse> getFavouritesByMoshaf(int moshafId) {
        Realm mRealm = Realm.getDefaultInstance();
        return mRealm.where(Verse.class)
                .equalTo("masahef_pages.moshaf.index", moshafId)
                .equalTo("isFavorited", true).findAll();
    }

    /**
     * A verse qualifies when any of the three holds: favourited, bookmarked, or a non-empty notes
     * string.
     */
    public static List<Verse> getAnnotatedVerses() {
        Realm mRealm = Realm.getDefaultInstance();
        return mRealm.where(Verse.class)
                .equalTo("isFavorited", true).or()
                .equalTo("isBookMarked", true).or()
                .isNotEmpty("notes").findAll();
    }

    public static List<Verse> getBookmark() {
        Realm mRealm = Realm.getDefaultInstance();
        return mRealm.where(Verse.class).equalTo("isBookMarked", true).findAll();
    }

    public static List<Verse> getBookmarkByMoshaf(int moshafId) {
        Realm mRealm = Realm.getDefaultInstance();
        return mRealm.where(Verse.class)
                .equalTo("masahef_pages.moshaf.index", moshafId)
                .equalTo("isBookMarked", true).findAll();
    }


    /**
     * An empty string counts as having no note, which matches what deleteNote writes.
     */
    public static List<Verse> getNotes() {
        Realm mRealm = Realm.getDefaultInstance();
        return mRealm.where(Verse.class).isNotEmpty("notes").findAll();
    }

    public static List<Verse> getNotesByMoshaf(int moshafId) {
        Realm mRealm = Realm.getDefaultInstance();
        return mRealm.where(Verse.class)
                .equalTo("masahef_pages.moshaf.index", moshafId)
                .isNotEmpty("notes").findAll();
    }


    /**
     * Sorting by surah and then by number within surah makes the first result the earliest verse
     * in reading order on that moshaf page; the result is null when the page has no verses.
     */
    public static Verse getFirstVerse(int moshafId, int pageInMoshaf) {
        Realm mRealm = Realm.getDefaultInstance();
        Verse firstVerse = mRealm.where(Verse.class)
                .equalTo("masahef_pages.moshaf.index", moshafId)
                .equalTo("masahef_pages.pageNumberInMoshaf", pageInMoshaf)
                .sort("surah.index", Sort.ASCENDING, "numberInSurah", Sort.ASCENDING).findFirst();
        return firstVerse;
    }

    /**
     * Unlike getFirstVerse, this matches the page by its global page.index, and the verse with the
     * highest index on that page is returned.
     */
    public static Verse getLastVerse(Context context, int indexOfPage) {
        Realm mRealm = DatabaseController.getRealm(context);
        Verse verse = mRealm.where(Verse.class).equalTo("masahef_pages.page.index", indexOfPage).sort("index", Sort.DESCENDING).findFirst();
        return verse;
    }

    /**
     * Reads the old flag before clearing, so the call toggles. If verse 5 already holds the
     * bookmark, the loop clears it and it ends false. If verse 9 held it, verse 9 is cleared and
     * verse 5 becomes true. When the verse is not linked to this moshaf, nothing changes, and
     * other bookmarks stay as they are.
     */
    public static void bookmarkVerse(long verseIndex, long moshafId) {
        Realm mRealm = Realm.getDefaultInstance();
        Verse verse = mRealm.where(Verse.class)
                .equalTo("masahef_pages.moshaf.index", moshafId)
                .equalTo("index", verseIndex).findFirst();
        RealmResults<Verse> verses = mRealm.where(Verse.class)
                .equalTo("masahef_pages.moshaf.index", moshafId)
                .equalTo("isBookMarked", true).findAll();
        if (verse != null) {
            boolean bookMarked = verse.isIsbookmarked();
            mRealm.beginTransaction();
            // only one bookmark per moshaf: clear the others first
            for (Verse verseOld : verses) {
                verseOld.setIsbookmarked(false);
            }
            verse.setIsbookmarked(!bookMarked);
            mRealm.commitTransaction();
        }
    }

    public static void createOrUpdateVerseNote(Verse verse, String note) {
           Realm mRealm = Realm.getDefaultInstance();
        // The note is set inside the transaction because a managed verse can only be modified
        // there; insertOrUpdate then writes the verse object into the Realm.
        mRealm.beginTransaction();
        verse.setNotes(note);
        mRealm.insertOrUpdate(verse);
        mRealm.commitTransaction();
    }


    /**
     * When clear is true, every favourited verse in the database is unset first, not only those of
     * one moshaf. As in bookmarkVerse, the prior state is read beforehand, so a verse that was the
     * only favourite ends unfavourited.
     */
    public static void toggleFavourite(long verseIndex, boolean clear) {
        Realm mRealm = Realm.getDefaultInstance();
        Verse verse = mRealm.where(Verse.class).equalTo("index", verseIndex).findFirst();
        if (verse != null) {
            boolean isFavorited = verse.isIsfavorited();
            mRealm.beginTransaction();
            if (clear) {
                for (Verse verseOld : mRealm.where(Verse.class).equalTo("isFavorited", true).findAll()) {
                    verseOld.setIsfavorited(false);
                }
            }
            verse.setIsfavorited(!isFavorited);
            mRealm.commitTransaction();

        }
    }

    public static void deleteNote(Verse verse) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Writing an empty string rather than null is what makes the isNotEmpty queries stop
        // listing this verse.
        verse.setNotes("");
        realm.commitTransaction();
    }

    public static void deleteFavourite(Verse verse) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        verse.setIsfavorited(false);
        realm.commitTransaction();
    }

    /**
     * Sets the flag outright instead of toggling it, so calling this twice still leaves the verse
     * favourited.
     */
    public static void AddFavourite(Verse verse) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        verse.setIsfavorited(true);
        realm.commitTransaction();

    }

    /**
     * Identifies a verse by its place (surah, number in surah) within one rewaya; the result is
     * null when that rewaya has no such verse.
     */
    @Nullable
    public static Verse getVerse(long rewaya, int number, long surahNum) {
        Verse verse = Realm.getDefaultInstance().where(Verse.class)
                .equalTo("rewaya.index", rewaya)
                .equalTo("numberInSurah", number)
                .equalTo("surah.index", surahNum)
                .findFirst();
        return verse;
    }

    @Nullable
    public static Verse getVerseInHafs(int number, long surahNum) {
        // The rewaya is matched by short name with case ignored, so "hafs" or "HAFS" also match.
        Verse verse = Realm.getDefaultInstance().where(Verse.class).equalTo("rewaya.shortName", "Hafs", Case.INSENSITIVE)
                .equalTo("numberInSurah", number)
                .equalTo("surah.index", surahNum)
                .findFirst();
        return verse;
    }

    /**
     * Walks the page's verses in the order PagePersister returns them and tests only each verse's
     * fragments on this moshaf page. The first fragment whose box strictly contains (x, y) ends
     * the search, so a point lying exactly on an edge is not a hit. The result is the verse the
     * fragment links to, or null when no fragment matches.
     */
    public static Verse getVerseAtPosition(final int moshafId, final int pageInMoshaf, final float x, final float y) {
        List<Verse> verses = PagePersister.getVerseListAllPage(moshafId, pageInMoshaf);
        LineFragment line = null;
        for (Verse verse : verses) {
            line =
                    FluentIterable.from(verse.getMasahef_Linefragments()
                            .where()
                            .equalTo("moshaf.index", moshafId)
                            .equalTo("page.pageNumberInMoshaf", pageInMoshaf)
                            .findAll())
                            .firstMatch(new Predicate<LineFragment>() {
                                @Override
                                public boolean apply(@Nullable LineFragment line) {
                                    return (x > line.getX1() && x < line.getX2() && y > line.getY1() && y < line.getY2());
                                }
                            }).orNull();
            if (line != null)
                break;

        }
        return (line != null && line.getVerse() != null) ? line.getVerse() : null;
    }

    /**
     * Uses the same hit test as getVerseAtPosition: strict bounds, the first match in page verse
     * order, and the fragment's linked verse or null.
     */
    public static Verse getmVerseAtPosition(final int moshafId, final int pageInMoshaf, final float x, final float y) {
        List<Verse> verses = PagePersister.getVerseListAllPage(moshafId, pageInMoshaf);
        LineFragment line = null;
        for (Verse verse : verses) {
            line =
                    FluentIterable.from(verse.getMasahef_Linefragments()
                            .where()
                            .equalTo("moshaf.index", moshafId)
                            .equalTo("page.pageNumberInMoshaf", pageInMoshaf)
                            .findAll())
                            .firstMatch(new Predicate<LineFragment>() {
                                @Override
                                public boolean apply(@Nullable LineFragment line) {
                                    return (x > line.getX1() && x < line.getX2() && y > line.getY1() && y < line.getY2());
                                }
                            }).orNull();
            if (line != null)
                break;

        }
        return (line != null && line.getVerse() != null) ? line.getVerse() : null;
    }

    /**
     * Returns the top edge Y1 of the verse's first fragment in this moshaf, truncated to int. The
     * verse must have at least one fragment in that moshaf.
     */
    public static int getVersePosition(Verse verse, int moshafId) {
        LineFragment f = verse.getMasahef_Linefragments().where().equalTo("moshaf.index", moshafId).findFirst();
        return (int) f.getY1();
    }

    /**
     * The query sets no sort order, so this returns whichever matching verse Realm yields first
     * for that quarter and rewaya.
     */
    public static Verse getVerseAtQuarter(long indexQuarter, long indexRewaya) {
        return Realm.getDefaultInstance().where(Verse.class).
                equalTo("quarter.index", indexQuarter)
                .equalTo("rewaya.index", indexRewaya)
                .findFirst();
    }


    /**
     * Returns null when the verse has no marker on that moshaf page; when there are several, it
     * returns the first in result order.
     */
    public static MarkerRectangle getVerseMarker(Verse verse, int moshafId, int pageId) {
        RealmResults<MarkerRectangle> list = verse.getMasahef_Markers().where().equalTo("moshaf.index", moshafId).equalTo("page.pageNumberInMoshaf", pageId).findAll();
        if (list.size() > 0)
            return list.first();
        else
            return null;
    }

    public static List<LineFragment> getLineFragments(Verse verse, int moshafId, int pageId) {
        return verse.getMasahef_Linefragments().where().equalTo("moshaf.index", moshafId).equalTo("page.pageNumberInMoshaf", pageId).findAll();
    }

    /**
     * Sorting by surah first means a page that spans two surahs lists the earlier surah's verses
     * before the later one's, each group ordered by index.
     */
    public static List<Verse> getVerseSorted(Page page) {
        return page.getVerses().sort("surah.index", Sort.ASCENDING, "index", Sort.ASCENDING);
    }

    /**
     * Maps a verse to the same surah and number in another rewaya. When the target rewaya has no
     * match, the input verse comes back unchanged, so a non-null input never yields null.
     */
    public static Verse getVerseInCurrentRewaya(final Verse verse, int indexCurrentRewaya) {
        Verse verseChangeRewaya = Realm.getDefaultInstance().where(Verse.class)
                .equalTo("surah.index", Long.valueOf(verse.getSurah().getIndex()))
                .equalTo("numberInSurah", Long.valueOf(verse.getNumberinsurah()))
                .equalTo("rewaya.index", indexCurrentRewaya)
                .findFirst();
        return (verseChangeRewaya != null) ? verseChangeRewaya : verse;
    }

    /**
     * Finds the verse in the given rewaya whose varsesInRewayaHafs link holds the passed verse's
     * index. Unlike getVerseInCurrentRewaya, it returns null rather than falling back.
     */
    public static Verse getVerseFromHafs(int indexRewaya, Verse verse) {
        return Realm.getDefaultInstance().where(Verse.class)
                .equalTo("varsesInRewayaHafs.index", Long.valueOf(verse.getIndex()))
                .equalTo("rewaya.index", indexRewaya)
                .findFirst();
    }
}
