/*
 * Bottom sheet for picking a from/to verse range within one sura. Two NumberPickers are bounded to
 * 1 through finalVerse and start at the given values. Their listeners share mFrom and mTo and keep
 * from no greater than to by pulling the other picker along. OK dismisses the sheet and reports
 * the pair to the DialogInteractionListener. When shown, the peek height is set to the content's
 * height so the whole sheet is visible.
 */
package com.developer.quran.ui.components.verseRange;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.developer.quran.R;

import my.gardatra.languagehelperlib.LanguageHelper;

public class VerseRangeBottomSheetDialog extends BottomSheetDialog {

    private final DialogInteractionListener mDialogInteraction;
    private View VerseRangeView;
    private BottomSheetBehavior mBehavior;
    /**
     * The current range, written by both picker listeners so each compares against the other's
     * latest value; these are what OK reports.
     */
    private int mFrom, mTo;

    public VerseRangeBottomSheetDialog(@NonNull Context context, int from, int to,
                                       int finalVerse, String suraName,
                                       DialogInteractionListener dialogInteraction) {

        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        VerseRangeView = LayoutInflater.from(context).inflate(R.layout.verse_range_bottom_dialog,
                (ViewGroup) getWindow().getDecorView().getRootView(), false);
        setContentView(VerseRangeView);

        TextView titleTextView = findViewById(R.id.tvTitle);
        NumberPicker fromNumberPiker = findViewById(R.id.npFromVerse);
        NumberPicker toNumberPicker = findViewById(R.id.npToVerse);
        Button okButton = findViewById(R.id.btnOk);
        mDialogInteraction = dialogInteraction;

        // Appends the sura name in parentheses to the layout's title text, formatted with the
        // app's chosen locale.
        if (titleTextView != null)
            titleTextView.append(String.format(LanguageHelper.getLocale(getContext())
                    , "(%s)", suraName));

        mFrom = from;
        mTo = to;

        // If either picker is missing, the constructor stops here, so neither the OK handler nor
        // the peek height is set up.
        if (fromNumberPiker == null || toNumberPicker == null)
            return;

        fromNumberPiker.setMinValue(1);
        fromNumberPiker.setMaxValue(finalVerse);
        fromNumberPiker.setValue(from);
        fromNumberPiker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mFrom = newVal;
                // Raising from past to drags to along; for example, from=3, to=5 and the user
                // picks 7 for from, giving 7..7.
                if (mFrom > mTo) {
                    toNumberPicker.setValue(mFrom);
                    mTo = mFrom;
                }
            }
        });

        toNumberPicker.setMinValue(1);
        toNumberPicker.setMaxValue(finalVerse);
        toNumberPicker.setValue(to);
        toNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mTo = newVal;
                // Mirror rule: with from=4, lowering to to 2 moves from to 2, giving 2..2.
                if (mTo < mFrom) {
                    fromNumberPiker.setValue(mTo);
                    mFrom = mTo;
                }
            }
        });

        if (okButton != null) {
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The values reported are those held at the moment of the click.
                    dismiss();
                    mDialogInteraction.saveNewValues(mFrom, mTo);
                }
            });
        }

        // The behaviour belongs to the sheet container that wraps the content. Its peek height is
        // set in onShow because the view has been laid out by then and getHeight reflects its real
        // size.
        mBehavior = BottomSheetBehavior.from((View) VerseRangeView.getParent());
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                mBehavior.setPeekHeight(VerseRangeView.getHeight());
            }
        });
    }
}
