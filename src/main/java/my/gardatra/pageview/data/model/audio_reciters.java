/*
 * Realm-persisted reciter record with a required short name, one rewayat, and lists of
 * audio_tracks and translation_reciterName records. Its accessors only read and write fields, with
 * no logic.
 */
package my.gardatra.pageview.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class audio_reciters extends RealmObject {
    @PrimaryKey
    private long index; public long getIndex() { return index;} public void setIndex(long index) { this.index = index; }
    @Required
    private String shortName; public String getShortname() { return shortName;} public void setShortname(String shortName) { this.shortName = shortName; }
    private rewayat rewaya; public rewayat getRewaya() { return rewaya;} public void setRewaya(rewayat rewaya) { this.rewaya = rewaya; }
    /**
     * A stored list kept separately from each audio_tracks record's reciter link. Realm does not
     * sync the two, so when a track is added, both sides must be set.
     */
    private RealmList<audio_tracks> tracks; public RealmList<audio_tracks> getTracks() { return tracks;} public void setTracks(RealmList<audio_tracks> tracks) { this.tracks = tracks; }
    private RealmList<translation_reciterName> translations; public RealmList<translation_reciterName> getTranslations() { return translations;} public void setTranslations(RealmList<translation_reciterName> translations) { this.translations = translations; }

    public audio_reciters(){
    }
}
