/*
 * Per-book facade over the bookmark and note models. init fixes the current book id, and every
 * later call scopes its database work to that book by passing the id to the model helpers.
 */
package com.artifex.mupdfdemo.database;

import android.graphics.RectF;

import java.util.List;

public class BookDatabaseManager {
    private static BookDatabaseManager bookDatabaseManager;
    private int currentBookId;

    /**
     * Each call replaces the shared instance, so switching books means calling init again;
     * instance() returns null until the first init.
     */
    public static void init(int currentBookId) {
        bookDatabaseManager = new BookDatabaseManager(currentBookId);
    }

    public static BookDatabaseManager instance() {
        return bookDatabaseManager;
    }

    private BookDatabaseManager(int currentBookId) {
        this.currentBookId = currentBookId;
    }

    // Bookmark
    public void toggleBookmark(int pageNumber) {
        // Toggling takes two queries, one to test and one to fetch. An existing bookmark is
        // deleted; otherwise a new one stamped with the current time is inserted.
        if (BookmarkModel.isExist(currentBookId, pageNumber)) {
            BookmarkModel bookmarkModel = (BookmarkModel) BookmarkModel.get(currentBookId, pageNumber);
            bookmarkModel.delete();
        } else {
            BookmarkModel bookmark = new BookmarkModel(currentBookId, pageNumber);
            bookmark.insertOrUpdate();
        }
    }

    public boolean isBookmarkExist(int pageNumber) {
        return BookmarkModel.isExist(currentBookId, pageNumber);
    }

    //Notes
    public void saveNote(NoteModel noteModel, int pageNumber, RectF selectionRect, String input) {
        // A null model means a new note built from the page and selection. An existing note gets
        // only its content replaced, and pageNumber and selectionRect are ignored.
        if (noteModel == null) {
            noteModel = new NoteModel(currentBookId, pageNumber, selectionRect, input);
        } else
            noteModel.setContent(input);
        noteModel.insertOrUpdate();
    }

    public void deleteNote(NoteModel noteModel) {
        noteModel.delete();
    }

    public NoteModel getNoteAtRect(RectF rect, int pageNumber) {
        return NoteModel.getNoteAt(currentBookId, pageNumber, rect);
    }

    public List<BaseModel> getAllNotes(int pageNumber) {
        return NoteModel.getAll(currentBookId, pageNumber);
    }
}
