/*
 * Reads pdfBooks rows from the default Realm by index, resolves a book title for one language, and
 * reads or sets the book's downloaded flag. Every lookup by index goes through getBook, which
 * returns null for an unknown index.
 */
package my.gardatra.pageview.data.persistors;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import io.realm.Realm;

import java.util.List;

import my.gardatra.pageview.data.model.pdfBooks;
import my.gardatra.pageview.data.model.translation_pdfBooksTitles;

public class PDFBooksPersister {

    public static List<pdfBooks> getBooksList() {
        List<pdfBooks> books = Realm.getDefaultInstance().where(pdfBooks.class).findAll();
        return books;

    }
    /**
     * There is no English fallback: returns "" when the book is missing or has no title for that
     * iso.
     */
    public static String getTitleTranslation(int pdfBookIndex, String iso) {
        pdfBooks pdfBooks = PDFBooksPersister.getBook(pdfBookIndex);
        if (pdfBooks == null)
            return "";
        translation_pdfBooksTitles titletrans = pdfBooks.getTitletranslations()
                .where()
                .equalTo("lang.iso", iso)
                .findFirst();
        if (titletrans == null)
            return "";
        return titletrans.getTranslation();
    }


    public static boolean isDownloaded(int pdfBookIndex) {
        pdfBooks pdfBook = getBook(pdfBookIndex);
        if (pdfBook == null)
            return false;

        return pdfBook.isIsdownloaded();
    }

    /**
     * An unknown index makes this a no-op. The transaction is always started here, so the call
     * must come from outside any open transaction on the default Realm.
     */
    public static void setDownloaded(int pdfBookIndex, final boolean downloaded) {

        final pdfBooks pdfBook = getBook(pdfBookIndex);
        if (pdfBook == null)
            return;
        Realm realm =  Realm.getDefaultInstance();

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(@NonNull Realm realm) {
                    pdfBook.setIsdownloaded(downloaded);
                }
            });

    }

    public static @Nullable
    pdfBooks getBook(int bookIndex) {
        Realm defaultInstance = Realm.getDefaultInstance();
        return defaultInstance.where(pdfBooks.class)
                .equalTo("index", bookIndex)
                .findFirst();
    }

}
