/*
 * Looks up audio_tracks rows in the default Realm by track index, by reciter and surah, or by
 * download state, and flips the stored download flag. Each method opens its own default instance
 * and returns live Realm objects or results, which callers read on the calling thread. The
 * download filters share one base query, downloaded tracks ordered by reciter index then surah
 * index. They narrow it by whether timings are present and, in one overload, by the reciter's
 * rewaya.
 */
package my.gardatra.pageview.data.persistors;

import android.support.annotation.Nullable;
import android.util.Log;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.List;

import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.model.audio_tracks;

public class AudioTrackPersister {

    public static @Nullable
    audio_tracks getAudioTrack(long index) {
        Realm defaultInstance = Realm.getDefaultInstance();
        audio_tracks audio_tracks = defaultInstance.where(audio_tracks.class)
                .equalTo("index", index)
                .findFirst();
        return audio_tracks;
    }

    public static @Nullable
    audio_tracks getAudioTrack(Verse verse, long reciterIndex) {
        Realm defaultInstance = Realm.getDefaultInstance();
        audio_tracks audio_tracks = defaultInstance.where(audio_tracks.class)
                .findAll()
                .where()
                .equalTo("reciter.index", reciterIndex)
                .equalTo("sura.index", verse.getSurah().getIndex())
                .findFirst();
        return audio_tracks;
    }

    /**
     * Same match as the Verse overload, but it takes the surah index directly. It returns null
     * when no row has both indices.
     */
    public static audio_tracks getAudioTrack(int suraIndex, final int reciterIndex) {
        Realm realm = Realm.getDefaultInstance();
        return realm.where(audio_tracks.class)
                .findAll()
                .where()
                .equalTo("reciter.index", reciterIndex)
                .equalTo("sura.index", suraIndex)
                .findFirst();
    }

    public static List<audio_tracks> getDownloadedTracks() {
        Realm realm = Realm.getDefaultInstance();
        return realm.where(audio_tracks.class)
                .equalTo("isDownloaded", true)
                .sort("reciter.index", Sort.ASCENDING, "sura.index", Sort.ASCENDING)
                .findAll();
    }

    /**
     * reqTimings true keeps only tracks whose timings list is non-empty, and false keeps only
     * those with an empty one. A downloaded track therefore lands in exactly one of the two
     * results.
     */
    public static List<audio_tracks> getDownloadedTracks(boolean reqTimings) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<audio_tracks> query = realm.where(audio_tracks.class)
                .equalTo("isDownloaded", true)
                .sort("reciter.index", Sort.ASCENDING, "sura.index", Sort.ASCENDING);

        Log.d(AudioTrackPersister.class.getSimpleName(), "getDownloadedTracks: withTimings: " + reqTimings);
        if (reqTimings)
            query = query.isNotEmpty("timings");
        else
            query = query.isEmpty("timings");


        return query.findAll();
    }

    /**
     * Adds a filter on the reciter's rewaya index to the timings split. For example, reqTimings
     * false with rewaya 2 returns downloaded, timing-less tracks of reciters in rewaya 2, ordered
     * by reciter then surah.
     */
    public static List<audio_tracks> getDownloadedTracks(boolean reqTimings, int rewayaIndex) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<audio_tracks> query = realm.where(audio_tracks.class)
                .equalTo("isDownloaded", true)
                .equalTo("reciter.rewaya.index", rewayaIndex)
                .sort("reciter.index", Sort.ASCENDING, "sura.index", Sort.ASCENDING);

        Log.d(AudioTrackPersister.class.getSimpleName(), "getDownloadedTracks: withTimings: " + reqTimings);
        if (reqTimings)
            query = query.isNotEmpty("timings");
        else
            query = query.isEmpty("timings");


        return query.findAll();
    }

    public static void setIsDownloaded(final int index, final boolean value) {
        // Runs synchronously in its own transaction, so it must not be called while the default
        // Realm is already in a transaction. A track with the given index must exist, because the
        // result of findFirst is dereferenced directly.
        Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(audio_tracks.class)
                        .equalTo("index", index)
                        .findFirst()
                        .setIsdownloaded(value);
            }
        });

    }

    /**
     * Same precondition as setIsDownloaded: the index must match a stored track, or the null
     * result of findFirst is dereferenced.
     */
    public static boolean getIsDownloaded(final int index) {

        Realm realm = Realm.getDefaultInstance();
        return realm.where(audio_tracks.class)
                .equalTo("index", index)
                .findFirst()
                .isIsdownloaded();
    }


}
