/*
 * Lets the user start a khtma by typing how many pages to read each day. As the number changes,
 * afterTextChanged caps it at the current moshaf's page count and shows how many days that takes,
 * rounded up. The start button first checks the field and resets an empty or zero value to "1". It
 * then asks for a name in a dialog, saves a Khtma with today's date, the pages per day and the
 * derived days through KhtmaPersistor, and tells the host to finish with finishScreen(true).
 */
package com.developer.quran.ui.components.khtma.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.developer.quran.R;
import com.developer.quran.data.UserPreferences;
import com.developer.quran.data.model.Khtma;
import com.developer.quran.data.persistor.KhtmaPersistor;
import com.developer.quran.ui.components.khtma.KhtmaInteractionListener;

import java.util.Date;

import my.gardatra.pageview.data.persistors.PagePersister;

public class KhtmaAddingFragmentByPages extends Fragment implements View.OnClickListener, TextWatcher {

    private static final String DEFAULT_PAGES_NUMBER = "1";
    /**
     * Host activity, set in onAttach and cleared in onDetach; every use checks it for null.
     */
    KhtmaInteractionListener khtmaInteractionListener;

    public static KhtmaAddingFragmentByPages newInstance() {

        return new KhtmaAddingFragmentByPages();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_add_khtma_expected_pages, container, false);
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
                // There is nothing to validate without the view that holds the pages field.
                if (getView() == null) return;
                final EditText etExpectedPages = (EditText) getView().findViewById(R.id.etExpectedPages);
                final String expectedPages = etExpectedPages.getText().toString();
                // An empty field is replaced by "1" and the click ends there, so the user must
                // press start again to go on.
                if (expectedPages.length() == 0) {
                    etExpectedPages.setText("1");
                    return;
                }
                // A value that parses to 0, such as "0" or "00", is also reset to "1" instead of
                // opening the dialog.
                if (Integer.parseInt(expectedPages) == 0) {
                    etExpectedPages.setText("1");
                    return;
                }

                // expectedPages was read and checked before the dialog opens, so the number saved
                // on OK is that captured string and not the field's later text.
                final EditText txtUrl = new EditText(getContext());
                txtUrl.setHint(R.string.khtma_enter_name_hint);
                new AlertDialog.Builder(getContext())
                        .setTitle("")
                        .setMessage(R.string.khtma_enter_name)
                        .setView(txtUrl)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                final String khtmaName = txtUrl.getText().toString();
                                if (khtmaName.length() > 0) {
                                    Khtma khtma = new Khtma();
                                    khtma.setTitle(khtmaName);
                                    khtma.setDateStarting(new Date());
                                    // This is the same string checked above, so it parses to a
                                    // nonzero number.
                                    final int pagesPerDay = Integer.parseInt(expectedPages);
                                    khtma.setExpectedPages(pagesPerDay);

                                    // Days round up so the pages cover the whole moshaf: with a
                                    // 600-page count, 20 pages a day gives 30 days, and 7 a day
                                    // gives 85.7, stored as 86.
                                    final int expectedDays = pagesPerDay > 0 ? (int) Math.ceil((float) PagePersister.getPagesCount(UserPreferences.getInstance(getContext()).getMoshafId()) / (float) pagesPerDay) : 30;
                                    khtma.setExpectedDurationDays(expectedDays);
                                    KhtmaPersistor.update(getContext(),khtma);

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
     * Required by TextWatcher; only afterTextChanged does any work.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs on every edit of the pages field, including the setText calls made by this method and
     * by onClick.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // An empty field skips parsing and shows the page count as the day count.
        if (s.length() > 0) {
            final int pagesPerDay = Integer.parseInt(String.valueOf(s));
            final int totalPages = PagePersister.getPagesCount(UserPreferences.getInstance(getContext()).getMoshafId());
            // A count above the moshaf's pages is replaced by the page count, and that setText
            // runs this method again with the capped value: typing 700 with 600 pages becomes 600
            // and shows 1 day.
            if (pagesPerDay > totalPages) {
                if (getView() == null) return;
                final EditText etExpectedPages = (EditText) getView().findViewById(R.id.etExpectedPages);
                etExpectedPages.setText(String.valueOf(PagePersister.getPagesCount(UserPreferences.getInstance(getContext()).getMoshafId())));
                return;
            }

            // Zero pages a day shows the total page count as the days, the same value an empty
            // field shows.
            final int expectedDays = pagesPerDay > 0 ? (int) Math.ceil((float) PagePersister.getPagesCount(UserPreferences.getInstance(getContext()).getMoshafId()) / (float) pagesPerDay) : PagePersister.getPagesCount(UserPreferences.getInstance(getContext()).getMoshafId());
            setResult(expectedDays);
        } else
            setResult(PagePersister.getPagesCount(UserPreferences.getInstance(getContext()).getMoshafId()));

    }

    /**
     * Writes the day count into tvResult through the khtma_result_per_pages format, and is skipped
     * when the view is gone.
     */
    private void setResult(int expectedDays) {
        if (getView() == null) return;
        final TextView tvResult = (TextView) getView().findViewById(R.id.tvResult);

        tvResult.setText(String.format(getString(R.string.khtma_result_per_pages), expectedDays));
    }

    /**
     * The pages field reports edits to this fragment's TextWatcher methods, and the start button
     * reports to onClick.
     */
    private void initializeViews(View view) {
        final EditText etExpectedPages = (EditText) view.findViewById(R.id.etExpectedPages);
        final Button btnStartKhtma = (Button) view.findViewById(R.id.btnStartKhtma);

        etExpectedPages.addTextChangedListener(this);

        btnStartKhtma.setOnClickListener(this);

    }
}
