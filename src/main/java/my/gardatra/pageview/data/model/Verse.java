/*
 * Realm-persisted verse holding its position (Surah, number in surah, Quarter, rewayat), three
 * text forms and per-verse user state (favorite and bookmark flags, notes). Page, LineFragment and
 * MarkerRectangle links are held as lists, as is a list of other Verse records, so one verse can
 * point to many of each. Its accessors only read and write fields.
 */
package my.gardatra.pageview.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class Verse extends RealmObject {
    /**
     * Unique key. Realm does not assign it, so each insert must supply an unused value.
     */
    @PrimaryKey
    private long index ;  public long getIndex() { return index;} public void setIndex(long index) { this.index = index; }
    private Surah surah;  public Surah getSurah() { return surah;} public void setSurah(Surah surah) { this.surah = surah; }
    private rewayat rewaya;  public rewayat getRewaya() { return rewaya;} public void setRewaya(rewayat rewaya) { this.rewaya = rewaya; }
    /**
     * Indexed so queries by number within a surah run faster. The index does not make it unique,
     * so verses from different surahs can share a value.
     */
    @Index
    private long numberInSurah;  public long getNumberinsurah() { return numberInSurah;} public void setNumberinsurah(long numberinsurah) { this.numberInSurah = numberinsurah; }

    private Quarter quarter;  public Quarter getQuarter() { return quarter;}  public void setQuarter(Quarter quarter) { this.quarter = quarter; }

    @Required
    private String cleanText;  public String getCleantext() { return cleanText;} public void setCleantext(String cleanText) { this.cleanText = cleanText; }
    /**
     * Indexed and required: Realm keeps an index for equality queries on this field and rejects
     * null, so queries here never meet a null value.
     */
    @Index
    @Required
    private String searchText;  public String getSearchtext() { return searchText;} public void setSearchtext(String searchText) { this.searchText = searchText; }
    @Required
    private String textUthmani; public String getTextuthmani() { return textUthmani;} public void setTextuthmani(String textUthmani) { this.textUthmani = textUthmani; }

    /**
     * Indexed so filtering on the favorite flag can use the index. Unset records read false.
     */
    @Index
    private boolean isFavorited;  public boolean isIsfavorited() { return isFavorited;} public void setIsfavorited(boolean isFavorited) { this.isFavorited = isFavorited; }
    @Index
    private boolean isBookMarked;
    public boolean isIsbookmarked() { return isBookMarked;} public void setIsbookmarked(boolean isBookMarked) { this.isBookMarked = isBookMarked; }
    /**
     * Required, so a verse without notes still needs a non-null string here, or Realm rejects the
     * write.
     */
    @Required
    private String notes;  public String getNotes() { return notes;} public void setNotes(String notes) { this.notes = notes; }

    /**
     * A stored list with no automatic reverse link. Adding a verse here does not change that
     * verse's own fields.
     */
    private RealmList<Verse> varsesInRewayaHafs;  public RealmList<Verse> getVarsesinrewayahafs() { return varsesInRewayaHafs;} public void setVarsesinrewayahafs(RealmList<Verse> varsesInRewayaHafs) { this.varsesInRewayaHafs = varsesInRewayaHafs; }
    private RealmList<Page> masahef_pages;  public RealmList<Page> getMasahef_Pages() { return masahef_pages;} public void setMasahef_Pages(RealmList<Page> masahef_pages) { this.masahef_pages = masahef_pages; }
    private RealmList<LineFragment> masahef_lineFragments;  public RealmList<LineFragment> getMasahef_Linefragments() { return masahef_lineFragments;} public void setMasahef_Linefragments(RealmList<LineFragment> masahef_lineFragments) { this.masahef_lineFragments = masahef_lineFragments; }
    private RealmList<MarkerRectangle> masahef_markers;  public RealmList<MarkerRectangle> getMasahef_Markers() { return masahef_markers;} public void setMasahef_Markers(RealmList<MarkerRectangle> masahef_markers) { this.masahef_markers = masahef_markers; }

    /**
     * Realm needs this public no-argument constructor to create instances when it reads records.
     */
    public Verse(){
    }
}
