/*
 * Displays the local PDF whose path comes in the KEY_PDF_PATH extra by embedding a MuPDF viewer
 * fragment set to right-to-left direction. onCreate logs and finishes early when the extras or the
 * key are missing, the extension is not pdf, or the file does not exist. A button starts
 * YoutubePlayerActivity and passes the index field as the page index.
 */
package com.developer.quran.ui.components.libraries.pdf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import com.artifex.mupdfdemo.MuPDFViewerFragment;
import com.artifex.mupdfdemo.managers.LanguageDirection;
import com.developer.quran.R;
import com.developer.quran.ui.components.ToolbarHelper;
import com.developer.quran.ui.components.libraries.youtubePlayer.YoutubePlayerActivity;
import com.developer.quran.utils.ui.ThemeHelper;

import java.io.File;

import my.gardatra.languagehelperlib.LanguageHelper;

public class PdfActivity extends AppCompatActivity implements View.OnClickListener
{


    /**
     * Extra key under which callers such as LibrariesActivity put the absolute file path.
     */
    public static String KEY_PDF_PATH = "key.book.uri";
    int index;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        LanguageHelper.applyLanguage(this);
        ThemeHelper.applyTheme(this);

        setContentView(R.layout.activity_pdf);

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        ToolbarHelper.initializeToolbar(this, mToolbar, "");

        Bundle extras = getIntent().getExtras();
        if(extras == null)
        {

            Log.e(PdfActivity.class.getSimpleName(), "onCreate: intent extras undefined");
            finish();
            return;
        }

        // checks if KEY_PDF_PATH not exists
        if(!extras.containsKey(KEY_PDF_PATH))
        {
            Log.e(PdfActivity.class.getSimpleName(), "onCreate: pdf file path undefined");
            finish();
            return;
        }

        // If the key holds a null value, no viewer is added, but the activity stays open and the
        // button listener is still set.
        String filePath = extras.getString(KEY_PDF_PATH);

        // checks if file path is set
        if(filePath != null)
        {
            // check if filetype not supported
            String[] pathSplit = filePath.split("\\.");
            // The extension is the text after the last dot, so "/books/a.PDF" gives "PDF", which
            // is accepted after lowercasing. A path without a dot yields the whole path, which is
            // rejected.
            String fileExtension = pathSplit[pathSplit.length - 1];

            if(!fileExtension.toLowerCase().equals("pdf"))
            {
                // ERROR, not supported
                Log.e(PdfActivity.class.getSimpleName(), "onCreate: invalid file format, path: " + filePath);
                finish();
                return;
            }
            else
            {
                // is supported
                // checks if file exists
                if(!new File(filePath).exists())
                {
                    Log.e(PdfActivity.class.getSimpleName(), "onCreate: file not found: " + filePath);
                    finish();
                    return;
                }
                else
                {
                    // continue, file exists
                    MuPDFViewerFragment muPDFViewerFragment = MuPDFViewerFragment.getInstance(this, Uri.parse(filePath), LanguageDirection.RTL, false );
                    // replace puts the viewer into the holder in place of any fragment already
                    // there.
                    getSupportFragmentManager().beginTransaction().replace(R.id.pdf_fragment_holder, muPDFViewerFragment).commit();
                }
            }

        }

        // Reached only when setup succeeds or the path is null; every early return skips this
        // listener.
        findViewById(R.id.open_youtube_activity).setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.open_youtube_activity) {
            showPdfYoutubeVideo(index);
        }
    }


    /**
     * Sends the given index to the player under the "pageIndex" extra key.
     */
    public void showPdfYoutubeVideo(int index) {
        Intent intent = new Intent(this, YoutubePlayerActivity.class);
        intent.putExtra("pageIndex",index);
        startActivity(intent);

        Log.d("debug", "PageIndex: "+index);
    }
}
