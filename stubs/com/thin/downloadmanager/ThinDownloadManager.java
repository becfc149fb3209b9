/*
 * Stand-in for the download manager of the Thin Download Manager library
 * (com.thin.downloadmanager), which no registry here serves. Written from its callers:
 * com.developer.quran.logic.download.DownloadManager and PdfDownloadManager.
 */
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Downloads each added request over HTTP into its destination file on a pool of worker threads.
 * Progress, completion and failure reach the request's listener on the main thread. A cancelled
 * request stops, loses its partial file and is told nothing more.
 */
public class ThinDownloadManager {

    /** The destination file could not be written. */
    public static final int ERROR_FILE_ERROR = 1001;
    /** The server answered with a status other than 2xx. */
    public static final int ERROR_UNHANDLED_HTTP_CODE = 1002;
    /** The connection failed or broke off, on every attempt the retry policy allowed. */
    public static final int ERROR_HTTP_DATA_ERROR = 1004;

    private static final int BUFFER_SIZE = 8192;

    private final ThreadPoolExecutor executor;
    private final Map<Integer, Task> tasks = new HashMap<>();
    private final AtomicInteger lastId = new AtomicInteger();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ThinDownloadManager(int threadPoolSize) {
        final AtomicInteger threadCount = new AtomicInteger();
        executor = new ThreadPoolExecutor(threadPoolSize, threadPoolSize, 0L, TimeUnit.MILLISECONDS,
                new PriorityBlockingQueue<Runnable>(), runnable -> {
                    Thread thread = new Thread(runnable, "ThinDownloadManager-" + threadCount.incrementAndGet());
                    thread.setDaemon(true);
                    return thread;
                });
    }

    /**
     * Queues the request and returns its download id.
     */
    public int add(DownloadRequest request) {
        int id = lastId.incrementAndGet();
        request.setDownloadId(id);
        Task task = new Task(request, id);
        synchronized (tasks) {
            tasks.put(id, task);
        }
        executor.execute(task);
        return id;
    }

    /**
     * Stops the request with this id, queued or running. Ids that are unknown or already finished
     * are ignored.
     */
    public void cancel(int downloadId) {
        Task task;
        synchronized (tasks) {
            task = tasks.remove(downloadId);
        }
        if (task != null) {
            task.request.cancel();
            executor.remove(task);
        }
    }

    public void cancelAll() {
        List<Integer> ids;
        synchronized (tasks) {
            ids = new ArrayList<>(tasks.keySet());
        }
        for (int id : ids) {
            cancel(id);
        }
    }

    private void finished(DownloadRequest request) {
        synchronized (tasks) {
            tasks.remove(request.getDownloadId());
        }
    }

    /** A failure that no retry can mend. */
    private static class DownloadFailure extends Exception {
        final int errorCode;

        DownloadFailure(int errorCode, String message) {
            super(message);
            this.errorCode = errorCode;
        }
    }

    private class Task implements Runnable, Comparable<Task> {
        final DownloadRequest request;
        final int sequence;
        private int lastProgress = Integer.MIN_VALUE;
        /** Set once this task has opened the destination, whose partial file it then owns. */
        private boolean written;

        Task(DownloadRequest request, int sequence) {
            this.request = request;
            this.sequence = sequence;
        }

        @Override
        public int compareTo(Task other) {
            int byPriority = other.request.getPriority().compareTo(request.getPriority());
            return byPriority != 0 ? byPriority : Integer.compare(sequence, other.sequence);
        }

        @Override
        public void run() {
            File destination = new File(request.getDestinationURI().getPath());
            DefaultRetryPolicy retryPolicy = request.getRetryPolicy();
            while (!request.isCancelled()) {
                try {
                    if (transfer(destination, retryPolicy.getCurrentTimeout())) {
                        finished(request);
                        deliver(() -> request.getStatusListener().onDownloadComplete(request));
                        return;
                    }
                } catch (DownloadFailure failure) {
                    fail(destination, failure.errorCode, failure.getMessage());
                    return;
                } catch (IOException e) {
                    if (!request.isCancelled() && !retryPolicy.retry()) {
                        fail(destination, ERROR_HTTP_DATA_ERROR, e.toString());
                        return;
                    }
                }
            }
            deletePartial(destination);
        }

        /**
         * One attempt. False when the request was cancelled meanwhile.
         */
        private boolean transfer(File destination, int timeoutMs) throws IOException, DownloadFailure {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.getUri().toString()).openConnection();
            try {
                connection.setConnectTimeout(timeoutMs);
                connection.setReadTimeout(timeoutMs);
                connection.setInstanceFollowRedirects(true);
                int status = connection.getResponseCode();
                if (status < 200 || status > 299) {
                    throw new DownloadFailure(ERROR_UNHANDLED_HTTP_CODE,
                            "HTTP " + status + " " + connection.getResponseMessage());
                }
                long totalBytes = connection.getContentLength();

                File folder = destination.getParentFile();
                if (folder != null && !folder.exists()) {
                    folder.mkdirs();
                }
                OutputStream out;
                try {
                    out = new FileOutputStream(destination);
                    written = true;
                } catch (IOException e) {
                    throw new DownloadFailure(ERROR_FILE_ERROR, e.toString());
                }

                long downloadedBytes = 0;
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[BUFFER_SIZE];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        if (request.isCancelled()) {
                            break;
                        }
                        try {
                            out.write(buffer, 0, count);
                        } catch (IOException e) {
                            throw new DownloadFailure(ERROR_FILE_ERROR, e.toString());
                        }
                        downloadedBytes += count;
                        progress(totalBytes, downloadedBytes);
                    }
                } finally {
                    out.close();
                }
                if (request.isCancelled()) {
                    return false;
                }
                if (totalBytes >= 0 && downloadedBytes != totalBytes) {
                    throw new IOException("Connection closed after " + downloadedBytes + " of " + totalBytes + " bytes");
                }
                return true;
            } finally {
                connection.disconnect();
            }
        }

        private void progress(final long totalBytes, final long downloadedBytes) {
            final int progress = totalBytes > 0 ? (int) (downloadedBytes * 100 / totalBytes) : -1;
            if (progress != lastProgress) {
                lastProgress = progress;
                deliver(() -> request.getStatusListener().onProgress(request, totalBytes, downloadedBytes, progress));
            }
        }

        private void deletePartial(File destination) {
            if (written) {
                destination.delete();
            }
        }

        private void fail(File destination, final int errorCode, final String message) {
            deletePartial(destination);
            finished(request);
            deliver(() -> request.getStatusListener().onDownloadFailed(request, errorCode, message));
        }

        /** Runs the callback on the main thread, unless the request has been cancelled by then. */
        private void deliver(final Runnable callback) {
            if (request.getStatusListener() == null) {
                return;
            }
            mainHandler.post(() -> {
                if (!request.isCancelled()) {
                    callback.run();
                }
            });
        }
    }
}
