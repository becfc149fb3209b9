/*
 * Immutable event pairing the library item whose download failed with a message describing the
 * failure; the constructor fixes both and the getters only read them.
 */
package com.developer.quran.ui.components.library.events;

import com.developer.quran.ui.components.library.LibraryItem;

public class DownloadErrorEvent {
    private final LibraryItem libraryItem;
    private final String message;

    public DownloadErrorEvent(LibraryItem libraryItem, String message) {
        this.libraryItem = libraryItem;
        this.message = message;
    }

    public LibraryItem getLibraryItem() {
        return libraryItem;
    }

    public String getMessage() {
        return message;
    }
}
