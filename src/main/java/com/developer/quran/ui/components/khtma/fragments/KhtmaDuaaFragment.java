/*
 * Shows the khtma duaa: a toolbar with a custom-font title and a back button, and a text view
 * filled from DuaaPersistor.getDuaa in the same Arabic font. It attaches only to
 * KhtmaDuaaActivity, and the back button closes the screen through that activity's finishScreen().
 */
package com.developer.quran.ui.components.khtma.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.developer.quran.R;
import com.developer.quran.data.persistor.DuaaPersistor;
import com.developer.quran.ui.components.khtma.KhtmaInteractionListener;
import com.developer.quran.ui.components.khtma.activities.KhtmaDuaaActivity;

import my.gardatra.pageview.utils.ui.CustomFont;

public class KhtmaDuaaFragment extends Fragment implements View.OnClickListener {

    /**
     * Holds the host once attached and is cleared on detach, which is why onClick checks it for
     * null.
     */
    KhtmaInteractionListener mTfseerInteractionListener;

    public static KhtmaDuaaFragment newInstance() {
        return new KhtmaDuaaFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_khtma_duaa, container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeViews(getActivity(), view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The check is for KhtmaDuaaActivity itself, not just the listener interface, so hosting
        // this fragment in any other activity throws ClassCastException on attach.
        if (context instanceof KhtmaDuaaActivity) {
            mTfseerInteractionListener = (KhtmaDuaaActivity) context;
        } else {
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mTfseerInteractionListener = null;
    }

    /**
     * Only the toolbar back button is routed here, and it asks the host to close.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                if (mTfseerInteractionListener != null) mTfseerInteractionListener.finishScreen();
                break;
            default:
        }
    }

    /**
     * The toolbar is set up first, then the duaa text.
     */
    private void initializeViews(FragmentActivity activity, View view) {
        initializeToolbar(activity, view);

        showDuaa(getActivity(), view);
    }

    /**
     * Sets the Arabic font on tvText before filling it with the text DuaaPersistor.getDuaa returns
     * for this context.
     */
    private void showDuaa(final FragmentActivity activity, final View view) {
        final TextView tvText = (TextView) view.findViewById(R.id.tvText);
        CustomFont.setFont(activity, tvText, "fontCustom/NeoSansArabic.ttf");
        tvText.setText(DuaaPersistor.getDuaa(getContext()));

    }

    /**
     * Makes the layout's toolbar the support action bar and swaps its built-in title for the
     * custom tvTitle showing the khtma_duaa string.
     */
    private void initializeToolbar(final FragmentActivity activity, final View view) {
        final Toolbar toolbar;
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);

        final AppCompatActivity appCompatActivity = ((AppCompatActivity) activity);
        appCompatActivity.setSupportActionBar(toolbar);
        final ActionBar actionBar = appCompatActivity.getSupportActionBar();

        // The title text and the back button listener are set only when getSupportActionBar
        // returned an action bar.
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            final TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            CustomFont.setFont(getActivity(), tvTitle, "fontCustom/NeoSansArabic.ttf");
            tvTitle.setText(getString(R.string.khtma_duaa));
            final ImageView btnBack = (ImageView) view.findViewById(R.id.btnBack);
            btnBack.setOnClickListener(this);
        }

    }
}
