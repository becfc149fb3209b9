/*
 * Holds the favorite indexes BackupHelper writes, using NAME and KEY_INDEX as JSON keys; the given
 * list is kept and changed directly.
 */
package com.developer.quran.logic.backup;

import java.util.ArrayList;

public class FavoriteData {

    public static final String NAME = "favorites";
    public static final String KEY_INDEX = "index";
    private ArrayList<Integer> dataArray;

    public FavoriteData(ArrayList<Integer> dataArray) {
        this.dataArray = dataArray;
    }

    public void addToFavorite(Integer index) {
        dataArray.add(index);
    }

    /**
     * Inserts the value index at position mappedIndex, shifting later items; mappedIndex must lie
     * in 0..size.
     */
    public void addFavoriteAtIndex(Integer index, int mappedIndex) {
        dataArray.add(mappedIndex, index);
    }

    public Integer getDataAtIndex(int index) {
        return dataArray.get(index);
    }

    public int getDataSize() {
        return dataArray.size();
    }
}
