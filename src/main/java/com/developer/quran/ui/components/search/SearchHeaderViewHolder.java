/*
 * Keeps the header row of a search results list, whose whole item view is one TextView set to the
 * bundled bold Arabic font.
 */
package com.developer.quran.ui.components.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import my.gardatra.pageview.utils.ui.CustomFont;

public class SearchHeaderViewHolder extends RecyclerView.ViewHolder {

    public TextView header;

    public SearchHeaderViewHolder(View itemView) {
        super(itemView);
        // The cast needs the header layout's root to be a TextView itself.
        header = (TextView) itemView;
        header.setTypeface(CustomFont.getFontTypeface(itemView.getContext(), "fontCustom/MyriadArabic-Bold.otf"));

    }
}
