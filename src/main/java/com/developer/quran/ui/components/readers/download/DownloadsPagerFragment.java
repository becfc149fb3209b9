/*
 * Shows the downloads screen under its own toolbar, with a tab strip over a pager of the two
 * download lists. onAttach keeps the host as the listener until onDetach clears it. onViewCreated
 * sets the toolbar, the pager's adapter, the tabs and the starting page, then turns on the options
 * menu. The toolbar's home button then closes the screen through the host.
 */
package com.developer.quran.ui.components.readers.download;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.developer.quran.R;
import com.developer.quran.ui.components.ToolbarHelper;
import com.developer.quran.ui.components.about.AboutInteractionListener;
import com.developer.quran.utils.ui.LayoutHelper;

/**
 * Both lists of downloaded recitations, reading downloads and player downloads, as tabs under one
 * toolbar. Its pages hide their own toolbars. The host must implement AboutInteractionListener.
 */
public class DownloadsPagerFragment extends Fragment {

    /**
     * The host, set only between onAttach and onDetach; the home button uses it to close the
     * screen.
     */
    private AboutInteractionListener mInteractionListener;

    public DownloadsPagerFragment() {
        // Required empty public constructor
    }

    public static DownloadsPagerFragment newInstance() {
        return new DownloadsPagerFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checking here makes a host without the interface fail as soon as the fragment is
        // attached, not later when home is tapped.
        if (context instanceof AboutInteractionListener) {
            mInteractionListener = (AboutInteractionListener) context;
        } else {
            throw new ClassCastException(context.toString()
                    + " must implement AboutInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mInteractionListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_downloads_pager, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ToolbarHelper.initializeToolbar(getActivity(), (Toolbar) view.findViewById(R.id.toolbar),
                getString(R.string.downloads_pager_title));

        // The pages are nested in this fragment, so they come from the child fragment manager.
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.downloads_viewPager);
        viewPager.setAdapter(new DownloadsPagerAdapter(getContext(), getChildFragmentManager()));
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.downloads_tabLayout);
        // The tabs take their labels from the adapter's page titles, so the adapter must be set
        // before this call.
        tabLayout.setupWithViewPager(viewPager);
        // In right-to-left the reading downloads, logical page 0, sit at position 1.
        viewPager.setCurrentItem(LayoutHelper.directionPosition(getContext(), 0, 2));
        // Without this, onOptionsItemSelected is not called for the toolbar's home button.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // When the fragment is not attached, the listener is null and a back press is used
            // instead.
            if (mInteractionListener != null) {
                mInteractionListener.finishScreen();
            } else {
                getActivity().onBackPressed();
            }
            return true;
        }
        // False lets the activity or other fragments handle any other menu item.
        return false;
    }
}
