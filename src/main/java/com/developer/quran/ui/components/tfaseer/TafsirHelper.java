/*
 * Chooses which text book id to load: the saved tafsir id, or the saved translation id. When the
 * resource flag match_verse_translation_with_selected_language is set, a translation request
 * instead asks TextBooksPersister for a book that matches the app language code, passing the saved
 * id along.
 */
package com.developer.quran.ui.components.tfaseer;

import android.content.Context;

import com.developer.quran.R;
import com.developer.quran.data.UserPreferences;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.pageview.data.persistors.TextBooksPersister;

public class TafsirHelper {

    public static int getTranslationTafsirBookId(Context context, boolean forTranslation) {
        int id = forTranslation ? UserPreferences.getInstance(context).getTranslationId() : UserPreferences.getInstance(context).getTafsirId();

        if (forTranslation && context.getResources().getBoolean(R.bool.match_verse_translation_with_selected_language)) {
            id = TextBooksPersister.getTranslationBookId(LanguageHelper.getLanguage(context).getLanguageCode(), UserPreferences.getInstance(context).getTranslationId());
        }
        return id;
    }


}
