/*
 * Looks up surah titles for display. getSoraName finds a surah by its number and returns its
 * Arabic title. getSuarhNameVerseNumber goes from a verse id to the verse's surah and returns the
 * title in the app's current language, followed by the verse's number within the surah.
 */
package com.developer.quran.logic.text;

import android.content.Context;

import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.pageview.data.model.Surah;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.model.translation_surahNames;
import my.gardatra.pageview.data.persistors.SurahPersister;
import my.gardatra.pageview.data.persistors.VersePersister;

/**
 * it gets the sora name
 */

public class Sora {

    public static String getSoraName(String num) {

        // num must be a decimal integer string, since Integer.parseInt throws
        // NumberFormatException otherwise.
        Surah surah = SurahPersister.getSurah(Integer.parseInt(num));

        if (surah != null) {

            // Takes the first title translation whose language iso is "ar". An unknown surah, a
            // missing Arabic title or an empty one all give "".
            translation_surahNames firstSoraName = FluentIterable.from(surah.getTitletranslations()).firstMatch(new Predicate<translation_surahNames>() {
                @Override
                public boolean apply(translation_surahNames translation_surahNames) {
                     return       translation_surahNames.getLang().getIso().equals("ar");
                }
            }).orNull();

            if (firstSoraName != null && !android.text.TextUtils.isEmpty(firstSoraName.getTranslation()))
                return firstSoraName.getTranslation();
            else
                return "";

        }

        return "";
    }

    public static String getSuarhNameVerseNumber(Context context, long verseId) {

        Verse verse = VersePersister.getVerse(verseId);

        String suarNamePrefix = LanguageHelper.getLanguage(context).getLanguageCode();


        // Matches titles against the language code from LanguageHelper; with no match the name is
        // empty, so verse 5 formats as " : 5".
        translation_surahNames surahName = verse.getSurah().getTitletranslations().where().equalTo("lang.iso", suarNamePrefix).findFirst();

        String soraName = surahName == null ? "" : surahName.getTranslation();


        // Formatting with the app locale makes the verse number's digits follow the chosen
        // language.
        return String.format(LanguageHelper.getLocale(context), "%s : %d", soraName, verse.getNumberinsurah());
    }
}
