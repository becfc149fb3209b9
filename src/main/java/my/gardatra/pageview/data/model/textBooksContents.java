/*
 * Stores one book's text for one verse in Realm, linked to its book, its surah and the verse as
 * the Hafs rewaya numbers it. Each public getter and setter goes through the matching realmGet$ or
 * realmSet$ accessor instead of the field. A managed proxy subclass overrides those accessors to
 * read and write the database, while an unmanaged object just uses the plain fields below.
 */
package my.gardatra.pageview.data.model;

import io.realm.RealmObject;
import io.realm.annotations.Required;
import io.realm.internal.RealmObjectProxy;
import io.realm.my_gardatra_pageview_data_model_textBooksContentsRealmProxyInterface;

/**
 * The text one book gives for one verse, keyed to the verse in the Hafs rewaya.
 */
public class textBooksContents extends RealmObject implements my_gardatra_pageview_data_model_textBooksContentsRealmProxyInterface {
    private textBooks textBook;
    /**
     * Realm makes this column non-null, so the text must be set before the object is stored.
     */
    @Required
    private String text;
    private Surah surah;
    /**
     * The verse in Hafs numbering, whichever rewaya the book follows.
     */
    private Verse verseInHafs;

    public textBooksContents() {
        // Managed proxies need their Realm context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reading through realmGet$ lets a managed proxy return the stored link; reading the field
     * directly would miss it.
     */
    public textBooks getTextbook() {
        return realmGet$textBook();
    }
    public void setTextbook(textBooks textBook) {
        this.realmSet$textBook(textBook);
    }
    public String getText() {
        return realmGet$text();
    }
    public void setText(String text) {
        this.realmSet$text(text);
    }
    public Surah getSurah() {
        return realmGet$surah();
    }
    public void setSurah(Surah surah) {
        this.realmSet$surah(surah);
    }
    public Verse getVerseinhafs() {
        return realmGet$verseInHafs();
    }
    public void setVerseinhafs(Verse verseInHafs) {
        this.realmSet$verseInHafs(verseInHafs);
    }

    @Override
    public textBooks realmGet$textBook() {
        return textBook;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public Surah realmGet$surah() {
        return surah;
    }

    @Override
    public Verse realmGet$verseInHafs() {
        return verseInHafs;
    }

    @Override
    public void realmSet$textBook(textBooks textBook) {
        this.textBook=textBook;
    }

    @Override
    public void realmSet$text(String text) {
        this.text=text;
    }

    @Override
    public void realmSet$surah(Surah surah) {
        this.surah=surah;
    }

    @Override
    public void realmSet$verseInHafs(Verse verseInHafs) {
        this.verseInHafs=verseInHafs;
    }
}
