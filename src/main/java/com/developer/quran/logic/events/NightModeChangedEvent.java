/*
 * Event carrying whether night mode is now on, fixed at construction.
 */
package com.developer.quran.logic.events;

public class NightModeChangedEvent {

    final boolean isNightMode;

    public NightModeChangedEvent(boolean isNightMode) {
        this.isNightMode = isNightMode;
    }

    public boolean getIsNightMode() {
        return isNightMode;
    }
}
