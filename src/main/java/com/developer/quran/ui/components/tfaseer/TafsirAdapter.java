/*
 * A concrete tafseer list adapter that hands the activity, tafseer texts and verses straight to
 * TafsirAdapterBase and adds no behaviour of its own.
 */
package com.developer.quran.ui.components.tfaseer;

import android.support.v4.app.FragmentActivity;

import java.util.List;

import my.gardatra.pageview.data.model.Verse;

public class TafsirAdapter extends TafsirAdapterBase{
    public TafsirAdapter(FragmentActivity activity, List<String> mTranslation_tafsirList, List<Verse> mVerseList) {
        super(activity,mTranslation_tafsirList, mVerseList);

    }
}
