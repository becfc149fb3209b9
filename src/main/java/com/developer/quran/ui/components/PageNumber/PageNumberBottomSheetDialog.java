/*
 * Shows a bottom sheet with a number picker over the pages of the moshaf stored in
 * UserPreferences. The go button passes the chosen page number to the host's redirectTo and
 * dismisses the sheet, while cancel only dismisses it. The host is captured in onAttach and
 * dropped in onDetach. onCreateView reads the host's current page, so it relies on the sheet
 * having been attached first.
 */
package com.developer.quran.ui.components.PageNumber;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.developer.quran.R;
import com.developer.quran.data.UserPreferences;
import com.developer.quran.ui.viewer.HomeInteractionListener;

import my.gardatra.pageview.data.persistors.PagePersister;
import my.gardatra.pageview.utils.ui.CustomFont;

/**
 * Lets the user pick a page of the current moshaf, from 1 to its page count, starting at the page
 * shown, and moves the viewer there. The host activity must implement HomeInteractionListener.
 */
public class PageNumberBottomSheetDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    private HomeInteractionListener mInteractionListener;
    private NumberPicker mPageNumberPicker;

    public PageNumberBottomSheetDialog() {
        // Required empty public constructor, used when the framework recreates the dialog
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checking here makes a wrong host fail as soon as the sheet is attached, not later on a
        // button tap.
        if (context instanceof HomeInteractionListener) {
            mInteractionListener = (HomeInteractionListener) context;
        } else {
            throw new ClassCastException(context.toString()
                    + " must implement HomeInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The activity is not held after detach, which is why onClick checks the listener for
        // null.
        mInteractionListener = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_number_bottom_dialog, container, false);
        CustomFont.setFont(getContext(), view, CustomFont.DroidKufiRegular);

        mPageNumberPicker = (NumberPicker) view.findViewById(R.id.pageNumberPicker);
        mPageNumberPicker.setMinValue(1);
        // The upper bound is the page count PagePersister gives for the stored moshaf id; for
        // example, a count of 600 offers pages 1 to 600.
        mPageNumberPicker.setMaxValue(PagePersister.getPagesCount(UserPreferences.getInstance(getContext()).getMoshafId()));
        // Without wrapping, scrolling below 1 or past the last page stops at the end instead of
        // jumping to the other end.
        mPageNumberPicker.setWrapSelectorWheel(false);
        // The picker starts at the page the viewer shows.
        mPageNumberPicker.setValue(mInteractionListener.getCurrentPage());

        view.findViewById(R.id.btnGoToPage).setOnClickListener(this);
        view.findViewById(R.id.btnCancelPageNumber).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnGoToPage:
                // Once detached, the listener is null; the sheet is still dismissed, so the tap
                // only closes it.
                if (mInteractionListener != null)
                    mInteractionListener.redirectTo(mPageNumberPicker.getValue());
                dismiss();
                break;
            case R.id.btnCancelPageNumber:
                dismiss();
                break;
        }
    }
}
