package com.developer.quran.logic.permissions;

/**
 * Handler for the permission
 */

public interface PermissionCallback {

    /**
     * Called when the requested permission is available.
     */
    void onGranted();

    /**
     * Called when the requested permission is refused.
     */
    void onDenied();



}
