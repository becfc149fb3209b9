/*
 * Lists the reciters returned by ReciterPersister.getRecitersWithoutTimings, loaded once when the
 * view is created, and passes a tapped reciter's id to the host's showReciterTracks. If no
 * reciters come back, an EmptyRecyclerViewAdapter with the readers_empty text is shown instead.
 * The host activity must implement QuranPlayerInteractionListener, and both the back icon and the
 * back key call its finishScreen, each only while the fragment is attached.
 */
package com.developer.quran.ui.components.quranPlayer;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.developer.quran.R;
import com.developer.quran.ui.components.OnBackPressedListener;
import com.developer.quran.ui.components.ToolbarHelper;
import com.developer.quran.utils.ui.EmptyRecyclerViewAdapter;

import java.util.List;

import my.gardatra.pageview.data.model.audio_reciters;
import my.gardatra.pageview.data.persistors.ReciterPersister;

public class RecitersFragment extends Fragment implements View.OnClickListener, OnBackPressedListener {

    public static final String TAG = "RecitersFragment";
    QuranPlayerInteractionListener quranPlayerInteractionListener;
    protected RecyclerView recyclerView;


    public static RecitersFragment newInstance(){
        RecitersFragment fragment = new RecitersFragment();
        return  fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reciter_list, container, false);
        // onCreateView runs after onAttach, so the listener that row taps use is already set when
        // the views are wired.
        initializeViews(getActivity(), view);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof QuranPlayerInteractionListener) {
            quranPlayerInteractionListener = (QuranPlayerInteractionListener) context;
        } else {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        quranPlayerInteractionListener = null;
    }

    @Override
    public void onClick(View v) {
        // The back icon is the only view registered with this listener, in initializeViews.
        if (v.getId() == R.id.btnBack) {
            if (quranPlayerInteractionListener != null) {
                quranPlayerInteractionListener.finishScreen();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Does the same as tapping the toolbar's back icon.
        if (quranPlayerInteractionListener != null) {
            quranPlayerInteractionListener.finishScreen();
        }
    }

    private void initializeViews(FragmentActivity activity, View view) {
        initializeToolbar(activity, view);
        ImageView backIcon = (ImageView) view.findViewById(R.id.btnBack);
        RecyclerView readerList = (RecyclerView) view.findViewById(R.id.recyclerView);
        backIcon.setOnClickListener(this);
        this.recyclerView = readerList;
        readerList.setLayoutManager(new LinearLayoutManager(activity));
        // Tells RecyclerView that changes to the items do not resize the list itself.
        readerList.setHasFixedSize(true);
        readerList.setItemAnimator(new DefaultItemAnimator());
        List<audio_reciters> reciters = ReciterPersister.getRecitersWithoutTimings();
        // Passes the field that was just assigned, which is the same view as readerList.
        showReaders(recyclerView, reciters);
    }

    private void showReaders(RecyclerView readerList, List<audio_reciters> reciters) {
        // Null and empty results are handled alike.
        if (reciters == null || reciters.size() == 0) {
            readerList.setAdapter(new EmptyRecyclerViewAdapter(getString(R.string.readers_empty), 0));
        } else {
            ReciterAdapter recitersAdapter = new ReciterAdapter(reciters);
            readerList.setAdapter(recitersAdapter);
            recitersAdapter.setOnItemClickListener(new ReciterItemClickListener() {
                @Override
                public void onItemClick(View view, long readerId) {
                    // readerId is the reciter's getIndex value, captured by ReciterAdapter when
                    // the row was bound.
                    quranPlayerInteractionListener.showReciterTracks(readerId);
                }
            });
        }
    }
    void initializeToolbar(FragmentActivity activity, View view) {
        // The toolbar is looked up in this fragment's own layout and titled with the
        // readers_select string.
        ToolbarHelper.initializeToolbar(activity, (Toolbar) view.findViewById(R.id.toolbar), getResources().getString(R.string.readers_select));

    }


}
