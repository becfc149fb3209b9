/*
 * Holds one language's name for a moshaf as a Realm object. Its getters and setters call the
 * realmGet$ and realmSet$ accessors, so a managed proxy can swap in database reads and writes, and
 * an unmanaged copy uses the fields.
 */
package my.gardatra.pageview.data.model;

import io.realm.RealmObject;
import io.realm.annotations.Required;
import io.realm.internal.RealmObjectProxy;
import io.realm.my_gardatra_pageview_data_model_translation_masahefNamesRealmProxyInterface;

/**
 * One language's name of a moshaf: a link to the language and the name.
 */
public class translation_masahefNames extends RealmObject implements my_gardatra_pageview_data_model_translation_masahefNamesRealmProxyInterface {
    private languages lang;
    /**
     * This column cannot hold null, so a name is needed in every language row that is stored.
     */
    @Required
    private String translation;

    public translation_masahefNames() {
        // Managed proxies need their Realm context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Goes through the accessor and not the field, because on a managed object only the proxy's
     * override sees the stored language.
     */
    public languages getLang() {
        return realmGet$lang();
    }
    public void setLang(languages lang) {
        this.realmSet$lang(lang);
    }
    public String getTranslation() {
        return realmGet$translation();
    }
    public void setTranslation(String translation) {
        this.realmSet$translation(translation);
    }

    @Override
    public languages realmGet$lang() {
        return lang;
    }

    @Override
    public String realmGet$translation() {
        return translation;
    }

    @Override
    public void realmSet$lang(languages lang) {
        this.lang=lang;
    }

    @Override
    public void realmSet$translation(String translation) {
        this.translation=translation;
    }
}
