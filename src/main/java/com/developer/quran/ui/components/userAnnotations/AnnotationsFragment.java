/*
 * Shows one list of the user's saved verses for the current moshaf: favourites, notes or
 * bookmarks, chosen by a page position kept in the fragment's arguments. getNewInstance stores
 * that position, and onViewCreated reads it back to build the list through createAdapter.
 * deleteNote and deleteFavourite first remove the verse through VersePersister, then rebuild the
 * adapter the same way, so the list is re-read from storage. editNote does not edit in place; it
 * returns the verse index as the host activity's result and finishes that activity. The host must
 * implement AnnotationsInteractionListener, which onAttach checks and each non-empty adapter
 * receives.
 */
package com.developer.quran.ui.components.userAnnotations;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.developer.quran.R;
import com.developer.quran.data.UserPreferences;
import com.developer.quran.utils.ui.EmptyRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.persistors.VersePersister;

public class AnnotationsFragment extends Fragment
        implements ItemOptionsInteractionListener {
    /**
     * Bundle key written by getNewInstance and read by onViewCreated, deleteNote and
     * deleteFavourite, so all three rebuild the same list.
     */
    private static final String ARG_KEY_PAGE_POSITION = "page_position";
    /**
     * Set in onAttach from the host activity and handed to every AnnotationsAdapterBase built by
     * createAdapter.
     */
    AnnotationsInteractionListener annotationsInteractionListener;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;

    /**
     * Android recreates fragments through this no-argument constructor, so state must travel in
     * the arguments Bundle set by getNewInstance.
     */
    public AnnotationsFragment() {
        // Do nothing
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_favourites,
                container,
                false);
    }

    @Override
    public void onViewCreated(View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.favourites_RecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Expects the arguments set by getNewInstance; if the key is absent the default 0 falls to
        // createAdapter's favourites branch.
        adapter = createAdapter(getArguments().getInt(ARG_KEY_PAGE_POSITION, 0));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Rethrown with the context's name, so a host that lacks the interface fails as soon
            // as it attaches rather than later.
            annotationsInteractionListener = (AnnotationsInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Position 1 gives notes and 2 gives bookmarks; any other value, such as 0 or 7, gives
     * favourites. Each list is filtered by the moshaf id read from UserPreferences at call time,
     * and every call builds a new adapter from freshly loaded data.
     */
    private RecyclerView.Adapter createAdapter(int pagePosition) {
        List<Verse> list = new ArrayList<>();
        AnnotationsAdapterBase.ListType type;
        switch (pagePosition) {
            case 1:
                list.addAll(VersePersister.getNotesByMoshaf(
                        UserPreferences.getInstance(getContext())
                                .getMoshafId()));
                type = AnnotationsAdapterBase.ListType.NOTE;
                break;
            case 2:
                list.addAll(VersePersister.getBookmarkByMoshaf(
                        UserPreferences.getInstance(getContext())
                                .getMoshafId()));
                type = AnnotationsAdapterBase.ListType.BOOKMARK;
                break;
            default:
                list.addAll(VersePersister.getFavouritesByMoshaf(
                        UserPreferences.getInstance(getContext())
                                .getMoshafId()));
                type = AnnotationsAdapterBase.ListType.FAVOURITE;
                break;
        }
        // An empty list gets a placeholder adapter whose message and icon depend on the list type,
        // so deleting the last item turns the list into this placeholder.
        if (list.size() == 0) {
            if (type == AnnotationsAdapterBase.ListType.NOTE)
                return new EmptyRecyclerViewAdapter(
                        getString(R.string.notes_list_empty), R.drawable.ic_no_notes);
            else if (type == AnnotationsAdapterBase.ListType.BOOKMARK)
                return new EmptyRecyclerViewAdapter(
                        getString(R.string.bookmarks_list_empty), R.drawable.ic_no_bookmarl);
            else {
                return new EmptyRecyclerViewAdapter(
                        getString(R.string.favourite_list_empty), R.drawable.ic_no_favs);
            }

        }

        // The adapter of one list type: the sectioned AnnotationsAdapter would list a verse that is
        // also of another kind twice in this one list.
        return new AnnotationsAdapterBase(
                getContext(), list,
                type, annotationsInteractionListener, this);
    }

    /**
     * For example, getNewInstance(2) yields a fragment that shows the bookmark list.
     */
    public static AnnotationsFragment getNewInstance(int pagePosition) {
        AnnotationsFragment annotationsFragment = new AnnotationsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_KEY_PAGE_POSITION, pagePosition);
        annotationsFragment.setArguments(args);
        return annotationsFragment;
    }

    /**
     * A null verse is ignored. Otherwise the verse index and an edit flag go back as RESULT_OK to
     * whichever activity started the host for a result.
     */
    @Override
    public void editNote(Verse verse) {
        if (verse != null) {
            Intent result = new Intent();
            result.putExtra("edit_verse_note", true);
            result.putExtra("selected_verse_index", verse.getIndex());
            getActivity().setResult(Activity.RESULT_OK, result);
            getActivity().finish();
        }
    }

    @Override
    public void deleteNote(Verse verse) {
        // The whole adapter is replaced rather than one row removed, so the list always matches
        // what is stored.
        VersePersister.deleteNote(verse);
        recyclerView.setAdapter(createAdapter(getArguments().getInt(ARG_KEY_PAGE_POSITION, 0)));
    }

    @Override
    public void deleteFavourite(Verse verse) {
        // Same refresh as deleteNote, applied to favourites.
        VersePersister.deleteFavourite(verse);
        recyclerView.setAdapter(createAdapter(getArguments().getInt(ARG_KEY_PAGE_POSITION, 0)));
    }
}
