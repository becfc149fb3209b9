/*
 * Handles the alarm broadcast by posting a notification with the app's alarm message, which opens
 * SplashActivity in a fresh task when tapped. Only intents with ACTION_ALARM_RECEIVER, the action
 * AlarmBuilder schedules, are acted on.
 */
package com.developer.quran.logic.alarm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.developer.quran.R;
import com.developer.quran.ui.splash.SplashActivity;

import java.util.Date;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * The action string is this class's package name followed by ".action.ALARM_RECEIVER", so it
     * changes if the package does.
     */
    public static final String ACTION_ALARM_RECEIVER = AlarmReceiver.class.getPackage().getName() + ".action.ALARM_RECEIVER";

    public AlarmReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(ACTION_ALARM_RECEIVER)) {
            sendNotification(context, context.getString(R.string.notification_alarm_message));
        }
    }

    private void sendNotification(Context context, String text) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = getIntent(context);
        if (intent != null) {
            // FLAG_ONE_SHOT lets the tap intent fire once, and auto-cancel removes the
            // notification when it is tapped.
            PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // The nine-entry vibration pattern starts with a 500 ms wait, then four 500 ms buzzes
            // separated by 500 ms pauses; the light blinks blue, 500 ms on and 500 ms off.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(text)
                    .setAutoCancel(true)
                    .setSound(alarmSound)
                    .setContentIntent(pIntent)
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(text))
                    .setLights(Color.BLUE, 500, 500)
                    .setVibrate(new long[]{500, 500, 500, 500, 500, 500, 500, 500, 500});

            notificationManager.notify(getNotificationId(), mBuilder.build());
        }
    }

    private Intent getIntent(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * Takes the last five digits of the epoch milliseconds, so ids fall in 0 to 99999 and cycle
     * every 100 seconds; a time ending in 04217 gives 4217.
     */
    public static int getNotificationId() {
        String timeStamp = String.valueOf(new Date().getTime());
        return Integer.valueOf(timeStamp.substring(timeStamp.length() - 5));
    }
}
