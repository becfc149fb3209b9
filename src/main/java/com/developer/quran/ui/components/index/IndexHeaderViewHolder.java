package com.developer.quran.ui.components.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import my.gardatra.pageview.utils.ui.CustomFont;

/**
 * The row view itself must be a TextView; it is cast directly.
 */
public class IndexHeaderViewHolder extends RecyclerView.ViewHolder {

    public TextView headerText;

    public IndexHeaderViewHolder(View itemView) {
        super(itemView);
        headerText = (TextView) itemView;
        headerText.setTypeface(CustomFont.getFontTypeface(itemView.getContext(), "fontCustom/NeoSansArabic.ttf"));
    }
}
