/*
 * Realm model that links one Quarter, one rewayat object and one Verse held as firstVerse. It has
 * no primary key, so nothing here limits the table to one row per quarter and rewayat. Accessors
 * go through realmGet$ and realmSet$, which Realm's proxy overrides on a managed row to use the
 * database.
 */
package my.gardatra.pageview.data.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.my_gardatra_pageview_data_model_Quarter_first_verseRealmProxyInterface;

public class Quarter_first_verse extends RealmObject  implements my_gardatra_pageview_data_model_Quarter_first_verseRealmProxyInterface {

    public Quarter_first_verse() {
        // Managed proxies need their Realm context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Quarter getQuarter() {
        return realmGet$quarter();
    }

    public void setQuarter(Quarter quarter) {
        this.realmSet$quarter(quarter);
    }

    /**
     * Returns null if no verse was linked, or after the linked Verse has been deleted from the
     * database.
     */
    public Verse getFirstverse() {
        return realmGet$firstVerse();
    }

    public void setFirstverse(Verse firstVerse) {
        this.realmSet$firstVerse(firstVerse);
    }

    public rewayat getRewaya() {
        return realmGet$rewaya();
    }

    public void setRewaya(rewayat rewaya) {
        this.realmSet$rewaya(rewaya);
    }



    private Quarter quarter;
    private Verse firstVerse;
    private rewayat rewaya;

    @Override
    public Verse realmGet$firstVerse() {
        return firstVerse;
    }

    @Override
    public Quarter realmGet$quarter() {
        return quarter;
    }

    @Override
    public rewayat realmGet$rewaya() {
        return rewaya;
    }

    /**
     * These are plain field assignments; on a managed row the overrides write to the database and
     * need an open write transaction.
     */
    @Override
    public void realmSet$firstVerse(Verse firstVerse) {
this.firstVerse=firstVerse;
    }

    @Override
    public void realmSet$quarter(Quarter quarter) {
this.quarter=quarter;
    }

    @Override
    public void realmSet$rewaya(rewayat rewaya) {
this.rewaya=rewaya;
    }
}
