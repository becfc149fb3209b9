/*
 * Downloads tafsir PDFs process-wide. download() takes its destination from PdfFileManager,
 * creates the folder and queues one request on a single shared ThinDownloadManager. Each request's
 * progress goes out as a local broadcast carrying the PDF number and the percentage. Completion
 * and failure only clear the busy flag that isDownloadingNow() reports. Callers reach the manager
 * through getInstance(), which creates it on first use.
 */
package com.developer.quran.logic.download.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;

import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.ThinDownloadManager;

import java.io.File;

public class PdfDownloadManager {

    private static final String TAG = PdfDownloadManager.class.getSimpleName();
    private static PdfDownloadManager instance;
    private static ThinDownloadManager mThinDownloadManager;

    /**
     * Set true just before a request is queued, and cleared by either the complete or the failed
     * callback.
     */
    private boolean mapCurrentRequestsItems = false; // True: 1 or more downloads is running at the moment | False: Nothing is downloading at the moment

    public static final String ARG_PROGRESS_VALUE 	= "arg_progress_value";
    public static final String ARG_ITEM_POSITION 	= "arg_item_position";
    /**
     * Passed as the ThinDownloadManager thread pool size, so queued requests are downloaded one at
     * a time.
     */
    private static final int MAX_DOWNLOADS = 1;

    public static final String ACTION_PROGRESS_UPDATE = "action_progress_update";

    private PdfDownloadManager() {
        mThinDownloadManager = new ThinDownloadManager(MAX_DOWNLOADS);
    }

    public static PdfDownloadManager getInstance() {

        if (instance == null) {
            instance = new PdfDownloadManager();
        }
        return instance;
    }

    /**
     * pdfNum picks the local file and also travels as the request's download context. For example,
     * pdfNum 3 saves to .../Tafsir/smallSample03.pdf, and its progress broadcasts carry 3 under
     * ARG_ITEM_POSITION.
     */
    public void download(final Context context, String pdfUrl, int pdfNum) {
        Uri downloadUri = Uri.parse(pdfUrl);
        Uri destinationUri = Uri.parse(PdfFileManager.getLocalTafsirPdfFile(context, pdfNum));

        File directory = new File(PdfFileManager.getTafsirPdfFolderPath(context));
        // The folder is created first because the request writes straight to a path inside it.
        if (!directory.exists()) {
            directory.mkdirs();
        }

        //Building a download request
        DownloadRequest downloadRequest = new DownloadRequest(downloadUri)
                .setDestinationURI(destinationUri)
                .setPriority(DownloadRequest.Priority.HIGH)
                .setDownloadContext(pdfNum)
                .setRetryPolicy(new DefaultRetryPolicy())
                .setStatusListener(new DownloadStatusListenerV1() {
                    @Override
                    public void onDownloadComplete(DownloadRequest downloadRequest) {
                        mapCurrentRequestsItems = false;
                    }

                    @Override
                    public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
                        mapCurrentRequestsItems = false;
                        mThinDownloadManager.cancel(downloadRequest.getDownloadId());
                    }

                    @Override
                    public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {
                        // The download context holds the pdf number
                        if (downloadRequest.getDownloadContext() instanceof Integer) {
                            Intent intent = new Intent();
                            intent.setAction(ACTION_PROGRESS_UPDATE);
                            intent.putExtra(ARG_ITEM_POSITION, (Integer) downloadRequest.getDownloadContext());
                            intent.putExtra(ARG_PROGRESS_VALUE, progress);
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        }
                    }
                });
        mapCurrentRequestsItems = true;
        mThinDownloadManager.add(downloadRequest);
    }

    /**
     * Cancels every queued or running request; the busy flag is left unchanged.
     */
    public void cancel() {
        mThinDownloadManager.cancelAll();
    }

    public boolean isDownloadingNow() {
        return mapCurrentRequestsItems;
    }
}
