/*
 * Builds the settings screen's controls and routes their events. Clicks open the about, content,
 * downloads and library screens, or pass backup and restore to the host's
 * SettingsInteractionListener. The two switches store the opposite of their checked state in
 * SettingsPersistor, and the language spinner changes the app language through LanguageHelper. A
 * track chosen on the downloads screen either starts the reader or is returned to the host's
 * caller, depending on how SettingsActivity was opened. A library result goes back to the caller,
 * and either way the settings screen then closes.
 */
package com.developer.quran.ui.components.settings;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Spinner;

import com.developer.quran.R;
import com.developer.quran.data.persistor.SettingsPersistor;
import com.developer.quran.ui.components.ToolbarHelper;
import com.developer.quran.ui.components.about.AboutActivity;
import com.developer.quran.ui.components.library.LibraryActivity;
import com.developer.quran.ui.components.readers.download.DownloadFilesActivity;
import com.developer.quran.ui.components.tafseerBookInfo.AboutTafseerActivity;
import com.developer.quran.ui.viewer.QuranActivity;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.languagehelperlib.Languages;

/**
 * Settings screen fragment.
 * Use the {@link SettingsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SettingsFragment extends SettingsFragmentBase implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    public static final String TAG = "SettingsFragment";


    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment SettingsFragment.
     */
    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                // This closes the whole hosting activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.settingsAboutApp:
                startActivity(new Intent(getContext(), AboutActivity.class));
                break;
            case R.id.settingsAboutContent:
                startActivity(new Intent(getContext(), AboutTafseerActivity.class));
                break;
            case R.id.settingsDownloadsManager:
                startActivityForResult(new Intent(getContext(), DownloadFilesActivity.class), 102);
                break;
            case R.id.settingsLibrary:
                startActivityForResult(new Intent(getContext(), LibraryActivity.class), LibraryActivity.REQUEST_CODE);
                break;
            case R.id.settingsBackup:
                // The base class sets the listener in onAttach, so backup and restore are carried
                // out by the hosting activity.
                settingsInteractionListener.saveUserData();
                break;
            case R.id.settingsRestore:
                settingsInteractionListener.RestoreUserData();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.settingsContinuesReadingLightingSwitch:
                // The switch shows the inverse of the stored flag, so its state is negated on
                // save. For example, checking the lighting switch stores false.
                SettingsPersistor.updateContinuousLighting(getContext(), !isChecked);
                break;
            case R.id.settingsWifiOnlySwitch:
                SettingsPersistor.updateWifiOnly(getContext(), !isChecked);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102 && resultCode == Activity.RESULT_OK && data != null) {
            // These defaults apply when the downloads screen leaves an extra out: track ID -1 and
            // reading track true.
            long trackID = data.getLongExtra("arg.track.id", -1);
            boolean isReadingTrack = data.getBooleanExtra("arg.isReadingTrack", true);
            // The cast needs the host to be SettingsActivity.
            if (((SettingsActivity) getActivity()).isOpenedFromHome()) {
                // When settings was opened from home, the reader starts directly. CLEAR_TOP
                // returns to an existing QuranActivity in the task and closes the activities above
                // it.
                Intent intent = new Intent(getContext(), QuranActivity.class);
                intent.putExtra("arg.track.id", trackID);
                intent.putExtra("arg.is.reading", isReadingTrack);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                // Otherwise the track goes back to whoever started settings, tagged as a reciter
                // click under the downloads screen's result key.
                Intent intent = new Intent();
                intent.putExtra(DownloadFilesActivity.RESULT_ARG_SURA_CLICKED, DownloadFilesActivity.RESULT_RECITER_CLICKED);
                intent.putExtra("arg.track.id", trackID);
                intent.putExtra("arg.isReadingTrack", isReadingTrack);
                getActivity().setResult(Activity.RESULT_OK, intent);
            }
            // Both branches close settings, so the user ends up in the reader or back with the
            // caller.
            getActivity().finish();

        } else if (requestCode == LibraryActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // A mushaf chosen in the library goes back to the caller, which turns to its pages.
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
    }

    /**
     * The base class calls this from onViewCreated, once the settings layout is inflated.
     */
    @Override
    protected void initializeViews(FragmentActivity parent, View view) {
        final Toolbar toolbar = view.findViewById(R.id.toolbar);
        ToolbarHelper.initializeToolbar(getActivity(), toolbar, getResources().getString(R.string.the_settings));

        ImageView back = (ImageView) view.findViewById(R.id.btnBack);
        SwitchCompat readingAtNightValue = (SwitchCompat) view.findViewById(R.id.settingsContinuesReadingLightingSwitch);
        SwitchCompat wifiOnlyValue = (SwitchCompat) view.findViewById(R.id.settingsWifiOnlySwitch);
        final Spinner spinner = view.findViewById(R.id.settingsLanguagesSpinner);
        // The layout and array ids given here reach only ArrayAdapter's constructor. The adapter's
        // overridden views inflate their own layouts and take their titles from LanguageHelper.
        final LanguageListAdapter languageListAdapter = new LanguageListAdapter(getContext(),
                android.R.layout.simple_list_item_1,
                R.array.theme_titles,
                new OnItemSelected() {
                    @Override
                    public void itemSelected(int position, Languages languages) {
                        // The closed spinner moves to the clicked row before the language is
                        // changed.
                        spinner.setSelection(position);
                        LanguageHelper.changeLanguage(getActivity(), languages);
                    }
                });
        spinner.setAdapter(languageListAdapter);
        // The spinner starts at the stored language's position, the same index the adapter marks
        // as checked.
        spinner.setSelection(LanguageHelper.getLanguagePosition(getContext()));
        back.setOnClickListener(this);
        // Each switch is set before its listener is attached, so setting its starting state does
        // not write back to SettingsPersistor.
        readingAtNightValue.setChecked(!SettingsPersistor.isContinuousLighting(getContext()));
        readingAtNightValue.setOnCheckedChangeListener(this);

        wifiOnlyValue.setChecked(!SettingsPersistor.isWifiOnly(getContext()));
        wifiOnlyValue.setOnCheckedChangeListener(this);

        view.findViewById(R.id.settingsDownloadsManager).setOnClickListener(this);
        view.findViewById(R.id.settingsLibrary).setOnClickListener(this);
        view.findViewById(R.id.settingsAboutApp).setOnClickListener(this);
        view.findViewById(R.id.settingsAboutContent).setOnClickListener(this);
        view.findViewById(R.id.settingsBackup).setOnClickListener(this);
        view.findViewById(R.id.settingsRestore).setOnClickListener(this);

    }

}
