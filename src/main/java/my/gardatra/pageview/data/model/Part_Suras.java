/*
 * Realm model that pairs one Part and one rewayat object with a list of Surah objects. It has no
 * primary key, so several rows may hold the same Part and rewayat. Accessors go through realmGet$
 * and realmSet$, so a managed row is read and written through Realm's proxy.
 */
package my.gardatra.pageview.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.my_gardatra_pageview_data_model_Part_SurasRealmProxyInterface;

public class Part_Suras extends RealmObject implements my_gardatra_pageview_data_model_Part_SurasRealmProxyInterface {

    public Part_Suras() {
        // Managed proxies need their Realm context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Part getPart() {
        return realmGet$part();
    }

    public void setPart(Part part) {
        this.realmSet$part(part);
    }

    public rewayat getRewaya() {
        return realmGet$rewaya();
    }

    public void setRewaya(rewayat rewaya) {
        this.realmSet$rewaya(rewaya);
    }

    /**
     * On a managed row this list is live, so adding or removing surahs needs a write transaction.
     */
    public RealmList<Surah> getSurahs() {
        return realmGet$surahs();
    }

    public void setSurahs(RealmList<Surah> surahs) {
        this.realmSet$surahs(surahs);
    }

    /**
     * A Part or rewayat link that was never set reads as null through its getter.
     */
    private Part part;
    private rewayat rewaya;
    private RealmList<Surah> surahs;

    @Override
    public Part realmGet$part() {
        return part;
    }

    @Override
    public rewayat realmGet$rewaya() {
        return rewaya;
    }

    @Override
    public RealmList realmGet$surahs() {
        return surahs;
    }

    @Override
    public void realmSet$part(Part part) {
this.part=part;
    }

    @Override
    public void realmSet$rewaya(rewayat rewaya) {
this.rewaya=rewaya;
    }

    @Override
    public void realmSet$surahs(RealmList surahs) {
this.surahs=surahs;
    }
}
