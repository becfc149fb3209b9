/*
 * Shows the tracks of one reciter, whose id arrives in the arguments under KEY_RECITER_ID as set
 * by getNewInstance. onViewCreated looks the reciter up, puts its name in the current language on
 * the toolbar, and then either attaches a ReciterTracksAdapter or hides the list when the reciter
 * is missing or has no tracks. The host activity must implement QuranPlayerInteractionListener.
 * onAttach stores it before the view is built, and the adapter uses it to play tracks and ask
 * which one is playing. refreshTracks redraws the rows so the playing mark follows the current
 * track.
 */
package com.developer.quran.ui.components.quranPlayer;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.developer.quran.R;
import com.developer.quran.ui.components.ToolbarHelper;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.pageview.data.model.audio_reciters;
import my.gardatra.pageview.data.persistors.ReciterPersister;

public class ReciterTracksFragment extends Fragment {
    public static final String TAG = "ReciterTracksFragment";
    public static final String KEY_RECITER_ID = "key.reciter.id";
    protected RecyclerView recyclerView;
    private QuranPlayerInteractionListener readersInteractionListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reciter_tracks, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        recyclerView = (RecyclerView) view.findViewById(R.id.reciterTracksList);
        // A missing argument falls back to id 0, but the arguments bundle itself must exist, so
        // the fragment should be made through getNewInstance.
        audio_reciters reciter = ReciterPersister.getReciter(getArguments().getLong(KEY_RECITER_ID, 0l));
        // An unknown reciter gives an empty title rather than a null one.
        String title = reciter == null ? "" : ReciterPersister.getReciterTitle(reciter, LanguageHelper.getLanguage(getContext()).getLanguageCode());
        ToolbarHelper.initializeToolbar(getActivity(), toolbar, title);
        // Needed so onOptionsItemSelected receives the toolbar's home button.
        setHasOptionsMenu(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Leaving no adapter in this branch is why refreshTracks checks for one.
        if (reciter == null || reciter.getTracks().size() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            setTracksAdapter(recyclerView, reciter);
        }
    }


    public void setTracksAdapter(RecyclerView reciterTracksList, audio_reciters reciter) {
        // Row striping and highlighting come from boolean resources, so they can differ per
        // resource configuration. The listener passed is the one onAttach stored, since attach
        // runs before the view is created.
        reciterTracksList.setAdapter(new ReciterTracksAdapter(reciter.getTracks(), readersInteractionListener, getContext().getResources().getBoolean(R.bool.alternate_player_tracks_rows),
                getContext().getResources().getBoolean(R.bool.highlight_current_track_text)));
    }


    public static ReciterTracksFragment getNewInstance(long readerId) {
        ReciterTracksFragment readerTracksFragment = new ReciterTracksFragment();
        Bundle args = new Bundle();
        args.putLong(KEY_RECITER_ID, readerId);
        readerTracksFragment.setArguments(args);
        return readerTracksFragment;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home acts like the back key, while other items return false so other handlers can
            // take them.
            getActivity().onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof QuranPlayerInteractionListener) {
            readersInteractionListener = (QuranPlayerInteractionListener) context;
        } else {
            // Attaching to a host without the interface fails at once instead of at the first tap.
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the fragment does not keep the activity after detach.
        readersInteractionListener = null;
    }

    public void refreshTracks() {
        // no adapter is set when the reciter has no tracks
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
