/*
 * A named library entry whose download progress stays -1 until set. getLibrariesList builds a new
 * mutable list of two entries each time, and their order gives the item positions used to locate
 * each PDF file.
 */
package com.developer.quran.ui.components.libraries;

import java.util.ArrayList;
import java.util.List;

public class Library {

    private final String name;
    private int downloadProgress;

    public Library(String name) {
        this.name = name;
        // -1 marks "no download tracked", the state the adapter checks to fall back to looking at
        // the file on disk.
        downloadProgress = -1;
    }

    public String getName() {
        return name;
    }

    public void setDownloadProgress(int progress) {
        downloadProgress = progress;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public static List<Library> getLibrariesList() {
        List<Library> list = new ArrayList<>();
        list.add(new Library("Mushaf Subjective 1"));
        list.add(new Library("Mushaf Subjective 2"));
        return list;
    }
}
