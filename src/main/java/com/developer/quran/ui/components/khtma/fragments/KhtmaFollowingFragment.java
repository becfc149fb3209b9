/*
 * Shows the progress of one khtma, loaded by the id in the fragment arguments, and lets the user
 * add pages read or change the expected duration in days. Each button press goes through onClick.
 * A confirmed dialog changes the shared khtma field, writes it with KhtmaPersistor.update, and
 * then calls updateUI, which reloads the khtma from storage and redraws the screen. The host
 * activity must implement KhtmaInteractionListener, which back and the toolbar back button use to
 * close the screen. Once done pages equal the page count of the current moshaf, the input sections
 * are hidden and a duaa button is shown.
 */
package com.developer.quran.ui.components.khtma.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import at.grabner.circleprogress.CircleProgressView;

import com.developer.quran.R;
import com.developer.quran.data.UserPreferences;
import com.developer.quran.data.model.Khtma;
import com.developer.quran.data.persistor.KhtmaPersistor;
import com.developer.quran.ui.components.OnBackPressedListener;
import com.developer.quran.ui.components.khtma.KhtmaInteractionListener;
import com.developer.quran.ui.components.khtma.activities.KhtmaDuaaActivity;
import com.developer.quran.utils.ui.Keyboard;

import java.util.Calendar;
import java.util.Date;

import my.gardatra.pageview.data.persistors.PagePersister;
import my.gardatra.pageview.utils.ui.CustomFont;

public class KhtmaFollowingFragment extends Fragment implements View.OnClickListener, OnBackPressedListener {

    /**
     * Argument key holding the khtma id; KhtmaFragment also uses it as the Intent extra key when
     * it opens the following screen.
     */
    public static final String PARAMETER_KHTMA_ID = "khtma_id";
    /**
     * Text put back into an input field when the user leaves it empty or enters zero; no dialog is
     * shown in that case.
     */
    private static final String DEFAULT_PAGES_NUMBER = "1";

    /**
     * Replaced with a fresh copy from storage on every updateUI; the dialog handlers change this
     * instance before persisting it.
     */
    Khtma khtma;

    /**
     * Set in onAttach and cleared in onDetach, so every use checks it for null first.
     */
    KhtmaInteractionListener khtmaInteractionListener;

    public KhtmaFollowingFragment() {
    }

    /**
     * @return A new instance of fragment KhtmaFollowingFragment.
     */
    public static KhtmaFollowingFragment newInstance(int khtmaId) {
        // The id goes into the arguments Bundle rather than a field, so it survives fragment
        // recreation; updateUI reads it back from there on each refresh.
        KhtmaFollowingFragment fragment = new KhtmaFollowingFragment();
        Bundle args = new Bundle();
        args.putInt(PARAMETER_KHTMA_ID, khtmaId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_follow_khtma, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initializeViews(getActivity(), view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement the listener fails at once with
        // ClassCastException instead of failing later on back.
        if (context instanceof KhtmaInteractionListener) {
            khtmaInteractionListener = (KhtmaInteractionListener) context;
        } else {
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        khtmaInteractionListener = null;
    }

    @Override
    public void onBackPressed() {
        // Back behaves exactly like the toolbar back button and passes true to finishScreen.
        if (khtmaInteractionListener != null)
            khtmaInteractionListener.finishScreen(true);
    }

    @Override
    public void onClick(View v) {
        final EditText etAddedPages;
        final EditText etExpectedDurattion;
        final int pagesToAdd;
        final String expectedDuration;

        switch (v.getId()) {
            case R.id.btnBack:
                if (khtmaInteractionListener != null)
                    khtmaInteractionListener.finishScreen(true);
                break;
            case R.id.btnDuaa:
                startActivity(new Intent(getContext(), KhtmaDuaaActivity.class));
                break;
            case R.id.btnAddPages:
                // The inputs are looked up through the fragment's root view, so nothing can happen
                // once that view is gone.
                if (getView() == null) {
                    break;
                }
                // Get contents of added pages
                etAddedPages = (EditText) getView().findViewById(R.id.etAddPages);
                final String addedPages = etAddedPages.getText().toString();
                // Empty input or a value of zero only resets the field to the default of one and
                // stops, so the user has to press again.
                if (addedPages.length() == 0 || Integer.parseInt(addedPages) == 0) {
                    etAddedPages.setText(DEFAULT_PAGES_NUMBER);
                    break;
                }
                pagesToAdd = Integer.parseInt(addedPages);
                // Rejects additions larger than the remaining pages. For example, with a page
                // count of 300 and 295 done, adding 6 shows the toast, while adding 5 is allowed.
                if (pagesToAdd > PagePersister.getPagesCount(UserPreferences.getInstance(getContext()).getMoshafId()) - khtma.getDonePages()) {
                    Toast.makeText(getContext(), R.string.khtma_cannot_add_more_than_remaining, Toast.LENGTH_SHORT).show();
                    break;
                }
                // The page count is only applied after confirmation; pagesToAdd is final so the
                // anonymous listener can capture it.
                new AlertDialog.Builder(getContext())
                        .setTitle(khtma.getTitle())
                        .setMessage(getString(R.string.khtma_do_you_want_add_pages))
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int whichButton) {
                                // The end date is set only when the new total exactly equals the
                                // moshaf page count, which the remaining-pages check above allows
                                // as the maximum.
                                khtma.setDonePages(khtma.getDonePages() + pagesToAdd);
                                if (khtma.getDonePages() == PagePersister.getPagesCount(UserPreferences.getInstance(getContext()).getMoshafId())) {
                                    khtma.setDateEnd(new Date());
                                }

                                // Persisting before updateUI matters, because updateUI reloads the
                                // khtma from storage and would otherwise discard this change.
                                KhtmaPersistor.update(getContext(), khtma);
                                updateUI();

                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            // Cancel leaves the khtma and the input unchanged; the dialog simply
                            // closes.
                            public void onClick(DialogInterface dialog, int whichButton) {
                                //If NO is clicked code will come here
                            }
                        })
                        .show();
                break;

            case R.id.btnEditExpectedPages:
                // Returning here has the same effect as break, since nothing follows the switch.
                if (getView() == null) return;
                // Get contents of expected duration days
                etExpectedDurattion = (EditText) getView().findViewById(R.id.etEditExpectedPages);
                expectedDuration = etExpectedDurattion.getText().toString();
                // Same validation as for added pages: empty or zero resets the field to one
                // without asking.
                if (expectedDuration.length() == 0 || Integer.parseInt(expectedDuration) == 0) {
                    etExpectedDurattion.setText(DEFAULT_PAGES_NUMBER);
                    break;
                }
                new AlertDialog.Builder(getContext())
                        .setTitle(khtma.getTitle())
                        .setMessage(getString(R.string.khtma_do_you_want_edit_durattion))
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int whichButton) {
                                // The captured string is parsed again at confirmation time; the
                                // value saved is the one present when the button was pressed.
                                khtma.setExpectedDurationDays(Integer.parseInt(expectedDuration));
                                KhtmaPersistor.update(getContext(), khtma);
                                updateUI();
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                //If NO is clicked code will come here
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * The duaa button gets its listener only inside updateUI's completed branch, because it is
     * shown only then.
     */
    private void initializeViews(Activity activity, View view) {
        initializeToolbar(activity, view);

        Button btnAddPages = (Button) view.findViewById(R.id.btnAddPages);
        Button btnEditExpectedDuration = (Button) view.findViewById(R.id.btnEditExpectedPages);

        btnAddPages.setOnClickListener(this);
        btnEditExpectedDuration.setOnClickListener(this);

        updateUI();
    }

    /**
     * Method to initialize view of this fragment
     */
    private void updateUI() {
        // Closes the soft keyboard first, since updateUI runs right after a dialog is confirmed
        // from a text input.
        Keyboard.close(getActivity());
        View view = getView();
        if (view == null) return;

        TextView tvKhtmaName = (TextView) view.findViewById(R.id.tvKhtmaName);
        EditText etAddedPages = (EditText) view.findViewById(R.id.etAddPages);
        EditText etExpectedDurattn = (EditText) view.findViewById(R.id.etEditExpectedPages);
        CircleProgressView circleProgressView = (CircleProgressView) view.findViewById(R.id.seekbarDoneProgress);
        TextView tvResult = (TextView) view.findViewById(R.id.tvResult);
        TextView tvRemainingPagesCount = (TextView) view.findViewById(R.id.tvRemainingPagesCount);
        TextView tvRemainingDurationDaysCount = (TextView) view.findViewById(R.id.tvRemainingDurationDaysCount);

        // Reloading on every call keeps the field in step with what the dialogs just persisted.
        khtma = KhtmaPersistor.getKhtma(getContext(), getArguments().getInt(PARAMETER_KHTMA_ID));

        // Completed state: it shows the duaa section and hides the separators, both input
        // sections, the result text and the bottom info.
        if (khtma.getDonePages() == PagePersister.getPagesCount(UserPreferences.getInstance(getContext()).getMoshafId())) {
            view.findViewById(R.id.view_follow_khtma_complete_all_pages).setVisibility(android.view.View.VISIBLE);

            Button btnDuaa = (Button) view.findViewById(R.id.btnDuaa);
            btnDuaa.setOnClickListener(this);

            tvKhtmaName.setText(khtma.getTitle());
            circleProgressView.setText(getString(R.string.khtma_you_read_all_pages));
            circleProgressView.setValueAnimated(khtma.getDonePages(), 150);

            view.findViewById(R.id.firstSeparator).setVisibility(View.GONE);
            view.findViewById(R.id.secondSeparator).setVisibility(View.GONE);
            view.findViewById(R.id.thirdSeparator).setVisibility(View.GONE);

            view.findViewById(R.id.view_follow_khtma_add_pages).setVisibility(View.GONE);
            view.findViewById(R.id.view_follow_khtma_edit_duration).setVisibility(View.GONE);
            (tvResult).setVisibility(View.GONE);
            view.findViewById(R.id.layBottomInfo).setVisibility(View.GONE);
        } else {
            // In-progress state: the added-pages field is reset to 0 and the duration field shows
            // the stored expected days.
            tvKhtmaName.setText(khtma.getTitle());
            etAddedPages.setText("0");
            etExpectedDurattn.setText(String.valueOf(khtma.getExpectedDurationDays()));

            final long countOfDays = getCountOfDays(khtma.getDateStarting());
            // Elapsed days count against the planned duration; an overdue khtma is clamped to zero
            // remaining days rather than shown as negative.
            long remainingDays = khtma.getExpectedDurationDays() - countOfDays;
            // If user spent this khtma all days and still not completed it
            if (remainingDays < 0)
                remainingDays = 0;

            // Pages per day are remaining pages divided by remaining days, rounded up. For
            // example, 100 pages over 30 days gives ceil(3.33) = 4; with zero days left, all
            // remaining pages are shown at once.
            int remainingPages = PagePersister.getPagesCount(UserPreferences.getInstance(getContext()).getMoshafId()) - khtma.getDonePages();
            // If user spent this khtma all days and still not completed it
            long numberOfPages = remainingDays == 0 ? remainingPages : (int) Math.ceil (remainingPages / (float)remainingDays);

            tvResult.setText(String.format(getString(R.string.khtma_you_should_read_pages_per_duration), String.valueOf(numberOfPages)));

            circleProgressView.setText(String.format(getString(R.string.khtma_you_read_number_pages), String.valueOf(khtma.getDonePages())));
            circleProgressView.setValueAnimated(khtma.getDonePages(), 150);

            tvRemainingPagesCount.setText(String.valueOf(remainingPages));
            tvRemainingDurationDaysCount.setText(String.valueOf(remainingDays));
        }
    }

    /**
     * Counts whole 24-hour periods from the given date to now, so a khtma started earlier the same
     * day counts as 0 days. The long division truncates toward zero.
     */
    private static long getCountOfDays(Date createdDateString) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(createdDateString);
        Calendar today = Calendar.getInstance();
        long diff = today.getTimeInMillis() - cal.getTimeInMillis();
        return diff / 86400000; // 24*60*60*1000: convert millis to day
    }

    /**
     * The activity must be an AppCompatActivity. If it has no action bar, the method returns early
     * and the title and back button are left without their setup.
     */
    private void initializeToolbar(Activity activity, View view) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);

        ((AppCompatActivity) activity).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
        if (actionBar == null) return;
        actionBar.setDisplayShowTitleEnabled(false);

        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        // Applies a font file from the app assets to the toolbar title before setting its text.
        CustomFont.setFont(getActivity(), tvTitle, "fontCustom/NeoSansArabic.ttf");
        tvTitle.setText(getResources().getString(R.string.khtma_follow));

        ImageView btnBack = (ImageView) view.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
    }
}
