/*
 * Realm-persisted pair of a languages record and a translated string. The @Required field makes
 * Realm reject a null translation, while lang may stay null.
 */
package my.gardatra.pageview.data.model;

import io.realm.RealmObject;
import io.realm.annotations.Required;

public class Translation extends RealmObject {
    private languages lang;      public languages getLang() {  return lang; }      public void setLang(languages l) {  lang = l; }
    @Required
    private String translation;      public String getTranslation() {  return translation; }      public void setTranslation(String t) {  translation = t; }

    public Translation(){
    }
}
