/*
 * Runs a search query over the Quran data, loads the matches into a SearchAdapter and reports the
 * outcome through SearchHelperActions. A short all-digit query is read as one number that can
 * match a page, the quarters of a hizb, a part and a surah at once. Any other text is normalised
 * and matched against verse text and surah names.
 */
package com.developer.quran.utils;

import android.content.Context;

import com.developer.quran.data.UserPreferences;
import com.developer.quran.logic.text.TextUtils;
import com.developer.quran.ui.components.search.SearchAdapter;

import java.util.List;

import my.gardatra.pageview.data.model.Page;
import my.gardatra.pageview.data.model.Part;
import my.gardatra.pageview.data.model.Quarter;
import my.gardatra.pageview.data.model.Surah;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.persistors.PagePersister;
import my.gardatra.pageview.data.persistors.PartPersister;
import my.gardatra.pageview.data.persistors.QuarterPersister;
import my.gardatra.pageview.data.persistors.SurahPersister;
import my.gardatra.pageview.data.persistors.VersePersister;

public class SearchHelper {

    public static void search(Context context, String query, SearchAdapter searchAdapter, SearchHelperActions actionsListener){
        // A null adapter means the caller has no list yet, so it gets onFirstTime and no search
        // runs.
        if(searchAdapter == null)
            actionsListener.onFirstTime();
        else if (query.length() > 0){
            // Only one to three digits count as a number, so "114" is looked up by index while
            // "1234" or "12a" goes to text search.
            if (query.matches("\\d+") && query.length() < 4) {
                // The same number is used for every kind: "30" asks for page 30 of the current
                // mushaf, the quarters of hizb 30, part 30 and surah 30.
                Page page = PagePersister.getPage(Integer.valueOf(query), UserPreferences.getInstance(context).getMoshafId());
                List<Quarter> quarters = QuarterPersister.getQuarterInHizb(Integer.valueOf(query));
                Part part = PartPersister.getPart(Integer.valueOf(query));
                Surah surah = null;
                int surahIndex = Integer.valueOf(query);
                // Only the upper bound of 114 is checked, so "200" still looks up a page, quarters
                // and a part but leaves surah null.
                if(surahIndex <= 114){
                    surah = SurahPersister.getSurah(surahIndex);
                }
                searchAdapter.setSearchList(query, surah, page, part, quarters);
                actionsListener.onResultsUpdated(searchAdapter.getItemCount());
            } else {
                // Verse text is searched in the rewaya currently stored in preferences.
                List<Verse> verses = VersePersister.searchInAya(context, TextUtils.ClearSearchText(query), UserPreferences.getInstance(context).getRewayaId());
                List<Surah> surahs = SurahPersister.searchInSurah(TextUtils.ClearSearchText(query));

                searchAdapter.setSearchList(query, verses, surahs);
                actionsListener.onResultsUpdated(searchAdapter.getItemCount());
            }
        } else {
            // An empty query clears the results instead of searching.
            actionsListener.onResultsCleared();
        }    }

    public interface SearchHelperActions {
        void onFirstTime();
        void onResultsUpdated(int count);
        void onResultsCleared();
    }
}
