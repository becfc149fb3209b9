/*
 * Declares the accessor pairs for the lang link and the translation string that
 * TranslationRealmProxy implements and that its static helpers call through casts.
 */
package io.realm;

import my.gardatra.pageview.data.model.languages;

public interface my_gardatra_pageview_data_model_TranslationRealmProxyInterface {
    public languages realmGet$lang();
    public void realmSet$lang(languages value);
    public String realmGet$translation();
    public void realmSet$translation(String value);
}
