/*
 * Extends the book record layout with a long type and a title string, links one languages record,
 * and holds the book's text as a RealmList of textBooksContents entries.
 */
package io.realm;

import my.gardatra.pageview.data.model.languages;
import my.gardatra.pageview.data.model.textBooksContents;

public interface my_gardatra_pageview_data_model_textBooksRealmProxyInterface {
    public long realmGet$index();
    public void realmSet$index(long value);
    public long realmGet$type();
    public void realmSet$type(long value);
    public String realmGet$shortName();
    public void realmSet$shortName(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public boolean realmGet$isDownloaded();
    public void realmSet$isDownloaded(boolean value);
    public String realmGet$downloadingUrl();
    public void realmSet$downloadingUrl(String value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    public languages realmGet$language();
    public void realmSet$language(languages value);
    /**
     * Each textBooksContents entry also points back to a textBooks record through its own setter,
     * and nothing in these interfaces keeps the two sides in step.
     */
    public RealmList<textBooksContents> realmGet$textContents();
    public void realmSet$textContents(RealmList<textBooksContents> value);
}
