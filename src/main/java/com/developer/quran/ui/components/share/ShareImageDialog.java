/*
 * Page-image share dialog that sets the flag, then reruns view setup and range building so both
 * use it.
 */
package com.developer.quran.ui.components.share;

import android.content.Context;

import my.gardatra.pageview.data.model.Verse;

public class ShareImageDialog extends ShareDialog {


    public ShareImageDialog(Context context, Verse verse) {
        super(context, verse);
        mShareVerseInPageAsImage = true;
        initializeViews();
        initializeRange();
    }

}
