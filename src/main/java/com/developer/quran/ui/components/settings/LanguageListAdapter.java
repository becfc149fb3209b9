/*
 * Fills the language spinner from LanguageHelper's language list rather than from ArrayAdapter's
 * own storage, so counts and titles come only from that list. The closed spinner shows the title
 * at the selected position. The drop-down marks as checked the language that was current when the
 * adapter was built. Clicking a drop-down row reports its position and language to the optional
 * OnItemSelected callback.
 */
package com.developer.quran.ui.components.settings;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import my.gardatra.languagehelperlib.Languages;

public class LanguageListAdapter extends ArrayAdapter<String> implements SpinnerAdapter {

    /**
     * Set once in the constructor. The super constructor gets no objects, so every count and title
     * is read from this list.
     */
    private final List<Languages> items;
    @Nullable
    private final SettingsFragmentBase.OnItemSelected onItemSelected;
    /**
     * Assigned only in the constructor, so the checked row in the drop-down stays the same until a
     * new adapter is built.
     */
    private int selectedItemPosition;

    public LanguageListAdapter(Context context, int resource, int textViewResourceId,
                               @Nullable SettingsFragmentBase.OnItemSelected onItemSelected) {
        super(context, resource, textViewResourceId);
        this.items = LanguageHelper.getLanguages();
        this.onItemSelected = onItemSelected;
        this.selectedItemPosition = LanguageHelper.getLanguagePosition(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position).getLanguageTitle();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // A recycled row is reused when one is passed in, and a new one is inflated only when none
        // is.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.getContext()).inflate(R.layout
                    .language_spinner_item, parent, false);
        }
        TextView item = (TextView) convertView.findViewById(R.id.languageTitle);
        item.setText(items.get(position).getLanguageTitle());
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(this.getContext()).inflate(R.layout
                    .language_spinner_dropdown_item, parent, false);
        }


        CheckedTextView itemView = (CheckedTextView) convertView.findViewById(android.R.id.text1);

        itemView.setText(items.get(position).getLanguageTitle());
        // Only the row whose index equals selectedItemPosition is shown selected and checked. For
        // example, with position 2 current, only row 2 has a tick.
        itemView.setSelected(this.selectedItemPosition == position);
        itemView.setChecked(this.selectedItemPosition == position);

        if (this.onItemSelected != null) {
            // The listener is set again on each bind, so a recycled row reports its current
            // position rather than the one it was first built for.
            convertView.setOnClickListener((v) -> onItemSelected.itemSelected(position, items.get(position)));
        }

        return convertView;
    }

    @Override
    public boolean isEmpty() {
        // This reports non-empty whatever the list size is.
        return false;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Every row uses one layout, so any recycled view fits any position.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }
}
