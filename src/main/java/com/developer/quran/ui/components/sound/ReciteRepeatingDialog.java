/*
 * Lets the user pick how many times recitation repeats, separately for segments and for verses,
 * and hands both choices to a HomeInteractionListener on accept. A SegmentedGroup chooses which of
 * the two counts the spinner edits. Switching it moves the spinner to that mode's stored position,
 * and each spinner selection is written back into the count for the mode then checked. The counts
 * are static, so they outlive one dialog and reappear in the next until resetRepeatingSettings
 * clears them.
 */
package com.developer.quran.ui.components.sound;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;

import com.developer.quran.R;
import com.developer.quran.ui.viewer.HomeInteractionListener;
import com.developer.quran.ui.viewer.RepeatMode;

import info.hoang8f.android.segmented.SegmentedGroup;

import my.gardatra.pageview.utils.ui.CustomFont;

public class ReciteRepeatingDialog extends Dialog implements View.OnClickListener {

    private static final int MAX_OCCURRENCES = 10;
    private HomeInteractionListener mInteractionListener;

    /**
     * Stored as spinner positions, not displayed numbers, and shared by every instance of the
     * dialog.
     */
    private static int repeatVerseOccurrence = 0;
    private static int repeatSegmentOccurrence = 0;

    public ReciteRepeatingDialog(Context context, HomeInteractionListener mInteractionListener) {
        super(context);
        this.mInteractionListener = mInteractionListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recite_repeating);
        CustomFont.setFont(getContext(), findViewById(R.id.dialogRootView),"fontCustom/DroidKufi-Regular.ttf");
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        AppCompatSpinner spinner = (AppCompatSpinner) findViewById(R.id.repeatingOccurrence_Spinner);
        String[] numbers = new String[MAX_OCCURRENCES];

        final SegmentedGroup segmentedGroup = findViewById(R.id.repeatingMode_segmentGroup);
        // Checked before the listener below is attached, so this default does not fire it; the
        // matching spinner position is applied once the adapter is set.
        segmentedGroup.check(R.id.segment_radioButton);// default
        segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.segment_radioButton:
                        spinner.setSelection(repeatSegmentOccurrence);
                        break;
                    case R.id.verse_radioButton:
                        spinner.setSelection(repeatVerseOccurrence);
                        break;
                }
            }
        });

        // Position 0 gets the "none" label and position i shows i + 1, so position 2 reads 3 and
        // no entry reads 1.
        for (int i = 0; i < MAX_OCCURRENCES; i++)
            numbers[i] = i == 0 ? getContext().getString(R.string.title_repeating_none) : String.valueOf(i + 1);

        ArrayAdapter<String> adapter = new RepeatingSpinnerAdapter(getContext(),
                R.layout.repeating_spinner_item, numbers);
        spinner.setAdapter(adapter);

        // Starts on the segment count because segment mode is the default checked button.
        spinner.setSelection(repeatSegmentOccurrence);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Routes the position to whichever mode is checked at the moment of selection.
                int selectedId = segmentedGroup.getCheckedRadioButtonId();
                if (selectedId == R.id.segment_radioButton)
                    repeatSegmentOccurrence = position;
                else
                    repeatVerseOccurrence = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        CustomFont.setFont(getContext(), spinner, "fontCustom/DroidKufi-Regular.ttf");

        findViewById(R.id.accept_button).setOnClickListener(this);
        findViewById(R.id.cancel_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.accept_button:
                // Both counts are sent whatever mode is showing, and each is the raw position, so
                // a spinner showing 3 passes 2.
                mInteractionListener.setRepeat(repeatVerseOccurrence, RepeatMode.VERSE);
                mInteractionListener.setRepeat(repeatSegmentOccurrence, RepeatMode.SEGMENT);
                dismiss();
                break;
            case R.id.cancel_button:
                dismiss();
                break;
        }
    }

    /**
     * Returns both counts to position 0, the "none" entry, for the next dialog that is opened.
     */
    public static void resetRepeatingSettings() {
        repeatVerseOccurrence = 0;
        repeatSegmentOccurrence = 0;
    }
}
