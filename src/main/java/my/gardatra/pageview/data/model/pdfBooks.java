/*
 * Realm model of a downloadable PDF book with its language and translated titles. Each public
 * getter and setter goes through a realmGet$ or realmSet$ accessor: a managed proxy subclass
 * overrides these to read and write the database, while an unmanaged instance uses the plain
 * fields below. @PrimaryKey makes index unique per book, @Required rejects null for the strings,
 * and @Index speeds queries on the downloaded flag. language links one object, and
 * titleTranslations holds a list of linked translation objects.
 */
package my.gardatra.pageview.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.internal.RealmObjectProxy;
import io.realm.my_gardatra_pageview_data_model_pdfBooksRealmProxyInterface;

/**
 * A PDF book of the library keyed by index: names, download and cover URLs, its language
 * and title translations.
 */
public class pdfBooks extends RealmObject implements my_gardatra_pageview_data_model_pdfBooksRealmProxyInterface {
    /**
     * Unique per book: copyToRealm throws on a duplicate key, while copyToRealmOrUpdate replaces
     * the stored object.
     */
    @PrimaryKey
    private long index;
    @Required
    private String shortName;
    /**
     * Indexed so that queries filtering on downloaded state stay fast.
     */
    @Index
    private boolean isDownloaded;
    @Required
    private String downloadingUrl;
    @Required
    private String imageUrl;
    /**
     * A single link; null means no language is attached.
     */
    private languages language;
    /**
     * A to-many link; each element is a translation_pdfBooksTitles object.
     */
    private RealmList<translation_pdfBooksTitles> titleTranslations;

    public pdfBooks() {
        // Managed proxies need their Realm context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Public accessors call the realmGet$ and realmSet$ methods so a managed proxy's overrides
     * take effect.
     */
    public long getIndex() {
        return realmGet$index();
    }
    public void setIndex(long index) {
        this.realmSet$index(index);
    }
    public String getShortname() {
        return realmGet$shortName();
    }
    public void setShortname(String shortName) {
        this.realmSet$shortName(shortName);
    }
    public boolean isIsdownloaded() {
        return realmGet$isDownloaded();
    }
    public void setIsdownloaded(boolean isDownloaded) {
        this.realmSet$isDownloaded(isDownloaded);
    }
    public String getDownloadingurl() {
        return realmGet$downloadingUrl();
    }
    public void setDownloadingurl(String downloadingUrl) {
        this.realmSet$downloadingUrl(downloadingUrl);
    }
    public String getImageurl() {
        return realmGet$imageUrl();
    }
    public void setImageurl(String imageUrl) {
        this.realmSet$imageUrl(imageUrl);
    }
    public languages getLanguage() {
        return realmGet$language();
    }
    public void setLanguage(languages language) {
        this.realmSet$language(language);
    }
    public RealmList<translation_pdfBooksTitles> getTitletranslations() {
        return realmGet$titleTranslations();
    }
    public void setTitletranslations(RealmList<translation_pdfBooksTitles> titleTranslations) {
        this.realmSet$titleTranslations(titleTranslations);
    }

    /**
     * These read the fields directly, so they hold only for an unmanaged object.
     */
    @Override
    public long realmGet$index() {
        return index;
    }

    @Override
    public String realmGet$shortName() {
        return shortName;
    }

    @Override
    public boolean realmGet$isDownloaded() {
        return isDownloaded;
    }

    @Override
    public String realmGet$downloadingUrl() {
        return downloadingUrl;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public languages realmGet$language() {
        return language;
    }

    /**
     * Returns the raw RealmList type, which the typed getter returns as RealmList of
     * translation_pdfBooksTitles.
     */
    @Override
    public RealmList realmGet$titleTranslations() {
        return titleTranslations;
    }

    /**
     * Plain field writes, reached only on an unmanaged object, and kept in memory until it is
     * copied into a Realm.
     */
    @Override
    public void realmSet$index(long index) {
        this.index=index;
    }

    @Override
    public void realmSet$shortName(String shortName) {
        this.shortName=shortName;
    }

    @Override
    public void realmSet$isDownloaded(boolean isDownloaded) {
        this.isDownloaded=isDownloaded;
    }

    @Override
    public void realmSet$downloadingUrl(String downloadingUrl) {
        this.downloadingUrl=downloadingUrl;
    }

    @Override
    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl=imageUrl;
    }

    @Override
    public void realmSet$language(languages language) {
        this.language=language;
    }

    @Override
    public void realmSet$titleTranslations(RealmList titleTranslations) {
        this.titleTranslations=titleTranslations;
    }
}
