/*
 * Realm model with the same shape as LineFragment: links to a Verse, a Page and a masahef object,
 * plus two float coordinate pairs, (x1, y1) and (x2, y2). Each public accessor goes through the
 * matching realmGet$ or realmSet$ method. On a managed object Realm's proxy subclass overrides
 * these, so values are read from and written to the database.
 */
package my.gardatra.pageview.data.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.my_gardatra_pageview_data_model_MarkerRectangleRealmProxyInterface;

public class MarkerRectangle extends RealmObject implements my_gardatra_pageview_data_model_MarkerRectangleRealmProxyInterface {

    public MarkerRectangle() {
        // Managed proxies need their Realm context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Verse getVerse() {
        return realmGet$verse();
    }

    public void setVerse(Verse verse) {
        this.realmSet$verse(verse);
    }

    /**
     * Links default to null, so getMoshaf, getVerse and getPage return null on an object whose
     * link was never set.
     */
    public masahef getMoshaf() {
        return realmGet$moshaf();
    }

    public void setMoshaf(masahef moshaf) {
        this.realmSet$moshaf(moshaf);
    }

    /**
     * The float values are kept exactly as set; no range or ordering is checked.
     */
    public float getX1() {
        return realmGet$x1();
    }

    public void setX1(float x1) {
        this.realmSet$x1(x1);
    }

    public float getY1() {
        return realmGet$y1();
    }

    public void setY1(float y1) {
        this.realmSet$y1(y1);
    }

    public float getX2() {
        return realmGet$x2();
    }

    public void setX2(float x2) {
        this.realmSet$x2(x2);
    }

    public float getY2() {
        return realmGet$y2();
    }

    public void setY2(float y2) {
        this.realmSet$y2(y2);
    }

    public Page getPage() {
        return realmGet$page();
    }

    public void setPage(Page page) {
        this.realmSet$page(page);
    }

    /**
     * Realm stores this class in its own table, separate from LineFragment, even though the fields
     * match.
     */
    private masahef moshaf;
    private Page page;
    private Verse verse;
    private float x1;
    private float x2;
    private float y1;
    private float y2;

    @Override
    public masahef realmGet$moshaf() {
        return moshaf;
    }

    @Override
    public Page realmGet$page() {
        return page;
    }

    @Override
    public Verse realmGet$verse() {
        return verse;
    }

    @Override
    public float realmGet$x1() {
        return x1;
    }

    @Override
    public float realmGet$x2() {
        return x2;
    }

    @Override
    public float realmGet$y1() {
        return y1;
    }

    @Override
    public float realmGet$y2() {
        return y2;
    }

    /**
     * These are plain field writes. On a managed object they are overridden, and setters must then
     * run inside a write transaction.
     */
    @Override
    public void realmSet$moshaf(masahef moshaf) {
        this.moshaf=moshaf;
    }

    @Override
    public void realmSet$page(Page page) {
        this.page=page;
    }

    @Override
    public void realmSet$verse(Verse verse) {
        this.verse=verse;
    }

    @Override
    public void realmSet$x1(float x1) {
        this.x1=x1;
    }

    @Override
    public void realmSet$x2(float x2) {
        this.x2=x2;
    }

    @Override
    public void realmSet$y1(float y1) {
        this.y1=y1;
    }

    @Override
    public void realmSet$y2(float y2) {
        this.y2=y2;
    }
}
