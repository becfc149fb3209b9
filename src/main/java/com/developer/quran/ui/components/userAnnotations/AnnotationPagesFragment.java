/*
 * Hosts the annotation screen: inflates a container holding a toolbar, a tab strip and a
 * ViewPager, links them, and routes the toolbar's home button to the hosting activity. The
 * listener is taken from the host in onAttach and cleared in onDetach, so onOptionsItemSelected
 * checks it for null and falls back to a plain back press.
 */
package com.developer.quran.ui.components.userAnnotations;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.developer.quran.R;
import com.developer.quran.ui.components.ToolbarHelper;
import com.developer.quran.utils.ui.LayoutHelper;

public class AnnotationPagesFragment extends Fragment {

    /**
     * Set only while attached and null after onDetach.
     */
    AnnotationsInteractionListener mAnnotationsInteractionListener;

    public AnnotationPagesFragment() {
    }


    public static AnnotationPagesFragment newInstance() {
        return new AnnotationPagesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favourites_container, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initializeViews(getActivity(), view);

        // Needed for onOptionsItemSelected to receive the toolbar's home item.
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Only AnnotationsActivity is accepted as host, so any other context fails attach with
            // a ClassCastException.
            mAnnotationsInteractionListener = (AnnotationsActivity) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mAnnotationsInteractionListener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // finishScreen(null) ends the activity with a canceled result. When the fragment is
            // detached, a plain back press is used instead.
            if (mAnnotationsInteractionListener != null)
                mAnnotationsInteractionListener.finishScreen(null);
            else {
                getActivity().onBackPressed();
            }
            return true;
        }
        // Other items are left for the activity or other fragments to handle.
        return false;
    }

    private void initializeViews(FragmentActivity activity, View view) {

        ToolbarHelper.initializeToolbar(activity, (Toolbar) view.findViewById(R.id.toolbar), getResources().getString(R.string.bookmarks_title));


        ViewPager pagesViewPager = (ViewPager) view.findViewById(R.id.favourites_viewPager);
        pagesViewPager.setAdapter(new PagerAdapter(getContext(), getChildFragmentManager()));

        TabLayout fixedTabLayout = (TabLayout) view.findViewById(R.id.favourites_fixedTab);
        fixedTabLayout.setupWithViewPager(pagesViewPager);

        // first page, position adjusted to the layout direction (3 pages)
        pagesViewPager.setCurrentItem(LayoutHelper.directionPosition(getContext(), 0, 3));

        // In RTL locales the tab strip is forced left-to-right so the tab order stays fixed. The
        // starting page is mapped separately through directionPosition above.
        if (LayoutHelper.isRTL(getContext())) {
            fixedTabLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }
}
