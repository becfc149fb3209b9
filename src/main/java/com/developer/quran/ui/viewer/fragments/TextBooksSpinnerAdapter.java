/*
 * Feeds a spinner with the downloaded translations or tafasir, picked once in the constructor from
 * PagesMode, and shows each entry by title in ThemeHelper colours. The list lives in its own items
 * field rather than ArrayAdapter's storage, so count, item and id lookups are overridden to read
 * it. indexOf maps a book id back to a spinner position.
 */
package com.developer.quran.ui.viewer.fragments;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.developer.quran.R;
import com.developer.quran.ui.PagesMode;
import com.developer.quran.utils.ui.ThemeHelper;

import java.util.ArrayList;
import java.util.List;

import my.gardatra.pageview.data.model.textBooks;
import my.gardatra.pageview.data.persistors.TextBooksPersister;

public class TextBooksSpinnerAdapter extends ArrayAdapter<textBooks> implements SpinnerAdapter {

    /**
     * Any mode other than TRANSLATION or TAFSEER leaves this empty, so getCount returns 0.
     */
    private List<textBooks> items = new ArrayList<>();
    private final Context mContext;

    public TextBooksSpinnerAdapter(@NonNull Context context, PagesMode pagesMode) {
        // Resource 0 is passed because rows are inflated by getView and getDropDownView
        // themselves.
        super(context, 0);

        mContext = context;

        if (pagesMode == PagesMode.TRANSLATION) {
            items = TextBooksPersister.getDownloadedTranslations();
        } else if (pagesMode == PagesMode.TAFSEER) {
            items = TextBooksPersister.getDownloadedTafasir();
        }
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {

        if (convertView == null)
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        // The cast holds because simple_spinner_dropdown_item has a CheckedTextView as its root.
        CheckedTextView textView = ((CheckedTextView) convertView);
        textView.setText(items.get(position).getTitle());
        textView.setTextColor(ThemeHelper.getColor(mContext, R.attr.txt_default_color));
        // Only dropdown rows get the themed background; the closed spinner row keeps its parent's.
        convertView.setBackgroundColor(ThemeHelper.getColor(mContext, R.attr.ui_quran_bg_color));
        return convertView;

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public textBooks getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the book's own index, the same value indexOf matches against.
        return items.get(position).getIndex();
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_spinner_item, parent, false);

        TextView textView = ((TextView) convertView);
        textView.setText(items.get(position).getTitle());
        textView.setTextColor(ThemeHelper.getColor(mContext, R.attr.txt_default_color));
        textView.setGravity(Gravity.CENTER);

        return convertView;
    }

    /**
     * Falls back to the first position when no book matches; with indices 5 and 9, indexOf(9)
     * gives 1 and indexOf(7) gives 0.
     */
    public int indexOf(int bookId) {
        for (textBooks book : items) {
            if (book.getIndex() == bookId) {
                return items.indexOf(book);
            }
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public boolean isEmpty() {
        return false;
    }

}
