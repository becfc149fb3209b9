/*
 * Static read-only Realm queries over audio_reciters, each opening the default Realm instance and
 * returning either live query results or a list built from them. Callers filter reciters by name
 * text, rewaya index, sura index and whether tracks carry timings. Two helpers pick a display
 * string from a reciter's translation lists, falling back to another value when the requested
 * language is absent. No state is kept between calls.
 */
package my.gardatra.pageview.data.persistors;

import android.support.annotation.Nullable;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import my.gardatra.pageview.data.model.audio_reciters;
import my.gardatra.pageview.data.model.audio_tracks;
import my.gardatra.pageview.data.model.translation_reciterName;
import my.gardatra.pageview.data.model.translation_rewayatNames;

public class ReciterPersister {

    /**
     * Returns every stored reciter, unfiltered.
     */
    public static List<audio_reciters> getReciters() {
        return Realm.getDefaultInstance().where(audio_reciters.class).findAll();
    }

    public static List<audio_reciters> getRecitersWithoutTimings() {
        // Keeps only reciters whose shortName contains the literal text "timings"; no track data
        // is inspected here.
        return Realm.getDefaultInstance().where(audio_reciters.class)
                .contains("shortName","timings")
                .findAll();
    }

    public static List<audio_reciters> getRecitersWithoutTimingsFilteredByName(String name) {
        // Same shortName filter as above, narrowed to reciters reached through
        // tracks.reciter.translations whose translation contains name, ignoring case.
        return Realm.getDefaultInstance().where(audio_reciters.class)
                .contains("shortName","timings")
                .contains("tracks.reciter.translations.translation",name , Case.INSENSITIVE)
                .findAll();
    }

    public static List<audio_reciters> getRecitersWithTimings(int rewayaIndex) {
        // A reciter matches when one of its tracks has a non-empty timings list and its rewaya
        // index equals rewayaIndex.
        return Realm.getDefaultInstance().where(audio_reciters.class)
                .isNotEmpty("tracks.timings")
                .equalTo("rewaya.index", rewayaIndex)
                .findAll();
    }


    /**
     * Loads all reciters and queries each one's track list for the sura. A reciter is added once
     * per matching track, so two tracks on sura 2 put the same reciter in the list twice.
     */
    public static List<audio_reciters> getRecitersBySoraId(Long suraId) {
        List<audio_reciters> data = new ArrayList<>();
        RealmResults<audio_reciters> allReciters = Realm.getDefaultInstance().where(audio_reciters.class).findAll();
        for (audio_reciters reciter : allReciters) {
            RealmList<audio_tracks> tracks = reciter.getTracks();
            RealmResults<audio_tracks> filtered = tracks.where().equalTo("sura.index", suraId).findAll();
            for (audio_tracks track : filtered) {
                if (track.getSura().getIndex() == suraId.longValue()) {
                    data.add(reciter);
                }
            }
        }
        return data;
    }

    public static List<audio_reciters> getRecitersBySoraIdWithTimings(Long suraId, int rewayaIndex) {
        // Like getRecitersWithTimings, further limited to reciters that have a track whose sura
        // index equals suraId.
        return Realm.getDefaultInstance().where(audio_reciters.class)
                .isNotEmpty("tracks.timings")
                .equalTo("rewaya.index", rewayaIndex)
                .equalTo("tracks.sura.index", suraId)
                .findAll();
    }


    public static String getReciterTitle(audio_reciters tappedReciter, String iso) {
        translation_reciterName title = tappedReciter.getTranslations().where().equalTo("lang.iso", iso).findFirst();
        // fall back to the English name when the requested one is missing or empty
        return title != null && !title.getTranslation().isEmpty() ? title.getTranslation()
                : tappedReciter.getTranslations().where().equalTo("lang.iso", "en").findFirst().getTranslation();
    }

    @Nullable
    public static audio_reciters getReciter(Long reciterIndex) {
        // Finds the reciter whose index equals reciterIndex, or null when none does.
        return Realm.getDefaultInstance().where(audio_reciters.class).findAll().where().equalTo("index",reciterIndex).findFirst();
    }

    public static String getRewayaTranslated(audio_reciters reciter, String lang) {
        // Uses the first rewaya name entry for lang; without one, the rewaya's shortname is
        // returned untranslated.
        translation_rewayatNames rewaya = reciter.getRewaya().getTranslations().where().equalTo("lang.iso", lang).findFirst();
        return rewaya == null ? reciter.getRewaya().getShortname() : rewaya.getTranslation();
    }
}
