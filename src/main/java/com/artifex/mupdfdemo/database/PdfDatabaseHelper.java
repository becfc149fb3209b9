/*
 * Owns the single SQLite database file that stores bookmark, note and Khtma rows through ORMLite.
 * init stores one process-wide helper that BaseModel fetches for every DAO. onCreate builds a
 * table for each class in mClasses, and onUpgrade drops and rebuilds them all.
 */
package com.artifex.mupdfdemo.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.developer.quran.data.model.Khtma;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

public class PdfDatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "smartLibraryPDFContents.sqlite";

    /**
     * Raising this makes the platform call onUpgrade on the next open, which discards every row in
     * these tables.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TAG = "PdfDatabaseHelper";

    private static PdfDatabaseHelper mDatabaseHelper;

    /**
     * Tables are created and dropped in this order, and a new persisted class gets a table only if
     * it is added here.
     */
    private Class[] mClasses = {
            BookmarkModel.class,
            NoteModel.class,
            Khtma.class
    };


    public PdfDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            Log.i(TAG, "onCreate");
            createTables();
        } catch (Exception e) {
            Log.e(TAG, "Can't create database", e);
            // Rethrown as unchecked so opening the database fails instead of continuing without
            // tables.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion,
                          int newVersion) {
        try {
            Log.i(TAG, "onUpgrade");
            // ignoreErrors is false, so a missing table makes dropTable throw and the upgrade
            // aborts with a RuntimeException.
            dropTables();
            onCreate(database, connectionSource);
        } catch (Exception e) {
            Log.e(TAG, "Can't drop databases", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Replaces any existing helper; BaseApplication calls it only when isDatabaseIntialized
     * returns false.
     */
    public static void init(Context context) {
        mDatabaseHelper = new PdfDatabaseHelper(context);
    }

    public static boolean isDatabaseIntialized() {
        return mDatabaseHelper != null;
    }

    public static PdfDatabaseHelper getDatabaseHelper() {
        return mDatabaseHelper;
    }

    private void createTables() throws Exception {
        for (Class clazz : mClasses) {
            TableUtils.createTable(connectionSource, clazz);
        }
    }

    private void dropTables() throws Exception {
        for (Class clazz : mClasses) {
            TableUtils.dropTable(connectionSource, clazz, false);
        }
    }
}
