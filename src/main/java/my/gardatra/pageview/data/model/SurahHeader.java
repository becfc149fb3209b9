/*
 * Realm-persisted record that ties a Surah to a Page and a masahef record, and stores four float
 * coordinates x1, y1, x2, y2. Its accessors only read and write fields, with no checks or
 * conversions.
 */
package my.gardatra.pageview.data.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SurahHeader extends RealmObject {
    /**
     * Unique key for this record. Realm does not generate it, so callers must supply a value that
     * is not already stored.
     */
    @PrimaryKey
    private long index; private masahef moshaf; public long getIndex() {  return index; } public void setIndex(long i) { index = i; }
    private Surah surah; public Surah getSurah() { return surah; } public void setSurah(Surah surah) { this.surah = surah; }
    private Page page; public Page getPage() { return page; } public void setPage(Page page) { this.page = page; }
    public masahef getMoshaf() { return moshaf; } public void setMoshaf(masahef moshaf) { this.moshaf = moshaf; }

    private float x1,y1,x2,y2;
    public float getX1() { return x1; } public void setX1(float x1) { this.x1 = x1; }
    public float getY1() { return y1; } public void setY1(float y1) { this.y1 = y1; }
    public float getX2() { return x2; } public void setX2(float x2) { this.x2 = x2; }
    public float getY2() { return y2; } public void setY2(float y2) { this.y2 = y2; }

    public SurahHeader(){
    }
}
