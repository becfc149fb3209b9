/*
 * Builds tafsir text for the verses on one mushaf page. Both page methods select verses whose
 * masahef_pages link matches the page number and moshaf index, then map each verse through
 * getTafsirOfVerse. That method resolves the text through the verse's hafs counterpart. One method
 * returns a string per verse; the other groups verses that share identical text into VerseTafsir
 * entries.
 */
package my.gardatra.pageview.data.persistors;

import com.google.common.base.Function;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableListMultimap;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import my.gardatra.pageview.data.model.Page;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.model.textBooksContents;

public class TafseerPersister {

    public static List<String> getTafseerForPage(final Page page, final int tafseerId) {
        List<Verse> verses = Realm.getDefaultInstance().where(Verse.class)
                .equalTo("masahef_pages.pageNumberInMoshaf", page.getPagenumberinmoshaf())
                .equalTo("masahef_pages.moshaf.index", page.getMoshaf().getIndex())
                .findAll();

        // One string per matching verse in result order; a verse without a stored entry gives "".
        return FluentIterable.from(verses).
                transform(new Function<Verse, String>() {
                    @Override
                    @Nullable
                    public String apply(@Nullable Verse verse) {
                        return getTafsirOfVerse( verse , tafseerId);
                    }
                }).toList();
    }

    public static List<VerseTafsir> getVerseTafseerForPage(final Page page, final int tafseerId) {
        List<Verse> verses = Realm.getDefaultInstance().where(Verse.class)
                .equalTo("masahef_pages.pageNumberInMoshaf", page.getPagenumberinmoshaf())
                .equalTo("masahef_pages.moshaf.index", page.getMoshaf().getIndex())
                .findAll();

        // Indexes verses by their tafsir text: three verses sharing one passage become one key
        // with three verses, and all verses with no entry share the "" key.
        ImmutableListMultimap<String, Verse> tafsirgrouping = FluentIterable.from(verses)
                .index(new Function<Verse, String>() {
                    @Override
                    @Nullable
                    public String apply(@Nullable Verse verse) {
                        return getTafsirOfVerse( verse , tafseerId);
                    }
                });

        List<VerseTafsir> pageVerseTafsir = new ArrayList<>();
        // ImmutableListMultimap keeps keys in the order they first appear, so entries follow the
        // first verse of each group.
        for (String tafsirText : tafsirgrouping.keySet()) {
            pageVerseTafsir.add(new VerseTafsir(tafsirgrouping.get(tafsirText), tafsirText));

        }
        return pageVerseTafsir;
    }

    public static String getTafsirOfVerse(Verse verse, int tafseerId) {
        // A null verse leaves this null, which yields an empty string.
        textBooksContents tafseerBook = null;
        if (verse != null) {
            List<Verse> hafsVerses = verse.getVarsesinrewayahafs();
            // look the tafsir up through the matching hafs verse when there is one
            if (hafsVerses.size() > 0) {
                // Only the first linked hafs verse is used for the lookup.
                Verse hafsVerse = hafsVerses.get(0);
                tafseerBook = Realm.getDefaultInstance().where(textBooksContents.class)
                        .equalTo("textBook.index",
                                tafseerId)
                        .equalTo("verseInHafs.index",
                                hafsVerse.getIndex())
                        .findFirst();
            } else {
                // the rewaya is the hafs
                tafseerBook = Realm.getDefaultInstance().where(textBooksContents.class)
                        .equalTo("textBook.index",
                                tafseerId)
                        .equalTo("verseInHafs.index",
                                verse.getIndex())
                        .findFirst();
            }
        }
        // Returns "" when no content row links this text book index to the resolved verse index.
        return tafseerBook == null ? "" : tafseerBook.getText();
    }

    public static ArrayList<String> getBookTitleTranslations() {
        // A fixed two-element list of book titles in a set order, not read from Realm.
        ArrayList<String> i = new ArrayList<>(2);
        i.add( "كتاب التفسير الميسر");
        i.add("Saheh International");
        return i;
    }
}
