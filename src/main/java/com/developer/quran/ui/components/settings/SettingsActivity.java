/*
 * Hosts the settings fragment and carries out its SettingsInteractionListener requests to back up
 * and restore user data. Each request first checks the storage permission. When it is missing, the
 * system asks for it, and onRequestPermissionsResult resumes the same action under code 122 for
 * backup or 121 for restore. Backup collects the favourite and note verse indices from
 * VersePersister, writes them with BackupHelper and offers the file for sharing. Restore opens a
 * file picker, and onActivityResult under code 1001 turns the chosen Uri into a path and passes
 * each stored entry back to VersePersister.
 */
package com.developer.quran.ui.components.settings;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.util.Pair;
import android.widget.Toast;

import com.developer.quran.R;
import com.developer.quran.logic.backup.BackupHelper;
import com.developer.quran.logic.backup.FavoriteData;
import com.developer.quran.logic.backup.NotesData;
import com.developer.quran.logic.backup.RestoreCallbacks;
import com.developer.quran.logic.backup.Util;
import com.developer.quran.logic.permissions.RuntimePermission;
import com.developer.quran.utils.PermissionUtil;
import com.developer.quran.utils.ui.Device;
import com.developer.quran.utils.ui.ThemeHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.persistors.VersePersister;

public class SettingsActivity extends AppCompatActivity implements SettingsInteractionListener {
    public static final int REQUEST_CODE = 1004;
    public static final String ARG_STARTED_FROM_HOME = "arg.started.from.home";
    /**
     * Read from the launching Intent in onCreate and false when the extra is absent.
     * SettingsFragment checks it after a download pick to choose between starting the reader and
     * returning a result.
     */
    private boolean argOpenedFromHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Language and theme are applied before setContentView so that the inflated layout uses
        // the chosen locale and style.
        LanguageHelper.applyLanguage(this);
        ThemeHelper.applyTheme(this);
        if (Device.isTablet(this)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
        }
        setContentView(R.layout.activity_framelayout);
        // This runs only on a fresh start. After recreation the fragment manager restores the
        // existing fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.frame_layout, SettingsFragment.newInstance())
                    .commit();
        }
        argOpenedFromHome = getIntent().getBooleanExtra(ARG_STARTED_FROM_HOME, false);
    }

    @Override
    public void finishScreen() {
        // Returns RESULT_OK with an empty Intent, so the caller sees success with no extras.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void saveUserData() {
        if (PermissionUtil.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            backupUserData();
        else // answered in onRequestPermissionsResult under 122
            PermissionUtil.askForPermission(this, R.string.permission_rationale, 122, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void RestoreUserData() {
        if (PermissionUtil.isPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE))
            selectFile();
        else // answered in onRequestPermissionsResult under 121
            PermissionUtil.askForPermission(this, R.string.permission_rationale, 121, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    @SuppressLint("Range")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is checked, because each request asks for one permission. An empty
        // array, as on a cancelled request, counts as a denial.
        switch (requestCode) {
            case 121: //restore Backup, opens the file picker
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    selectFile();
                } else
                    RuntimePermission.showGoToSettingsMessage(this, R.string.permission_restore_denied, 0);
                break;
            case 122:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    backupUserData();
                } else
                    RuntimePermission.showGoToSettingsMessage(this, R.string.permission_backup_denied, 0);
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }

    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1001 is the code selectFile uses. A cancelled pick comes back with another result code
        // and is ignored.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            String path = Util.getPath(this, data.getData());
            restoreUserData(path);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void restoreUserData(String filePath) {
        // Each callback looks up the Verse for a stored ID through VersePersister, then adds it
        // back as a favourite or writes its note.
        BackupHelper.restoreBackupData(filePath, new RestoreCallbacks() {

            @Override
            public void restoreFavourite(Long verseID) {
                VersePersister.AddFavourite(VersePersister.getVerse(verseID.longValue()));
            }

            @Override
            public void restoreNote(Long verseID, String note) {
                VersePersister.createOrUpdateVerseNote(VersePersister.getVerse(verseID.longValue()), note);
            }

            @Override
            public void showResponse(int response) {
                String result = null;
                // Codes 0 to 3 map to done, invalid file, empty file and unexpected error. Any
                // other code leaves result null, and no toast appears.
                switch (response) {
                    case 0:
                        result = getString(R.string.restore_backup_done);
                        break;
                    case 1:
                        result = getString(R.string.message_error_invalid_backup_file);
                        break;
                    case 2:
                        result = getString(R.string.message_response_empty_backup_file);
                        break;
                    case 3:
                        result = getString(R.string.message_error_unexpected);
                        break;
                }

                if (result != null)
                    toastMessage(result);

            }
        });
    }

    private void toastMessage(String massage) {
        Toast.makeText(this, massage, Toast.LENGTH_LONG).show();
    }

    private void backupUserData() {

        // FavoriteData and NotesData take Integer IDs, so each verse index is cast from long to
        // int.
        ArrayList<Integer> favouriteIDs = new ArrayList<>();
        List<Verse> favouritesList = VersePersister.getFavourites();
        for (Verse verse : favouritesList)
            favouriteIDs.add((int) verse.getIndex());

        // Each note is stored as a pair of its verse index and its note text.
        ArrayList<Pair<Integer, String>> notesIdNotePairs = new ArrayList<>();
        List<Verse> notesList = VersePersister.getNotes();
        for (Verse verse : notesList)
            notesIdNotePairs.add(new Pair<>((int) verse.getIndex(), verse.getNotes()));

        // The file is written first; its path is then shown and the same file is offered through
        // the share chooser. A file that could not be written is reported and not offered.
        if (!BackupHelper.backupData(this, new FavoriteData(favouriteIDs), new NotesData(notesIdNotePairs))) {
            toastMessage(getString(R.string.message_error_unexpected));
            return;
        }
        Toast.makeText(this, getString(R.string.save_backup_done) + "\n" + BackupHelper.getFilePath(this)
                , Toast.LENGTH_LONG).show();


        Intent share = new Intent(Intent.ACTION_SEND);
        // The wildcard type lets any receiving app be offered. The file is attached as a file Uri
        // built from the same path shown in the toast.
        share.setType("*/*");
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(BackupHelper.getFilePath(this))));

        startActivity(Intent.createChooser(share, "share Backup File"));

    }

    /**
     * Opens a chooser for any file type. The chosen file comes back to onActivityResult under code
     * 1001.
     */
    public void selectFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        startActivityForResult(Intent.createChooser(intent, "Select file"), 1001);
    }

    public boolean isOpenedFromHome() {
        return argOpenedFromHome;
    }
}
