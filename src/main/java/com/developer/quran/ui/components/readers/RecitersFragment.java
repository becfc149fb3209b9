/*
 * Shows the reciters from ReciterPersister in a RecyclerView under a toolbar. The toolbar back
 * button and the system back both close the host through ReadersInteractionListener. The host must
 * implement that listener; onAttach throws otherwise, and onDetach clears it so that later clicks
 * do nothing. openDownloadFiles starts DownloadFilesActivity with a reader id extra, and the host
 * activity calls it after the storage permission is granted.
 */
package com.developer.quran.ui.components.readers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.developer.quran.R;
import com.developer.quran.ui.components.DividerItemDecoration;
import com.developer.quran.ui.components.OnBackPressedListener;
import com.developer.quran.ui.components.ToolbarHelper;
import com.developer.quran.ui.components.readers.download.DownloadFilesActivity;
import com.developer.quran.utils.ui.EmptyRecyclerViewAdapter;

import java.util.List;

import my.gardatra.pageview.data.model.audio_reciters;
import my.gardatra.pageview.data.persistors.ReciterPersister;

public class RecitersFragment extends Fragment implements View.OnClickListener, OnBackPressedListener {
    /**
     * Set in onAttach and cleared in onDetach, so every use checks it for null.
     */
    ReadersInteractionListener readersInteractionListener;

    public static RecitersFragment newInstance() {

        return new RecitersFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refresh_list, container, false);
        // Views are built in onCreateView, which runs after onAttach, so getActivity is non-null
        // here.
        initializeViews(getActivity(), view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement ReadersInteractionListener fails at once
        // with a ClassCastException.
        if (context instanceof ReadersInteractionListener) {
            readersInteractionListener = (ReadersInteractionListener) context;
        } else {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        readersInteractionListener = null;
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled; clicks from any other view id are ignored.
        switch (view.getId()) {
            case R.id.btnBack:
                if (readersInteractionListener != null) {
                    readersInteractionListener.finishScreen();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (readersInteractionListener != null) {
            readersInteractionListener.finishScreen();
        }
    }

    private void initializeViews(FragmentActivity activity, View view) {
        initializeToolbar(activity, view);

        ImageView btnBack = (ImageView) view.findViewById(R.id.btnBack);
        RecyclerView mListView = (RecyclerView) view.findViewById(R.id.recyclerView);

        btnBack.setOnClickListener(this);
        mListView.setLayoutManager(new LinearLayoutManager(activity));
        mListView.addItemDecoration(
                new DividerItemDecoration(ContextCompat.getDrawable(activity, R.drawable.line)));
        // Tells RecyclerView that adapter changes never resize the list itself, so it can skip a
        // full relayout on item updates.
        mListView.setHasFixedSize(true);
        mListView.setItemAnimator(new DefaultItemAnimator());

        // The reciter list is fetched directly on the calling thread while the view is being
        // created.
        List<audio_reciters> reciters = ReciterPersister.getReciters();

        // A null or empty result leaves the RecyclerView without any adapter, so the list area
        // stays blank.
        if (reciters != null && reciters.size() > 0) {
            showReaders(mListView, reciters);
        }
    }

    private void showReaders(RecyclerView mListView, List<audio_reciters> translations) {
        // An empty list shows the readers_empty message through EmptyRecyclerViewAdapter instead
        // of reciter rows.
        if (translations == null || translations.size() == 0) {
            mListView.setAdapter(new EmptyRecyclerViewAdapter(getString(R.string.readers_empty),
                    0));

        } else {
            ReciterAdapter readersAdapter = new ReciterAdapter(translations);
            mListView.setAdapter(readersAdapter);
            // The listener is attached after setAdapter; this works because ReciterAdapter reads
            // the listener only when a row is tapped.
            readersAdapter.setOnItemClickListener(new ReciterItemClickListener() {
                @Override
                public void onItemClick(View view, Long readerId) {
                }
            });
        }
    }

    private void initializeToolbar(FragmentActivity activity, View view) {
        // The toolbar title is the readers_select string.
        ToolbarHelper.initializeToolbar(activity, (Toolbar) view.findViewById(R.id.toolbar),
                getResources().getString(R.string.readers_select));
    }

    protected void openDownloadFiles(int readerId) {
        Intent intent = new Intent(getActivity(), DownloadFilesActivity.class);
        // The id is stored as an int under "reader_id", so the receiver must read it with
        // getIntExtra.
        intent.putExtra("reader_id", readerId);
        // Needs the fragment to be attached, because getActivity returns null otherwise.
        getActivity().startActivity(intent);
    }
}
