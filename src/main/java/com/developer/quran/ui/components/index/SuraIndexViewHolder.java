/*
 * Holds the title and info views of a surah index row and applies the custom Arabic font from
 * assets to both once, when the holder is created, so rebinding a recycled row does not reload it.
 */
package com.developer.quran.ui.components.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.developer.quran.R;

import my.gardatra.pageview.utils.ui.CustomFont;

class SuraIndexViewHolder extends RecyclerView.ViewHolder {

        public TextView tvInfo;
        public TextView tvTitle;

        public SuraIndexViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvInfo  = (TextView) itemView.findViewById(R.id.tv_info);

            // Set the type face
            tvTitle.setTypeface(CustomFont.getFontTypeface(itemView.getContext(), "fontCustom/NeoSansArabic.ttf"));
            tvInfo.setTypeface(CustomFont.getFontTypeface(itemView.getContext(), "fontCustom/NeoSansArabic.ttf"));
        }
    }
