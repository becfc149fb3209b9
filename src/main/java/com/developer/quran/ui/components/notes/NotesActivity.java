/*
 * Hosts the notes screen in a frame layout and returns the chosen verse to whoever started it.
 * onCreate applies language and theme, locks tablets to user landscape and inflates the layout;
 * finishScreen ends the activity with RESULT_OK and the verse index under
 * PARAMETER_SELECTED_VERSE, or with RESULT_CANCELED when given null.
 */
package com.developer.quran.ui.components.notes;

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

public class NotesActivity extends AppCompatActivity implements NoteInteractionListener {
    /**
     * Key under which finishScreen stores the selected verse's index in the result intent.
     */
    public static final String PARAMETER_SELECTED_VERSE = "selected_verse";
    public static final int REQUEST_CODE = 1003;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageHelper.applyLanguage(this);
        // Language and theme are applied before setContentView so the layout is inflated after
        // both are set.
        ThemeHelper.applyTheme(this);
        if (Device.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
        }
        setContentView(R.layout.activity_framelayout);
    }

    @Override
    public void finishScreen(Verse verse) {
        // A null verse means the user picked nothing, so the result is cancelled and carries no
        // index.
        if (verse != null) {
            Intent intent = new Intent();
            intent.putExtra(PARAMETER_SELECTED_VERSE, verse.getIndex());
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            setResult(Activity.RESULT_CANCELED, new Intent());
            finish();
        }

    }
}
