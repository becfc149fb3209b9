/*
 * Realm-persisted link between one Verse and one audio_tracks record, carrying a timeOfEnding
 * value. Its accessors store the long exactly as given.
 */
package my.gardatra.pageview.data.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class audio_timing extends RealmObject {
    @PrimaryKey
    private long index; public long getIndex() { return index;} public void setIndex(long index) { this.index = index; }
    private Verse verse; public Verse getVerse() { return verse;} public void setVerse(Verse verse) { this.verse = verse; }
    private audio_tracks track; public audio_tracks getTrack() { return track;} public void setTrack(audio_tracks track) { this.track = track; }
    /**
     * Not range-checked, so negative or out-of-order values are stored unchanged.
     */
    private long timeOfEnding; public long getTimeofending() { return timeOfEnding;} public void setTimeofending(long timeOfEnding) { this.timeOfEnding = timeOfEnding; }

    public audio_timing(){
    }
}
