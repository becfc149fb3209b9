/*
 * Adds nothing to TafsirVerseDialogBase; it only passes on the context, the verse and the
 * translation flag.
 */
package com.developer.quran.ui.components.tfaseer;

import android.content.Context;

import my.gardatra.pageview.data.model.Verse;

public class TafsirVerseDialog extends TafsirVerseDialogBase {

    public TafsirVerseDialog(Context context, Verse verse, boolean isTranslation) {
        super(context, verse,isTranslation);
    }

}
