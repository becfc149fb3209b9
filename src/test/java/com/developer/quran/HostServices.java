package com.developer.quran;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.developer.quran.logic.player.SoundBackgroundService;

import org.robolectric.Robolectric;

/**
 * The host's part that Robolectric leaves to the caller: Android starts a bound service and hands
 * its binder to whoever binds it; Robolectric hands over null unless told which binder to give.
 */
public final class HostServices {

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
}
