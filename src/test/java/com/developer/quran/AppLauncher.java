package com.developer.quran;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collection;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app the way a launcher would, inside Robolectric (the app's host here), outside the
 * normal test run (the class name does not match Surefire's default *Test includes):
 *
 *   mvn -q test -Dtest=AppLauncher [-Dscreenshot=target/screenshots/launch.png] [-Dqualifiers=w411dp-h891dp-xxhdpi]
 *
 * It does the host's part only: starts the manifest's launcher activity with the real Application,
 * lets time pass, and starts each activity the app asks for (Robolectric records started intents
 * instead of launching them). A dialog the app shows on the way is printed and then cancelled, as
 * a user pressing back would. At the end it prints the resumed activity and the visible texts of
 * its window, and saves a PNG of the window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        String qualifiers = System.getProperty("qualifiers");
        if (qualifiers != null && !qualifiers.isEmpty()) RuntimeEnvironment.setQualifiers(qualifiers);

        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) throw new AssertionError("no MAIN/LAUNCHER activity in " + app.getPackageName() + "'s manifest");
        System.out.println("Application: " + app.getClass().getName());
        HostServices.bindSoundService(app);
        HostServices.provideRecitationMedia(app);

        ActivityController<? extends Activity> previous = null;
        for (int started = 0; intent != null && started < 5; started++) {
            String className = intent.getComponent().getClassName();
            Class<? extends Activity> activityClass;
            try {
                activityClass = Class.forName(className).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                throw new AssertionError("the activity " + className + " is named in the manifest but is not in the build yet (see README)");
            }
            System.out.println("Starting " + className);
            if (previous != null) previous.pause();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, intent).setup();
            if (previous != null) {
                previous.stop();
                if (previous.get().isFinishing()) previous.destroy();
            }
            previous = controller;
            intent = waitForNextActivity(controller.get());
        }

        Collection<Activity> resumed =
                ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED);
        if (resumed.size() != 1) throw new AssertionError("resumed activities: " + resumed);
        Activity activity = resumed.iterator().next();
        System.out.println("Resumed activity: " + activity.getClass().getName());

        View decor = activity.getWindow().getDecorView();
        System.out.println("Visible texts:");
        printTexts(decor);

        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("screenshot", "target/screenshots/launch.png"));
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    /** Lets the app's delays pass; answers a dialog as a user pressing back would; returns the next activity asked for, if any. */
    private static Intent waitForNextActivity(Activity activity) {
        for (int second = 0; second < 10; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog shown by " + activity.getClass().getSimpleName() + ":");
                printTexts(dialog.getWindow().getDecorView());
                System.out.println("Cancelling the dialog (back)");
                dialog.cancel();
            }
        }
        return null;
    }

    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("  [" + view.getClass().getSimpleName() + "] " + text);
            }
        } else if (view.getContentDescription() != null) {
            System.out.println("  [" + view.getClass().getSimpleName() + " desc] " + view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
