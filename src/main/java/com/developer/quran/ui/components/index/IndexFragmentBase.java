package com.developer.quran.ui.components.index;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.developer.quran.R;
import com.developer.quran.utils.ui.Keyboard;

/**
 * The index screen: a toolbar, and tabs over the index_viewPager whose pages the subclass sets up
 * in initializeViews. The host must implement IndexInteractionListener.
 */
public abstract class IndexFragmentBase extends Fragment {

    IndexInteractionListener indexInteractionListener;

    /**
     * The system needs this no-argument constructor to recreate the fragment from saved state.
     */
    public IndexFragmentBase() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_index, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeViews(getActivity(), view);
        // The tabs take their titles from the adapter initializeViews gave the pager.
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.index_tabLayout);
        tabLayout.setupWithViewPager((ViewPager) view.findViewById(R.id.index_viewPager));
        // Without this call, onOptionsItemSelected would not receive the toolbar home button.
        setHasOptionsMenu(true);
    }

    /**
     * Runs from onViewCreated with the host activity and the inflated layout, which holds the
     * toolbar and index_viewPager.
     */
    public abstract void initializeViews(FragmentActivity activity, View view);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof IndexInteractionListener) {
            indexInteractionListener = (IndexInteractionListener) context;
        } else {
            throw new ClassCastException(context.toString()
                    + " must implement IndexInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        indexInteractionListener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (indexInteractionListener != null) {
                indexInteractionListener.finishScreen();
            } else {
                getActivity().onBackPressed();
            }
            return true;
        }
        return false;
    }

    /**
     * The surah page's search box is open while it holds a query. Closes it as a side effect:
     * the query is cleared, which brings back the whole list, and the keyboard is hidden. True
     * means it was open, so the caller should not go back any further.
     */
    public boolean hasOpenSearchBox() {
        if (!isAdded()) return false;
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof IndexContentFragmentBase) {
                IndexContentFragmentBase page = (IndexContentFragmentBase) fragment;
                if (page.inputSearch != null && page.inputSearch.getText().length() > 0) {
                    page.inputSearch.getText().clear();
                    Keyboard.close(getActivity());
                    return true;
                }
            }
        }
        return false;
    }
}
