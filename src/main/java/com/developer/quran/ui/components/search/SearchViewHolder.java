/*
 * Looks up the views of one search result row once, when the row is created, and gives the verse
 * text, page number and sura name the bundled bold Arabic font. The verse number view does not get
 * that font.
 */
package com.developer.quran.ui.components.search;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.developer.quran.R;

import my.gardatra.pageview.utils.ui.CustomFont;

public class SearchViewHolder extends RecyclerView.ViewHolder {

    /**
     * The sura name's text size in pixels, read once at construction from the inflated layout
     * after the typeface is set.
     */
    public float defaultSoraTextSize;
    public TextView tvAyaText;
    public TextView tvSoraName;
    public TextView tvPageNum;
    /**
     * findViewById returns null when the row layout has no view with this id, so callers must
     * check before using it.
     */
    public @Nullable TextView tvVerseNumber;
    public ImageView imgSearchInfo;

    public SearchViewHolder(View itemView) {
        super(itemView);
        tvAyaText = (TextView) itemView.findViewById(R.id.tvSearchText);
        tvSoraName = (TextView) itemView.findViewById(R.id.tvSearchTextInfo);
        tvPageNum = (TextView) itemView.findViewById(R.id.tvPageNum);
        tvVerseNumber = (TextView) itemView.findViewById(R.id.tvVerseNumber);
        imgSearchInfo = (ImageView) itemView.findViewById(R.id.imgSearchInfo);
        tvAyaText.setTypeface(CustomFont.getFontTypeface(itemView.getContext(), "fontCustom/MyriadArabic-Bold.otf"));
        tvPageNum.setTypeface(CustomFont.getFontTypeface(itemView.getContext(), "fontCustom/MyriadArabic-Bold.otf"));
        tvSoraName.setTypeface(CustomFont.getFontTypeface(itemView.getContext(), "fontCustom/MyriadArabic-Bold.otf"));
        defaultSoraTextSize = tvSoraName.getTextSize();
    }
}
