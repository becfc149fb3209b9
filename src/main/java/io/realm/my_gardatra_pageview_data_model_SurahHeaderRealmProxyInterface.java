/*
 * Gives Realm one getter and setter per SurahHeader field: links to a Page, a Surah and a masahef,
 * a long index and four float values.
 */
package io.realm;

import my.gardatra.pageview.data.model.Page;
import my.gardatra.pageview.data.model.Surah;
import my.gardatra.pageview.data.model.masahef;

public interface my_gardatra_pageview_data_model_SurahHeaderRealmProxyInterface {
    public Page realmGet$page();
    public void realmSet$page(Page value);
    /**
     * The long index is stored apart from the Surah link below, and nothing here keeps the two in
     * agreement.
     */
    public long realmGet$index();
    public void realmSet$index(long value);
    public float realmGet$x1();
    public void realmSet$x1(float value);
    public float realmGet$y1();
    public void realmSet$y1(float value);
    public float realmGet$x2();
    public void realmSet$x2(float value);
    public float realmGet$y2();
    public void realmSet$y2(float value);
    public Surah realmGet$surah();
    public void realmSet$surah(Surah value);
    public masahef realmGet$moshaf();
    public void realmSet$moshaf(masahef value);
}
