/*
 * Receives favorites and notes read by BackupHelper.restoreBackupData, and its result codes.
 */
package com.developer.quran.logic.backup;

public interface RestoreCallbacks {
    void restoreFavourite(Long index);

    void restoreNote(Long index, String text);

    void showResponse(int response);
}
