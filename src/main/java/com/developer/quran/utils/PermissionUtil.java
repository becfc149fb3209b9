package com.developer.quran.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

/**
 * Runtime permissions for several permissions at once. The answer to a request arrives in the
 * activity's onRequestPermissionsResult under the request code.
 */
public class PermissionUtil {

    /**
     * Permissions are granted at run time from Android 6.0 on; before that, at install.
     */
    public static boolean doesAppNeedPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * True only when every one of the permissions is granted.
     */
    public static boolean isPermissionGranted(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Requests the permissions. When the user has refused one of them before, the rationale is
     * shown first and the request follows its OK button; cancelling it requests nothing.
     */
    public static void askForPermission(final Activity activity, @StringRes int rationale, final int requestCode, final String... permissions) {
        boolean showRationale = false;
        for (String permission : permissions) {
            showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        if (showRationale) {
            new AlertDialog.Builder(activity)
                    .setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(activity, permissions, requestCode);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }
}
