/*
 * Persists one bookmark per row in the Bookmark table, keyed by book and page, along with its
 * creation time. The static helpers bind BaseModel's generic queries to this class, so
 * BookDatabaseManager can test, fetch, list and remove bookmarks by book and page.
 */
package com.artifex.mupdfdemo.database;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;
import java.util.List;

@DatabaseTable(tableName = "Bookmark")
public class BookmarkModel extends BaseModel {
    /**
     * Must stay equal to the tableName in the annotation above, which is the name ORMLite actually
     * uses.
     */
    protected static final String TABLE_NAME = "Bookmark";
    private static final Class CLASS_MODEL = BookmarkModel.class;
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_CREATION_DATE = "creation_date";

    /**
     * generatedId leaves id null until the row is first inserted, and createOrUpdate relies on
     * that to choose an insert.
     */
    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private Integer id;
    @DatabaseField(columnName = COLUMN_BOOK_ID)
    private Integer bookId;
    @DatabaseField(columnName = COLUMN_PAGE_NUMBER)
    private Integer pageNumber;
    /**
     * DATE_LONG stores the date as epoch milliseconds in an integer column.
     */
    @DatabaseField(columnName = COLUMN_CREATION_DATE, dataType = DataType.DATE_LONG)
    private Date creationDate;

    /**
     * Constructors prerequisites for the DAO to be able to initialize the entity.
     */
    public BookmarkModel() {
    }

    /**
     * Stamps the bookmark with the current time; id stays null until it is saved.
     */
    public BookmarkModel(int bookId, int pageNumber) {
        this.bookId = bookId;
        this.pageNumber = pageNumber;
        this.creationDate = new Date();
    }

    /**
     * These are static overloads on the subclass, not overrides; they pass CLASS_MODEL so callers
     * need not name the class.
     */
    public static BaseModel get(int bookId, int pageNumber) {
        return BaseModel.get(CLASS_MODEL, bookId, pageNumber);
    }

    public static boolean isExist(int bookId, int pageNumber) {
        return BaseModel.isExist(CLASS_MODEL, bookId, pageNumber);
    }

    public static List<BaseModel> getAll(int bookId) {
        return BaseModel.getAll(CLASS_MODEL, bookId);
    }

    public static void deleteAll(int bookId) {
        BaseModel.deleteAll(CLASS_MODEL, bookId);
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


}
