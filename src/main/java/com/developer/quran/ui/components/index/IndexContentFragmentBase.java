/*
 * Shared logic for each index page. onViewCreated sets up the recycler view, asks the subclass for
 * an adapter via createAdapter using the pager position from the arguments, and attaches sticky
 * headers when that adapter supports them. The search box is shown only on page 0. Typing and the
 * IME search action both call search, which queries SurahPersister and hands the list to the
 * subclass's changeDataList. onAttach must have stored the host as IndexInteractionListener before
 * createAdapter runs, which the fragment lifecycle ensures.
 */
package com.developer.quran.ui.components.index;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration;

import com.developer.quran.R;
import com.developer.quran.logic.text.TextUtils;
import com.developer.quran.utils.ui.ThemeHelper;

import java.util.List;

import my.gardatra.pageview.data.model.Surah;
import my.gardatra.pageview.data.persistors.SurahPersister;

public abstract class IndexContentFragmentBase extends Fragment{

    /**
     * Arguments key written by IndexContentFragment.getNewInstance and read twice in
     * onViewCreated.
     */
    static final String PAGER_POSITION = "position";
    protected View searchView;
    protected LineDividerItemDecoration indexDividerDecoration;
    /**
     * Assigned in onViewCreated; subclasses inspect its type in changeDataList to decide whether a
     * search result applies.
     */
    RecyclerView.Adapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index_content, container, false);
        return view;
    }

    public abstract void changeDataList(List<Surah> surahList);

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inputSearch = view.findViewById(R.id.inputSearch);

        recyclerView = view.findViewById(R.id.index_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The divider drawable comes from the theme attribute index_divider, falling back to
        // line_divider.
        indexDividerDecoration = new LineDividerItemDecoration(getContext(), ThemeHelper.getDrawableResourceId(getContext(), R.attr.index_divider, R.drawable.line_divider));
        recyclerView.addItemDecoration(indexDividerDecoration);
        // Tells RecyclerView that adapter content changes do not alter its own size, so updates
        // skip a full relayout of the parent.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        searchView = view.findViewById(R.id.relativeSearchView);
        // Only page 0 lists surahs, and search only changes data on that page, so the box is
        // hidden elsewhere.
        if(getArguments().getInt(PAGER_POSITION) == 0)
            searchView.setVisibility(View.VISIBLE);
        else
            searchView.setVisibility(View.GONE);


        // createAdapter reads indexInteractionListener, which onAttach set earlier in the
        // lifecycle.
        adapter = createAdapter(getArguments().getInt(PAGER_POSITION));
        recyclerView.setAdapter(adapter);

        // Header decoration is added only for adapters implementing StickyHeaderAdapter; other
        // adapters get just the line divider.
        if(adapter instanceof StickyHeaderAdapter) {
            recyclerView.addItemDecoration(new StickyHeaderDecoration((StickyHeaderAdapter) adapter));
        }

        inputSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search key; any other action returns false so the
                // editor keeps its default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(inputSearch.getText().toString());
                    return true;
                } else {
                    return false;
                }
            }
        });

        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke reruns the query, so the list filters live; the IME search
                // action above repeats the same search on the current text.
                search(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    abstract public RecyclerView.Adapter createAdapter(int pos);



    /**** Interaction Listener ***/
    IndexInteractionListener indexInteractionListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            indexInteractionListener = (IndexInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to a detached activity; adapters created
        // earlier still hold their own copy.
        indexInteractionListener = null;
    }

    /**** SEARCH ***/
    EditText inputSearch;
    RecyclerView recyclerView;

    /**
     * An empty query restores the full index list. Any other text is first normalised with
     * TextUtils.ClearSearchText and then searched, so "" never reaches searchInSurah.
     */
    public void search(String query) {
        List<Surah> tempSuras;
        if(query.length() > 0)
            tempSuras = SurahPersister.searchInSurah(TextUtils.ClearSearchText(query));
        else
            tempSuras = SurahPersister.getIndexList();

        changeDataList(tempSuras);
    }

}
