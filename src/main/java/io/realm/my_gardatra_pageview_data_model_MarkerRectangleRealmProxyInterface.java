/*
 * Declares for MarkerRectangle the same seven accessor pairs as the LineFragment interface, in the
 * same order, but as a separate type, so a reference typed as one is not accepted where the other
 * is expected.
 */
package io.realm;

import my.gardatra.pageview.data.model.Page;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.model.masahef;

public interface my_gardatra_pageview_data_model_MarkerRectangleRealmProxyInterface {
    public Page realmGet$page();
    public void realmSet$page(Page value);
    public masahef realmGet$moshaf();
    public void realmSet$moshaf(masahef value);
    public Verse realmGet$verse();
    public void realmSet$verse(Verse value);
    /**
     * As in LineFragment, x1, y1, x2 and y2 are plain floats with no order or bounds enforced.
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
