/*
 * Lists the repeat scopes: segment, single verse, or none.
 */
package com.developer.quran.ui.viewer;

public enum RepeatMode {
    SEGMENT,VERSE,NONE
}
