/*
 * Holds the three text views of a surah index row (number, name, page) and gives each the
 * NeoSansArabic asset font.
 */
package com.developer.quran.ui.components.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.developer.quran.R;

import my.gardatra.pageview.utils.ui.CustomFont;

class IndexViewHolder extends RecyclerView.ViewHolder {

    TextView tvSoraId;
    TextView tvSoraName;
    TextView tvPageNum;

    IndexViewHolder(View v) {
        super(v);
        tvSoraId = v.findViewById(R.id.tvSoraNum);
        tvSoraName = v.findViewById(R.id.tvSoraName);
        tvPageNum = v.findViewById(R.id.tvSoraPageNum);

        // The row layout must contain all three ids; a missing one leaves the field null and
        // setTypeface throws here.
        tvSoraId.setTypeface(CustomFont.getFontTypeface(v.getContext(), "fontCustom/NeoSansArabic.ttf"));
        tvSoraName.setTypeface(CustomFont.getFontTypeface(v.getContext(), "fontCustom/NeoSansArabic.ttf"));
        tvPageNum.setTypeface(CustomFont.getFontTypeface(v.getContext(), "fontCustom/NeoSansArabic.ttf"));
    }
}
