package com.developer.quran.logic.player;

/**
 * Result handler of the audio path
 */
interface AudioPathResult {

    /**
     * Receives the resolved path of the audio file.
     */
    void onPathFound(String audioPathResult);

    /**
     * Receives a message explaining why no path was found.
     */
    void onPathError(String message);
}
