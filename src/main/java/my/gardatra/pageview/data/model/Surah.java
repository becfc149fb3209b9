/*
 * Realm model for a Surah keyed by a unique index. It has a required, indexed searchText, a
 * required titleUthmani, an isMakkiyah flag, and lists of Verse, SurahHeader, title translation
 * and topic objects. Accessors call realmGet$ and realmSet$ methods. Realm's proxy subclass
 * overrides these on a managed Surah, so reads and writes go to the database, while an unmanaged
 * Surah uses these fields.
 */
package my.gardatra.pageview.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.internal.RealmObjectProxy;
import io.realm.my_gardatra_pageview_data_model_SurahRealmProxyInterface;

public class Surah extends RealmObject implements my_gardatra_pageview_data_model_SurahRealmProxyInterface {
    /**
     * Primary key: stored Surah objects cannot share an index, and the value cannot change once
     * the object is in Realm.
     */
    @PrimaryKey
    private long index;
    @Required
    @Index
    private String searchText;
    /**
     * This is a primitive boolean, so it is false until set and can never be null.
     */
    private boolean isMakkiyah;
    /**
     * This field is also required, so a managed Surah cannot hold a null titleUthmani.
     */
    @Required
    private String titleUthmani;
    /**
     * Surah.verses and Page.verses are separate lists; nothing here keeps them consistent.
     */
    private RealmList<Verse> verses;
    private RealmList<SurahHeader> headers;
    private RealmList<translation_surahNames> titleTranslations;
    private RealmList<translation_suraTopic> topics;

    public Surah() {
        // Managed proxies need their Realm context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getIndex() {
        return realmGet$index();
    }
    public void setIndex(long index) {
        this.realmSet$index(index);
    }
    public String getSearchtext() {
        return realmGet$searchText();
    }
    public void setSearchtext(String searchText) {
        this.realmSet$searchText(searchText);
    }
    public boolean isIsmakkiyah() {
        return realmGet$isMakkiyah();
    }
    public void setIsmakkiyah(boolean isMakkiyah) {
        this.realmSet$isMakkiyah(isMakkiyah);
    }
    public String getTitleuthmani() {
        return realmGet$titleUthmani();
    }
    public void setTitleuthmani(String titleUthmani) {
        this.realmSet$titleUthmani(titleUthmani);
    }
    /**
     * On a managed Surah this list is live and can only be changed inside a write transaction; on
     * an unmanaged one it is null until setVerses is called.
     */
    public RealmList<Verse> getVerses() {
        return realmGet$verses();
    }
    public void setVerses(RealmList<Verse> verses) {
        this.realmSet$verses(verses);
    }
    public RealmList<SurahHeader> getHeaders() {
        return realmGet$headers();
    }
    public void setHeaders(RealmList<SurahHeader> headers) {
        this.realmSet$headers(headers);
    }
    public RealmList<translation_surahNames> getTitletranslations() {
        return realmGet$titleTranslations();
    }
    public void setTitletranslations(RealmList<translation_surahNames> titleTranslations) {
        this.realmSet$titleTranslations(titleTranslations);
    }
    public RealmList<translation_suraTopic> getTopics() {
        return realmGet$topics();
    }
    public void setTopics(RealmList<translation_suraTopic> topics) {
        this.realmSet$topics(topics);
    }

    @Override
    public RealmList realmGet$headers() {
        return headers;
    }

    @Override
    public long realmGet$index() {
        return index;
    }

    @Override
    public boolean realmGet$isMakkiyah() {
        return isMakkiyah;
    }

    @Override
    public String realmGet$searchText() {
        return searchText;
    }

    @Override
    public RealmList realmGet$titleTranslations() {
        return titleTranslations;
    }

    @Override
    public String realmGet$titleUthmani() {
        return titleUthmani;
    }

    @Override
    public RealmList realmGet$topics() {
        return topics;
    }

    @Override
    public RealmList realmGet$verses() {
        return verses;
    }

    @Override
    public void realmSet$headers(RealmList headers) {
        this.headers=headers;
    }

    @Override
    public void realmSet$index(long index) {
        this.index=index;
    }

    @Override
    public void realmSet$isMakkiyah(boolean isMakkiyah) {
        this.isMakkiyah=isMakkiyah;
    }

    @Override
    public void realmSet$searchText(String searchText) {
        this.searchText=searchText;
    }

    @Override
    public void realmSet$titleTranslations(RealmList titleTranslations) {
        this.titleTranslations=titleTranslations;
    }

    @Override
    public void realmSet$titleUthmani(String titleUthmani) {
        this.titleUthmani=titleUthmani;
    }

    @Override
    public void realmSet$topics(RealmList topics) {
        this.topics=topics;
    }

    @Override
    public void realmSet$verses(RealmList verses) {
        this.verses=verses;
    }
}
