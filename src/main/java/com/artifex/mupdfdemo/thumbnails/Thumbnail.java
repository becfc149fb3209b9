/*
 * Pairs a page index with its bitmap, and each construction also records the bitmap in a static
 * page-to-bitmap map that all instances share, so a newer Thumbnail for the same page replaces the
 * older entry that getBitmapAtPageNumber returns.
 */
package com.artifex.mupdfdemo.thumbnails;

import android.graphics.Bitmap;

import java.util.HashMap;

public class Thumbnail {

    private static HashMap<Integer, Bitmap> internalMapping;
    public Bitmap bitmap;
    public int pageNumber;

    public Thumbnail(int pageNumber, Bitmap bitmap) {
        this.pageNumber = pageNumber;
        this.bitmap = bitmap;

        addToInternalMapping();
    }

    private void addToInternalMapping() {
        if (internalMapping == null) {
            internalMapping = new HashMap<>();
        }

        internalMapping.put(pageNumber, bitmap);
    }

    public static Bitmap getBitmapAtPageNumber(int pageNumber) {
        return internalMapping.get(pageNumber);
    }
}
