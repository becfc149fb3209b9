/*
 * Spinner adapter that shows each verse of a list as its translated surah title followed by its
 * number in the surah; the share dialog uses it for both range spinners. Count, items and views
 * come from the verses list, not from the superclass's own storage, and setDataSourse swaps that
 * list and refreshes the spinner. Both the closed view and the dropdown rows inflate their layout
 * only when no recycled view is passed, and pick a font by whether the app language is Arabic.
 */
package com.developer.quran.ui.components.share;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.developer.quran.R;

import java.util.List;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.persistors.SurahPersister;
import my.gardatra.pageview.utils.ui.CustomFont;

public class VersesAdapter extends ArrayAdapter<String> implements SpinnerAdapter {
    List<Verse> verses;
    private int mTextColor;

    /**
     * spinnerDropDownItem and themeTitles are passed only to the superclass; the rows shown are
     * built from verses.
     */
    public VersesAdapter(Context context, List<Verse> verses, int spinnerDropDownItem, int themeTitles,int textColor) {
        super(context, spinnerDropDownItem, themeTitles);
        this.verses = verses;
        mTextColor=textColor;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        Verse verse = verses.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.language_spinner_dropdown_item, parent, false);
            // The font is applied only when a new row is inflated; recycled rows keep the font
            // they already have.
            if (LanguageHelper.getLanguage(getContext()).getLanguageCode().equals("ar")) {
                CustomFont.setFont(getContext(), convertView, "fontCustom/MyriadArabic-Regular.otf");
            } else {
                CustomFont.setFont(getContext(), convertView, "fontCustom/NeoSansArabic.ttf");
            }
        }


        CheckedTextView textView = (CheckedTextView)convertView.findViewById(android.R.id.text1);
        // %3d pads the number to three places, so verse 7 shows as two spaces then 7; the digits
        // follow the app locale.
        textView.setText(String.format(LanguageHelper.getLocale(getContext()), "%s %3d",
                SurahPersister.getTitleTranslation(verse.getSurah(), LanguageHelper.getLanguage(getContext()).getLanguageCode()),
                verse.getNumberinsurah()));

        return convertView;
    }


    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public int getCount() {
        return verses.size();
    }

    @Override
    public String getItem(int position) {
        // The item value is the verse number within its surah, as a string.
        return ""+verses.get(position).getNumberinsurah();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so after setDataSourse the same id can stand for another verse, which
        // matches hasStableIds returning false.
        return position;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        Verse verse = verses.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.verse_spinner_item, parent, false);
            if (LanguageHelper.getLanguage(getContext()).getLanguageCode().equals("ar")) {
                CustomFont.setFont(getContext(), convertView, "fontCustom/MyriadArabic-Regular.otf");
            } else {
                CustomFont.setFont(getContext(), convertView, "fontCustom/NeoSansArabic.ttf");
            }
            ((TextView) convertView).setTextColor(mTextColor);

        }
        TextView tvLanguageTitle = (TextView) convertView.findViewById(R.id.languageTitle);
        tvLanguageTitle.setText(String.format(LanguageHelper.getLocale(getContext()),"%s %3d",SurahPersister.getTitleTranslation(verse.getSurah(), LanguageHelper.getLanguage(getContext()).getLanguageCode()),
                verse.getNumberinsurah()));


        return convertView;
    }
    /**
     * Stores the given list itself and notifies observers, so the spinner redraws from it.
     */
    public void setDataSourse(List<Verse> verses)
    {
        this.verses=verses;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * A single view type lets any recycled row be reused for any position.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }

}
