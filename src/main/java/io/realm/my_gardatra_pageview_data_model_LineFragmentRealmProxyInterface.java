/*
 * Gives Realm one getter and setter per LineFragment field: single links to a Page, a masahef and
 * a Verse, followed by four float values.
 */
package io.realm;

import my.gardatra.pageview.data.model.Page;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.model.masahef;

public interface my_gardatra_pageview_data_model_LineFragmentRealmProxyInterface {
    public Page realmGet$page();
    public void realmSet$page(Page value);
    public masahef realmGet$moshaf();
    public void realmSet$moshaf(masahef value);
    public Verse realmGet$verse();
    public void realmSet$verse(Verse value);
    /**
     * The four floats form two point pairs, (x1, y1) and (x2, y2); nothing here orders them or
     * checks their range.
     */
    public float realmGet$x1();
    public void realmSet$x1(float value);
    public float realmGet$y1();
    public void realmSet$y1(float value);
    public float realmGet$x2();
    public void realmSet$x2(float value);
    public float realmGet$y2();
    public void realmSet$y2(float value);
}
