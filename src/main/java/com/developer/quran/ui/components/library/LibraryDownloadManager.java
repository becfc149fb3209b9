/*
 * Fetches a library item over HTTP into a temporary file, then either unzips it into the item's
 * folder and loads the extracted data into storage, or copies the single file into place.
 * startDownload runs a DownloadTask; its onPostExecute starts either an ExtractTask, which in turn
 * starts a CopyDataTask, or a MoveFileTask. Each stage works on a background executor, and
 * progress and errors go out as EventBus ProgressUpdateEvent and DownloadErrorEvent posts. The
 * static maps mDownloadItems and mDownloadTaskPool, keyed by getItemId, are shared by every task
 * and decide what isProcessing and isDownloading report. copyData skips the network and reloads
 * data from files already on disk.
 */
package com.developer.quran.ui.components.library;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import com.developer.quran.ui.components.library.events.DownloadErrorEvent;
import com.developer.quran.ui.components.library.events.ProgressUpdateEvent;
import com.developer.quran.utils.CSVParser;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import my.gardatra.pageview.data.model.masahef;
import my.gardatra.pageview.data.model.textBooks;
import my.gardatra.pageview.data.persistors.MasahefPersister;
import my.gardatra.pageview.data.persistors.ProgressListener;
import my.gardatra.pageview.data.persistors.TextBooksPersister;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class LibraryDownloadManager {

    /**
     * Progress value posted with the mode flag false at the boundaries between phases: download
     * start, download end, extraction start and extraction end.
     */
    private static final int PROGRESS_WAITING = 0;
    private static final String TAG = LibraryDownloadManager.class.getSimpleName();

    /**
     * Holds an item from DownloadTask construction until CopyDataTask or the file move finishes,
     * an error callback removes it or the download is cancelled; isProcessing reads this map.
     */
    private static HashMap<String, LibraryItem> mDownloadItems = new HashMap<>();
    /**
     * Holds the running DownloadTask from startDownload until the HTTP phase completes, fails or
     * is cancelled; an extraction error also removes the entry, and isDownloading and stopDownload
     * read it.
     */
    private static HashMap<String, AsyncTask> mDownloadTaskPool = new HashMap<>();

    /**
     * Runs synchronously on the calling background thread. It calls onStarted, then onProgress
     * once per read chunk, and ends with exactly one of onComplete, given the temp file path, or
     * onError. Callers remove duplicate progress values themselves.
     */
    private static void downloadHttp(String downloadUrl, final DownloadCallbacks callbacks) {

        callbacks.onStarted();

        int count;
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        Request request = builder.url(downloadUrl).build();

        try {
            Response response = client.newCall(request).execute();

            if (response.isSuccessful()) {
                // The temp file is later consumed and deleted by extractZipFile or by
                // MoveFileTask.
                File file = File.createTempFile("libraryItem", ".tmp");
                ResponseBody body = response.body();
                if (body == null){
                    Log.e(TAG, "error: response body is empty");
                    callbacks.onError("error: response body is empty");
                }
                else {
                    InputStream input = new BufferedInputStream(body.byteStream());
                    OutputStream output = new FileOutputStream(file);

                    byte data[] = new byte[1024];
                    long total = 0;
                    int progress;
                    long fileLength = body.contentLength();  // file size

                    Log.d(TAG, "downloadHttp: total length: " + fileLength);

                    while ((count = input.read(data)) != -1) {
                        total += count;
                        boolean containLength = false;

                        output.write(data, 0, count);

                        // With a known length the value is a percentage, for example 2048 of 8192
                        // bytes gives 25. Without one it is the raw byte count so far, and the
                        // flag is false so receivers can tell the two apart.
                        if (fileLength > 0) {
                            // has content length
                            progress = (int) (total * 100f / fileLength);
                            containLength = true;
                        } else {
                            // has no content length
                            // so we use downloaded file size as progress
                            progress = (int) total;
                        }

                        callbacks.onProgress(progress, containLength);
                    }

                    output.flush();
                    output.close();
                    input.close();

                    callbacks.onComplete(file.getPath());
                }
            } else {
                callbacks.onError("request failed, response code:" + response.code());
            }
        } catch (IOException e) {
            e.printStackTrace();
            callbacks.onError(e.getMessage());
            Log.e(TAG, "error: " + e.getMessage());
        }

    }

    /**
     * Streams the entries through ZipInputStream but also opens a ZipFile, only so that the
     * uncompressed sizes can be summed first for a percentage. After all entries are written, the
     * zip is deleted. A failed delete calls onError and then still calls onComplete, so callbacks
     * must tolerate both firing.
     */
    private static void extractZipFile(String targetPath, String destinationPath, final DownloadCallbacks callbacks) {
        callbacks.onStarted();

        try {
            int BUFFER = 1024;
            int count;
            File file = new File(targetPath);
            FileInputStream fis = new FileInputStream(file);
            ZipInputStream zis = new ZipInputStream(new BufferedInputStream(fis));
            ZipEntry ze;
            byte[] buffer = new byte[BUFFER];
            File destinationDir = new File(destinationPath);
            destinationDir.mkdirs();

            ZipFile zipfile = new ZipFile(file);
            long totalSize = estimateTotalSize(zipfile);

            long totalExtracted = 0;

            // Directory entries only create folders. Every file entry goes through
            // resolveEntryFile before anything is written.
            while ((ze = zis.getNextEntry()) != null) {

                String fileName = ze.getName();
                File newFile = null;

                if (ze.isDirectory()) {
                    File dirForNewFile = resolveEntryFile(destinationDir, fileName);
                    dirForNewFile.mkdirs();
                    continue;
                } else {
                    newFile = resolveEntryFile(destinationDir, fileName);
                }

                FileOutputStream fout = new FileOutputStream(newFile);

                while ((count = zis.read(buffer)) != -1) {
                    fout.write(buffer, 0, count);
                    totalExtracted += count;
                    // The percentage is taken over uncompressed bytes across all entries, for
                    // example 512 written of a 2048 total gives 25.
                    callbacks.onProgress((int) (totalExtracted * 100f / totalSize), true);
                }

                fout.close();
                zis.closeEntry();
            }

            zis.close();
            boolean deleted = file.delete();
            if (!deleted) {
                callbacks.onError("temp file can't be deleted");
            }

            callbacks.onComplete(destinationPath);

        } catch (IOException e) {
            e.printStackTrace();
            callbacks.onError(e.getMessage());
        }
    }

    /**
     * Joins the entry name onto the destination, then compares canonical paths so that names
     * containing ".." cannot resolve outside it. For example, "../x" under /a/b becomes /a/x and
     * throws. The IOException ends the whole extraction through extractZipFile's catch. Appending
     * the separator stops /a/bc from counting as inside /a/b.
     */
    private static File resolveEntryFile(File destinationDir, String entryName) throws IOException {
        File entryFile = new File(destinationDir.getPath() + File.separator + entryName);
        String basePath = destinationDir.getCanonicalPath();
        String entryPath = entryFile.getCanonicalPath();
        if (!entryPath.equals(basePath) && !entryPath.startsWith(basePath + File.separator)) {
            throw new IOException("zip entry is outside of the target directory: " + entryName);
        }
        return entryFile;
    }

    /**
     * Reads the zip's central directory and skips directory entries, since their sizes carry no
     * file data.
     */
    private static long estimateTotalSize(ZipFile zf) {
        Enumeration<? extends ZipEntry> entries = zf.entries();
        long sum = 0;
        while (entries.hasMoreElements()) {
            ZipEntry ze = entries.nextElement();
            if (!ze.isDirectory()) {
                sum += ze.getSize();
            }
        }
        return sum;
    }

    /**
     * Returns null once the item has finished or failed and was removed from mDownloadItems.
     */
    static LibraryItem getDownloadItem(String downloadId){
        return mDownloadItems.get(downloadId);
    }

    /**
     * The DownloadTask constructor registers the item in mDownloadItems before the task runs, so
     * isProcessing is true immediately. Starting the same id again replaces the stored task
     * reference.
     */
    public static void startDownload(LibraryItem item){
        mDownloadTaskPool.put(
                item.getItemId(),
                new DownloadTask(item).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        );
    }

    /**
     * Cancelling makes AsyncTask call DownloadTask.onCancelled instead of onPostExecute, and that
     * clears both maps for this id.
     */
    public static void stopDownload(LibraryItem item){
        if (mDownloadTaskPool.containsKey(item.getItemId())){
            mDownloadTaskPool.get(item.getItemId())
                    .cancel(true);
        }
    }

    /**
     * True only during the HTTP phase, because DownloadTask.onComplete removes the entry before
     * extraction or the move begins.
     */
    public static boolean isDownloading(LibraryItem item){
        return mDownloadTaskPool.containsKey(item.getItemId());
    }

    /**
     * Sent as a string in DownloadErrorEvent: DOWNLOAD for HTTP or move failures, EXTRACT for
     * unzip failures.
     */
    public enum ErrorType{DOWNLOAD, EXTRACT}

    /**
     * Uses the constructor that takes the item directly, so the task does not depend on
     * mDownloadItems. It runs on AsyncTask's default serial executor.
     */
    public static void copyData(final LibraryItem item){
        new CopyDataTask(item, item.getFilesDir()).execute();
    }

    /**
     * Covers the whole pipeline, from DownloadTask construction until saving finishes or an error
     * path removes the item.
     */
    public static boolean isProcessing(LibraryItem item){
        return mDownloadItems.containsKey(item.getItemId());
    }

    /**
     * Reads the extracted files for one item and passes them to the persister for its content
     * type, relaying the persister's progress as events.
     */
    private static class CopyDataTask extends AsyncTask<Void, Void, Void>{

        private final String extractDirPath, downloadId;
        private final LibraryItem libraryItem;
        /**
         * Last progress value posted; a repeated value is not posted again.
         */
        private int mOldProgress;

        /**
         * Looks the item up in mDownloadItems. If an extraction error already removed it,
         * libraryItem is null and doInBackground returns at once.
         */
        CopyDataTask(String downloadId, String extractDirPath) {
            this.downloadId = downloadId;
            this.extractDirPath = extractDirPath;
            this.libraryItem = mDownloadItems.get(downloadId);
            Log.d(TAG, "CopyDataTask: CopyDataTask created");
        }

        CopyDataTask(LibraryItem item, String extractDirPath) {
            this.downloadId = "";
            this.libraryItem = item;
            this.extractDirPath = extractDirPath;
            Log.d(TAG, "CopyDataTask: CopyDataTask created");
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (libraryItem == null)
                return null;

            switch (libraryItem.getType()){
                case MOSHAF:
                    // The moshaf data comes from two CSV files, parsed with the header flag true,
                    // plus the width of the first page image.
                    masahef moshaf = MasahefPersister.getMoshaf(libraryItem.getId());

                    List<String[]> highlightsData = CSVParser.parseFile(extractDirPath + "/highlights.csv", true);
                    List<String[]> layoutPlacement = CSVParser.parseFile(extractDirPath + "/markerRectangles.csv", true);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Decoding bounds only fills outWidth without allocating the bitmap's pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(extractDirPath + "/001-mod.png", options);
                    int bmWidth = options.outWidth;

                    // The check comes after parsing, and break skips the save but still reaches
                    // the final log and map removal.
                    if (moshaf == null) {
                        Log.e(TAG, "doInBackground: value of \"moshaf\" is null");
                        break;
                    }

                    MasahefPersister.saveMoshafData(
                            layoutPlacement,
                            highlightsData,
                            moshaf,
                            bmWidth,
                            new ProgressListener() {

                                @Override
                                public void onProgress(int progress) {
                                    if (mOldProgress != progress) {
                                        mOldProgress = progress;
                                        EventBus.getDefault().post(new ProgressUpdateEvent(libraryItem, progress, true));
                                    }
                                }

                                @Override
                                public void onCompleted() {
                                    Log.d(TAG, "onCompleted: moshaf data saved");
                                    libraryItem.setDownloaded(true);
                                    EventBus.getDefault().post(new ProgressUpdateEvent(libraryItem, true));
                                    mDownloadItems.remove(downloadId);
                                }
                            }
                    );

                    break;

                // The first entry listed in the extraction folder is taken as the book file. It is
                // used only if it is a plain file whose name contains ".csv", in any letter case.
                case TAFSIR:
                case TRANSLATION:
                    File metaFile = new File(extractDirPath);
                    File bookDataFile = null;
                    textBooks the_text_book = TextBooksPersister.getTextBook(libraryItem.getId());

                    if (metaFile.listFiles().length > 0)
                        bookDataFile = metaFile.listFiles()[0];

                    if (the_text_book == null) {
                        Log.e(TAG, "doInBackground: value of \"textBook\" is null");
                        break;
                    }

                    if (bookDataFile != null) {
                        EventBus.getDefault().post(new ProgressUpdateEvent(libraryItem, PROGRESS_WAITING, false));
                        if (bookDataFile.isFile() && bookDataFile.getName().toLowerCase().contains(".csv")) {
                            //ignore index row
                            List<String[]> bookData = CSVParser.parseTextBookFile(bookDataFile.getPath(), true);

                            if (bookData == null) {
                                Log.e(TAG, "doInBackground: book data error");
                                break;
                            }

                            TextBooksPersister.saveBookData(bookData, libraryItem.getId(), new ProgressListener() {
                                @Override
                                public void onProgress(int progress) {
                                    if (mOldProgress != progress) {
                                        mOldProgress = progress;
                                        Log.d(TAG, "saving Book> " + libraryItem.getName() + ", progress: " + progress);
                                        EventBus.getDefault().post(new ProgressUpdateEvent(libraryItem, progress, true));
                                    }
                                }

                                @Override
                                public void onCompleted() {
                                    Log.d(TAG, "CopyDataTask: onCompleted: book data saved");
                                    libraryItem.setDownloaded(true);
                                    EventBus.getDefault().post(new ProgressUpdateEvent(libraryItem, true));
                                    mDownloadItems.remove(downloadId);
                                }
                            });
                        }
                    }
                    break;
            }

            // Reached after every case, including the early breaks, so the item leaves
            // mDownloadItems when this method ends, whether or not a save ran.
            Log.d(LibraryContentFragment.class.getSimpleName(), "download>extract>data> " + libraryItem.getName() + ", saved!");
            mDownloadItems.remove(downloadId);
            return null;
        }
    }

    /**
     * Runs extractZipFile in the background and relays its progress to the main thread through
     * publishProgress. It then chains a CopyDataTask on the extraction folder.
     */
    private static class ExtractTask extends AsyncTask<String, Integer, String>{

        private final String targetFilePath;
        private final String destinationFilePath;
        private int mOldProgress;
        private String mExtractDirPath;
        private String downloadId;

        ExtractTask(String downloadId, String targetFilePath, String destinationFilePath) {
            this.downloadId = downloadId;
            this.targetFilePath = targetFilePath;
            this.destinationFilePath = destinationFilePath;
        }

        @Override
        protected String doInBackground(String... strings) {
            extractZipFile(targetFilePath, destinationFilePath, new DownloadCallbacks() {
                @Override
                public void onStarted() {
                    Log.d(TAG, "onStarted: ExtractTask started from " + targetFilePath + ", to: " + destinationFilePath);
                    // Resetting to -1 makes sure the first real progress value, even 0, gets
                    // posted.
                    mOldProgress = -1;
                    EventBus.getDefault().post(new ProgressUpdateEvent(mDownloadItems.get(downloadId), PROGRESS_WAITING, false));
                }

                @Override
                public void onProgress(int progress, boolean downloadMode) {
                    // publishProgress takes Integer varargs, so the boolean travels as 1 or 0 and
                    // is decoded in onProgressUpdate.
                    publishProgress(progress, downloadMode ? 1 : 0);
                }

                @Override
                public void onComplete(String path) {
                    Log.d(TAG, "onComplete: ExtractTask completed");
                    mOldProgress = -1;
                    mExtractDirPath = path;
                    EventBus.getDefault().post(new ProgressUpdateEvent(mDownloadItems.get(downloadId), PROGRESS_WAITING, false));
                }

                @Override
                public void onError(String errorMessage) {
                    Log.e(TAG, "onError: ExtractTask: " + errorMessage);
                    EventBus.getDefault().post(new DownloadErrorEvent(mDownloadItems.get(downloadId), ErrorType.EXTRACT.name()));
                    mDownloadItems.remove(downloadId);
                    mDownloadTaskPool.remove(downloadId);
                }
            });

            // Null unless onComplete ran, that is, when extraction threw.
            return mExtractDirPath;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Both the progress value and the mode flag are needed, so shorter arrays are ignored.
            if (values != null && values.length > 1){
                int progress = values[0];
                boolean downloadMode = values[1] == 1;
                if (mOldProgress != progress) {
                    mOldProgress = progress;
                    EventBus.getDefault().post(new ProgressUpdateEvent(mDownloadItems.get(downloadId), progress, downloadMode));
                }
            }
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Always chained, even when s is null. In that case the error path has already removed
            // the item, so CopyDataTask finds no item and returns.
            new CopyDataTask(downloadId, s).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Copies the downloaded temp file to outputPath/fileName and deletes the source. Any exception
     * sets mFailed instead of propagating, and onCompleted still runs on the main thread, so the
     * listener must read mFailed to tell success from failure.
     */
    private static class MoveFileTask extends AsyncTask<Void, Integer, Void>{

        private String inputFilePath, outputPath, fileName;
        private final ProgressListener onCompleteListener;
        private boolean mFailed;

        MoveFileTask(String inputFilePath, String fileName, String outputPath, ProgressListener onCompleteListener) {
            this.inputFilePath = inputFilePath;
            this.outputPath = outputPath;
            this.onCompleteListener = onCompleteListener;
            this.fileName = fileName;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            Log.d(TAG, "doInBackground: moving file '" + fileName + "' from: " + inputFilePath + ", to: " + outputPath);
            InputStream in = null;
            OutputStream out = null;

            try {
                File copyDir = new File(outputPath);
                // A failed mkdirs is only logged; opening the output file then throws and sets
                // mFailed.
                if (!copyDir.exists()){
                    boolean dirCreated = copyDir.mkdirs();
                    if (!dirCreated){
                        Log.e(TAG, "doInBackground: can't make dir:" + copyDir.getName());
                    }
                }

                File inputFile = new File(inputFilePath);

                //create destination file
                Log.d(TAG, "doInBackground: moving file: " + inputFile.getName() + " to: " + outputPath);
                in = new FileInputStream(inputFile);
                String dest = outputPath + File.separator + fileName;
                out = new FileOutputStream(dest);

                byte[] buffer = new byte[1024];
                int read;
                long totalRead = 0;
                long length = inputFile.length();
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    totalRead += read;
                    // Reports a percentage of the source length after each chunk, for example 3072
                    // of 4096 bytes gives 75.
                    publishProgress((int) (totalRead * 100f / length));
                }

                in.close();
                out.flush();
                out.close();

                //delete old file
                boolean deleted = inputFile.delete();
                // A failed delete of the temp file is only logged and does not set mFailed.
                if (!deleted){
                    Log.e(TAG, "doInBackground: can't delete file: " + inputFile.getName());
                }

            }  catch(Exception e){
                mFailed = true;
                Log.e("tag", String.valueOf(e.getMessage()));
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            if (values != null && values.length > 0)
                onCompleteListener.onProgress(values[0]);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            onCompleteListener.onCompleted();
        }
    }

    /**
     * First stage of the pipeline. It downloads the file, clears its pool entry, and then chooses
     * between extraction and a plain move based on the URL's extension.
     */
    private static class DownloadTask extends AsyncTask<String, Integer, String>{

        private final String downloadUrl, targetPath, downloadId;
        int currentPhase = 0;
        private String fileName, mDownloadedFilePath;
        private boolean doExtract;
        private MoveFileTask mMoveTask;

        DownloadTask(LibraryItem libraryItem) {
            this.downloadId = libraryItem.getItemId();
            this.downloadUrl = libraryItem.getDownloadUrl();
            this.targetPath = libraryItem.getFilesDir();
            this.fileName = libraryItem.getFileName();
            // Registered at construction rather than when the task runs, so getDownloadItem and
            // isProcessing see the item as soon as startDownload returns.
            mDownloadItems.put(downloadId, libraryItem);
            this.doExtract = libraryItem.isCompressedFile();
            Log.d(TAG, "DownloadTask: targetPath:" + libraryItem.getFilesDir());
        }

        @Override
        protected String doInBackground(String... strings) {
            downloadHttp(downloadUrl, new DownloadCallbacks() {
                int mOldProgress = -1;
                @Override
                public void onStarted() {
                    Log.d(TAG, "onStarted: DownloadTask");
                    EventBus.getDefault().post(new ProgressUpdateEvent(mDownloadItems.get(downloadId), PROGRESS_WAITING, false));
                }

                @Override
                public void onProgress(int progress, boolean downloadMode) {
                    if (mOldProgress != progress) {
                        mOldProgress = progress;
                        EventBus.getDefault().post(new ProgressUpdateEvent(mDownloadItems.get(downloadId), progress, downloadMode));
                    }
                }

                @Override
                public void onComplete(String path) {
                    currentPhase = 1;
                    mDownloadedFilePath = path;
                    Log.d(TAG, "onComplete: DownloadTask to " + mDownloadedFilePath);
                    mDownloadTaskPool.remove(downloadId);
                    // Marks the HTTP phase done on the item before the waiting event goes out, so
                    // receivers of that event see the flag set.
                    mDownloadItems.get(downloadId).setDownloadCompleted(true);
                    EventBus.getDefault().post(new ProgressUpdateEvent(mDownloadItems.get(downloadId), PROGRESS_WAITING, false));
                }

                @Override
                public void onError(String errorMessage) {
                    Log.e(TAG, "onError: DownloadTask: " + errorMessage);
                    EventBus.getDefault().post(new DownloadErrorEvent(mDownloadItems.get(downloadId), ErrorType.DOWNLOAD.name()));
                    mDownloadItems.remove(downloadId);
                    mDownloadTaskPool.remove(downloadId);
                }
            });
            // Null after onError, because mDownloadedFilePath is set only in onComplete.
            return mDownloadedFilePath;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A null targetPath means external storage was unavailable (see LibraryItem.getDir); a
            // null result means the download failed. Either one ends the chain here.
            if (targetPath == null || result == null)
                return;

            if (doExtract) {
                new ExtractTask(downloadId, result, targetPath).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
            else {
                // Kept in a field so the listener can read mFailed once the move ends.
                mMoveTask = new MoveFileTask(result, fileName, targetPath, new ProgressListener() {
                    public int mOldProgress;

                    @Override
                    public void onProgress(int progress) {
                        if (mOldProgress != progress){
                            mOldProgress = progress;
                            Log.d(TAG, "moveFileTask: onProgress: " + progress);
                            EventBus.getDefault().post(new ProgressUpdateEvent(mDownloadItems.get(downloadId), progress, true));
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // The move reports completion even when it failed, so the failure is
                        // turned into a DOWNLOAD error event here.
                        if (mMoveTask.mFailed) {
                            EventBus.getDefault().post(new DownloadErrorEvent(mDownloadItems.get(downloadId), ErrorType.DOWNLOAD.name()));
                            mDownloadItems.remove(downloadId);
                            return;
                        }
                        mDownloadItems.get(downloadId).setDownloaded(true);
                        Log.d(TAG, "onCompleted: MoveFileTask downloaded file saved");
                        EventBus.getDefault().post(new ProgressUpdateEvent(mDownloadItems.get(downloadId), true));
                        mDownloadItems.remove(downloadId);
                    }

                });
                mMoveTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            mDownloadTaskPool.remove(downloadId);
            mDownloadItems.remove(downloadId);
        }
    }
}
