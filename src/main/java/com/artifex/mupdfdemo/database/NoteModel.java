/*
 * Persists user notes in the note table, each tied to a book, a page and the selection rectangle
 * it was made on, together with its text and creation time. BookDatabaseManager creates and
 * updates these rows, NoteView places an icon from the stored selection, and getNoteAt finds which
 * stored note covers a given selection. Coordinates are kept as floats in whatever units the
 * caller passed, and no scaling is applied here.
 */
package com.artifex.mupdfdemo.database;

import android.graphics.Rect;
import android.graphics.RectF;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;
import java.util.List;

/**
 * The tableName here must match TABLE_NAME below.
 */
@DatabaseTable(tableName = "note")
public class NoteModel extends BaseModel {
    protected static final String TABLE_NAME = "note";
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_CONTENT = "content";
    private static final String COLUMN_CREATION_DATE = "creation_date";
    private static final String COLUMN_SELECTION_LEFT = "selection_left";
    private static final String COLUMN_SELECTION_RIGHT = "selection_right";
    private static final String COLUMN_SELECTION_TOP = "selection_top";
    private static final String COLUMN_SELECTION_BOTTOM = "selection_bottom";

    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private Integer id;
    @DatabaseField(columnName = COLUMN_BOOK_ID)
    private Integer bookId;
    @DatabaseField(columnName = COLUMN_PAGE_NUMBER)
    private Integer pageNumber;
    @DatabaseField(columnName = COLUMN_CONTENT)
    private String content;
    @DatabaseField(columnName = COLUMN_CREATION_DATE, dataType = DataType.DATE_LONG)
    private Date creationDate;


    /**
     * The four selection edges are separate float columns, written from a RectF in the constructor
     * and read back one by one.
     */
    @DatabaseField(columnName = COLUMN_SELECTION_LEFT)
    private float selectedLeft;
    @DatabaseField(columnName = COLUMN_SELECTION_RIGHT)
    private float selectedRight;
    @DatabaseField(columnName = COLUMN_SELECTION_TOP)
    private float selectedTop;
    @DatabaseField(columnName = COLUMN_SELECTION_BOTTOM)
    private float selectedBottom;


    /**
     * Constructors prerequisites for the DAO to be able to initialize the entity.
     */
    public NoteModel() {
    }

    /**
     * Copies each edge out of selectionRect, so later changes to the caller's RectF do not affect
     * the note; selectionRect must not be null.
     */
    public NoteModel(int bookId, int pageNumber, RectF selectionRect, String content) {
        this.bookId = bookId;
        this.pageNumber = pageNumber;
        this.setSelectedLeft(selectionRect.left);
        this.setSelectedRight(selectionRect.right);
        this.setSelectedTop(selectionRect.top);
        this.setSelectedBottom(selectionRect.bottom);
        this.content = content;
        this.creationDate = new Date();
    }

    /**
     * Casting truncates each edge toward zero, so 10.9 becomes 10 and -0.5 becomes 0.
     */
    public Rect getRect() {
        return new Rect((int) getSelectedLeft(), (int) getSelectedTop(), (int) getSelectedRight(), (int) getSelectedBottom());
    }

    /**
     * Truncates the query rectangle and each stored rectangle to whole numbers before comparing,
     * so small fractional differences do not prevent a match. Returns the first note, in query
     * order, whose rectangle contains or equals the query, or null if none does; an empty stored
     * rectangle never matches. For example, a query of (10.7, 20.2, 30.9, 40.5) becomes (10, 20,
     * 30, 40) and matches a note stored at (5.0, 15.0, 35.0, 45.0).
     */
    public static NoteModel getNoteAt(int currentBookId, int pageNumber, RectF rect) {
        int left = (int) rect.left;
        int top = (int) rect.top;
        int right = (int) rect.right;
        int bottom = (int) rect.bottom;
        RectF selectedRect = new RectF(left, top, right, bottom);
        // Loads every note on the page and scans them in memory rather than filtering in SQL.
        List<BaseModel> noteList = getAll(currentBookId, pageNumber);
        for (BaseModel note : noteList) {
            NoteModel noteModel = (NoteModel) note;
            RectF noteRect = new RectF((int) noteModel.getSelectedLeft(), (int) noteModel.getSelectedTop(), (int) noteModel.getSelectedRight(), (int) noteModel.getSelectedBottom());
            if (noteRect.contains(selectedRect)) {
                return noteModel;
            }
        }
        return null;
    }

    /**
     * Overloads BaseModel.getAll with this class fixed. The list holds NoteModel instances typed
     * as BaseModel, which getNoteAt casts back.
     */
    public static List<BaseModel> getAll(int bookId, int pageNumber) {
        return BaseModel.getAll(NoteModel.class, bookId, pageNumber);
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getBookId() {
        return bookId;
    }

    public void setBookId(Integer bookId) {
        this.bookId = bookId;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public float getSelectedLeft() {
        return selectedLeft;
    }

    public void setSelectedLeft(float selectedLeft) {
        this.selectedLeft = selectedLeft;
    }

    public float getSelectedRight() {
        return selectedRight;
    }

    public void setSelectedRight(float selectedRight) {
        this.selectedRight = selectedRight;
    }

    public float getSelectedTop() {
        return selectedTop;
    }

    public void setSelectedTop(float selectedTop) {
        this.selectedTop = selectedTop;
    }

    public float getSelectedBottom() {
        return selectedBottom;
    }

    public void setSelectedBottom(float selectedBottom) {
        this.selectedBottom = selectedBottom;
    }
}
