/*
 * Saves favorites and notes as a JSON array in one fixed file on external storage and reads such a
 * file back, handing each item to RestoreCallbacks and reporting the int result codes declared
 * here. backupData streams the JSON with JsonWriter from FavoriteData and NotesData, while
 * restoreBackupData loads the whole file and parses it with org.json. getFilePath yields the path
 * backupData writes, which callers can pass to restoreBackupData.
 */
package com.developer.quran.logic.backup;

import android.content.Context;
import android.os.Environment;
import android.util.JsonWriter;

import com.developer.quran.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackupHelper {

    private static String mExtension = ".mushaf";
    private static String mFileName = "backup";

    /**
     * Codes passed to RestoreCallbacks.showResponse.
     */
    public static final int SUCCESS = 0;
    public static final int ERROR_NOT_BACKUP_FILE = 1;
    public static final int ERROR_BACKUP_FILE_IS_EMPTY = 2;
    public static final int ERROR_UNKNOWN = 3;

    /**
     * Writes [{"favorites":[{"index":n},...]},{"notes":[{"index":n,"text":"..."},...]}]. An empty
     * list gets no object, so with neither list filled the file is "[]". Returns false when the
     * file could not be written.
     */
    public static boolean backupData(Context context, FavoriteData favoriteData, NotesData notesData) {
        JsonWriter jsonWriter = null;
        try {
            // FileWriter cannot create missing folders, so the folder is made first; if that
            // fails, the FileWriter throws and false is returned.
            File sdCardDirectory = new File(Environment.getExternalStorageDirectory(), getBackupFolder(context));

            if (!sdCardDirectory.exists())
                sdCardDirectory.mkdirs();

            File myFile = new File(getFilePath(context));
            // FileWriter truncates any earlier backup, so each call replaces the whole file.
            FileWriter writer = new FileWriter(myFile);
            jsonWriter = new JsonWriter(writer);

            jsonWriter.beginArray();


            if (favoriteData.getDataSize() > 0) {

                jsonWriter.beginObject();
                jsonWriter.name(FavoriteData.NAME);
                jsonWriter.beginArray();
                for (int i = 0; i < favoriteData.getDataSize(); i++) {
                    jsonWriter.beginObject();
                    jsonWriter.name(FavoriteData.KEY_INDEX).value(favoriteData.getDataAtIndex(i));
                    jsonWriter.endObject();
                }
                jsonWriter.endArray();
                jsonWriter.endObject();
            }

            if (notesData.getDataSize() > 0) {

                jsonWriter.beginObject();
                jsonWriter.name(NotesData.NAME);
                jsonWriter.beginArray();
                for (int i = 0; i < notesData.getDataSize(); i++) {
                    jsonWriter.beginObject();
                    jsonWriter.name(NotesData.KEY_INDEX);
                    jsonWriter.value(notesData.getNoteAtIndex(i).first);
                    jsonWriter.name(NotesData.KEY_NOTE);
                    jsonWriter.value(notesData.getNoteAtIndex(i).second);
                    jsonWriter.endObject();
                }

                jsonWriter.endArray();
                jsonWriter.endObject();
            }

            jsonWriter.endArray();

            jsonWriter.flush();
            // Closing the JsonWriter also closes the FileWriter under it.
            jsonWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public static void restoreBackupData(String filePath, RestoreCallbacks callback) {
        File file = new File(filePath);

        // The path must name a file, contain mFileName and end with mExtension; a file called
        // notes.json, for example, is rejected with ERROR_NOT_BACKUP_FILE without being opened.
        if (file.isFile() && file.getAbsolutePath().contains(mFileName) &&
                file.getAbsolutePath().endsWith(mExtension)) {

            try {
                InputStream is = new FileInputStream(file);
                // The buffer is sized by available() and filled by one read, then decoded as
                // UTF-8.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                String json = new String(buffer, "UTF-8");

                if (json.length() <= 2) {//an empty json array "[]" is 2 chars long
                    callback.showResponse(ERROR_BACKUP_FILE_IS_EMPTY);
                    return;
                }

                // A top level that is not an array, or an element that is not an object, throws
                // JSONException and is reported as ERROR_NOT_BACKUP_FILE.
                JSONArray array = new JSONArray(json);

                int totalItems = 0;
                if (array.length() > 0) {

                    for (int arrayIndex = 0; arrayIndex < array.length(); arrayIndex++) {
                        JSONObject object = array.getJSONObject(arrayIndex);
                        // Objects with the favorites key are read as favorites, others with the
                        // notes key as notes, and objects with neither are skipped; an object
                        // holding both yields only favorites.
                        if (object.has(FavoriteData.NAME)) {
                            JSONArray favJsonArray = object.getJSONArray(FavoriteData.NAME);
                            totalItems += favJsonArray.length();


                            for (int i = 0; i < favJsonArray.length(); i++) {
                                JSONObject attribute = favJsonArray.getJSONObject(i);
                                // Indexes come back as long although backupData wrote them as
                                // ints.
                                callback.restoreFavourite(attribute.getLong(FavoriteData.KEY_INDEX));
                            }
                        } else if (object.has(NotesData.NAME)) {
                            JSONArray noteJsonArray = object.getJSONArray(NotesData.NAME);
                            totalItems += noteJsonArray.length();

                            for (int i = 0; i < noteJsonArray.length(); i++) {
                                JSONObject attribute = noteJsonArray.getJSONObject(i);
                                callback.restoreNote(attribute.getLong(NotesData.KEY_INDEX), attribute.getString(NotesData.KEY_NOTE));
                            }
                        }
                    }
                    // Items are handed over before the result: two favorites and one note give
                    // three restore calls and then SUCCESS, while only empty lists give
                    // ERROR_BACKUP_FILE_IS_EMPTY.
                    if (totalItems > 0)
                        callback.showResponse(SUCCESS);
                    else
                        callback.showResponse(ERROR_BACKUP_FILE_IS_EMPTY);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                callback.showResponse(ERROR_NOT_BACKUP_FILE);
            } catch (Exception e) {
                e.printStackTrace();
                callback.showResponse(ERROR_UNKNOWN);
            }
        } else {
            callback.showResponse(ERROR_NOT_BACKUP_FILE);
        }
    }

    public static String getFilePath(Context context) {
        // Builds the external storage path, then "/", the app name, "/Backup/" and
        // "backup.mushaf", which is the same file backupData creates.
        return Environment.getExternalStorageDirectory().getPath() + getBackupFolder(context) + mFileName + mExtension;
    }

    private static String getBackupFolder(Context context) {
        return String.format(Locale.ENGLISH, "/%s/Backup/", context.getString(R.string.app_name));
    }
}
