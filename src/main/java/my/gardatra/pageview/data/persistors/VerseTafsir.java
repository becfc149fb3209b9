/*
 * Holds a tafsir text together with the ordered verses it covers, and formats their numbers for
 * display. The surah and the first and last verse come from the two ends of the list, so the list
 * must hold at least one verse.
 */
package my.gardatra.pageview.data.persistors;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import my.gardatra.pageview.data.model.Surah;
import my.gardatra.pageview.data.model.Verse;

public class VerseTafsir {

    private final String tafsirStr;
    private List<Verse> tafsirVerses;

    VerseTafsir(List<Verse> tafsirVerses, String tafsirStr) {
        this.tafsirStr = tafsirStr;
        this.tafsirVerses = tafsirVerses;
    }

    public List<Verse> getTafsirVerses() {
        return tafsirVerses;
    }

    /**
     * Joins the numbers in list order using the locale's digits. The separator is the Arabic comma
     * when the language code contains "ar". Verses 1, 2 and 7 in English give "1, 2, 7".
     */
    public String getVerseNumberStr(Locale mLocal) {
        StringBuilder stringBuilder = new StringBuilder("");
        Iterator<Verse> verseIterator = tafsirVerses.iterator();
        while (verseIterator.hasNext()) {
            Verse verse = verseIterator.next();
            stringBuilder.append(String.format(mLocal, "%d", verse.getNumberinsurah()));
            if (verseIterator.hasNext()) {
                String tmpFormat = ", ";
                if (mLocal.getLanguage().toLowerCase().contains("ar"))
                    tmpFormat = "، ";
                stringBuilder.append(tmpFormat);
            }
        }
        return stringBuilder.toString();
    }

    public Surah getSurah() {
        return getFirtsVerse().getSurah();
    }

    public String getTafsirStr() {
        return tafsirStr;
    }

    public Verse getFirtsVerse() {
        return tafsirVerses.get(0);
    }

    public Verse getLastVerse() {
        return tafsirVerses.get(tafsirVerses.size() - 1);
    }
}
