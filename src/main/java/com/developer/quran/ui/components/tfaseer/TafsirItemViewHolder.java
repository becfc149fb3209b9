/*
 * Holds the views of one tafsir list row. When the row is created, it sets their fonts and the
 * surah header image and, in translation mode, hides the verse text block.
 */
package com.developer.quran.ui.components.tfaseer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.developer.quran.R;
import com.developer.quran.data.persistor.NightModePersistor;
import com.developer.quran.utils.ui.ThemeHelper;

import my.gardatra.pageview.utils.ui.CustomFont;

public class TafsirItemViewHolder extends RecyclerView.ViewHolder {
    public TextView tvTafsir;
    public TextView tvAyaText;
    public TextView tvAyaNum;
    public TextView tvSoraHeader;
    public TextView tvSoraGoal;
    public TextView tvPageBenfits;
    public ImageView imgSurahHeader;
    public View relativeLayoutHeader;
    /**
     * Package-private images for the verse mark and the verse text; they are looked up here, but
     * no font or image is set on them.
     */
    ImageView verseImageMark;
    ImageView verseImageText;

    public TafsirItemViewHolder(Context context, View row, boolean isTranslation) {
        super(row);

        relativeLayoutHeader = row.findViewById(R.id.relativeLayoutHeader);

        tvTafsir = (TextView) row.findViewById(R.id.tvTafseerInfo);
        tvAyaText = (TextView) row.findViewById(R.id.tvAyaText);
        tvAyaNum = (TextView) row.findViewById(R.id.tvAyaNum);
        tvSoraHeader = (TextView) row.findViewById(R.id.tvSoraHeader);
        tvSoraGoal = (TextView) row.findViewById(R.id.tvSoraGoal);
        tvPageBenfits = (TextView) row.findViewById(R.id.tvSoraBenfits);
        verseImageMark = (ImageView) row.findViewById(R.id.verseImageMark);
        verseImageText = (ImageView) row.findViewById(R.id.verseImageText);
        imgSurahHeader = (ImageView) row.findViewById(R.id.imgSurahHeader);

        // The tafsir text uses the same font as the verse number, surah goal and benefits views.
        tvTafsir.setTypeface(CustomFont.getFontTypeface(context, "fontCustom/MyriadArabic-Regular.otf"));

        // Verse text uses the Uthmanic font, and the surah header uses its own glyph font.
        tvAyaText.setTypeface(CustomFont.getFontTypeface(context, "fontCustom/UthmanicHafs1Ver09.otf"));
        tvAyaNum.setTypeface(CustomFont.getFontTypeface(context, "fontCustom/MyriadArabic-Regular.otf"));
        tvSoraHeader.setTypeface(CustomFont.getFontTypeface(context, "fontCustom/QCF-BSML.TTF"));
        tvSoraGoal.setTypeface(CustomFont.getFontTypeface(context, "fontCustom/MyriadArabic-Regular.otf"));
        tvPageBenfits.setTypeface(CustomFont.getFontTypeface(context, "fontCustom/MyriadArabic-Regular.otf"));

        // Night mode decides which drawable is used; it is passed to ThemeHelper together with the
        // ic_header theme attribute, and the id that ThemeHelper returns is set on the header
        // image.
        int headerDrawable = (NightModePersistor.isNightMode(context) ? R.drawable.ic_header_nightmode : R.drawable.ic_header_normal);
        imgSurahHeader.setImageResource(ThemeHelper.getDrawableResourceId(context, R.attr.ic_header, headerDrawable));

        // In translation mode the whole textVerseContent view is set to GONE, so it is hidden and
        // takes no space in the row.
        if (isTranslation) {
            row.findViewById(R.id.textVerseContent).setVisibility(View.GONE);
        }

    }

}
