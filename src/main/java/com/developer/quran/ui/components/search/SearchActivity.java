/*
 * Hosts a SearchFragment built from the keyword extra and returns the picked verse to the caller
 * as an activity result. On a fresh start it applies language and theme, locks tablets to
 * landscape, then adds the fragment. The fragment calls back through SearchInteractionListener:
 * selectVerse finishes with RESULT_OK and the verse index under KEY_SELECTED_VERSE, and
 * finishScreen finishes with RESULT_CANCELED. Back presses go first to the fragment's search box.
 */
package com.developer.quran.ui.components.search;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.developer.quran.R;
import com.developer.quran.utils.ui.Device;
import com.developer.quran.utils.ui.ThemeHelper;

import my.gardatra.languagehelperlib.LanguageHelper;

public class SearchActivity extends AppCompatActivity implements SearchInteractionListener {

    public static final String KEY_SELECTED_VERSE = "selected_verse";
    public static final String PARAMETER_RETURNED_PAGE = "selected_page";
    public static final String KEY_SEARCH_KEYWORD = "key_search_keyword";
    public static final int REQUEST_CODE = 1005;
    
    /**
     * Assigned only on a fresh start; after the activity is recreated from saved state it stays
     * null, so onBackPressed then goes straight to the default handling.
     */
    private SearchFragment searchFragment;

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Language and theme are applied before setContentView so the layout is inflated with
        // them.
        LanguageHelper.applyLanguage(this);
        ThemeHelper.applyTheme(this);
        
        if(Device.isTablet(this)) {
            // tablet in landscape
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
        }

        setContentView(R.layout.activity_framelayout);

        // On recreation the fragment manager restores the existing fragment, so adding one here
        // again would stack a second copy.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            String keyword = intent.getStringExtra(KEY_SEARCH_KEYWORD);
            searchFragment = SearchFragment.newInstance(keyword);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_layout, searchFragment).commit();
        }
    }

    @Override
    public void finishScreen() {
        Intent intent = new Intent();
        // The cancelled result carries an empty intent with no verse extra.
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void selectVerse(int verseIndex) {
        Intent intent = new Intent();
        intent.putExtra(SearchActivity.KEY_SELECTED_VERSE, verseIndex);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // an open search box is closed first instead of leaving the screen
        if(searchFragment == null || !searchFragment.hasOpenSearchBox()) {
            super.onBackPressed();
        }
    }
}
