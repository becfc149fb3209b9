/*
 * Checks that BackupHelper.restoreBackupData refuses a file that is not a backup and reports an
 * empty backup. restore() records each callback as a string and joins them, so one comparison
 * checks both which callbacks ran and their order. Both the file name and the content are checked:
 * a JSON file with another name and a file with the backup name that is not JSON each produce only
 * the not-backup response.
 */
package com.developer.quran.logic.backup;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackupHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aFileThatIsNotABackupIsRefused() throws Exception {
        File otherName = new File(context.getFilesDir(), "notes.json");
        Files.write(otherName.toPath(), "[{\"favorites\":[{\"index\":5}]}]".getBytes(StandardCharsets.UTF_8));
        // The expected string holds a single response, so no favourite or note may be restored
        // before it.
        assertEquals("response " + BackupHelper.ERROR_NOT_BACKUP_FILE, restore(otherName.getPath()));

        File notJson = new File(context.getFilesDir(), "backup.mushaf");
        Files.write(notJson.toPath(), "favourites: 5".getBytes(StandardCharsets.UTF_8));
        assertEquals("response " + BackupHelper.ERROR_NOT_BACKUP_FILE, restore(notJson.getPath()));
    }

    @Test
    public void aBackupOfNothingIsEmpty() {
        // Writes a backup with no favourites and no notes to BackupHelper's own path, which the
        // restore below then reads.
        BackupHelper.backupData(context, new FavoriteData(new ArrayList<>()), new NotesData(new ArrayList<>()));

        assertEquals("response " + BackupHelper.ERROR_BACKUP_FILE_IS_EMPTY, restore(BackupHelper.getFilePath(context)));
    }

    /** What restoring the file hands to the callbacks, in order. */
    private static String restore(String path) {
        // Final so the anonymous callbacks can append to it.
        final ArrayList<String> calls = new ArrayList<>();
        BackupHelper.restoreBackupData(path, new RestoreCallbacks() {
            @Override
            public void restoreFavourite(Long index) {
                calls.add("favourite " + index);
            }

            @Override
            public void restoreNote(Long index, String text) {
                calls.add("note " + index + " " + text);
            }

            @Override
            public void showResponse(int response) {
                calls.add("response " + response);
            }
        });
        // Joins with ", ", so a favourite followed by a response reads "favourite 5, response N";
        // an empty string means no callback ran.
        return String.join(", ", calls);
    }
}
