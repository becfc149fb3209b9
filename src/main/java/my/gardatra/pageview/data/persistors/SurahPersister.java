/*
 * Read-only Realm lookups for Surah records and the data linked to them: localized titles and
 * topics, headers per rewaya, verse ranges per rewaya and the part number. getSurah is the shared
 * entry point for index lookups and logs unknown indexes; the verse helpers and the text-book
 * import build on it. Translation helpers take the first entry for the requested language and
 * otherwise fall back to a fixed language.
 */
package my.gardatra.pageview.data.persistors;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;
import java.util.Locale;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.pageview.R;
import my.gardatra.pageview.data.model.Page;
import my.gardatra.pageview.data.model.Part_Suras;
import my.gardatra.pageview.data.model.Surah;
import my.gardatra.pageview.data.model.SurahHeader;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.model.translation_suraTopic;
import my.gardatra.pageview.data.model.translation_surahNames;

public class SurahPersister {

    private static final String TAG = "SurahPersister";

    /**
     * Case-insensitive substring match on each surah's searchText field.
     */
    public static List<Surah> searchInSurah(String searhText) {
        return Realm.getDefaultInstance().where(Surah.class).
                contains("searchText", searhText, Case.INSENSITIVE).
                findAll();
    }

    @Nullable
    public static Surah getSurah(int index) {
        Surah surah =  Realm.getDefaultInstance().where(Surah.class).equalTo("index", index).findFirst();
        // No surah has this index: the miss is logged and null is returned, so callers must check
        // the result.
        if (surah == null){
            Log.e(TAG, index + " is invalid surah index");
        }
        return surah;
    }

    @NonNull
    public static List<Surah> getIndexList() {
        return Realm.getDefaultInstance().where(Surah.class).findAll();
    }

    public static String getSuraNameFromDatabase(Context context,
                                                 int rewayaIndex,
                                                 int page) {

        // The page is fetched with rewayaIndex + 1, not rewayaIndex; when no page is found the
        // result stays the empty string.
        Page currentPage = PagePersister.getPage(rewayaIndex + 1, page);
        String startSuraName = "";

        if (currentPage != null) {
            // The title uses the surah at position 0 of the page's list, even when the page holds
            // several.
            Surah firstSurah = currentPage.getSuras().get(0);
            startSuraName = getTitleTranslation(firstSurah, LanguageHelper.getLanguage(context).getLanguageCode());
            // Prefixes the translated title with the surah_start string resource, separated by one
            // space.
            startSuraName = String.format(Locale.getDefault(), "%s %s",
                    context.getString(R.string.surah_start), startSuraName);
        }

        return startSuraName;
    }

    public static String getTitleTranslation(Surah surah, String iso) {
        translation_surahNames titletranslations = surah.getTitletranslations().where().equalTo("lang.iso", iso).findFirst();
        // Falls back to English only when no entry exists for iso; an existing but empty entry is
        // returned as is.
        return (titletranslations == null ? surah.getTitletranslations().where().equalTo("lang.iso", "en").findFirst() : titletranslations).getTranslation();
    }

    /**
     * Check if the surah has header in required rewaya or no
     * @param surah the surah itself
     * @param rewayIndex the rewaya id
     * @return Surah header or null
     */
    @Nullable
    public static SurahHeader getHeader(Surah surah , int rewayIndex){
        return surah.getHeaders().where().equalTo("moshaf.index", rewayIndex).findFirst();
    }

    public static String getSurahTopic(Surah surah, String language) {
        translation_suraTopic suraTopic = surah.getTopics().where().equalTo("lang.iso", language).findFirst();
        // Same pattern as getTitleTranslation, but the fallback language for topics is Arabic
        // ("ar").
        return (suraTopic == null ? surah.getTopics().where().equalTo("lang.iso", "ar").findFirst() : suraTopic).getTranslation();
    }

    @Nullable
    public static Verse getFirstVerseInSurah(long beginIndex,int rewayaIndex) {
        // The long index is narrowed to int for the lookup, and an unknown surah makes the result
        // null. Verses are limited to the rewaya, and the lowest numberInSurah comes first.
        Surah surah = getSurah((int) beginIndex);
        if (surah == null)
            return null;
        return surah.getVerses().where()
                .equalTo("rewaya.index",rewayaIndex).sort("numberInSurah").findFirst();
    }

    @Nullable
    public static Verse getLastVerseInSurah(long beginIndex,int rewayaIndex) {
        Surah surah = getSurah((int) beginIndex);
        if (surah == null)
            return null;
        RealmResults<Verse> filteredVerses = surah.getVerses().where()
                .equalTo("rewaya.index",rewayaIndex).sort("numberInSurah").findAll();
        // Sorted ascending by numberInSurah, so last() gives the highest-numbered verse of that
        // rewaya.
        return filteredVerses.last();
    }

    public static int getSuraPartNumber(Surah surah) {
        Part_Suras partSura = Realm.getDefaultInstance().where(Part_Suras.class)
                .equalTo("surahs.index", surah.getIndex())
                .findFirst();
        // Returns the index of the part on the first Part_Suras entry containing this surah, or 0
        // when no entry does.
        return partSura == null ? 0 : (int) partSura.getPart().getIndex();
    }

    public static List<Verse> getSurahVerses(Surah surah, int rewayaIndex) {
        // Live results of the surah's verses in the rewaya, ascending by numberInSurah.
        return surah.getVerses().where().equalTo("rewaya.index", rewayaIndex).sort("numberInSurah").findAll();
    }
}
