package com.developer.quran;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import com.developer.quran.logic.download.ReciterFileManager;
import com.developer.quran.logic.player.SoundBackgroundService;

import io.realm.Realm;
import my.gardatra.pageview.data.model.audio_tracks;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's part that Robolectric leaves to the caller: Android starts a bound service and hands
 * its binder to whoever binds it; Robolectric hands over null unless told which binder to give.
 * Android's media player decodes a recitation to learn its length; Robolectric's decodes nothing
 * and must be told it.
 */
public final class HostServices {

    /** Length of the sample recitation, stubs/server/audio/00N.mp3: past the last verse timing (15 s). */
    public static final int SAMPLE_RECITATION_MS = 16000;

    private HostServices() {
    }

    /** Creates SoundBackgroundService and gives its binder to every bindService call for it. */
    public static SoundBackgroundService bindSoundService(Application app) {
        SoundBackgroundService service = Robolectric.buildService(SoundBackgroundService.class).create().get();
        Intent intent = new Intent(app, SoundBackgroundService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName(app, SoundBackgroundService.class), service.onBind(intent));
        return service;
    }

    /**
     * Gives ShadowMediaPlayer the length of the sample recitation wherever a stored track is
     * found: at its URL and at its downloaded file. Other sources fail to open, as a missing file does.
     */
    public static void provideRecitationMedia(Application app) {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            for (audio_tracks track : Realm.getDefaultInstance().where(audio_tracks.class).findAll()) {
                String file = ReciterFileManager.getLocalPath(app, track);
                if (source.equals(DataSource.toDataSource(app, Uri.parse(track.getUrl())))
                        || new File(file).isFile() && source.equals(DataSource.toDataSource(app, Uri.parse(file)))) {
                    return new ShadowMediaPlayer.MediaInfo(SAMPLE_RECITATION_MS, 0);
                }
            }
            return null;
        });
    }
}
