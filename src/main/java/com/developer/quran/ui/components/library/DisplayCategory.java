package com.developer.quran.ui.components.library;

/**
 * The sizes a mushaf's page images are published in. getDimension is the screen's larger side, in
 * pixels, from which that size is chosen, and getName the file, a zip of the page images and
 * their data, appended to the mushaf's download URL.
 */
public enum DisplayCategory {
    NORMAL(0, "normal.zip"),
    LARGE(1280, "large.zip"),
    XLARGE(1920, "xlarge.zip");

    private final int dimension;
    private final String fileName;

    DisplayCategory(int dimension, String fileName) {
        this.dimension = dimension;
        this.fileName = fileName;
    }

    public int getDimension() {
        return dimension;
    }

    public String getName() {
        return fileName;
    }
}
