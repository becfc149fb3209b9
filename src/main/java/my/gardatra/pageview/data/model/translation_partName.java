package my.gardatra.pageview.data.model;

import io.realm.RealmObject;
import io.realm.annotations.Required;

/**
 * One language's text of a part's name: a link to the language and the text, as Translation has.
 */
public class translation_partName extends RealmObject {
    private languages lang;      public languages getLang() {  return lang; }      public void setLang(languages l) {  lang = l; }
    @Required
    private String translation;      public String getTranslation() {  return translation; }      public void setTranslation(String t) {  translation = t; }

    public translation_partName(){
    }
}
