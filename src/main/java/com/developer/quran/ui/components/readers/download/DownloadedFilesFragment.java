/*
 * Shows the recitation tracks stored on the device in one of two modes, chosen by the
 * PARAMETER_TIMING_DOWNLOADS argument (default true): tracks with timings (reading) or tracks
 * without (player). onCreateView builds the list in initializeViews, which fills it only after
 * storage permission is granted, with either a DownloadedFilesAdapter or an empty-text placeholder
 * adapter. Between onStart and onStop the fragment is registered on EventBus, and download
 * progress, completion and failure events update that adapter. Row callbacks open a delete
 * confirmation or a cancel-download dialog. Tapping a track returns its index as the activity
 * result and finishes the activity.
 */
package com.developer.quran.ui.components.readers.download;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.developer.quran.R;
import com.developer.quran.logic.download.DownloadManager;
import com.developer.quran.logic.download.ReciterFileManager;
import com.developer.quran.logic.events.DownloadCompletedEvent;
import com.developer.quran.logic.events.DownloadFailedEvent;
import com.developer.quran.logic.events.DownloadProgressEvent;
import com.developer.quran.logic.permissions.PermissionCallback;
import com.developer.quran.logic.permissions.RuntimePermission;
import com.developer.quran.logic.player.LocalTrackFile;
import com.developer.quran.ui.components.DividerItemDecoration;
import com.developer.quran.ui.components.OnBackPressedListener;
import com.developer.quran.ui.components.ToolbarHelper;
import com.developer.quran.ui.components.about.AboutInteractionListener;
import com.developer.quran.utils.ui.EmptyRecyclerViewAdapter;
import com.developer.quran.utils.ui.ThemeHelper;

import java.util.List;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.pageview.data.persistors.AudioTrackPersister;
import my.gardatra.pageview.data.persistors.SurahPersister;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DownloadedFilesFragment extends Fragment implements View.OnClickListener, OnBackPressedListener, DownloadedFilesAdapter.DownloadedFileCallback {

    /**
     * Argument key. true, which is also the value used when the key is absent, selects tracks with
     * timings; false selects player tracks without timings.
     */
    public static final String PARAMETER_TIMING_DOWNLOADS = "playerDownloads";
    public static final String PARAMETER_READER_ID = "reader_id";
    private static final String TAG = DownloadedFilesFragment.class.getSimpleName();
    /**
     * Argument key. When true the toolbar is hidden; DownloadsPagerAdapter passes true for every
     * page it creates.
     */
    public static final String ARG_HIDE_TOOLBAR = "arg.hide.toolbar";

    /**
     * Assigned in initializeViews during onCreateView; the event handlers still check it for null
     * before using it.
     */
    RecyclerView mRecyclerView;
    View mainView;
    /**
     * The host activity, set in onAttach and cleared in onDetach, which is why the back handlers
     * check it for null.
     */
    AboutInteractionListener mInteractionListener;

    public DownloadedFilesFragment() {
        // Required empty public constructor
    }

    /**
     * Leaves ARG_HIDE_TOOLBAR unset, so initializeViews falls back to false and the toolbar is
     * shown.
     */
    public static DownloadedFilesFragment newInstance(boolean playerTimingFilesDownload) {
        final DownloadedFilesFragment fragment = new DownloadedFilesFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(PARAMETER_TIMING_DOWNLOADS, playerTimingFilesDownload);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static DownloadedFilesFragment newInstance(boolean playerTimingFilesDownload, boolean hideToolbar) {
        final DownloadedFilesFragment fragment = new DownloadedFilesFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(PARAMETER_TIMING_DOWNLOADS, playerTimingFilesDownload);
        bundle.putBoolean(ARG_HIDE_TOOLBAR, hideToolbar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // initializeViews and the event handlers call getArguments() without a null check, so the
        // fragment has to be created through one of the newInstance factories.
        mainView = inflater.inflate(R.layout.fragment_downloaded_files, container, false);
        initializeViews(getActivity(), mainView);
        // Required for onOptionsItemSelected to receive the toolbar's home item.
        setHasOptionsMenu(true);
        return mainView;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement AboutInteractionListener throws
        // ClassCastException, so every host must implement it.
        if (context instanceof AboutInteractionListener) {
            mInteractionListener = (AboutInteractionListener) context;
        } else {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Events posted while the fragment is stopped are not delivered here, and nothing reloads
        // the list when it starts again.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mInteractionListener = null;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow closes the screen through the host. If the listener is already
            // cleared, the activity's own back handling is used instead.
            case android.R.id.home:
                if (mInteractionListener != null) {
                    mInteractionListener.finishScreen();
                } else {
                    getActivity().onBackPressed();
                }
                return true;

            default:
                break;
        }
        // Returning false leaves any other menu item to other handlers.
        return false;
    }

    @Override
    public void onClick(View v) {
        // btnBack gets this listener in initializeViews.
        if (v.getId() == R.id.btnBack) {
            if (mInteractionListener != null) {
                mInteractionListener.finishScreen();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (mInteractionListener != null) {
            mInteractionListener.finishScreen();
        }
    }

    @Subscribe
    public void onDownloadProgress(DownloadProgressEvent event) {
        boolean isReadingFileDownload = getArguments().getBoolean(PARAMETER_TIMING_DOWNLOADS, true);
        if (getView() != null && mRecyclerView != null) {
            // Needed while the list still holds the empty placeholder, or no adapter at all
            // because permission has not been granted. A fresh scan is wrapped in a real adapter
            // so there is something to receive progress updates. This adapter gets a null click
            // listener, so tapping its rows returns no result.
            if (!(mRecyclerView.getAdapter() instanceof DownloadedFilesAdapter)) {
                List<LocalTrackFile> tracks = ReciterFileManager.getDownloadedFiles(getArguments().getBoolean(PARAMETER_TIMING_DOWNLOADS, true), getActivity());
                mRecyclerView.setAdapter(new DownloadedFilesAdapter(getContext(), tracks, this, null));
            }
            DownloadedFilesAdapter adapter = (DownloadedFilesAdapter) mRecyclerView.getAdapter();
            // Reading downloads show only tracks with timings, player downloads only tracks without
            if (!isReadingFileDownload || (event.getLocalTrackFile().getTrack().getTimings() != null && !event.getLocalTrackFile().getTrack().getTimings().isEmpty())) {
                // Worked example: in reading mode a track with non-empty timings passes the first
                // test through its timings and the second through isReadingFileDownload. In player
                // mode a track with null or empty timings passes the first test through
                // !isReadingFileDownload and the second through its missing timings.
                if (isReadingFileDownload || (event.getLocalTrackFile().getTrack().getTimings() == null || event.getLocalTrackFile().getTrack().getTimings().isEmpty())) {
                    adapter.updateTrackProgress(event.getLocalTrackFile());
                }
            }
        }
    }

    @Subscribe
    public void onDownloadCompleted(DownloadCompletedEvent event) {
        Log.v(TAG, "<download completed> isDownloaded: reciter: " + event.getLocalTrackFile().getTrack().getSura().getIndex() + ", sora: "
                + event.getLocalTrackFile().getTrack().getSura().getIndex());
        // Looks the list up again rather than using mRecyclerView. It acts only when the real
        // adapter is installed, and a full notifyDataSetChanged rebinds every visible row so each
        // one can show its new state.
        if (getView() != null) {
            RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.downloadedFiles_recycler_view);
            if (recyclerView != null && recyclerView.getAdapter() instanceof DownloadedFilesAdapter) {
                DownloadedFilesAdapter adapter = (DownloadedFilesAdapter) recyclerView.getAdapter();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe
    public void onDownloadFailed(DownloadFailedEvent event) {
        Log.e(TAG, "<download error> reciter: " + event.getLocalTrackFile().getTrack().getReciter().getShortname() + ", sora: " + event.getLocalTrackFile().getTrack().getSura().getIndex() + ", message: " + event.getMessage());
        // Removes the failed track's row and shows a Snackbar. The message joins the failure text,
        // the surah title in the app's current language, and the reciter's short name. Nothing
        // happens if the view is gone.
        if (getView() != null && mRecyclerView != null) {
            if (mRecyclerView.getAdapter() instanceof DownloadedFilesAdapter) {
                final DownloadedFilesAdapter adapter = (DownloadedFilesAdapter) mRecyclerView.getAdapter();
                adapter.removeItem(event.getLocalTrackFile());
                adapter.notifyDataSetChanged();
            }
            String message = getString(R.string.readers_download_fail) + " "
                    + SurahPersister.getTitleTranslation(event.getLocalTrackFile().getTrack().getSura(), LanguageHelper.getLanguage(getContext()).getLanguageCode()) + " "
                    + getString(R.string.readers_voice) + " "
                    + event.getLocalTrackFile().getTrack().getReciter().getShortname();
            Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT).show();
        }

    }

    /**
     * The toolbar title depends on the mode: the reading-downloads title when
     * PARAMETER_TIMING_DOWNLOADS is true, otherwise the player-downloads title.
     */
    private void initializeViews(FragmentActivity activity, View mainView) {
        Toolbar toolbar = (Toolbar) mainView.findViewById(R.id.toolbar);
        if (!getArguments().getBoolean(ARG_HIDE_TOOLBAR, false)) {
            ToolbarHelper.initializeToolbar(activity, toolbar, getArguments().getBoolean(PARAMETER_TIMING_DOWNLOADS, true) ? getResources().getString(R.string.settings_title_readingDownloads) : getResources()
                    .getString(R.string.settings_title_playerDownloads));
        } else {
            // With the toolbar hidden, no title is set; the pager supplies page titles instead.
            toolbar.setVisibility(View.GONE);
        }

        ImageView btnBack = (ImageView) mainView.findViewById(R.id.btnBack);
        mRecyclerView = (RecyclerView) mainView.findViewById(R.id.downloadedFiles_recycler_view);
        btnBack.setOnClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(ThemeHelper.getDrawable(activity, R.attr.downloads_divider)));
        mRecyclerView.setHasFixedSize(true);

        DefaultItemAnimator animator = new DefaultItemAnimator();
        // Turning off change animations makes frequent progress updates redraw a row in place
        // rather than cross-fading it.
        animator.setSupportsChangeAnimations(false);
        mRecyclerView.setItemAnimator(animator);

        // The list is filled only after WRITE_EXTERNAL_STORAGE is granted; 123 is the request code
        // passed along. If permission is denied, the list stays without an adapter until a
        // progress event installs one.
        RuntimePermission.hasPermission(getActivity(), R.string.permission_rationale, Manifest.permission.WRITE_EXTERNAL_STORAGE, 123, new PermissionCallback() {
            @Override
            public void onGranted() {

                List<LocalTrackFile> locallyDownloadedFiles = ReciterFileManager.getDownloadedFiles(getArguments().getBoolean(PARAMETER_TIMING_DOWNLOADS, true), getActivity());
                // A null or empty result shows the placeholder. onDownloadProgress and
                // deleteSoraFiles switch between this placeholder and the real adapter.
                if (locallyDownloadedFiles == null || locallyDownloadedFiles.size() == 0) {
                    mRecyclerView.setAdapter(new EmptyRecyclerViewAdapter(getString(R.string.readers_empty_files), 0));
                } else {
                    DownloadedFilesAdapter downloadedFilesAdapter = new DownloadedFilesAdapter(getContext(), locallyDownloadedFiles, DownloadedFilesFragment.this, new ReciteClickListener() {
                        @Override
                        public void clicked(LocalTrackFile audio) {
                            // The caller reads the track index and the mode from these extras. The
                            // whole hosting activity finishes, even when this fragment is a pager
                            // page.
                            final Intent data = new Intent();
                            data.putExtra("arg.track.id", audio.getTrack().getIndex());
                            data.putExtra("arg.isReadingTrack", getArguments().getBoolean(PARAMETER_TIMING_DOWNLOADS, true));
                            getActivity().setResult(Activity.RESULT_OK, data);
                            getActivity().finish();
                        }
                    });
                    mRecyclerView.setAdapter(downloadedFilesAdapter);
                }
            }

            @Override
            public void onDenied() {
            }
        });
    }

    @Override
    public void showPopupMenu(final LocalTrackFile localTrackFile, View view) {
        // The options button goes straight to delete confirmation; the view argument is not used.
        deleteSoraFiles(localTrackFile);
    }

    @Override
    public void showCancelDialog(final LocalTrackFile track) {
        new AlertDialog.Builder(getContext()).setMessage(String.format(getContext().getString(R.string.readers_stop_download),
                SurahPersister.getTitleTranslation(track.getTrack().getSura(), LanguageHelper.getLanguage(getContext()).getLanguageCode())))
                .setPositiveButton(getContext().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        DownloadManager.getInstance().cancel(track);
                    }
                }).setNegativeButton(getContext().getString(R.string.cancel), null).create().show();
    }

    /**
     * After the user confirms, the track's files are deleted. When deletion completes, the track
     * is marked not downloaded in persisted storage and its row is removed. If that was the last
     * row, the empty placeholder is swapped in.
     */
    private void deleteSoraFiles(final LocalTrackFile localTrackFile) {
        new AlertDialog.Builder(getContext()).setTitle(getContext().getString(R.string.delete)).setMessage(R.string.dialog_message_confirm_delete).setNegativeButton(android.R.string.cancel, null).setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        ReciterFileManager.deleteFile(getContext(), localTrackFile.getTrack(), new ReciterFileManager.DeleteCallback() {
                            @Override
                            public void onCompleted() {
                                // The cast holds because this dialog is opened only from rows of a
                                // DownloadedFilesAdapter.
                                AudioTrackPersister.setIsDownloaded((int) localTrackFile.getTrack().getIndex(), false);
                                ((DownloadedFilesAdapter) mRecyclerView.getAdapter()).removeItem(localTrackFile);
                                if (mRecyclerView.getAdapter().getItemCount() == 0) {
                                    mRecyclerView.setAdapter(new EmptyRecyclerViewAdapter(getString(R.string.readers_empty_files), 0));
                                }
                            }
                        });
                    }
                }).show();
    }

}
