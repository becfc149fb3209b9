/*
 * Prepares shared state once per process before any activity starts: it creates the PDF database
 * helper if none exists yet, then loads the DFA ligature table from the application context.
 */
package com.artifex.mupdfdemo;

import android.app.Application;

import com.artifex.mupdfdemo.database.PdfDatabaseHelper;
import com.artifex.mupdfdemo.ligature_dfa.DFALigatureTable;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        initDatabase();
        initDFATable();
    }

    private void initDatabase() {
        if (!PdfDatabaseHelper.isDatabaseIntialized()) {
            PdfDatabaseHelper.init(getApplicationContext());
        }
    }

    private void initDFATable(){
        DFALigatureTable.init(getApplicationContext());
    }
}
