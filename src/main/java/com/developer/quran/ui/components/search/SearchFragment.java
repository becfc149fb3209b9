/*
 * Runs the search screen: a toolbar, a search input, either the inputSearch field or a
 * MaterialSearchView depending on which one the layout has, and a RecyclerView fed by
 * SearchAdapter with sticky headers. Every query goes through search(), which hands the text, the
 * adapter and this fragment to SearchHelper; results come back through onResultsUpdated and
 * onResultsCleared, which toggle the list and refresh the adapter. A tapped row reports its verse
 * index to the host activity through SearchInteractionListener, which onAttach requires. The
 * adapter and header decoration are made in onFirstTime during initializeViews, before any query
 * from the arguments runs.
 */
package com.developer.quran.ui.components.search;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration;

import com.developer.quran.R;
import com.developer.quran.ui.components.DividerItemDecoration;
import com.developer.quran.ui.components.ToolbarHelper;
import com.developer.quran.utils.SearchHelper;
import com.developer.quran.utils.ui.Keyboard;
import com.developer.quran.utils.ui.ThemeHelper;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import my.gardatra.pageview.data.model.Verse;

public class SearchFragment extends Fragment implements SearchHelper.SearchHelperActions  {
    /**
     * Null when the inflated layout lacks this view, so every use is guarded.
     */
    @Nullable
    EditText inputSearch;
    RecyclerView recyclerView;
    View mainView;
    SearchAdapter searchAdapter;
    private StickyHeaderDecoration decor;
    @Nullable
    private MaterialSearchView materialSearch;
    /**
     * Last query typed into inputSearch, re-run after a configuration change; queries typed into
     * materialSearch do not update it.
     */
    private String searchText;
    /**
     * Set in onAttach and cleared in onDetach.
     */
    SearchInteractionListener searchInteractionListener;

    //newInstance constructor for creating fragment with arguments
    public static SearchFragment newInstance(@Nullable String keyword) {
        SearchFragment searchFrag = new SearchFragment();
        Bundle args = new Bundle();
        args.putString(SearchActivity.KEY_SEARCH_KEYWORD, keyword);
        searchFrag.setArguments(args);
        return searchFrag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mainView = inflater.inflate(R.layout.fragment_search, container, false);

        initializeViews(getActivity(), mainView);

        // Needed so onCreateOptionsMenu runs and can attach the search menu item to
        // materialSearch.
        setHasOptionsMenu(true);

        return mainView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface fails here, with the context named in
            // the message.
            searchInteractionListener = (SearchInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        searchInteractionListener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button ends the screen through the listener, which sets a cancelled
        // result; without a listener it falls back to the activity's back handling.
        if (item.getItemId() == android.R.id.home) {
            if(searchInteractionListener != null) {
                searchInteractionListener.finishScreen();
            } else {
                getActivity().onBackPressed();
            }
            return true;
        }
        else
            return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The keyboard is closed on rotation.
        Keyboard.close(getActivity());


        // recreate the sticky header decoration
        if (decor != null) {
            // The old decoration is removed first so that only one decoration draws headers.
            recyclerView.removeItemDecoration(decor);
        }
        decor = new StickyHeaderDecoration(searchAdapter);
        recyclerView.addItemDecoration(decor);

        // re-run the current search after a short delay
        if (getView() != null) {
            // Waits 100 ms before re-running; nothing runs when no text has been typed.
            getView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!TextUtils.isEmpty(searchText)) {
                        search(getActivity(), searchText );
                    }
                }
            }, 100);
        }
    }

    /**
     * Wires the toolbar, the list and whichever search inputs exist, then runs the argument
     * keyword, if any, as the first query.
     */
    private void initializeViews(final FragmentActivity activity, View mainView) {
        Toolbar mToolbar;

        mToolbar = mainView.findViewById(R.id.toolbar);
        ToolbarHelper.initializeToolbar(activity, mToolbar, getResources().getString(R.string.the_search));

        inputSearch = mainView.findViewById(R.id.inputSearch);
        materialSearch = mainView.findViewById(R.id.search_view);

        recyclerView = mainView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(activity, R.drawable.line_divider)));
        // The list's own size is fixed, so adapter changes do not trigger a relayout of the
        // RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // SearchHelper spends its first call on making the adapter, so it is made here, before
        // the first query
        onFirstTime();


        if (inputSearch != null) {
            inputSearch.setOnEditorActionListener(new EditText.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // The keyboard's search key stores the query, runs it and closes the keyboard;
                    // returning true marks the action as handled.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        searchText = v.getText().toString();
                        search(activity, searchText);
                        Keyboard.close(activity);
                        return true;
                    }
                    return false;
                }
            });


            // This also fires for the setText of the argument keyword below, so that keyword is
            // searched once from here and once by the explicit call.
            inputSearch.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // run the query whenever the text changes
                    searchText = s.toString();
                    search(activity, searchText);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

        if (materialSearch != null) {
            materialSearch.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submit does nothing extra, since every change already ran a search.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Runs on every change of the material search text without storing it in
                    // searchText.
                    search(getActivity(), newText );
					return false;
                }
            });
        }

        // The keyword extra from SearchActivity starts a search as soon as the views are ready.
        if(getArguments() != null) {
            String keyword = getArguments().getString(SearchActivity.KEY_SEARCH_KEYWORD);
            if(keyword != null) {
                if (inputSearch != null) inputSearch.setText(keyword);
                search(getActivity(), keyword);
            }
        }
    }

    /**
     * All query paths end here, so SearchHelper always gets the current adapter and this fragment
     * for its callbacks.
     */
    private void search(FragmentActivity activity, String searchText) {
        SearchHelper.search(activity, searchText, searchAdapter, this);
    }

    @Override
    public void onResultsUpdated(int resultCount) {

        // if there are no results to display - hide recycler view
        recyclerView.setVisibility(resultCount > 0 ? View.VISIBLE : View.GONE);

        // notifyDataSetChanged also reaches the observer from onFirstTime, which clears cached
        // headers so group labels and counts are redrawn.
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResultsCleared() {
        // if there are no results to display - hide recycler view
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Builds a fresh adapter and swaps it in, with the adapter set to null first. The old
     * decoration is replaced by one built on the new adapter, and an observer clears its header
     * cache on each full data change.
     */
    @Override
    public void onFirstTime() {
        searchAdapter = new SearchAdapter(getContext(),
                new SearchItemClickListener() {
                    @Override
                    public void onItemClick(View v, Verse verse) {
                        // The verse's index is narrowed to int for the activity result.
                        searchInteractionListener.selectVerse((int)verse.getIndex());
                    }
                });
        recyclerView.setAdapter(null);
        recyclerView.setAdapter(searchAdapter);

        recyclerView.removeItemDecoration(decor);
        if (searchAdapter instanceof StickyHeaderAdapter) {
            decor = new StickyHeaderDecoration(searchAdapter);
            recyclerView.addItemDecoration(decor);
        }
        searchAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // The field is read when the change happens, so after onConfigurationChanged
                // replaces decor the newest decoration is the one cleared.
                decor.clearHeaderCache();
            }
        });
    }

    /**
     * The search menu is added only when the layout uses materialSearch.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        if (this.materialSearch != null) {
            inflater.inflate(R.menu.menu_quran_index, menu);
            MenuItem item = menu.findItem(R.id.action_search);
            materialSearch.setMenuItem(item);

            // disable the full-screen extract UI for the search field
            EditText editText = (EditText) materialSearch.findViewById(R.id.searchTextView);
            editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            // The Done key only closes the keyboard; searches already run as the text changes.
            editText.setOnEditorActionListener(new EditText.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        Keyboard.close(getActivity());
                        return true;
                    }
                    return false;
                }
            });

            // auto expand search menu so that user can type right away
            menu.performIdentifierAction(R.id.action_search, 0);

            // Toolbar icons are tinted to the theme's toolbar foreground colour.
            ToolbarHelper.tintAllIcons(ThemeHelper.getColor(getContext(), R.attr.fg_toolbar), menu);
        }
    }

    /**
     * Closes an open search box as a side effect; true tells SearchActivity that the back press
     * was used for that and the screen should stay.
     */
    public boolean hasOpenSearchBox() {
        if (this.materialSearch != null && this.materialSearch.isSearchOpen()) {
            this.materialSearch.closeSearch();
            return true;
        } else {
            return false;
        }
    }
}
