/*
 * Stand-in for the retry policy of the Thin Download Manager library (com.thin.downloadmanager),
 * which no registry here serves. Written from its callers, which only take the defaults.
 */
package com.thin.downloadmanager;

/**
 * How long one attempt may wait for the server, and how often a failed attempt is tried again.
 * Each retry waits longer by the backoff multiplier.
 */
public class DefaultRetryPolicy {

    private static final int DEFAULT_TIMEOUT_MS = 5000;
    private static final int DEFAULT_MAX_RETRIES = 1;
    private static final float DEFAULT_BACKOFF_MULT = 1f;

    private int currentTimeoutMs = DEFAULT_TIMEOUT_MS;
    private int currentRetryCount;
    private final int maxRetries = DEFAULT_MAX_RETRIES;
    private final float backoffMultiplier = DEFAULT_BACKOFF_MULT;

    int getCurrentTimeout() {
        return currentTimeoutMs;
    }

    /**
     * Counts one more attempt; false once the retries are used up.
     */
    boolean retry() {
        if (currentRetryCount >= maxRetries) {
            return false;
        }
        currentRetryCount++;
        currentTimeoutMs += (int) (currentTimeoutMs * backoffMultiplier);
        return true;
    }
}
