/*
 * Links a text string to one textBooks record, one Surah and one Verse, each through its own get
 * and set pair; textBooks records hold lists of these entries.
 */
package io.realm;

import my.gardatra.pageview.data.model.Surah;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.model.textBooks;

public interface my_gardatra_pageview_data_model_textBooksContentsRealmProxyInterface {
    public textBooks realmGet$textBook();
    public void realmSet$textBook(textBooks value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public Surah realmGet$surah();
    public void realmSet$surah(Surah value);
    public Verse realmGet$verseInHafs();
    public void realmSet$verseInHafs(Verse value);
}
