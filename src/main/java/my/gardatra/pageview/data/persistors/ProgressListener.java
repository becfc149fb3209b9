/*
 * Receives percentage updates and a final completion call from a long save, such as the moshaf
 * import.
 */
package my.gardatra.pageview.data.persistors;

public interface ProgressListener {
    void onProgress(int percent);

    void onCompleted();
}
