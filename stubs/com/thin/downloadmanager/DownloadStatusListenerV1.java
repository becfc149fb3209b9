/*
 * Stand-in for the download status callback of the Thin Download Manager library
 * (com.thin.downloadmanager), which no registry here serves. Written from its callers:
 * com.developer.quran.logic.download.DownloadManager and PdfDownloadManager.
 */
package com.thin.downloadmanager;

/**
 * Told about one request, always on the main thread.
 */
public interface DownloadStatusListenerV1 {

    void onDownloadComplete(DownloadRequest downloadRequest);

    void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage);

    /**
     * progress is the percent done, or -1 while the server gives no length.
     */
    void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress);
}
