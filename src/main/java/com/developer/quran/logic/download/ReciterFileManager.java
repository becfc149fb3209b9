/*
 * Resolves where a track's mp3 lives on external storage, answers download status and lists
 * downloaded tracks from AudioTrackPersister, and deletes a track file on a background task.
 * Status comes from the persisted downloaded flag rather than the file system, while deletion
 * works on the path alone. Paths follow external storage, then the package name, "Readers", the
 * reciter short name with its index padded to three digits, and finally the sura title translation
 * for "en" with the sura index padded to three digits and ".mp3".
 */
package com.developer.quran.logic.download;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.developer.quran.data.UserPreferences;
import com.developer.quran.logic.player.LocalTrackFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import my.gardatra.pageview.data.model.audio_tracks;
import my.gardatra.pageview.data.persistors.AudioTrackPersister;
import my.gardatra.pageview.data.persistors.SurahPersister;

public class ReciterFileManager {


    private static final String TAG = ReciterFileManager.class.getSimpleName();


    /**
     * is File downloaded
     */
    public static boolean isTrackDownloaded(@NonNull audio_tracks audio_track) {
        // Reads only the stored flag for the track index; the file system is not checked.
        return AudioTrackPersister.getIsDownloaded((int) audio_track.getIndex());
    }

    /**
     * return local path of track
     */
    public static String getLocalPath(Context context, @NonNull audio_tracks track) {
        // For sura index 2 this gives <reciter folder>/<title>_002.mp3, where the title is the
        // sura's translation for "en".
        return String.format(Locale.ENGLISH, "%s/%s_%03d.mp3",
                getLocalReciterPath(context, track),
                SurahPersister.getTitleTranslation(track.getSura(), "en"),
                track.getSura().getIndex());
    }

    public static String getLocalReciterPath(Context context, audio_tracks audio_track) {
        // For reciter index 7 this gives <external storage>/<package>/Readers/<shortname>_007;
        // %03d pads to three digits but does not cut longer numbers.
        return String.format(Locale.ENGLISH, "%s%s/%s_%03d",
                Environment.getExternalStorageDirectory().getPath(),
                getReadersPath(context),
                audio_track.getReciter().getShortname(),
                audio_track.getReciter().getIndex());
    }

    private static String getReadersPath(Context context) {
        // Uses the package name, whereas the backup folder uses the app name.
        return String.format(Locale.ENGLISH, "/%s/Readers", context.getPackageName());
    }

    //region utils to extract files

    /**
     * return list of downloaded files
     */
    public static List<LocalTrackFile> getDownloadedFiles() {
        List<LocalTrackFile> localTrackFiles = new ArrayList<>();

        for (audio_tracks track : AudioTrackPersister.getDownloadedTracks()) {
            localTrackFiles.add(new LocalTrackFile(track));
        }
        return localTrackFiles;
    }

    public static List<LocalTrackFile> getDownloadedFiles(boolean orderByReciterIndex) {
        List<LocalTrackFile> localTrackFiles = new ArrayList<>();
        for (audio_tracks track : AudioTrackPersister.getDownloadedTracks(orderByReciterIndex)) {
            localTrackFiles.add(new LocalTrackFile(track));
        }
        return localTrackFiles;
    }

    /**
     * Same as the overloads above but also limited to the rewayaId stored in UserPreferences; all
     * three only wrap persister rows in LocalTrackFile.
     */
    public static List<LocalTrackFile> getDownloadedFiles(boolean orderByReciterIndex, Context context) {
        List<LocalTrackFile> localTrackFiles = new ArrayList<>();
        int rewayaId = UserPreferences.getInstance(context).getRewayaId();
        for (audio_tracks track : AudioTrackPersister.getDownloadedTracks(orderByReciterIndex, rewayaId)) {
            localTrackFiles.add(new LocalTrackFile(track));
        }
        return localTrackFiles;
    }

    /**
     * return reference to database localTrackFile according to audioTrackFile index
     */
    @Nullable
    public static LocalTrackFile getLocalTrack(@NonNull audio_tracks track) {
        // Fetches the stored record by index, so the result reflects persisted fields rather than
        // the argument's; returns null when no record exists.
        audio_tracks audio_track = AudioTrackPersister.getAudioTrack(track.getIndex());
        return audio_track != null ? new LocalTrackFile(audio_track) : null;
    }
    //endregion

    //region file deletion

    public static void deleteFile(Context context, @NonNull audio_tracks track, DeleteCallback callback) {
        // Deletes by path only; the persisted downloaded flag is left as it was.
        new DeleteAudioTask(getLocalPath(context, track), callback).execute();
    }

    public interface DeleteCallback {
        void onCompleted();
    }

    /**
     * Removes the file on a background thread, logging either outcome, then calls back on the main
     * thread even if no file existed or deletion failed.
     */
    private static class DeleteAudioTask extends AsyncTask<Void, Void, Void> {

        private final DeleteCallback deleteCallback;
        private String path;

        DeleteAudioTask(String path, DeleteCallback deleteCallback) {
            this.path = path;
            this.deleteCallback = deleteCallback;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            File file = new File(path);
            if (file.exists()) {
                if (file.delete()) {
                    System.out.println("file Deleted :" + path);
                } else {
                    System.out.println("file not Deleted :" + path);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            deleteCallback.onCompleted();
        }
    }
    //endregion

}
