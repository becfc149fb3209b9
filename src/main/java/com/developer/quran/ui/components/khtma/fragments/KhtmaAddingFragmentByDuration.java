/*
 * Lets the user start a khtma by picking a duration from a segmented radio group. Each selection
 * maps to a day count through getDays, and setResult shows the pages per day for that count,
 * rounded up from the current moshaf's page count. The start button asks for a name in a dialog,
 * builds a Khtma with today's date, the chosen days and the computed pages per day, and hands it
 * to KhtmaPersistor. It then tells the host to finish with finishScreen(true).
 */
package com.developer.quran.ui.components.khtma.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.developer.quran.R;
import com.developer.quran.data.UserPreferences;
import com.developer.quran.data.model.Khtma;
import com.developer.quran.data.persistor.KhtmaPersistor;
import com.developer.quran.ui.components.khtma.KhtmaInteractionListener;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.Date;

import my.gardatra.pageview.data.persistors.PagePersister;

public class  KhtmaAddingFragmentByDuration extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Set in onAttach from the host activity and cleared in onDetach.
     */
    KhtmaInteractionListener khtmaInteractionListener;

    public static KhtmaAddingFragmentByDuration newInstance() {

        return new KhtmaAddingFragmentByDuration();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_add_khtma_expected_days, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initializeViews(view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof KhtmaInteractionListener) {
            khtmaInteractionListener = (KhtmaInteractionListener) context;
        } else {
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.khtmaInteractionListener = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnStartKhtma:
                // Without a view there is no duration group to read, so the click does nothing.
                if (getView() == null) return;
                // A plain EditText is the dialog's only content, and its text becomes the khtma
                // title.
                final EditText txtUrl = new EditText(getContext());
                txtUrl.setHint(R.string.khtma_enter_name_hint);
                new AlertDialog.Builder(getContext())
                        .setTitle("")
                        .setMessage(R.string.khtma_enter_name)
                        .setView(txtUrl)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // The duration is read when OK is pressed, not when start was
                                // pressed, so the selection at that moment is what gets saved.
                                final SegmentedGroup segmentedGroup = (SegmentedGroup) getView().findViewById(R.id.segDuration);
                                final String khtmaName = txtUrl.getText().toString();
                                // An empty name closes the dialog without saving anything.
                                if (khtmaName.length() > 0) {
                                    Khtma khtma = new Khtma();
                                    khtma.setTitle(khtmaName);
                                    khtma.setDateStarting(new Date());
                                    // Uses the same mapping and formula as the on-screen result,
                                    // so the saved values match what the user saw.
                                    final int expectedDays = getDays(segmentedGroup.getCheckedRadioButtonId());
                                    khtma.setExpectedDurationDays(expectedDays);
                                    // Pages per day round up so the khtma fits in the chosen days:
                                    // with a 600-page count and 45 days, 600/45 = 13.33 gives 14.
                                    // getDays returns at least 7, so the divisor is never zero.
                                    final int pagesPerDay = (int) Math.ceil((float) PagePersister.getPagesCount(UserPreferences.getInstance(getContext()).getMoshafId()) / (float) expectedDays);
                                    khtma.setExpectedPages(Integer.parseInt(String.valueOf(pagesPerDay)));
                                    // The new khtma goes to KhtmaPersistor.update along with the
                                    // current context.
                                    KhtmaPersistor.update(getContext(), khtma);

                                    // true makes KhtmaAddingActivity finish with RESULT_OK.
                                    if (khtmaInteractionListener != null)
                                        khtmaInteractionListener.finishScreen(true);
                                }
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                /* User clicked cancel */

                            }
                        }).show();

                break;
            default:
        }

    }




    /**
     * Each change of the radio selection refreshes the result text.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        setResult(getDays(checkedId));
    }



    private void initializeViews(View view) {
        final SegmentedGroup segDuration = (SegmentedGroup) view.findViewById(R.id.segDuration);
        final Button btnStartKhtma = (Button) view.findViewById(R.id.btnStartKhtma);

        // The listener is registered before check, so a change made by this initial check reaches
        // onCheckedChanged and fills in the result text.
        segDuration.setOnCheckedChangeListener(this);
        segDuration.check(R.id.rbtnOneMonth);

        btnStartKhtma.setOnClickListener(this);



    }

    /**
     * Skipped when the view is gone, since tvResult lives in it.
     */
    private void setResult(int expectedDays) {
        if (getView() == null) return;
        final TextView tvResult = (TextView) getView().findViewById(R.id.tvResult);
        final int pagesPerDay = (int) Math.ceil((float) PagePersister.getPagesCount(UserPreferences.getInstance(getContext()).getMoshafId()) / (float) expectedDays);
        // The format string receives pages per day first, then the day count.
        tvResult.setText(String.format(getString(R.string.khtma_result_per_duration), pagesPerDay, expectedDays));
    }

    /**
     * Maps each duration radio id to a number of days: 7, 14, 21, 30, 45, 60 or 90.
     */
    private int getDays(int radioId) {

        // An unknown id, including -1 for no selection, falls back to 30 days.
        int days=30;

        switch (radioId) {
            case R.id.rbtnOneMonth:
                days = 30;
                break;
            case R.id.rbtnOneMonthAndHalf:
                days = 45;
                break;
            case R.id.rbtnOneWeek:
                days = 7;
                break;
            case R.id.rbtnThreeMonths:
                days = 90;
                break;
            case R.id.rbtnThreeWeek:
                days = 21;
                break;
            case R.id.rbtnTwoMonths:
                days = 60;
                break;
            case R.id.rbtnTwoWeek:
                days = 14;
                break;
        }

        return days;
    }
}
