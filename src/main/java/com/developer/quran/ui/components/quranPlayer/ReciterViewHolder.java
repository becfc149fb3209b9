/*
 * Holds one reciter row by finding the name, picture and optional rewaya views and giving the text
 * views the custom font. setItem fills in the reciter's name and, if the layout has the view, its
 * translated rewaya in the current language, then sets the click listener that ReciterAdapter
 * supplies.
 */
package com.developer.quran.ui.components.quranPlayer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.developer.quran.R;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.pageview.data.model.audio_reciters;
import my.gardatra.pageview.data.persistors.ReciterPersister;
import my.gardatra.pageview.utils.ui.CustomFont;

class ReciterViewHolder extends RecyclerView.ViewHolder {
    private TextView tvReaderName;
    private ImageView reciterImage;
    private TextView tvRewaya;
    private Context mContext;

    ReciterViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        reciterImage = (ImageView) itemView.findViewById(R.id.ivReaderPicture);
        tvReaderName = (TextView) itemView.findViewById(R.id.tvReaderName);
        tvRewaya = (TextView) itemView.findViewById(R.id.tv_reciterRewaya);

        tvReaderName.setTypeface(CustomFont.getFontTypeface(itemView.getContext(), "fontCustom/NeoSansArabic.ttf"));
        // When the layout lacks tv_reciterRewaya, findViewById returns null, hence the check here
        // and in setItem.
        if (tvRewaya != null) {
            tvRewaya.setTypeface(CustomFont.getFontTypeface(itemView.getContext(), "fontCustom/NeoSansArabic.ttf"));
        }
    }

    void setItem(audio_reciters item, View.OnClickListener onClickListener) {
        // The language is read on every bind, so a rebound row follows the current language.
        tvReaderName.setText(ReciterPersister.getReciterTitle(item, LanguageHelper.getLanguage(mContext).getLanguageCode()));
        if (tvRewaya != null) {
            tvRewaya.setText(ReciterPersister.getRewayaTranslated(item, LanguageHelper.getLanguage(mContext).getLanguageCode()));
        }
        itemView.setOnClickListener(onClickListener);
    }
}
