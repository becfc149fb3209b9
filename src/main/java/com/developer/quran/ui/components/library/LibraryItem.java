/*
 * Abstract base for one downloadable library entry. It holds the numeric id, content type,
 * progress and download flags, and derives the storage folder, file name, extension and composite
 * key from the subclass's name and download URL. Subclasses supply the URL, name, title, selection
 * and downloaded state.
 */
package com.developer.quran.ui.components.library;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;

import java.io.File;
import java.util.Locale;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.pageview.data.model.textBooks;

public abstract class LibraryItem {

    protected LibraryContentType type;

    /**
     * -1 means not downloading; isDownloading treats any value of 0 or more as in progress.
     */
    private int mProgress;
    private int index;
    protected final Context mContext;
    private boolean downloadCompleted;
    private long mDownloadedAmount;

    LibraryItem(Context context, int id, LibraryContentType type) {
        this.index = id;
        this.type = type;
        this.mProgress = -1;
        this.mContext = context;
    }

    protected String getLanguageCode(){
        return LanguageHelper.getLanguage(mContext).getLanguageCode();
    }

    LibraryContentType getType() {
        return type;
    }


    void setProgress(int progress) {
        this.mProgress = progress;
    }


    public abstract String getDownloadUrl();

    void setDownloadCompleted(boolean downloadCompleted) {
        this.downloadCompleted = downloadCompleted;
    }

    public boolean isDownloadCompleted() {
        return downloadCompleted;
    }

    int getProgress() {
        return mProgress;
    }

    public void setDownloadedAmount(long downloadedAmount) {
        this.mDownloadedAmount = downloadedAmount;
    }

    public long getDownloadedAmount() {
        return mDownloadedAmount;
    }

    public boolean isDownloading() {
        return mProgress > -1;
    }

    abstract void setSelected();

    abstract boolean isSelected();

    abstract String getName();

    abstract String getTitle();

    public abstract boolean isDownloaded();

    abstract void setDownloaded(boolean isDownloaded);

    @Nullable
    /**
     * full path on device to download contents
     */
    public String getFilesDir() {
        return getDir(mContext, type.name(), getName(),  isCompressedFile());
    }

    /**
     * Returns null when external storage is unavailable. A compressed item gets its own type/name
     * subfolder because the zip unpacks several files there. An uncompressed item shares the type
     * folder, and its file is named by getFileName.
     */
    @Nullable
    static String getDir(Context context, String type, String name, boolean isCompressed){
        File extDownloadsDir = context.getExternalFilesDir(null);

        if (extDownloadsDir == null) {
            Log.e(LibraryItem.class.getSimpleName(), "getDir: external storage not available");
            return null;
        } else
            return isCompressed ?
                    String.format(Locale.ENGLISH,"%s/%s/%s", extDownloadsDir.getPath(), type, name) :
                    String.format(Locale.ENGLISH,"%s/%s", extDownloadsDir.getPath(), type);
    }

    int getId() {
        return index;
    }


    /**
     * Key for the download manager's maps, for example id 3 with type MOSHAF gives "3-MOSHAF".
     */
    public String getItemId(){
        return getId() + "-" + type;
    }

    String getFileExtension(){
        return getFileExtension(getDownloadUrl());
    }

    /**
     * Returns the text after the last dot with a leading dot, for example "books/quran.zip" gives
     * ".zip". With no dot at all it returns "".
     */
    private String getFileExtension(String url) {
        String [] filenameArray = url.split("\\.");
        return filenameArray.length > 1 ? "." + filenameArray[filenameArray.length-1] : "";
    }

    boolean isCompressedFile() {
        String fileExtension = getFileExtension(getDownloadUrl());
        // Compares in lower case, so ".ZIP" also counts as compressed.
        return fileExtension.toLowerCase().equals(".zip");
    }

    public String getFileName(){
        return getName() + getFileExtension();
    }

    /**
     * check if {@param textBook} has the same index in the list
     * @param textBook {@link textBooks} to be compared
     * @return whether both books is same
     */
    public boolean equalsBook(textBooks textBook){
        return this.index == textBook.getIndex();
    }

    abstract String getCoverImageUrl();



    abstract String getConfirmDefaultMessage();
}
