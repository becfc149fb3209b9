/*
 * Uses the same accessor layout as the masahef record. It links one languages record and a list of
 * translated titles where masahef links a rewaya and translated names. Each field is read through
 * realmGet$ and written through realmSet$.
 */
package io.realm;

import my.gardatra.pageview.data.model.languages;
import my.gardatra.pageview.data.model.translation_pdfBooksTitles;

public interface my_gardatra_pageview_data_model_pdfBooksRealmProxyInterface {
    public long realmGet$index();
    public void realmSet$index(long value);
    public String realmGet$shortName();
    public void realmSet$shortName(String value);
    /**
     * isDownloaded is a primitive boolean, so it can't be null, unlike the URL strings.
     */
    public boolean realmGet$isDownloaded();
    public void realmSet$isDownloaded(boolean value);
    public String realmGet$downloadingUrl();
    public void realmSet$downloadingUrl(String value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    public languages realmGet$language();
    public void realmSet$language(languages value);
    public RealmList<translation_pdfBooksTitles> realmGet$titleTranslations();
    public void realmSet$titleTranslations(RealmList<translation_pdfBooksTitles> value);
}
