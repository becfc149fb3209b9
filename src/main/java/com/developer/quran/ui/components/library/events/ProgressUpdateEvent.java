/*
 * Immutable progress report for a library item, built by one of two constructors: one carries a
 * progress value and whether that value is determinate, the other only carries the item's
 * downloaded state.
 */
package com.developer.quran.ui.components.library.events;

import com.developer.quran.ui.components.library.LibraryItem;

public class ProgressUpdateEvent {
    private final LibraryItem libraryItem;
    private final int progress;
    private final boolean isDownloaded;
    private final boolean isDeterminate;

    /**
     * Progress form: isDownloaded is always false here, so a finished download has to be reported
     * with the other constructor.
     */
    public ProgressUpdateEvent(LibraryItem libraryItem, int progress, boolean isDeterminate) {
        this.libraryItem = libraryItem;
        this.progress = progress;
        this.isDownloaded = false;
        this.isDeterminate = isDeterminate;
    }

    /**
     * Status form: progress is fixed at -1, so readers of getProgress must treat -1 as "no
     * progress value" rather than a real amount.
     */
    public ProgressUpdateEvent(LibraryItem libraryItem, boolean isDownloaded) {
        this.libraryItem = libraryItem;
        this.progress = -1;
        this.isDownloaded = isDownloaded;
        this.isDeterminate = true;
    }

    public LibraryItem getLibraryItem() {
        return libraryItem;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public boolean isDeterminate() {
        return isDeterminate;
    }
}
