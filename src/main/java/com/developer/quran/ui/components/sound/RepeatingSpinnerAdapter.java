/*
 * Supplies the repeat-count spinner with rows from the string array it is given. Both the closed
 * spinner and its drop-down list are drawn through one shared method that inflates the row layout
 * and applies the custom font.
 */
package com.developer.quran.ui.components.sound;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.developer.quran.R;

import my.gardatra.pageview.utils.ui.CustomFont;

public class RepeatingSpinnerAdapter extends ArrayAdapter<String> {

    private String[] numbers;

    public RepeatingSpinnerAdapter(Context context, int textViewResourceId, String[] objects) {
        super(context, textViewResourceId, objects);
        this.numbers = objects;
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // Reads from the same array handed to the superclass, so the position indexes the labels
        // built by the dialog.
        String item = numbers[position];
        return getView(item, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        String item = numbers[position];
        return getView(item, convertView, parent);
    }

    @NonNull
    public View getView(String item, View convertView, @NonNull ViewGroup parent) {
        TextView view;
        // A new row is inflated and given the font once; a recycled row already carries it, so
        // only its text is replaced.
        if (convertView == null) {
            view = (TextView) LayoutInflater.from(getContext())
                    .inflate(R.layout.repeating_spinner_item, parent, false);
            CustomFont.setFont(getContext(),view,"fontCustom/DroidKufi-Regular.ttf");

        } else
            view = (TextView) convertView;

        view.setText(item);
        return view;
    }

}
