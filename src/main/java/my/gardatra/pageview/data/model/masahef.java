/*
 * Realm-persisted record for one masahef entry: a short name, its rewayat, a download flag, a
 * downloading url, an image url, and a list of name translations. SurahHeader points here through
 * its moshaf field. The accessors only read and write fields.
 */
package my.gardatra.pageview.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class masahef extends RealmObject {
    /**
     * Unique key that Realm does not generate. Inserting a duplicate value fails.
     */
    @PrimaryKey
    private long index;  public long getIndex() { return index;} public void setIndex(long index) { this.index = index; }
    @Required
    private String shortName;  public String getShortname() { return shortName;} public void setShortname(String shortName) { this.shortName = shortName; }
    /**
     * Indexed so queries filtering on the download flag can use the index. Unset records read
     * false.
     */
    @Index
    private boolean isDownloaded;  public boolean isIsdownloaded() { return isDownloaded;} public void setIsdownloaded(boolean isDownloaded) { this.isDownloaded = isDownloaded; }
    private rewayat rewaya;  public rewayat getRewaya() { return rewaya;} public void setRewaya(rewayat rewaya) { this.rewaya = rewaya; }
    @Required
    private String downloadingUrl; public String getDownloadingurl() { return downloadingUrl;} public void setDownloadingurl(String downloadingurl) { this.downloadingUrl = downloadingurl; }
    @Required
    private String imageUrl; public String getImageurl() { return imageUrl;} public void setImageurl(String imageUrl) { this.imageUrl = imageUrl; }
    private RealmList<translation_masahefNames> nameTranslations; public RealmList<translation_masahefNames> getNametranslations() { return nameTranslations;} public void setNametranslations(RealmList<translation_masahefNames> nameTranslations) { this.nameTranslations = nameTranslations; }


    /**
     * Realm needs this public no-argument constructor to create records.
     */
    public masahef(){ }
}
