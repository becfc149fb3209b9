/*
 * Lists all stored khtmas in a RecyclerView with pull to refresh, drag reordering through
 * ItemTouchHelper, and an add button in the toolbar. Tapping an item opens the following screen
 * with that khtma's id. The add button opens the adding screen. Both screens are started for a
 * result, and onActivityResult reloads the list when they return RESULT_OK. When storage has no
 * khtmas, an empty-state adapter with a message and icon replaces the list. The host activity must
 * implement KhtmaInteractionListener, which back and the toolbar back button use to close the
 * screen.
 */
package com.developer.quran.ui.components.khtma.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.developer.quran.R;
import com.developer.quran.data.model.Khtma;
import com.developer.quran.data.persistor.KhtmaPersistor;
import com.developer.quran.ui.components.InsertItemListener;
import com.developer.quran.ui.components.OnBackPressedListener;
import com.developer.quran.ui.components.OnStartDragListener;
import com.developer.quran.ui.components.SimpleItemTouchHelperCallback;
import com.developer.quran.ui.components.khtma.KhtmaAdapter;
import com.developer.quran.ui.components.khtma.KhtmaInteractionListener;
import com.developer.quran.ui.components.khtma.KhtmaItemClickListener;
import com.developer.quran.ui.components.khtma.activities.KhtmaAddingActivity;
import com.developer.quran.ui.components.khtma.activities.KhtmaFollowingActivity;
import com.developer.quran.utils.ui.EmptyRecyclerViewAdapter;

import java.util.List;

import my.gardatra.pageview.utils.ui.CustomFont;

public class KhtmaFragment extends Fragment implements View.OnClickListener, OnBackPressedListener, OnStartDragListener {
    /**
     * Host callback, set in onAttach and cleared in onDetach; callers check it for null.
     */
    KhtmaInteractionListener khtmaInteractionListener;

    /**
     * Rebuilt each time showKhtmas installs a new KhtmaAdapter; stays null while only the
     * empty-state adapter has ever been shown.
     */
    private ItemTouchHelper mItemTouchHelper;

    public KhtmaFragment() {
    }

    /**
     * @return A new instance of fragment KhtmaFragment.
     */
    public static KhtmaFragment newInstance() {
        KhtmaFragment fragment = new KhtmaFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refresh_list, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initializeViews(getActivity(), view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof KhtmaInteractionListener) {
            khtmaInteractionListener = (KhtmaInteractionListener) context;
        } else {
            // Attaching to a host that does not implement the listener fails immediately.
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
        // Unlike the following screen, this calls finishScreen with no argument.
        if (khtmaInteractionListener != null)
            khtmaInteractionListener.finishScreen();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded only on RESULT_OK and only while the view exists.
        switch (requestCode) {
            // Adding or following a khtma
            case KhtmaAddingActivity.REQUEST_CODE:
            case KhtmaFollowingActivity.REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK)
                    if (getView() != null)
                        updateRecyclerView(getView());
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                if (khtmaInteractionListener != null)
                    khtmaInteractionListener.finishScreen();
                break;
            case R.id.btnMenu:
                // The shared menu button opens the adding screen; its request code routes the
                // result back to the reload in onActivityResult.
                startActivityForResult(new Intent(getContext(), KhtmaAddingActivity.class), KhtmaAddingActivity.REQUEST_CODE);
                break;
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Forwards a drag request to the current touch helper, which is the one attached to the
        // adapter now shown.
        mItemTouchHelper.startDrag(viewHolder);
    }

    /**
     * Method to initialize views of this fragment
     */
    private void initializeViews(final FragmentActivity activity, View view) {
        initializeToolbar(activity, view);

        initializeRecyclerView(activity, view);
    }

    private void initializeRecyclerView(final Activity activity, View view) {
        // Find RecyclerView to populate
        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        final SwipeRefreshLayout swipeView = (SwipeRefreshLayout) view.findViewById(R.id.swipe);

        swipeView.setColorSchemeResources(android.R.color.holo_blue_dark, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_green_light);
        // A refresh rebuilds the whole adapter from storage; loading runs synchronously, so the
        // spinner can be stopped right after.
        swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showKhtmas(activity, recyclerView);
                swipeView.setRefreshing(false);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Initial load, done after the layout manager is set so the adapter has somewhere to lay
        // out rows.
        showKhtmas(activity, recyclerView);
    }

    private void showKhtmas(Activity activity, RecyclerView recyclerView) {
        List<Khtma> khtmas = KhtmaPersistor.getKhtmas(activity);
        // A null or empty result shows the placeholder adapter and leaves any touch helper
        // unchanged.
        if (khtmas == null || khtmas.size() == 0) {
            recyclerView.setAdapter(new EmptyRecyclerViewAdapter(getString(R.string.khtma_empty), R.drawable.khatma_big_icon));
            return;
        }
        // The click listener opens the following screen with this khtma's id under the key that
        // KhtmaFollowingFragment reads from its arguments.
        final KhtmaAdapter adapter = new KhtmaAdapter(activity, khtmas);
        adapter.setOnItemClickListener(new KhtmaItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Khtma khtma) {
                Intent intent = new Intent(getContext(), KhtmaFollowingActivity.class);
                intent.putExtra(KhtmaFollowingFragment.PARAMETER_KHTMA_ID, khtma.getId());
                // This request code makes onActivityResult reload the list when the following
                // screen returns RESULT_OK.
                startActivityForResult(intent, KhtmaFollowingActivity.REQUEST_CODE);
            }
        });
        // Lets the adapter ask the list to scroll to a newly inserted position.
        adapter.setOnInsertItemListener(new InsertItemListener() {
            @Override
            public void scrollToPosition(final int position) {
                recyclerView.scrollToPosition(position);
            }
        });
        recyclerView.setAdapter(adapter);

        // Detaches the previous helper first, so only one helper, bound to the current adapter,
        // handles gestures on the list.
        if (mItemTouchHelper != null)
            mItemTouchHelper.attachToRecyclerView(null);
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Reloads after a child screen returns RESULT_OK. If the list is empty, it shows the
     * placeholder. If there is exactly one khtma, it rebuilds the adapter and touch helper through
     * showKhtmas. If there are more, it swaps the new data into the adapter already set, keeping
     * its listeners and touch helper.
     */
    private void updateRecyclerView(View view) {
        List<Khtma> moshafList = KhtmaPersistor.getKhtmas(getContext());
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        if (moshafList == null || moshafList.size() == 0) {
            recyclerView.setAdapter(new EmptyRecyclerViewAdapter(getString(R.string.khtma_empty), R.drawable.khatma_big_icon));
            return;
        }
        if (recyclerView != null) {
            if (moshafList.size() == 1) {
                showKhtmas(getActivity(), recyclerView);
            } else {
                KhtmaAdapter adapter = (KhtmaAdapter) recyclerView.getAdapter();
                adapter.swap(moshafList);
            }
        }
    }

    /**
     * The activity must be an AppCompatActivity. If it has no action bar, the method returns
     * before the title, back button and add button are set up.
     */
    private void initializeToolbar(FragmentActivity activity, View view) {
        // Get the toolbar view
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);

        ((AppCompatActivity) activity).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
        if (actionBar == null) return;
        actionBar.setDisplayShowTitleEnabled(false);

        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        CustomFont.setFont(getActivity(), tvTitle, "fontCustom/NeoSansArabic.ttf");
        tvTitle.setText(getResources().getString(R.string.khtma));

        ImageView btnBack = (ImageView) view.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);

        // The shared menu button is reused as the add button: it gets the add icon, is made
        // visible, and starts the adding screen.
        ImageView btnFav = (ImageView) view.findViewById(R.id.btnMenu);
        btnFav.setImageResource(R.drawable.add_icon);
        btnFav.setVisibility(View.VISIBLE);
        btnFav.setOnClickListener(this);
    }
}
