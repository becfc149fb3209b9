/*
 * Builds the "add khtma" screen: a toolbar with a title and a back button, plus a two-tab pager
 * whose pages come from KhtmaAddingPagerAdapter through the child fragment manager. Tabs and pager
 * are wired both ways, so a swipe selects the matching tab and a tab tap moves the pager, and the
 * screen opens on the second page. The host must implement KhtmaInteractionListener, and both the
 * back button and onBackPressed leave through its finishScreen().
 */
package com.developer.quran.ui.components.khtma.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.developer.quran.R;
import com.developer.quran.ui.components.OnBackPressedListener;
import com.developer.quran.ui.components.khtma.KhtmaAddingPagerAdapter;
import com.developer.quran.ui.components.khtma.KhtmaInteractionListener;

import my.gardatra.pageview.utils.ui.CustomFont;

public class KhtmaAddingFragment extends Fragment implements View.OnClickListener, OnBackPressedListener {

    /**
     * Host activity, cast in onAttach and cleared in onDetach, so every use checks it for null
     * first.
     */
    KhtmaInteractionListener khtmaInteractionListener;

    public static KhtmaAddingFragment newInstance() {

        return new KhtmaAddingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_add_khtma, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initializeViews(getActivity(), view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a KhtmaInteractionListener fails at attach time with a
        // ClassCastException rather than at the first callback.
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

    /**
     * Leaves through finishScreen() with no result flag; on KhtmaAddingActivity that finishes
     * without setResult.
     */
    @Override
    public void onBackPressed() {
        if (khtmaInteractionListener != null) khtmaInteractionListener.finishScreen();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                if (khtmaInteractionListener != null) khtmaInteractionListener.finishScreen();
                break;
            default:
        }

    }

    /**
     * The toolbar is set up first, then the tabs; the adapter's page count is the number of tabs
     * added here, so adding a tab also changes how many pages the pager has.
     */
    private void initializeViews(FragmentActivity activity, View view) {
        initializeToolbar(activity, view);

        final TabLayout tabLayout;

        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        // Tab order fixes the indexes, with 0 for by-duration and 1 for by-pages, and the pager's
        // pages are selected by these same indexes.
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.khtma_per_duration)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.khtma_per_pages)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = (ViewPager) view.findViewById(R.id.pager);
        // The child fragment manager is used because the pages are nested in this fragment; their
        // onAttach still receives the host activity, so they get the same listener.
        final KhtmaAddingPagerAdapter adapter = new KhtmaAddingPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Swipes update the selected tab through this listener, and the tab listener below handles
        // the other direction.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Only selection matters, so the unselect and reselect callbacks stay empty.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Called after both listeners are in place, so the tab strip follows; index 1 matches the
        // second tab added above.
        viewPager.setCurrentItem(1);
    }

    /**
     * Makes the layout's toolbar the support action bar, hides its built-in title and uses the
     * custom tvTitle with the Arabic font instead.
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
            tvTitle.setText(getResources().getString(R.string.khtma_add));
            final ImageView btnBack = (ImageView) view.findViewById(R.id.btnBack);
            btnBack.setOnClickListener(this);
        }

    }
}
