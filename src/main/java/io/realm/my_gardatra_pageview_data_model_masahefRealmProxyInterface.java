/*
 * Pairs a get and a set accessor for each stored field of a record: a long index, a short name, a
 * downloaded flag, download and image URL strings, one linked rewayat and a list of translated
 * names.
 */
package io.realm;

import my.gardatra.pageview.data.model.rewayat;
import my.gardatra.pageview.data.model.translation_masahefNames;

public interface my_gardatra_pageview_data_model_masahefRealmProxyInterface {
    public long realmGet$index();
    public void realmSet$index(long value);
    public String realmGet$shortName();
    public void realmSet$shortName(String value);
    public boolean realmGet$isDownloaded();
    public void realmSet$isDownloaded(boolean value);
    public String realmGet$downloadingUrl();
    public void realmSet$downloadingUrl(String value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    public rewayat realmGet$rewaya();
    public void realmSet$rewaya(rewayat value);
    /**
     * One record holds many translation_masahefNames entries through this RealmList.
     */
    public RealmList<translation_masahefNames> realmGet$nameTranslations();
    public void realmSet$nameTranslations(RealmList<translation_masahefNames> value);
}
