/*
 * Opens the document whose Uri arrives as the launching intent's data by placing a
 * MuPDFViewerFragment, set to right-to-left direction, into the layout's root container.
 */
package com.artifex.mupdfdemo;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.artifex.mupdfdemo.managers.LanguageDirection;

public class MuPDFFragmentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.artifex.mupdfdemo.R.layout.activity_mupdf_fragment);
        // The Uri may be null when the intent carries no data; it is passed to the fragment
        // unchanged.
        Uri uri = getIntent().getData();
        MuPDFViewerFragment muPDFViewerFragment = MuPDFViewerFragment.getInstance(this, uri, LanguageDirection.RTL, false);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in R.id.root, and because savedInstanceState is not
        // checked, each recreation of the activity commits a new viewer fragment.
        transaction.replace(R.id.root, muPDFViewerFragment);
        transaction.commit();
    }
}
