/*
 * Row holder with three text views, each given the same bundled Arabic sans font when the holder
 * is built. The drag callbacks from ItemTouchHelperViewHolder are empty, so selecting or clearing
 * a row changes nothing on screen.
 */
package com.developer.quran.ui.components.userAnnotations;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.developer.quran.R;
import com.developer.quran.ui.components.ItemTouchHelperViewHolder;

import my.gardatra.pageview.utils.ui.CustomFont;

public class AnnotationViewHolder extends RecyclerView.ViewHolder implements
        ItemTouchHelperViewHolder {

    public TextView tvLeftInfo, tvMiddleInfo, tvRightInfo;

    public AnnotationViewHolder(Context context, View itemView) {
        super(itemView);

        tvLeftInfo = (TextView) itemView.findViewById(R.id.tvLeftInfo);
        tvMiddleInfo = (TextView) itemView.findViewById(R.id.tvMiddleInfo);
        tvRightInfo = (TextView) itemView.findViewById(R.id.tvRightInfo);

        // The context is used only for these font lookups and is not kept.
        tvLeftInfo.setTypeface(CustomFont.getFontTypeface(context, "fontCustom/NeoSansArabic.ttf"));
        tvRightInfo.setTypeface(CustomFont.getFontTypeface(context, "fontCustom/NeoSansArabic.ttf"));
        tvMiddleInfo.setTypeface(CustomFont.getFontTypeface(context, "fontCustom/NeoSansArabic.ttf"));
    }

    @Override
    public void onItemSelected() {
    }

    @Override
    public void onItemClear() {
    }
}
