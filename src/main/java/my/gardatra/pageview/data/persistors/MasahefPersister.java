/*
 * Reads and updates masahef records in the default Realm and imports a moshaf's page layout from
 * parsed rows. saveMoshafData runs one transaction that first walks marker rows, creating pages,
 * surah headers and verse marker rectangles. It then walks line-fragment rows that attach
 * highlight rectangles to pages that already exist. Coordinates are scaled to the device image
 * width, and a ProgressListener gets a percentage after each stored row and a completion call at
 * the end. Title lookup and the downloaded flag both go through getMoshaf.
 */
package my.gardatra.pageview.data.persistors;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

import my.gardatra.pageview.data.model.LineFragment;
import my.gardatra.pageview.data.model.MarkerRectangle;
import my.gardatra.pageview.data.model.Page;
import my.gardatra.pageview.data.model.Surah;
import my.gardatra.pageview.data.model.SurahHeader;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.model.masahef;
import my.gardatra.pageview.data.model.translation_masahefNames;
import my.gardatra.pageview.data.model.translation_pageLessons;

public class MasahefPersister {

    private static final String TAG = "ContentValues";

    /**
     * Returns every stored moshaf as live Realm results from the default instance.
     */
    public static List<masahef> getMasahefList() {

        List<masahef> moshaf = Realm.getDefaultInstance().where(masahef.class).findAll();
        return moshaf;
    }

    /**
     * Falls back to the "en" translation when the requested iso has none. Returns "" when the
     * moshaf itself is missing or has neither translation.
     */
    public static String getTitleTranslation(int masahefIndex, String iso) {

        masahef masahef_ = getMoshaf(masahefIndex);
        if (masahef_ == null)
            return "";
        translation_masahefNames trans = masahef_.getNametranslations()
                .where()
                .equalTo("lang.iso", iso)
                .findFirst();
        if (trans == null)
            trans = masahef_.getNametranslations()
                    .where()
                    .equalTo("lang.iso", "en")
                    .findFirst();

        return trans == null ? "" : trans.getTranslation();
    }


    /**
     * Each marker row is read as nine columns: x1, y1, x2, y2, page number in the moshaf, a key, a
     * value passed to VersePersister.getVerse, the surah index, and the source page width.
     * Line-fragment rows use the same layout, but their key and width columns are not read. If
     * either list is null, the call returns at once with no listener calls.
     */
    public static void saveMoshafData(List<String[]> pageMarkersData, final List<String[]> lineFragmentsData, final masahef moshaf, final int imagePageWidth, final ProgressListener progressListener) {

        if (pageMarkersData == null || lineFragmentsData == null)
            return;
        // total counts the rows of both lists, so the percentage spans both loops. For example, 30
        // markers and 70 fragments give 100, so each stored row adds one percent.
        int s = pageMarkersData.size() + lineFragmentsData.size();
        Log.d(TAG, "saving " + pageMarkersData.size() + " markers, " + lineFragmentsData.size() + " lineFragments, total: " + s + " rows to moshaf data..");
        final int total = s;
        final List<String[]> finalPageMarkersData = pageMarkersData;

        final Realm realm = Realm.getDefaultInstance();
        // The listener is called from inside this synchronous transaction on the caller's thread.
        // A return from execute ends the transaction normally, so rows written up to that point
        // are committed, while later rows and onCompleted are not reached.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {

                // max returns null on an empty table, which is why numbering starts at 0 in that
                // case.
                Number n = realm.where(SurahHeader.class).max("index");
                // Continue numbering after the highest stored surah header index
                int suraHeaderIndex = n == null ? 0 : n.intValue();

                // Starts at 1 and is replaced on each marker row. The line-fragment loop reuses
                // the value from the last parsed marker row, or 1 when no marker row parsed.
                float mDensity = 1;
                int counter = 0;
                for (String[] row : finalPageMarkersData) {
                    int x1, y1, x2, y2, page, key, imagePageNumberInBook, surahIndex;
                    try {
                        // Scale factor from source width to device width. For example,
                        // imagePageWidth 1080 and row[8] "540" give 2.0, so a row x1 of 100
                        // becomes 200; the int cast truncates fractions.
                        float pageWidth = Float.parseFloat(row[8]);
                        mDensity = (float) imagePageWidth / pageWidth;
                        x1 = (int) (Integer.parseInt(row[0]) * mDensity);
                        y1 = (int) (Integer.parseInt(row[1]) * mDensity);
                        x2 = (int) (Integer.parseInt(row[2]) * mDensity);
                        y2 = (int) (Integer.parseInt(row[3]) * mDensity);
                        page = Integer.parseInt(row[4]);
                        key = Integer.parseInt(row[5]);
                        imagePageNumberInBook = Integer.parseInt(row[6]);
                        surahIndex = Integer.parseInt(row[7]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        Log.e(TAG, "execute: error at marker row: " + counter);
                        continue;
                    }

                    // Pages are keyed by page number and moshaf index. The first row naming a page
                    // creates it with empty relation lists, so later rows can append to those
                    // lists without null checks.
                    Page pg = PagePersister.getPage(page, (int) moshaf.getIndex());
                    if (pg == null) {
                        pg = realm.createObject(Page.class);
                        pg.setPagenumberinmoshaf(page);
                        pg.setMoshaf(moshaf);
                        pg.setLessonstranslations(new RealmList<translation_pageLessons>());
                        pg.setVerses(new RealmList<Verse>());
                        pg.setSurahsheaders(new RealmList<SurahHeader>());
                        pg.setSuras(new RealmList<Surah>());
                    }
                    // A missing surah ends the whole import at this row, with the commit behaviour
                    // described for the transaction.
                    Surah surah = SurahPersister.getSurah(surahIndex);
                    if (surah == null) {
                        Log.e(TAG, "execute: surah with id " + surahIndex + " not found", new NullPointerException());
                        return;
                    }
                    // The contains check keeps each surah listed once per page, even though many
                    // rows name it.
                    if (!pg.getSuras().contains(surah))
                        pg.getSuras().add(surah);


                    // Key 1 marks a surah header box; any other key is treated as a verse marker.
                    if (key == 1) {
                        //sura header
                        Log.d(TAG, "suraHeader index: " + suraHeaderIndex);
                        SurahHeader updatedSurah = new SurahHeader();
                        // Pre-increment gives the first new header the stored maximum plus one.
                        // For example, a maximum of 5 gives 6, then 7, which keeps header indices
                        // unique across imports.
                        updatedSurah.setIndex(++suraHeaderIndex);
                        updatedSurah.setMoshaf(moshaf);
                        updatedSurah.setSurah(surah);
                        updatedSurah.setPage(pg);
                        updatedSurah.setX1(x1);
                        updatedSurah.setY1(y1);
                        updatedSurah.setX2(x2);
                        updatedSurah.setY2(y2);
                        // The header is added to both the surah's list and the page's list before
                        // it is written, so both sides reference it.
                        surah.getHeaders().add(updatedSurah);
                        pg.getSurahsheaders().add(updatedSurah);
                        realm.insertOrUpdate(updatedSurah);
                    } else {

                        // A missing verse ends the import the same way a missing surah does.
                        Verse verse = VersePersister.getVerse(moshaf.getRewaya().getIndex(), imagePageNumberInBook, surahIndex);

                        if (verse == null) {
                            Log.e(TAG, "execute(markers): verse not exist verse:" + imagePageNumberInBook + ", rewayaId: " + moshaf.getRewaya().getIndex() + " surahId:" + surahIndex, new NullPointerException());
                            return;
                        }

                        //fill page
                        if (!verse.getMasahef_Pages().contains(pg))
                            verse.getMasahef_Pages().add(pg);
                        // Each verse marker row overwrites the page's quarter, so the page ends
                        // with the quarter of its last verse marker. The verse is appended without
                        // a contains check, so a verse with several markers on one page appears
                        // that many times in the page's verse list.
                        pg.setQuarter(verse.getQuarter());
                        pg.getVerses().add(verse);
                        MarkerRectangle markerRectangle = new MarkerRectangle();
                        markerRectangle.setMoshaf(moshaf);
                        markerRectangle.setVerse(verse);
                        markerRectangle.setPage(pg);
                        markerRectangle.setX1(x1);
                        markerRectangle.setY1(y1);
                        markerRectangle.setX2(x2);
                        markerRectangle.setY2(y2);

                        verse.getMasahef_Markers().add(markerRectangle);
                        realm.insertOrUpdate(markerRectangle);
                    }


                    // counter advances only for stored rows, so any skipped row leaves the final
                    // percentage below 100.
                    progressListener.onProgress((int) (++counter * 100.0F / total));
                }

                Log.d(TAG, "execute: add line fragments");
                // This pass does not create pages. Each page must already exist, either from the
                // marker pass or from an earlier import.
                for (String[] row : lineFragmentsData) {
                    int x1, y1, x2, y2, page, imagePageNumberInBook, surahID;
                    try {
                        x1 = (int) (Integer.parseInt(row[0]) * mDensity);
                        y1 = (int) (Integer.parseInt(row[1]) * mDensity);
                        x2 = (int) (Integer.parseInt(row[2]) * mDensity);
                        y2 = (int) (Integer.parseInt(row[3]) * mDensity);
                        page = Integer.parseInt(row[4]);
                        imagePageNumberInBook = Integer.parseInt(row[6]);
                        surahID = Integer.parseInt(row[7]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        Log.e(TAG, "execute: error at verse highlight row: " + counter);
                        continue;
                    }

                    // A missing verse ends the import, whereas a missing page only skips the row.
                    Verse verse = VersePersister.getVerse(moshaf.getRewaya().getIndex(), imagePageNumberInBook, surahID);
                    if (verse == null) {
                        Log.e(TAG, "execute(lineFragments): verse not exist verse:" + imagePageNumberInBook + ", rewayaId: " + moshaf.getRewaya().getIndex() + " surahId:" + surahID, new NullPointerException());
                        return;
                    }


                    Page pg = PagePersister.getPage(page, (int) moshaf.getIndex());
                    if (pg == null) {
                        Log.e(TAG, "execute(lineFragments): page not exist page:" + page);
                        continue;
                    }
                    if (!verse.getMasahef_Pages().contains(pg))
                        verse.getMasahef_Pages().add(pg);
                    if (!pg.getVerses().contains(verse))
                        pg.getVerses().add(verse);
                    realm.insertOrUpdate(pg);


                    LineFragment lineFragment = new LineFragment();
                    lineFragment.setMoshaf(moshaf);
                    lineFragment.setVerse(verse);
                    lineFragment.setPage(pg);
                    lineFragment.setX1(x1);
                    lineFragment.setX2(x2);
                    lineFragment.setY1(y1);
                    lineFragment.setY2(y2);
                    // copyToRealm turns the new fragment into a managed object before it is linked
                    // into the verse's list.
                    verse.getMasahef_Linefragments().add(realm.copyToRealm(lineFragment));
                    progressListener.onProgress((int) (++counter * 100.0F / total));
                }
                // Reached only when neither loop returned early.
                progressListener.onCompleted();
                Log.d(TAG, "moshaf data saved " + counter + " rows");
            }
        });
    }

    /**
     * Returns null when no moshaf has that index.
     */
    public static @Nullable
    masahef getMoshaf(int moshafIndex) {
        Realm defaultInstance = Realm.getDefaultInstance();
       return defaultInstance.where(masahef.class)
                .equalTo("index", moshafIndex)
                .findFirst();
    }


    public static boolean isDownloaded(int moshafIndex) {
        masahef moshaf = getMoshaf(moshafIndex);
        if (moshaf == null)
            return false;

      return   moshaf.isIsdownloaded();
    }

    /**
     * A missing moshaf makes this a no-op. Realm rejects starting a transaction while one is open,
     * so inside an ongoing transaction, such as a caller's import, the flag is set directly and
     * committed with that transaction.
     */
    public static void setDownloaded(int moshafIndex, final boolean downloaded) {
        final masahef moshaf = getMoshaf(moshafIndex);
        if (moshaf == null)
            return;
        Realm realm = Realm.getDefaultInstance();


        if (realm.isInTransaction())
            moshaf.setIsdownloaded(downloaded);
        else
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(@NonNull Realm realm) {
                    moshaf.setIsdownloaded(downloaded);
                }
            });
    }
}
