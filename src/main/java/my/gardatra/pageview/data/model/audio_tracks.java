/*
 * Realm-persisted audio track made of a required url, the Surah it covers, its audio_reciters
 * owner, a download flag and a list of audio_timing records. Its accessors only read and write
 * fields.
 */
package my.gardatra.pageview.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class audio_tracks extends RealmObject {
    @PrimaryKey
    private long index; public long getIndex() { return index;} public void setIndex(long index) { this.index = index; }
    @Required
    private String url; public String getUrl() { return url;} public void setUrl(String url) { this.url = url; }
    private Surah sura; public Surah getSura() { return sura;} public void setSura(Surah sura) { this.sura = sura; }
    private audio_reciters reciter; public audio_reciters getReciter() { return reciter;} public void setReciter(audio_reciters reciter) { this.reciter = reciter; }
    /**
     * A plain stored flag that defaults to false. Nothing in this class changes it.
     */
    private boolean isDownloaded; public boolean isIsdownloaded() { return isDownloaded;} public void setIsdownloaded(boolean isDownloaded) { this.isDownloaded = isDownloaded; }
    /**
     * Held separately from each audio_timing's own track link. Realm keeps no reverse link here,
     * so callers must update both sides.
     */
    private RealmList<audio_timing> timings; public RealmList<audio_timing> getTimings() { return timings;} public void setTimings(RealmList<audio_timing> timings) { this.timings = timings; }

    public audio_tracks(){
    }
}
