/*
 * Realm model of a text book, tafsir or translation by type, with its language and its contents.
 * Public getters and setters go through realmGet$ and realmSet$: a managed proxy subclass
 * overrides these to reach the database, and an unmanaged instance uses the fields directly. index
 * is the primary key, the string fields are @Required, and type and isDownloaded are indexed for
 * queries. language is a single link and textContents a list of textBooksContents objects.
 */
package my.gardatra.pageview.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.internal.RealmObjectProxy;
import io.realm.my_gardatra_pageview_data_model_textBooksRealmProxyInterface;

/**
 * A tafsir (type 0) or translation (type 1) book keyed by index: names, title, download and
 * cover URLs, its language and its texts.
 */
public class textBooks extends RealmObject implements my_gardatra_pageview_data_model_textBooksRealmProxyInterface {
    /**
     * Unique per book: copyToRealm throws on a duplicate key, copyToRealmOrUpdate replaces the
     * stored object.
     */
    @PrimaryKey
    private long index;
    /**
     * Indexed because queries split books by type, 0 for tafsir and 1 for translation.
     */
    @Index
    private long type;
    @Required
    private String shortName;
    @Required
    private String title;
    /**
     * Indexed so that filtering on downloaded state stays fast.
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
     * A to-many link holding the book's textBooksContents objects.
     */
    private RealmList<textBooksContents> textContents;

    public textBooks() {
        // Managed proxies need their Realm context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Public accessors call the realmGet$ and realmSet$ methods so that a managed proxy's
     * overrides are used.
     */
    public long getIndex() {
        return realmGet$index();
    }
    public void setIndex(long index) {
        this.realmSet$index(index);
    }
    public long getType() {
        return realmGet$type();
    }
    public void setType(long type) {
        this.realmSet$type(type);
    }
    public String getShortname() {
        return realmGet$shortName();
    }
    public void setShortname(String shortName) {
        this.realmSet$shortName(shortName);
    }
    public String getTitle() {
        return realmGet$title();
    }
    public void setTitle(String title) {
        this.realmSet$title(title);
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
    public RealmList<textBooksContents> getTextcontents() {
        return realmGet$textContents();
    }
    public void setTextcontents(RealmList<textBooksContents> textContents) {
        this.realmSet$textContents(textContents);
    }

    /**
     * Direct field reads, which hold only for an unmanaged object.
     */
    @Override
    public long realmGet$index() {
        return index;
    }

    @Override
    public long realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$shortName() {
        return shortName;
    }

    @Override
    public String realmGet$title() {
        return title;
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
     * Returns the raw RealmList type; getTextcontents gives it the element type.
     */
    @Override
    public RealmList realmGet$textContents() {
        return textContents;
    }

    /**
     * Plain field writes, used only while unmanaged and kept in memory until the object is copied
     * into a Realm.
     */
    @Override
    public void realmSet$index(long index) {
        this.index=index;
    }

    @Override
    public void realmSet$type(long type) {
        this.type=type;
    }

    @Override
    public void realmSet$shortName(String shortName) {
        this.shortName=shortName;
    }

    @Override
    public void realmSet$title(String title) {
        this.title=title;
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
    public void realmSet$textContents(RealmList textContents) {
        this.textContents=textContents;
    }
}
