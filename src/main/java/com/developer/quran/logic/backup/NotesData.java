/*
 * Holds notes as (index, text) pairs for BackupHelper to write under NAME with the keys KEY_INDEX
 * and KEY_NOTE; the given list is kept and changed directly.
 */
package com.developer.quran.logic.backup;

import android.util.Pair;

import java.util.ArrayList;

public class NotesData {

    public static final String NAME = "notes";
    public static final String KEY_INDEX = "index";
    public static final String KEY_NOTE = "text";
    private ArrayList<Pair<Integer, String>> notesArray;


    public NotesData(ArrayList<Pair<Integer, String>> notesArray) {
        this.notesArray = notesArray;
    }

    public void addNote(int noteIndex, String note) {
        notesArray.add(new Pair<>(noteIndex, note));
    }

    /**
     * Inserts at list position notePlaceIndex, which must lie in 0..size; noteIndex is the index
     * stored in the pair.
     */
    public void addNoteAtIndex(int notePlaceIndex, int noteIndex, String note) {
        notesArray.add(notePlaceIndex, new Pair<>(noteIndex, note));
    }

    public Pair<Integer, String> getNoteAtIndex(int index) {
        return notesArray.get(index);
    }

    public int getDataSize() {
        return notesArray.size();
    }
}
