package com.developer.quran.logic.permissions;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;

import com.developer.quran.R;
import com.developer.quran.utils.PermissionUtil;

/**
 * One runtime permission, asked for on behalf of an action.
 */
public class RuntimePermission {

    /**
     * A permission already held calls callback.onGranted at once. Otherwise the permission is
     * requested under requestCode, and the activity's onRequestPermissionsResult handles the
     * answer. When the user has refused it before, the rationale is shown first: its OK button
     * makes the request and cancelling it calls callback.onDenied.
     */
    public static void hasPermission(final Activity activity, @StringRes int rationale, final String permission,
                                     final int requestCode, final PermissionCallback callback) {
        if (PermissionUtil.isPermissionGranted(activity, permission)) {
            callback.onGranted();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            new AlertDialog.Builder(activity)
                    .setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.onDenied();
                        }
                    })
                    .show();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    /**
     * Tells the user, after a refusal, that the permission can still be granted in the app's
     * system settings, and opens them from the dialog's button, as a request for a result under
     * requestCode.
     */
    public static void showGoToSettingsMessage(final Activity activity, @StringRes int message, final int requestCode) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.permission_go_to_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivityForResult(intent, requestCode);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
