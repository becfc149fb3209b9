/*
 * Holds a reciter row's name view. The view is found by id and given the NeoSansArabic typeface
 * through CustomFont once, when the holder is created, so rebinding only has to set text.
 */
package com.developer.quran.ui.components.readers;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.developer.quran.R;

import my.gardatra.pageview.utils.ui.CustomFont;

public class ReciterViewHolder extends RecyclerView.ViewHolder {
    public TextView tvReaderName;

    public ReciterViewHolder(View itemView) {
        super(itemView);
        tvReaderName = (TextView) itemView.findViewById(R.id.tvReaderName);
        tvReaderName.setTypeface(CustomFont.getFontTypeface(itemView.getContext(), "fontCustom/NeoSansArabic.ttf"));
    }
}
