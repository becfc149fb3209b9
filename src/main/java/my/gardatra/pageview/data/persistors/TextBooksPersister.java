/*
 * Queries and maintains textBooks records and their textBooksContents rows in the default Realm.
 * Books are split by a type field (0 or 1), and the "available" queries keep books with a
 * non-empty downloadingUrl. saveBookData turns parsed CSV rows into content rows, resolving the
 * surah and hafs verse through SurahPersister and VersePersister. It reports progress per row and
 * writes every row in one transaction. setDownloaded and clearBookData update a book's flag and
 * remove its contents.
 */
package my.gardatra.pageview.data.persistors;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import my.gardatra.pageview.data.model.Surah;
import my.gardatra.pageview.data.model.textBooks;
import my.gardatra.pageview.data.model.textBooksContents;

public class TextBooksPersister {

    private static String TAG = "TextBooksPersister";

    public static List<textBooks> getTafsirList()
    {
        // Every book with type 0, whatever its download state.
        return Realm.getDefaultInstance().where(textBooks.class)
                .equalTo("type", 0)
                .findAll();
    }

    public static List<textBooks> getAvailableTafsirList() {
        return Realm.getDefaultInstance().where(textBooks.class)
                .equalTo("type", 0)
                .isNotEmpty("downloadingUrl")
                .findAll();
    }

    public static List<textBooks> getDownloadedTafasir() {
        // Type 0 books whose isDownloaded flag is set.
        return Realm.getDefaultInstance().where(textBooks.class)
                .equalTo("type", 0)
                .equalTo("isDownloaded", true)
                .findAll();
    }

    public static List<textBooks> getTranslationsList()
    {
        return Realm.getDefaultInstance().where(textBooks.class)
                .equalTo("type", 1)
                .findAll();
    }

    public static List<textBooks> getAvailableTranslationsList()
    {
        return Realm.getDefaultInstance().where(textBooks.class)
                .equalTo("type", 1)
                .isNotEmpty("downloadingUrl")
                .findAll();
    }

    public static List<textBooks> getDownloadedTranslations()
    {
        return Realm.getDefaultInstance().where(textBooks.class)
                .equalTo("type", 1)
                .equalTo( "isDownloaded", true)
                .findAll();
    }

    public static List<textBooks> getTafsirAndTranslations()
    {
        // The two type conditions, each paired with a non-empty downloadingUrl check, are joined
        // by or().
        return Realm.getDefaultInstance().where(textBooks.class)
                .equalTo("type", 0)
                .isNotEmpty("downloadingUrl")
                .or()
                .equalTo("type", 1)
                .isNotEmpty("downloadingUrl")
                .findAll();
    }

    /**
     * Expects each row as surah index, verse index, text. The listener gets onProgress once per
     * accepted row and onCompleted once after the write.
     */
    public static void saveBookData(List<String[]> mCsvLines , final int textBookId, ProgressListener listener) {
        int progress = 0;
        int linesSize = mCsvLines.size();
        textBooks textBookParent = getTextBook(textBookId);
        final List<textBooksContents> booksContentsList = new ArrayList<>();
        textBooksContents content;
        int surahIndex;
        int verseIndex;
        // Counts accepted rows only. It is also the row number printed in log messages, so after a
        // skipped row the logged number lags the position in mCsvLines.
        int lineIndex = 0;

        for (String[] line : mCsvLines) {
            content = new textBooksContents();
            // Rows with fewer than three columns are skipped and do not count toward progress.
            if (line.length < 3) {
                Log.e(TAG, "error at row " + lineIndex + " column count less than expected");
                continue;
            }

            try {
                surahIndex = Integer.parseInt(line[0]);
                verseIndex = Integer.parseInt(line[1]);

            } catch (NumberFormatException e) {
                e.printStackTrace();

                // A non-numeric surah or verse index skips the row; the log shows the book
                // shortname, or "na" when the book index was not found.
                Log.e(TAG, "error at row " + lineIndex + " while saving " + (textBookParent != null ? textBookParent.getShortname() : "na") );
                continue;
            }

            Surah surah = SurahPersister.getSurah(surahIndex);
            if(surah == null){
                //TODO consume the error
                Log.e(TAG, "execute: sorah with id " + surahIndex + " not found", new NullPointerException());
                // An unknown surah stops the whole import: nothing is written and onCompleted is
                // never called.
                return;
            }
            content.setSurah(surah);
            content.setVerseinhafs(VersePersister.getVerseInHafs(verseIndex,surahIndex));
            // A missing hafs verse is only logged; the row is still saved without a verse.
            if(content.getVerseinhafs() == null){
                Log.e(TAG, "saveBookData: invalid verse value at row #" + lineIndex);
            }
            content.setText(line[2]);
            content.setTextbook(textBookParent);

            booksContentsList.add(content);

            lineIndex++;

            // Percentage of accepted rows over all input rows. For example, 50 accepted of 200
            // gives 25, and skipped rows keep it from reaching 100.
            progress = (int)( lineIndex * 100.0F / linesSize);
            Log.d(TAG, "download>saveData> progress: " + progress);

            listener.onProgress(progress);

        }

        // All collected rows are inserted in a single transaction after the loop, so the early
        // return above leaves the database untouched.
        Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                realm.copyToRealm(booksContentsList);
            }
        });

        Log.d(TAG, "download>saveData> " + lineIndex + " lines saved");
        listener.onCompleted();
    }

    @Nullable
    public static textBooks getTextBook(int index) {
        // Null when no book has this index.
        return Realm.getDefaultInstance().where(textBooks.class)
                .equalTo("index", index)
                .findFirst();
    }

    public static boolean isDownloaded(int textBookId) {
        textBooks textbook =  getTextBook(textBookId);
        // False both when the book is unknown and when its flag is unset.
        return textbook != null && textbook.isIsdownloaded();
    }

    public static void setDownloaded(final int id, final boolean isDownloaded) {
        Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                textBooks books = realm.where(textBooks.class)
                        .equalTo("index", id)
                        .findFirst();
                // Unknown ids are ignored, and nothing changes.
                if(books != null) {
                    books.setIsdownloaded(isDownloaded);
                }
            }
        });

    }

    public static int getTranslationBookId(String localeLanguage, int defaultTranslationId) {
        textBooks translationBook = Realm.getDefaultInstance().where(textBooks.class)
                .equalTo("type", 1)
                .equalTo("isDownloaded", true)
                .equalTo("language.iso", localeLanguage)
                .findFirst();

        // Picks the first downloaded type 1 book for the language; otherwise the caller's default
        // id is returned unchanged.
        return translationBook != null ? (int) translationBook.getIndex() : defaultTranslationId;

    }

    public static void clearBookData(final int id) {
        Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                // Deletes every content row linked to this book index; the book record and its
                // isDownloaded flag stay as they are.
                realm.where(textBooksContents.class)
                        .equalTo("textBook.index", id)
                        .findAll()
                        .deleteAllFromRealm();
            }
        });
    }
}
