/*
 * Shared ORMLite persistence for the book-scoped models. Each subclass maps book_id and
 * page_number columns, and these helpers look up that subclass's DAO through the process-wide
 * PdfDatabaseHelper to save, delete and query rows by book and page. The public methods catch
 * SQLException and only log or print it, so callers see null or no change instead of an exception.
 * PdfDatabaseHelper.init must have run first, as BaseApplication ensures.
 */
package com.artifex.mupdfdemo.database;

import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

public abstract class BaseModel {
    protected static final String TAG = "BaseModel";
    /**
     * Column names every subclass must declare so the where clauses here match its table.
     */
    protected static final String COLUMN_BOOK_ID = "book_id";
    protected static final String COLUMN_PAGE_NUMBER = "page_number";

    /**
     * Before PdfDatabaseHelper.init the helper is null, and this call fails with a
     * NullPointerException.
     */
    protected static Dao getDao(Class clazz) throws SQLException {
        return PdfDatabaseHelper.getDatabaseHelper().getDao(clazz);
    }

    public void insertOrUpdate() {
        try {
            Dao<BaseModel, Object> dao = getDao(getClass());
            // createOrUpdate inserts when the id is unset or not yet stored and updates the
            // matching row otherwise, so one call serves both new and edited models.
            dao.createOrUpdate(this);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void delete() {
        try {
            Dao<BaseModel, Object> dao = getDao(getClass());
            dao.delete(this);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns every row of the given model class for the book, or null rather than an empty list
     * if the query fails.
     */
    public static List<BaseModel> getAll(Class clazz, int bookId) {
        List<BaseModel> list = null;
        try {
            Dao<BaseModel, Object> dao = getDao(clazz);
            QueryBuilder<BaseModel, Object> builder = dao.queryBuilder();
            Where<BaseModel, Object> where = builder.where();
            where.eq(COLUMN_BOOK_ID, bookId);
            list = builder.query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static List<BaseModel> getAll(Class clazz, int bookId, int pageNumber) {
        List<BaseModel> list = null;
        try {
            Dao<BaseModel, Object> dao = getDao(clazz);
            QueryBuilder<BaseModel, Object> builder = dao.queryBuilder();
            Where<BaseModel, Object> where = builder.where();
            where.eq(COLUMN_BOOK_ID, bookId).and().eq(COLUMN_PAGE_NUMBER, pageNumber);
            list = builder.query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Removes every row of the class for the book across all pages; failures are only logged.
     */
    public static void deleteAll(Class clazz, int bookId) {
        try {
            Dao<BaseModel, Object> dao = getDao(clazz);
            DeleteBuilder<BaseModel, Object> deleteBuilder = dao.deleteBuilder();
            Where<BaseModel, Object> where = deleteBuilder.where();
            where.eq(COLUMN_BOOK_ID, bookId);
            deleteBuilder.delete();
        } catch (SQLException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Costs a full query through get; true when at least one row matches the book and page.
     */
    public static boolean isExist(Class clazz, int bookId, int pageNumber) {
        return get(clazz, bookId, pageNumber) != null;
    }

    public static BaseModel get(Class clazz, int bookId, int pageNumber) {
        BaseModel bookmark = null;
        try {
            Dao<BaseModel, Object> dao = getDao(clazz);
            QueryBuilder<BaseModel, Object> builder = dao.queryBuilder();
            Where<BaseModel, Object> where = builder.where();
            where.eq(COLUMN_BOOK_ID, bookId).and().eq(COLUMN_PAGE_NUMBER, pageNumber);
            // queryForFirst returns null when nothing matches, and when several rows share one
            // page it yields only the first.
            bookmark = builder.queryForFirst();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return bookmark;
    }
}
