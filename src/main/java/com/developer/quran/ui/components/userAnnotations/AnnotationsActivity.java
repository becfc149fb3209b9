/*
 * Screen that shows the user's annotations and returns the verse the user picks to the caller.
 * onCreate applies language and theme, locks tablets to landscape, and places
 * AnnotationPagesFragment in the frame. The fragment and its lists call finishScreen, which turns
 * a verse into an OK result carrying its index, or a null into a canceled result, and then closes
 * the activity.
 */
package com.developer.quran.ui.components.userAnnotations;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.developer.quran.R;
import com.developer.quran.utils.ui.Device;
import com.developer.quran.utils.ui.ThemeHelper;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.pageview.data.model.Verse;

public class AnnotationsActivity extends AppCompatActivity implements AnnotationsInteractionListener {

    public static final String PARAMETER_EDIT_VERSE_NOTE = "edit_verse_note";
    public static final String PARAMETER_RETURNED_VERSE_INDEX = "selected_verse_index";
    public static final String PARAMETER_RETURNED_PAGE = "selected_page";
    public static final int REQUEST_CODE = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Language and theme are applied before setContentView so the inflated layout picks up the
        // chosen locale and theme.
        LanguageHelper.applyLanguage(this);
        ThemeHelper.applyTheme(this);

        if (Device.isTablet(this))
            //orientation according its user preference
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);

        setContentView(R.layout.activity_framelayout);

        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on first creation; adding it again would stack two copies.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, AnnotationPagesFragment.newInstance()).commit();
    }

    @Override
    public void finishScreen(Verse verse) {
        // Only the verse's index is returned, under PARAMETER_RETURNED_VERSE_INDEX. A null verse,
        // as sent by the toolbar's home button, yields RESULT_CANCELED with an empty intent.
        if (verse != null) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra(PARAMETER_RETURNED_VERSE_INDEX, verse.getIndex());
            setResult(Activity.RESULT_OK, returnIntent);

            finish();
        } else {
            Intent returnIntent = new Intent();
            setResult(Activity.RESULT_CANCELED, returnIntent);

            finish();
        }
    }

}
