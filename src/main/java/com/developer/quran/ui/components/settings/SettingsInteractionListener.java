/*
 * Actions the settings fragment asks of its host: back up, restore, or close.
 */
package com.developer.quran.ui.components.settings;

public interface SettingsInteractionListener {
    void saveUserData();

    void RestoreUserData();

    void finishScreen();
}
