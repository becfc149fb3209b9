/*
 * Downloads one audio track per reader and sura through a shared ThinDownloadManager, then moves
 * the file from the external cache into the reciter folder on a background task, marks it
 * downloaded in AudioTrackPersister and reports each stage on the default EventBus. Each request
 * is tracked under a "reader,sura" key that holds its download id, plus a progress entry keyed by
 * track index. The key blocks duplicate requests until a failure, the end of the move, cancel or
 * stopAllDownloads removes it. The private constructor creates the static state, so getInstance
 * must run before ExtractTask or any other use.
 */
package com.developer.quran.logic.download;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.util.Log;
import android.util.SparseIntArray;

import com.developer.quran.R;
import com.developer.quran.logic.events.DownloadCompletedEvent;
import com.developer.quran.logic.events.DownloadFailedEvent;
import com.developer.quran.logic.events.DownloadPreparingEvent;
import com.developer.quran.logic.events.DownloadProgressEvent;
import com.developer.quran.logic.player.LocalTrackFile;
import com.developer.quran.logic.text.TextUtils;
import com.google.common.io.Files;
import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.ThinDownloadManager;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import my.gardatra.pageview.data.model.audio_tracks;
import my.gardatra.pageview.data.persistors.AudioTrackPersister;

import org.greenrobot.eventbus.EventBus;

public class DownloadManager {

    /**
     * Passed to ThinDownloadManager's constructor as its thread pool size.
     */
    private static final int MAX_DOWNLOADS = 7;
    private static DownloadManager instance;
    private static ThinDownloadManager mThinDownloadManager;
    /**
     * Maps the key "reader,sura" to the id returned by ThinDownloadManager.add; a present key
     * means a download or its move is in flight.
     */
    private static Map<String, Integer> mapCurrentRequestsItems;
    /**
     * Maps track index to the last reported percent; a missing entry reads as -1, which suppresses
     * progress events.
     */
    private static SparseIntArray currentProgressItems;
    private static final String PREFIX_ZIP_SOUND_FILE = "/AlMushaf_reader_";
    private static final String EXTENSION = ".mp3";
    private static final String SPLITTER = ",";
    private static final String TAG = DownloadManager.class.getSimpleName();

    private DownloadManager() {
        mThinDownloadManager = new ThinDownloadManager(MAX_DOWNLOADS);
        mapCurrentRequestsItems = new HashMap<>();
        currentProgressItems = new SparseIntArray();
    }

    public static DownloadManager getInstance() {
        if (instance == null)
            instance = new DownloadManager();
        return instance;
    }

    //region download
    public void download(final Context context, @NonNull final audio_tracks track) {
        int suraIndex = (int) track.getSura().getIndex();
        int readerIndex = (int) track.getReciter().getIndex();
        Uri downloadUri = Uri.parse(track.getUrl());
        final LocalTrackFile localTrackFile = new LocalTrackFile(track);

        // Nothing is posted or queued when the persister already marks the track downloaded or the
        // same reader and sura is in flight.
        if (!ReciterFileManager.isTrackDownloaded(track) && !isDownloadingNow(readerIndex, suraIndex)) {
            //displaying loading
            EventBus.getDefault().post(new DownloadPreparingEvent(localTrackFile));

            // The file lands first in the external cache dir, named from the reader index and
            // TextUtils.getNumberAsString of the sura index.
            String destinationPath = getDestinationUri(context, suraIndex, readerIndex);
            Uri destinationUri = Uri.parse(destinationPath);
            // localTrackFile travels as the download context so each callback can recover it from
            // the request.
            DownloadRequest downloadRequest = new DownloadRequest(downloadUri)
                    .setDownloadContext(localTrackFile)
                    .setDestinationURI(destinationUri)
                    .setPriority(DownloadRequest.Priority.HIGH)
                    .setRetryPolicy(new DefaultRetryPolicy())
                    .setStatusListener(new DownloadStatusListenerV1() {
                        @Override
                        public void onDownloadComplete(DownloadRequest downloadRequest) {
                            LocalTrackFile localTrackFile = (LocalTrackFile) downloadRequest.getDownloadContext();
                            File cashedFile = new File(downloadRequest.getDestinationURI().getEncodedPath());
                            File downloadedFile = new File(ReciterFileManager.getLocalReciterPath(context, localTrackFile.getTrack()));

                            Log.d(TAG, "path>> downloaded to: " + cashedFile.getAbsolutePath());
                            // The reciter folder must exist before ExtractTask creates the final
                            // file inside it; if mkdirs fails, the callback returns before any
                            // move.
                            if (!downloadedFile.exists() && !downloadedFile.mkdirs()) {
                                Log.e(TAG, "path>> error creating dir:" + downloadedFile.getPath());
                                return;
                            }
                            File finalDownloadedFile = new File(ReciterFileManager.getLocalPath(context, track));
                            ExtractTask extractTask = new ExtractTask(finalDownloadedFile, localTrackFile, cashedFile, track);
                            extractTask.failMessage = context.getString(R.string.readers_download_fail);
                            extractTask.execute();
                        }

                        @Override
                        public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
                            LocalTrackFile localTrackFile = (LocalTrackFile) downloadRequest.getDownloadContext();
                            // Dropping the key lets isDownloadingNow report false, so the track
                            // can be requested again; the failure event carries the localized
                            // message.
                            mThinDownloadManager.cancel(downloadRequest.getDownloadId());
                            audio_tracks audio_track = localTrackFile.getTrack();
                            Log.e(TAG, "onDownloadFailed: errorCode: " + errorCode + ", message: " + errorMessage);
                            mapCurrentRequestsItems.remove(getKey((int) audio_track.getReciter().getIndex(), (int) audio_track.getSura().getIndex()));
                            EventBus.getDefault().post(new DownloadFailedEvent(localTrackFile, context.getString(R.string.readers_download_fail)));
                        }

                        @Override
                        public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {
                            // Events fire only when an entry exists and the percent has changed;
                            // updates of 0, 0 and 1 post a single event, for 1.
                            int previousProgress = currentProgressItems.get((int) track.getIndex(), -1);
                            if (previousProgress > -1 && previousProgress != progress) {
                                currentProgressItems.put((int) track.getIndex(), progress);
                                LocalTrackFile localTrackFile = (LocalTrackFile) downloadRequest.getDownloadContext();
                                localTrackFile.setProgress(progress);
                                EventBus.getDefault().post(new DownloadProgressEvent(localTrackFile, progress));
                            }
                        }
                    });
            // Seeding 0 before the request is queued lets the first onProgress pass the -1 check;
            // the key is stored with the id that add returns.
            currentProgressItems.put((int) track.getIndex(), 0);
            mapCurrentRequestsItems.put(getKey(readerIndex, suraIndex), mThinDownloadManager.add(downloadRequest));
        }
    }

    /**
     * Moves the cached download to its final path on a background thread; onPreExecute and
     * onPostExecute run on the main thread, where tracking state is updated and the outcome is
     * posted.
     */
    static class ExtractTask extends AsyncTask<Void, Void, Void> {

        File downloadedFile;
        LocalTrackFile localTrackFile;
        File cashedFile;
        audio_tracks audio_track;
        /**
         * failMessage is set by the caller before execute; failed is written in doInBackground and
         * read in onPostExecute.
         */
        String failMessage;
        boolean failed;

        ExtractTask(File downloadedFile, LocalTrackFile localTrackFile, File cashedFile, audio_tracks audio_track) {
            this.downloadedFile = downloadedFile;
            this.localTrackFile = localTrackFile;
            this.cashedFile = cashedFile;
            this.audio_track = audio_track;

        }

        @Override
        protected void onPreExecute() {
            //displaying loading
            EventBus.getDefault().post(new DownloadPreparingEvent(localTrackFile));
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // createNewFile returns false when a file already exists at that path, in which
                // case the move is skipped and only an error is logged.
                if (downloadedFile.createNewFile()) {
                    Log.d(TAG, "path>> moving to: " + downloadedFile.getAbsolutePath());
                    // Guava's move renames the file, or copies it and deletes the source when
                    // renaming fails.
                    Files.move(cashedFile, downloadedFile);
                } else {
                    Log.e(TAG, "path>> error creating file:" + downloadedFile.getPath());
                }
            } catch (IOException e) {
                // Errors are recorded, so onPostExecute reports a failure instead of completion.
                e.printStackTrace();
                failed = true;
                // The target is deleted so no partial file remains at the final path.
                downloadedFile.delete();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            int readerIndex = (int) audio_track.getReciter().getIndex();
            int suraIndex = (int) audio_track.getSura().getIndex();
            // Removing the key allows a later download of this reader and sura; the progress entry
            // is found through the persisted track for this sura and reader.
            mapCurrentRequestsItems.remove(getKey(readerIndex, suraIndex));
            audio_tracks track = AudioTrackPersister.getAudioTrack(suraIndex, readerIndex);
            int perf = (int) track.getIndex();
            currentProgressItems.delete(perf);

            if (failed) {
                EventBus.getDefault().post(new DownloadFailedEvent(localTrackFile, failMessage));
                super.onPostExecute(aVoid);
                return;
            }

            // Sets the flag that isTrackDownloaded reads, so later download calls for this track
            // do nothing.
            AudioTrackPersister.setIsDownloaded((int) audio_track.getIndex(), true);

            EventBus.getDefault().post(new DownloadCompletedEvent(localTrackFile));
            super.onPostExecute(aVoid);
        }
    }
    //endregion

    //region utils

    public void cancel(LocalTrackFile localTrackFile) {
        // The key is removed whether or not the request is known; a missing id or -1 means there
        // is nothing to cancel.
        Integer downloadId = mapCurrentRequestsItems.remove(getKey((int) localTrackFile.getTrack().getReciter().getIndex(), (int) localTrackFile.getTrack().getSura().getIndex()));
        if (downloadId != null && downloadId != -1)
            mThinDownloadManager.cancel(downloadId);
    }

    public boolean isDownloadingNow(int reader, int sura) {
        boolean containsKey = mapCurrentRequestsItems.containsKey(getKey(reader, sura));
        Log.d(TAG, "reader: " + reader + ", sura:" + sura + " -->isDownloading?" + containsKey);
        return containsKey;
    }

    @NonNull
    private static String getDestinationUri(Context context, int sura, int reader) {
        return context.getExternalCacheDir() + PREFIX_ZIP_SOUND_FILE + String.valueOf(reader) + "_" + TextUtils.getNumberAsString(String.valueOf(sura)) + EXTENSION;
    }

    @NonNull
    private static String getKey(int readerIndex, int suraIndex) {
        // For reader 3 and sura 114 the key is "3,114"; the comma keeps the pair 1 and 12 apart
        // from the pair 11 and 2.
        return String.valueOf(readerIndex) + SPLITTER + String.valueOf(suraIndex);
    }

    public void stopAllDownloads() {
        // Cancels every queued or running request and forgets all keys, so any reader and sura can
        // be requested again.
        DownloadManager.mThinDownloadManager.cancelAll();
        mapCurrentRequestsItems.clear();
    }
    //endregion
}
