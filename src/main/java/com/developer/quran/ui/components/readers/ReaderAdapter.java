/*
 * Supplies reciter entries to a Spinner. The closed spinner and the dropdown rows both show a
 * reciter's title from ReciterPersister in the current app language. The dropdown checks the row
 * whose position equals the index passed at construction. Count, ids and view types come from the
 * reciter list, not from ArrayAdapter's own storage, which this constructor leaves empty.
 */
package com.developer.quran.ui.components.readers;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.developer.quran.R;
import com.developer.quran.utils.ui.ThemeHelper;

import java.util.List;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.pageview.data.model.audio_reciters;
import my.gardatra.pageview.data.persistors.ReciterPersister;

public class ReaderAdapter extends ArrayAdapter<String> implements SpinnerAdapter {

    /**
     * Position to show as checked in the dropdown; it is compared with row positions, so a value
     * outside the list checks no row.
     */
    private final int mSelectedReciter;
    List<audio_reciters> mReaderList;
    Context mContext;

    public ReaderAdapter(Context context, List<audio_reciters> readerList, int textViewResourceId,
                         int resourceId, int selectedLanguage) {
        super(context, textViewResourceId, resourceId);
        this.mReaderList = readerList;
        this.mContext = context;
        this.mSelectedReciter = selectedLanguage;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public int getCount() {

        // The count comes straight from mReaderList, so the list must be non-null before the
        // spinner asks for it.
        return mReaderList.size();
    }

    @Override
    public long getItemId(int position) {

        // The id is the row position, so ids shift if the list is reordered; hasStableIds
        // returning false matches this.
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        return 0;
    }

    @Override
    public int getViewTypeCount() {

        return 1;
    }

    /**
     * The text color and the title are both set on every bind, so a recycled view always shows
     * this row's reciter in the current theme color and language.
     */
    @NonNull
    @Override
    public View getView(int position, View view, @NonNull ViewGroup parent) {
        audio_reciters row = mReaderList.get(position);
        // A layout is inflated only when the spinner has no recycled view to hand back.
        if (view == null) {
            view = LayoutInflater.from(getContext())
                    .inflate(R.layout.language_spinner_item, parent, false);
        }
        ((TextView) view.findViewById(R.id.languageTitle)).setTextColor(ThemeHelper
                .getColor(getContext(), R.attr.txt_default_color));
        ((TextView) view.findViewById(R.id.languageTitle))
                .setText(ReciterPersister.getReciterTitle(row,
                        LanguageHelper.getLanguage(getContext()).getLanguageCode()));
        return view;
    }

    @Override
    public View getDropDownView(int position, View view, @NonNull ViewGroup parent) {
        audio_reciters row = mReaderList.get(position);
        if (view == null) {
            view = LayoutInflater.from(getContext())
                    .inflate(R.layout.language_spinner_dropdown_item, parent, false);
        }
        // The dropdown layout must hold a CheckedTextView with the platform text1 id, or the cast
        // fails.
        CheckedTextView textView = (CheckedTextView) view
                .findViewById(android.R.id.text1);
        textView.setText(ReciterPersister.getReciterTitle(row,
                LanguageHelper.getLanguage(getContext()).getLanguageCode()));
        // For example, with mSelectedReciter 2 only the third row is checked, and the check is
        // cleared on recycled rows at any other position.
        textView.setChecked(position == mSelectedReciter);
        return view;
    }

    @Override
    public boolean isEmpty() {

        return false;
    }

    /**
     * Returns the display text, not the audio_reciters object, because the adapter is typed on
     * String.
     */
    @Override
    public String getItem(int position) {

        // Needs at least one translation; otherwise the get throws.
        return mReaderList.get(position).getTranslations().get(0).getTranslation();
    }


}
