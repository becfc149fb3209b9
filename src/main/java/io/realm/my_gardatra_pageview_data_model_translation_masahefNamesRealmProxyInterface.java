/*
 * Accessor contract the proxy implements; static helpers cast model objects to it to read and
 * write both fields.
 */
package io.realm;

import my.gardatra.pageview.data.model.languages;

public interface my_gardatra_pageview_data_model_translation_masahefNamesRealmProxyInterface {
    public languages realmGet$lang();
    public void realmSet$lang(languages value);
    public String realmGet$translation();
    public void realmSet$translation(String value);
}
