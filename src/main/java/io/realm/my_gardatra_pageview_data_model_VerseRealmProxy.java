/*
 * Binds the Verse model class to a Realm table. Each instance is a managed view over one row, and
 * its realmGet$/realmSet$ accessors read and write columns through the column indices held in
 * VerseColumnInfo. The static side moves data in and out of that table by several routes: JSON
 * objects and JSON streams, copyOrUpdate/copy/update for object graphs, insert/insertOrUpdate for
 * direct row writes keyed by the long primary key index, and createDetachedCopy for plain
 * unmanaged copies limited by depth. Links to Surah, rewayat and Quarter and the four lists are
 * resolved through those types' proxy classes, and each graph walk threads a caller-supplied
 * identity map through the recursion so that shared objects are written once and cycles end. A
 * proxy can only be built while BaseRealm.objectContext holds the realm, row and column info that
 * realm$injectObjectContext reads, so callers set the context, construct, then clear it.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import my.gardatra.pageview.data.model.LineFragment;
import my.gardatra.pageview.data.model.MarkerRectangle;
import my.gardatra.pageview.data.model.Page;
import my.gardatra.pageview.data.model.Quarter;
import my.gardatra.pageview.data.model.Surah;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.model.rewayat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class my_gardatra_pageview_data_model_VerseRealmProxy extends Verse
    implements RealmObjectProxy, my_gardatra_pageview_data_model_VerseRealmProxyInterface {

    /**
     * Holds the column index of each of the 15 persisted fields, resolved by name against the live
     * "Verse" schema. Accessors then address columns by number instead of looking names up on
     * every read or write, and maxColumnIndexValue is kept so OsObjectBuilder instances can be
     * sized for the whole row.
     */
    static final class VerseColumnInfo extends ColumnInfo {
        /**
         * Column of the primary key index; the JSON, copy, insert and update paths all find
         * existing rows by this column.
         */
        long indexIndex;
        /**
         * Link column to a single Surah row, holding no link when the verse has none.
         */
        long surahIndex;
        long rewayaIndex;
        long numberInSurahIndex;
        long quarterIndex;
        long cleanTextIndex;
        long searchTextIndex;
        long textUthmaniIndex;
        long isFavoritedIndex;
        long isBookMarkedIndex;
        long notesIndex;
        /**
         * List column whose elements are other Verse rows, so this table links back to itself and
         * the copy and insert routines recurse into this same class.
         */
        long varsesInRewayaHafsIndex;
        long masahef_pagesIndex;
        long masahef_lineFragmentsIndex;
        long masahef_markersIndex;
        /**
         * Highest column index in the object's schema, handed to OsObjectBuilder in copy and
         * update so the builder has a slot for every column.
         */
        long maxColumnIndexValue;

        /**
         * Resolves every column against the schema object named "Verse"; that name has to match
         * getSimpleClassName, ClassNameHelper and the name given in
         * createExpectedObjectSchemaInfo.
         */
        VerseColumnInfo(OsSchemaInfo schemaInfo) {
            // 15 is the number of columns registered below; adding a field means raising this
            // count along with a new addColumnDetails call.
            super(15);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Verse");
            // Each call takes the Java field name and the internal column name, identical here,
            // records the pair and returns the column's index in the stored table.
            this.indexIndex = addColumnDetails("index", "index", objectSchemaInfo);
            this.surahIndex = addColumnDetails("surah", "surah", objectSchemaInfo);
            this.rewayaIndex = addColumnDetails("rewaya", "rewaya", objectSchemaInfo);
            this.numberInSurahIndex = addColumnDetails("numberInSurah", "numberInSurah", objectSchemaInfo);
            this.quarterIndex = addColumnDetails("quarter", "quarter", objectSchemaInfo);
            this.cleanTextIndex = addColumnDetails("cleanText", "cleanText", objectSchemaInfo);
            this.searchTextIndex = addColumnDetails("searchText", "searchText", objectSchemaInfo);
            this.textUthmaniIndex = addColumnDetails("textUthmani", "textUthmani", objectSchemaInfo);
            this.isFavoritedIndex = addColumnDetails("isFavorited", "isFavorited", objectSchemaInfo);
            this.isBookMarkedIndex = addColumnDetails("isBookMarked", "isBookMarked", objectSchemaInfo);
            this.notesIndex = addColumnDetails("notes", "notes", objectSchemaInfo);
            this.varsesInRewayaHafsIndex = addColumnDetails("varsesInRewayaHafs", "varsesInRewayaHafs", objectSchemaInfo);
            this.masahef_pagesIndex = addColumnDetails("masahef_pages", "masahef_pages", objectSchemaInfo);
            this.masahef_lineFragmentsIndex = addColumnDetails("masahef_lineFragments", "masahef_lineFragments", objectSchemaInfo);
            this.masahef_markersIndex = addColumnDetails("masahef_markers", "masahef_markers", objectSchemaInfo);
            // Read last, after all columns are registered, from the schema object itself rather
            // than from the fields above.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Used by copy(boolean) to clone the info; the parent constructor records the mutable flag
         * and copy(src, this) then fills every index field from src.
         */
        VerseColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a fresh object rather than this one, so the caller can hold a mutable or
            // frozen copy independently of the original.
            return new VerseColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments are expected to be VerseColumnInfo; any other ColumnInfo subtype
            // makes these casts throw ClassCastException.
            final VerseColumnInfo src = (VerseColumnInfo) rawSrc;
            final VerseColumnInfo dst = (VerseColumnInfo) rawDst;
            dst.indexIndex = src.indexIndex;
            dst.surahIndex = src.surahIndex;
            dst.rewayaIndex = src.rewayaIndex;
            dst.numberInSurahIndex = src.numberInSurahIndex;
            dst.quarterIndex = src.quarterIndex;
            dst.cleanTextIndex = src.cleanTextIndex;
            dst.searchTextIndex = src.searchTextIndex;
            dst.textUthmaniIndex = src.textUthmaniIndex;
            dst.isFavoritedIndex = src.isFavoritedIndex;
            dst.isBookMarkedIndex = src.isBookMarkedIndex;
            dst.notesIndex = src.notesIndex;
            dst.varsesInRewayaHafsIndex = src.varsesInRewayaHafsIndex;
            dst.masahef_pagesIndex = src.masahef_pagesIndex;
            dst.masahef_lineFragmentsIndex = src.masahef_lineFragmentsIndex;
            dst.masahef_markersIndex = src.masahef_markersIndex;
            // maxColumnIndexValue is copied too, so a cloned info sizes builders the same way as
            // the original.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is loaded and returned unchanged by every call to
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; every accessor reads it, so a proxy whose context was
     * never injected fails with NullPointerException on first use.
     */
    private VerseColumnInfo columnInfo;
    /**
     * Carries the Realm, the row this proxy views, whether construction is still running, whether
     * initialiser values are accepted as defaults, and the names of fields whose defaults are
     * skipped.
     */
    private ProxyState<Verse> proxyState;
    /**
     * Cached list wrappers: each is built on the first getter call and then reused, so repeated
     * getter calls on one proxy return the same RealmList object over the same stored list.
     */
    private RealmList<Verse> varsesInRewayaHafsRealmList;
    private RealmList<Page> masahef_pagesRealmList;
    private RealmList<LineFragment> masahef_lineFragmentsRealmList;
    private RealmList<MarkerRectangle> masahef_markersRealmList;

    /**
     * Construction has to happen while BaseRealm.objectContext is filled, as newProxyInstance,
     * copyOrUpdate and createOrUpdateUsingJsonObject arrange; this body depends on proxyState
     * already existing and marks construction finished, so later setter calls take the normal
     * write branch instead of the default-value branch.
     */
    my_gardatra_pageview_data_model_VerseRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, default-value flag and excluded field names out of the
     * shared object context into a new ProxyState. The early return makes a second call a no-op,
     * so state injected once is never replaced by whatever the context holds later.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context holds whatever the caller stored with objectContext.set just before
        // construction; reading it here is how the row reaches a proxy whose constructor takes no
        // arguments.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (VerseColumnInfo) context.getColumnInfo();
        // The ProxyState is created before its setters run so each of the four values below lands
        // on the same state object this proxy keeps.
        this.proxyState = new ProxyState<Verse>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from the row; checkIfValid first makes the read throw when
     * the Realm is closed or used from another thread, instead of reading a row that is no longer
     * reachable.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$index() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.indexIndex);
    }

    /**
     * The primary key is fixed once the row exists. During construction the call returns silently,
     * so an initialiser that assigns index leaves the key the row was created with; after
     * construction any call throws RealmException, once checkIfValid has passed.
     */
    @Override
    public void realmSet$index(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'index' cannot be changed after object was created.");
    }

    /**
     * Returns null for an empty link; otherwise asks the Realm for a Surah proxy over the linked
     * row, passing false and an empty exclude list so no initialiser defaults are applied to that
     * existing object.
     */
    @Override
    @SuppressWarnings("cast")
    public Surah realmGet$surah() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.surahIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Surah.class, proxyState.getRow$realm().getLink(columnInfo.surahIndex), false, Collections.<String>emptyList());
    }

    /**
     * Two branches. During construction it writes only if defaults are accepted and surah is not
     * excluded, copying an unmanaged Surah into the Realm first. After construction it needs an
     * already managed Surah and writes the link directly. Null clears the link in both branches.
     */
    @Override
    public void realmSet$surah(Surah value) {
        if (proxyState.isUnderConstruction()) {
            // acceptDefaultValue is false when a proxy is built over an existing row, so
            // initialiser values do not overwrite data that is already stored.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields on the exclude list are filled by the caller right after construction, as
            // createOrUpdateUsingJsonObject does, so writing a default object here would only
            // create a row that is immediately replaced.
            if (!proxyState.getExcludeFields$realm().contains("surah")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    // copyToRealm creates a managed row for the default Surah, because a link can
                    // only target a managed row.
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }

                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.surahIndex);
                } else {
                    proxyState.checkValidObject(value);
                    // The trailing true marks the write as a default value; the table-level setter
                    // is used with the row index because the object is still being built.
                    row.getTable().setLink(columnInfo.surahIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.surahIndex);
            } else {
                // No copy is made on this branch: checkValidObject rejects an unmanaged or invalid
                // Surah, or one from another Realm, so callers must pass a managed object of this
                // Realm.
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.surahIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same shape as realmGet$surah, resolving the rewaya link to a rewayat proxy or returning null
     * when the link is empty.
     */
    @Override
    @SuppressWarnings("cast")
    public rewayat realmGet$rewaya() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.rewayaIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(rewayat.class, proxyState.getRow$realm().getLink(columnInfo.rewayaIndex), false, Collections.<String>emptyList());
    }

    /**
     * Follows the same construction and normal branches as realmSet$surah, for the rewaya link and
     * its exclude-list entry "rewaya".
     */
    @Override
    public void realmSet$rewaya(rewayat value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("rewaya")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }

                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.rewayaIndex);
                } else {
                    proxyState.checkValidObject(value);
                    row.getTable().setLink(columnInfo.rewayaIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.rewayaIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.rewayaIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Reads the stored long; the column is declared required, so there is no null case and a
     * missing value cannot be distinguished from 0.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$numberInSurah() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.numberInSurahIndex);
    }

    /**
     * During construction the initialiser value is written as a default only when defaults are
     * accepted; unlike the link setters this one does not consult the exclude list. After
     * construction it writes after checkIfValid.
     */
    @Override
    public void realmSet$numberInSurah(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The true argument marks the value as a default while the object is under
            // construction.
            row.getTable().setLong(columnInfo.numberInSurahIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.numberInSurahIndex, value);
        }
    }

    /**
     * Same shape as realmGet$surah, resolving the quarter link to a Quarter proxy or returning
     * null.
     */
    @Override
    @SuppressWarnings("cast")
    public Quarter realmGet$quarter() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.quarterIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Quarter.class, proxyState.getRow$realm().getLink(columnInfo.quarterIndex), false, Collections.<String>emptyList());
    }

    /**
     * Follows the same construction and normal branches as realmSet$surah, for the quarter link
     * and its exclude-list entry "quarter".
     */
    @Override
    public void realmSet$quarter(Quarter value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("quarter")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }

                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.quarterIndex);
                } else {
                    proxyState.checkValidObject(value);
                    row.getTable().setLink(columnInfo.quarterIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.quarterIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.quarterIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns the stored string; the column is declared required in the schema built below.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$cleanText() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cleanTextIndex);
    }

    /**
     * Rejects null with IllegalArgumentException in both branches because the column is required.
     * During construction the check sits after the acceptDefaultValue test, so on a proxy over an
     * existing row a null initialiser value returns early instead of throwing.
     */
    @Override
    public void realmSet$cleanText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cleanText' to null.");
            }
            // Written as a default, with the row index, while the object is still being built.
            row.getTable().setString(columnInfo.cleanTextIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cleanText' to null.");
            }
            // Only reached with a non-null value, after checkIfValid, so the stored column never
            // receives null through this setter.
            proxyState.getRow$realm().setString(columnInfo.cleanTextIndex, value);
        }
    }

    /**
     * Returns the stored searchText string; the column is required and indexed.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$searchText() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.searchTextIndex);
    }

    /**
     * Same null rule and branch order as realmSet$cleanText, applied to the indexed searchText
     * column.
     */
    @Override
    public void realmSet$searchText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'searchText' to null.");
            }
            row.getTable().setString(columnInfo.searchTextIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'searchText' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.searchTextIndex, value);
        }
    }

    /**
     * Returns the stored textUthmani string from its required column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$textUthmani() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.textUthmaniIndex);
    }

    /**
     * Same null rule and branch order as realmSet$cleanText, applied to textUthmani.
     */
    @Override
    public void realmSet$textUthmani(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'textUthmani' to null.");
            }
            row.getTable().setString(columnInfo.textUthmaniIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'textUthmani' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.textUthmaniIndex, value);
        }
    }

    /**
     * Reads the stored boolean; the column is required, so an unset value reads as false rather
     * than null.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isFavorited() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isFavoritedIndex);
    }

    /**
     * During construction writes the initialiser value as a default when defaults are accepted;
     * afterwards writes after checkIfValid. There is no exclude check and no null case for a
     * primitive.
     */
    @Override
    public void realmSet$isFavorited(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isFavoritedIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isFavoritedIndex, value);
        }
    }

    /**
     * Reads the stored boolean for isBookMarked from its required column.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isBookMarked() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isBookMarkedIndex);
    }

    /**
     * Same two branches as realmSet$isFavorited, for the isBookMarked column.
     */
    @Override
    public void realmSet$isBookMarked(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isBookMarkedIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isBookMarkedIndex, value);
        }
    }

    /**
     * Returns the stored notes string from its required column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$notes() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notesIndex);
    }

    /**
     * Same null rule and branch order as realmSet$cleanText, applied to notes.
     */
    @Override
    public void realmSet$notes(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'notes' to null.");
            }
            row.getTable().setString(columnInfo.notesIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'notes' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.notesIndex, value);
        }
    }

    /**
     * Builds the RealmList over the stored list on the first call and caches it; checkIfValid runs
     * on every call, including those that return the cached list.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<Verse> realmGet$varsesInRewayaHafs() {
        proxyState.getRealm$realm().checkIfValid();
        if (varsesInRewayaHafsRealmList != null) {
            return varsesInRewayaHafsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.varsesInRewayaHafsIndex);
            // The wrapper is bound to this proxy's row and Realm, so changes made through it write
            // straight into the stored list.
            varsesInRewayaHafsRealmList = new RealmList<Verse>(Verse.class, osList, proxyState.getRealm$realm());
            return varsesInRewayaHafsRealmList;
        }
    }

    /**
     * Replaces the contents of the stored list with the elements of value, in order.
     */
    @Override
    public void realmSet$varsesInRewayaHafs(RealmList<Verse> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // An excluded list is left untouched during construction; the caller fills it
            // afterwards.
            if (proxyState.getExcludeFields$realm().contains("varsesInRewayaHafs")) {
                return;
            }
            // An unmanaged list is rebuilt with each unmanaged element copied into the Realm,
            // keeping managed elements and nulls as they are and preserving order, so the loops
            // below can read row indices from every element.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Verse> newList = new RealmList<Verse>();
                for (Verse item : value) {
                    if (item == null || RealmObject.isManaged(item)) {
                        newList.add(item);
                    } else {
                        newList.add(realm.copyToRealm(item));
                    }
                }
                value = newList;
            }
        }
        // Outside construction an unmanaged list is not copied, so each element must already be a
        // managed object of this Realm or checkValidObject throws partway through.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.varsesInRewayaHafsIndex);
        // Example: a stored list of 3 and a new value of 3 overwrite positions 0 to 2 in place; a
        // new value of 2 or 5 clears the stored list and appends in order. Assigning the list its
        // own managed wrapper always has equal length, and writing slot by slot then avoids
        // emptying the source before it is read.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Verse linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // setRow replaces the element at position i with the row of the linked object,
                // leaving the list length unchanged.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // A null value leaves the stored list empty, since the stored list itself cannot be
            // null.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Verse linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // addRow appends the linked object's row, so after the loop the stored list holds
                // exactly value's elements in value's order.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy caching as realmGet$varsesInRewayaHafs, over the list column of Page rows.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<Page> realmGet$masahef_pages() {
        proxyState.getRealm$realm().checkIfValid();
        if (masahef_pagesRealmList != null) {
            return masahef_pagesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.masahef_pagesIndex);
            masahef_pagesRealmList = new RealmList<Page>(Page.class, osList, proxyState.getRealm$realm());
            return masahef_pagesRealmList;
        }
    }

    /**
     * Same copy and replace rules as realmSet$varsesInRewayaHafs, for Page elements and the
     * exclude-list entry "masahef_pages".
     */
    @Override
    public void realmSet$masahef_pages(RealmList<Page> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("masahef_pages")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Page> newList = new RealmList<Page>();
                for (Page item : value) {
                    if (item == null || RealmObject.isManaged(item)) {
                        newList.add(item);
                    } else {
                        newList.add(realm.copyToRealm(item));
                    }
                }
                value = newList;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.masahef_pagesIndex);
        // Equal lengths overwrite in place; any other length, or null, clears the list before
        // appending.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Page linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Page linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy caching as realmGet$varsesInRewayaHafs, over the list column of LineFragment rows.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<LineFragment> realmGet$masahef_lineFragments() {
        proxyState.getRealm$realm().checkIfValid();
        if (masahef_lineFragmentsRealmList != null) {
            return masahef_lineFragmentsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.masahef_lineFragmentsIndex);
            masahef_lineFragmentsRealmList = new RealmList<LineFragment>(LineFragment.class, osList, proxyState.getRealm$realm());
            return masahef_lineFragmentsRealmList;
        }
    }

    /**
     * Same copy and replace rules as realmSet$varsesInRewayaHafs, for LineFragment elements and
     * the exclude-list entry "masahef_lineFragments".
     */
    @Override
    public void realmSet$masahef_lineFragments(RealmList<LineFragment> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("masahef_lineFragments")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<LineFragment> newList = new RealmList<LineFragment>();
                for (LineFragment item : value) {
                    if (item == null || RealmObject.isManaged(item)) {
                        newList.add(item);
                    } else {
                        newList.add(realm.copyToRealm(item));
                    }
                }
                value = newList;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.masahef_lineFragmentsIndex);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                LineFragment linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                LineFragment linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy caching as realmGet$varsesInRewayaHafs, over the list column of MarkerRectangle
     * rows.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<MarkerRectangle> realmGet$masahef_markers() {
        proxyState.getRealm$realm().checkIfValid();
        if (masahef_markersRealmList != null) {
            return masahef_markersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.masahef_markersIndex);
            masahef_markersRealmList = new RealmList<MarkerRectangle>(MarkerRectangle.class, osList, proxyState.getRealm$realm());
            return masahef_markersRealmList;
        }
    }

    /**
     * Same copy and replace rules as realmSet$varsesInRewayaHafs, for MarkerRectangle elements and
     * the exclude-list entry "masahef_markers".
     */
    @Override
    public void realmSet$masahef_markers(RealmList<MarkerRectangle> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("masahef_markers")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<MarkerRectangle> newList = new RealmList<MarkerRectangle>();
                for (MarkerRectangle item : value) {
                    if (item == null || RealmObject.isManaged(item)) {
                        newList.add(item);
                    } else {
                        newList.add(realm.copyToRealm(item));
                    }
                }
                value = newList;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.masahef_markersIndex);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                MarkerRectangle linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                MarkerRectangle linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Declares the schema this class expects for "Verse": 15 persisted properties and no computed
     * ones. For each scalar the three flags after the type are primary key, indexed and required:
     * index is all three; numberInSurah, searchText, isFavorited and isBookMarked are indexed and
     * required; cleanText, textUthmani and notes are required only.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Verse", 15, 0);
        builder.addPersistedProperty("index", RealmFieldType.INTEGER, true, true, true);
        // Link properties name their target class; the four LIST entries hold ordered references
        // to rows of the named class, varsesInRewayaHafs pointing back at Verse.
        builder.addPersistedLinkProperty("surah", RealmFieldType.OBJECT, "Surah");
        builder.addPersistedLinkProperty("rewaya", RealmFieldType.OBJECT, "rewayat");
        builder.addPersistedProperty("numberInSurah", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedLinkProperty("quarter", RealmFieldType.OBJECT, "Quarter");
        builder.addPersistedProperty("cleanText", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("searchText", RealmFieldType.STRING, false, true, true);
        builder.addPersistedProperty("textUthmani", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("isFavorited", RealmFieldType.BOOLEAN, false, true, true);
        builder.addPersistedProperty("isBookMarked", RealmFieldType.BOOLEAN, false, true, true);
        builder.addPersistedProperty("notes", RealmFieldType.STRING, false, false, true);
        builder.addPersistedLinkProperty("varsesInRewayaHafs", RealmFieldType.LIST, "Verse");
        builder.addPersistedLinkProperty("masahef_pages", RealmFieldType.LIST, "Page");
        builder.addPersistedLinkProperty("masahef_lineFragments", RealmFieldType.LIST, "LineFragment");
        builder.addPersistedLinkProperty("masahef_markers", RealmFieldType.LIST, "MarkerRectangle");
        // The built schema is what getExpectedObjectSchemaInfo hands out; the field order here
        // matches the column order read by VerseColumnInfo.
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new VerseColumnInfo against the given schema, resolving all 15 column
     * indices.
     */
    public static VerseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VerseColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "Verse";
    }

    /**
     * Holds the internal name as a compile-time constant, matching getSimpleClassName and the
     * schema name.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Verse";
    }

    /**
     * Turns one JSONObject into a managed Verse. With update, an existing row with the same index
     * is reused; otherwise a new row is created with that key. Each field present in the JSON is
     * then written through the setters, and absent fields keep their stored or default values.
     * Nested objects and arrays go through the matching proxies with the same update flag.
     */
    public static Verse createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 7 matches the seven link and list fields that may be excluded below.
        final List<String> excludeFields = new ArrayList<String>(7);
        my_gardatra_pageview_data_model_VerseRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Verse.class);
            VerseColumnInfo columnInfo = (VerseColumnInfo) realm.getSchema().getColumnInfo(Verse.class);
            long pkColumnIndex = columnInfo.indexIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true for a missing key, so without a usable index the
            // lookup is skipped and creation below handles the missing key by throwing.
            if (!json.isNull("index")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("index"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The proxy is built with defaults off and nothing excluded, so the model's
                    // initialisers cannot overwrite the stored row; the finally clears the context
                    // even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Verse.class), false, Collections.<String> emptyList());
                    obj = new my_gardatra_pageview_data_model_VerseRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched the index.
        if (obj == null) {
            // Each link or list present in the JSON is excluded from default handling, so creating
            // the row does not also create linked objects that the JSON values replace a few lines
            // later.
            if (json.has("surah")) {
                excludeFields.add("surah");
            }
            if (json.has("rewaya")) {
                excludeFields.add("rewaya");
            }
            if (json.has("quarter")) {
                excludeFields.add("quarter");
            }
            if (json.has("varsesInRewayaHafs")) {
                excludeFields.add("varsesInRewayaHafs");
            }
            if (json.has("masahef_pages")) {
                excludeFields.add("masahef_pages");
            }
            if (json.has("masahef_lineFragments")) {
                excludeFields.add("masahef_lineFragments");
            }
            if (json.has("masahef_markers")) {
                excludeFields.add("masahef_markers");
            }
            if (json.has("index")) {
                if (json.isNull("index")) {
                    // createObjectInternal creates the row with the given key; true accepts
                    // initialiser defaults for every field not on the exclude list.
                    obj = (my_gardatra_pageview_data_model_VerseRealmProxy) realm.createObjectInternal(Verse.class, null, true, excludeFields);
                } else {
                    obj = (my_gardatra_pageview_data_model_VerseRealmProxy) realm.createObjectInternal(Verse.class, json.getLong("index"), true, excludeFields);
                }
            } else {
                // Without an index key there is no row to create or find, so the whole import of
                // this object fails here before any field is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'index'.");
            }
        }

        // Both the update and create paths reach this point with obj set, so every field below is
        // written through the proxy setters.
        final my_gardatra_pageview_data_model_VerseRealmProxyInterface objProxy = (my_gardatra_pageview_data_model_VerseRealmProxyInterface) obj;
        // A JSON null clears the link; an object is created or updated recursively, so with update
        // true a nested surah can land on an existing Surah row.
        if (json.has("surah")) {
            if (json.isNull("surah")) {
                objProxy.realmSet$surah(null);
            } else {
                Surah surahObj = my_gardatra_pageview_data_model_SurahRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("surah"), update);
                objProxy.realmSet$surah(surahObj);
            }
        }
        if (json.has("rewaya")) {
            if (json.isNull("rewaya")) {
                objProxy.realmSet$rewaya(null);
            } else {
                rewayat rewayaObj = my_gardatra_pageview_data_model_rewayatRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("rewaya"), update);
                objProxy.realmSet$rewaya(rewayaObj);
            }
        }
        if (json.has("numberInSurah")) {
            if (json.isNull("numberInSurah")) {
                // numberInSurah, isFavorited and isBookMarked are primitives, so a JSON null is
                // rejected here before any setter is called.
                throw new IllegalArgumentException("Trying to set non-nullable field 'numberInSurah' to null.");
            } else {
                objProxy.realmSet$numberInSurah((long) json.getLong("numberInSurah"));
            }
        }
        if (json.has("quarter")) {
            if (json.isNull("quarter")) {
                objProxy.realmSet$quarter(null);
            } else {
                Quarter quarterObj = my_gardatra_pageview_data_model_QuarterRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("quarter"), update);
                objProxy.realmSet$quarter(quarterObj);
            }
        }
        if (json.has("cleanText")) {
            if (json.isNull("cleanText")) {
                // Passing null on to the setter makes it throw, as cleanText is required; the same
                // applies to searchText, textUthmani and notes below.
                objProxy.realmSet$cleanText(null);
            } else {
                objProxy.realmSet$cleanText((String) json.getString("cleanText"));
            }
        }
        if (json.has("searchText")) {
            if (json.isNull("searchText")) {
                objProxy.realmSet$searchText(null);
            } else {
                objProxy.realmSet$searchText((String) json.getString("searchText"));
            }
        }
        if (json.has("textUthmani")) {
            if (json.isNull("textUthmani")) {
                objProxy.realmSet$textUthmani(null);
            } else {
                objProxy.realmSet$textUthmani((String) json.getString("textUthmani"));
            }
        }
        if (json.has("isFavorited")) {
            if (json.isNull("isFavorited")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isFavorited' to null.");
            } else {
                objProxy.realmSet$isFavorited((boolean) json.getBoolean("isFavorited"));
            }
        }
        if (json.has("isBookMarked")) {
            if (json.isNull("isBookMarked")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isBookMarked' to null.");
            } else {
                objProxy.realmSet$isBookMarked((boolean) json.getBoolean("isBookMarked"));
            }
        }
        if (json.has("notes")) {
            if (json.isNull("notes")) {
                objProxy.realmSet$notes(null);
            } else {
                objProxy.realmSet$notes((String) json.getString("notes"));
            }
        }
        if (json.has("varsesInRewayaHafs")) {
            if (json.isNull("varsesInRewayaHafs")) {
                objProxy.realmSet$varsesInRewayaHafs(null);
            } else {
                // The list is emptied first, then refilled with one element per array entry in
                // array order, so an empty array leaves it empty. Each Verse element goes through
                // this same method, so nested verses can carry their own lists.
                objProxy.realmGet$varsesInRewayaHafs().clear();
                JSONArray array = json.getJSONArray("varsesInRewayaHafs");
                for (int i = 0; i < array.length(); i++) {
                    Verse item = my_gardatra_pageview_data_model_VerseRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    // The getter returns the cached wrapper on each iteration, so every add goes
                    // to the same stored list.
                    objProxy.realmGet$varsesInRewayaHafs().add(item);
                }
            }
        }
        if (json.has("masahef_pages")) {
            if (json.isNull("masahef_pages")) {
                objProxy.realmSet$masahef_pages(null);
            } else {
                objProxy.realmGet$masahef_pages().clear();
                JSONArray array = json.getJSONArray("masahef_pages");
                for (int i = 0; i < array.length(); i++) {
                    // Page elements are created or updated by the Page proxy with the same update
                    // flag before being appended.
                    Page item = my_gardatra_pageview_data_model_PageRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$masahef_pages().add(item);
                }
            }
        }
        if (json.has("masahef_lineFragments")) {
            if (json.isNull("masahef_lineFragments")) {
                objProxy.realmSet$masahef_lineFragments(null);
            } else {
                objProxy.realmGet$masahef_lineFragments().clear();
                JSONArray array = json.getJSONArray("masahef_lineFragments");
                for (int i = 0; i < array.length(); i++) {
                    LineFragment item = my_gardatra_pageview_data_model_LineFragmentRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$masahef_lineFragments().add(item);
                }
            }
        }
        if (json.has("masahef_markers")) {
            if (json.isNull("masahef_markers")) {
                objProxy.realmSet$masahef_markers(null);
            } else {
                objProxy.realmGet$masahef_markers().clear();
                JSONArray array = json.getJSONArray("masahef_markers");
                for (int i = 0; i < array.length(); i++) {
                    MarkerRectangle item = my_gardatra_pageview_data_model_MarkerRectangleRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$masahef_markers().add(item);
                }
            }
        }
        // Returned as the managed proxy, whether it was found by key or newly created.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain unmanaged Verse, then copies it into the
     * Realm with copyToRealm. Unknown names are skipped, and index must appear, otherwise it
     * throws after the whole object has been consumed. TargetApi(11) matches the API level at
     * which android.util.JsonReader appeared.
     */
    @TargetApi(11)
    public static Verse createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        Verse obj = new Verse();
        // obj is a plain Verse, so these calls reach the model's own accessors rather than the
        // proxy setters above.
        final my_gardatra_pageview_data_model_VerseRealmProxyInterface objProxy = (my_gardatra_pageview_data_model_VerseRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("index")) {
                // skipValue consumes the null token before throwing, so the reader is not left in
                // front of an unread value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'index' to null.");
                } else {
                    objProxy.realmSet$index((long) reader.nextLong());
                }
                // Recorded only after a non-null key was read, which is what the check after the
                // loop tests.
                jsonHasPrimaryKey = true;
            } else if (name.equals("surah")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$surah(null);
                } else {
                    // Nested objects are parsed and copied into the Realm by their own proxy, so
                    // the Verse already holds managed links when copyToRealm runs, and
                    // copyOrUpdate returns such objects unchanged because they belong to the same
                    // file.
                    Surah surahObj = my_gardatra_pageview_data_model_SurahRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$surah(surahObj);
                }
            } else if (name.equals("rewaya")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rewaya(null);
                } else {
                    rewayat rewayaObj = my_gardatra_pageview_data_model_rewayatRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$rewaya(rewayaObj);
                }
            } else if (name.equals("numberInSurah")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'numberInSurah' to null.");
                } else {
                    objProxy.realmSet$numberInSurah((long) reader.nextLong());
                }
            } else if (name.equals("quarter")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$quarter(null);
                } else {
                    Quarter quarterObj = my_gardatra_pageview_data_model_QuarterRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$quarter(quarterObj);
                }
            } else if (name.equals("cleanText")) {
                // A string value is stored as read; a JSON null is consumed and passed on, which
                // the model's own setter receives.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cleanText((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cleanText(null);
                }
            } else if (name.equals("searchText")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$searchText((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$searchText(null);
                }
            } else if (name.equals("textUthmani")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$textUthmani((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$textUthmani(null);
                }
            } else if (name.equals("isFavorited")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isFavorited' to null.");
                } else {
                    objProxy.realmSet$isFavorited((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isBookMarked")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isBookMarked' to null.");
                } else {
                    objProxy.realmSet$isBookMarked((boolean) reader.nextBoolean());
                }
            } else if (name.equals("notes")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$notes((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$notes(null);
                }
            } else if (name.equals("varsesInRewayaHafs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$varsesInRewayaHafs(null);
                } else {
                    // A fresh unmanaged list is attached first so the getter below has a list to
                    // append to.
                    objProxy.realmSet$varsesInRewayaHafs(new RealmList<Verse>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is a full Verse object read recursively from the same
                        // reader and already copied into the Realm by that inner call.
                        Verse item = my_gardatra_pageview_data_model_VerseRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$varsesInRewayaHafs().add(item);
                    }
                    // endArray and the matching beginArray bracket the loop so the reader stays
                    // aligned with the enclosing object.
                    reader.endArray();
                }
            } else if (name.equals("masahef_pages")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$masahef_pages(null);
                } else {
                    objProxy.realmSet$masahef_pages(new RealmList<Page>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Page item = my_gardatra_pageview_data_model_PageRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$masahef_pages().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("masahef_lineFragments")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$masahef_lineFragments(null);
                } else {
                    objProxy.realmSet$masahef_lineFragments(new RealmList<LineFragment>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        LineFragment item = my_gardatra_pageview_data_model_LineFragmentRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$masahef_lineFragments().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("masahef_markers")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$masahef_markers(null);
                } else {
                    objProxy.realmSet$masahef_markers(new RealmList<MarkerRectangle>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MarkerRectangle item = my_gardatra_pageview_data_model_MarkerRectangleRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$masahef_markers().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unrecognised names are skipped whole, including nested objects and arrays, so
                // unknown keys do not break parsing.
                reader.skipValue();
            }
        }
        // The object is fully consumed before the key check, so a failure leaves the reader
        // positioned after this object.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'index'.");
        }
        // copyToRealm runs without update, so this Verse is written as a new row through
        // copyOrUpdate and copy.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy: the context is filled just long enough for injection
     * to read it, with defaults off and no excluded fields, then cleared so no later construction
     * on this thread picks up this row.
     */
    private static my_gardatra_pageview_data_model_VerseRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Verse.class), false, Collections.<String>emptyList());
        my_gardatra_pageview_data_model_VerseRealmProxy obj = new my_gardatra_pageview_data_model_VerseRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for putting a Verse graph into realm. Objects managed by a Realm with the same
     * file path come back as they are, objects from another thread's Realm are rejected, and
     * objects met earlier in this call tree come back from cache. Otherwise, with update and a row
     * already holding the same index, that row is updated in place; every other case copies into a
     * new row.
     */
    public static Verse copyOrUpdate(Realm realm, VerseColumnInfo columnInfo, Verse object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread comparison comes first, so a cross-thread object is refused even when
                // it lives in the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the same file, so no copy is needed; an object from a different
                // file falls through and is copied like an unmanaged one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy already created for it, so shared or
        // cyclic references resolve to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Verse) cachedRealmObject;
        }

        Verse realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Verse.class);
            long pkColumnIndex = columnInfo.indexIndex;
            // Reads index through the interface, which works for unmanaged models and for proxies
            // from another file alike.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((my_gardatra_pageview_data_model_VerseRealmProxyInterface) object).realmGet$index());
            if (rowIndex == Table.NO_MATCH) {
                // No existing row: fall back to copy, still passing update so nested objects may
                // be updated.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new my_gardatra_pageview_data_model_VerseRealmProxy();
                    // Caching before update lets references back to this object reuse this proxy
                    // instead of recursing into it again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Both paths return a managed Verse of this Realm, the updated existing row or a newly
        // copied one.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row for newObject. Scalars are written in one builder step that creates the
     * row, then the proxy is cached, then links and lists are filled by recursive copyOrUpdate.
     * Example: a Verse A whose varsesInRewayaHafs holds A finds A in the cache while its list is
     * copied, so the new row lists itself instead of copying forever.
     */
    public static Verse copy(Realm realm, VerseColumnInfo columnInfo, Verse newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied in this call tree returns its existing copy, so no second row is
        // created for it.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Verse) cachedRealmObject;
        }

        my_gardatra_pageview_data_model_VerseRealmProxyInterface realmObjectSource = (my_gardatra_pageview_data_model_VerseRealmProxyInterface) newObject;

        Table table = realm.getTable(Verse.class);
        // flags pass the caller's import options to the builder, and maxColumnIndexValue sizes it
        // for every column.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.indexIndex, realmObjectSource.realmGet$index());
        builder.addInteger(columnInfo.numberInSurahIndex, realmObjectSource.realmGet$numberInSurah());
        builder.addString(columnInfo.cleanTextIndex, realmObjectSource.realmGet$cleanText());
        builder.addString(columnInfo.searchTextIndex, realmObjectSource.realmGet$searchText());
        builder.addString(columnInfo.textUthmaniIndex, realmObjectSource.realmGet$textUthmani());
        builder.addBoolean(columnInfo.isFavoritedIndex, realmObjectSource.realmGet$isFavorited());
        builder.addBoolean(columnInfo.isBookMarkedIndex, realmObjectSource.realmGet$isBookMarked());
        builder.addString(columnInfo.notesIndex, realmObjectSource.realmGet$notes());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        my_gardatra_pageview_data_model_VerseRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching right after the row exists is what lets the link and list steps below meet this
        // object again without recursing.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        Surah surahObj = realmObjectSource.realmGet$surah();
        // A null source link is written as an empty link on the new row.
        if (surahObj == null) {
            realmObjectCopy.realmSet$surah(null);
        } else {
            Surah cachesurah = (Surah) cache.get(surahObj);
            if (cachesurah != null) {
                realmObjectCopy.realmSet$surah(cachesurah);
            } else {
                // copyOrUpdate returns a managed Surah, which the setter's normal branch requires;
                // update passes through, so an existing Surah with the same key may be reused.
                realmObjectCopy.realmSet$surah(my_gardatra_pageview_data_model_SurahRealmProxy.copyOrUpdate(realm, (my_gardatra_pageview_data_model_SurahRealmProxy.SurahColumnInfo) realm.getSchema().getColumnInfo(Surah.class), surahObj, update, cache, flags));
            }
        }
        rewayat rewayaObj = realmObjectSource.realmGet$rewaya();
        if (rewayaObj == null) {
            realmObjectCopy.realmSet$rewaya(null);
        } else {
            rewayat cacherewaya = (rewayat) cache.get(rewayaObj);
            if (cacherewaya != null) {
                realmObjectCopy.realmSet$rewaya(cacherewaya);
            } else {
                realmObjectCopy.realmSet$rewaya(my_gardatra_pageview_data_model_rewayatRealmProxy.copyOrUpdate(realm, (my_gardatra_pageview_data_model_rewayatRealmProxy.rewayatColumnInfo) realm.getSchema().getColumnInfo(rewayat.class), rewayaObj, update, cache, flags));
            }
        }
        Quarter quarterObj = realmObjectSource.realmGet$quarter();
        if (quarterObj == null) {
            realmObjectCopy.realmSet$quarter(null);
        } else {
            Quarter cachequarter = (Quarter) cache.get(quarterObj);
            if (cachequarter != null) {
                realmObjectCopy.realmSet$quarter(cachequarter);
            } else {
                realmObjectCopy.realmSet$quarter(my_gardatra_pageview_data_model_QuarterRealmProxy.copyOrUpdate(realm, (my_gardatra_pageview_data_model_QuarterRealmProxy.QuarterColumnInfo) realm.getSchema().getColumnInfo(Quarter.class), quarterObj, update, cache, flags));
            }
        }

        RealmList<Verse> varsesInRewayaHafsList = realmObjectSource.realmGet$varsesInRewayaHafs();
        if (varsesInRewayaHafsList != null) {
            RealmList<Verse> varsesInRewayaHafsRealmList = realmObjectCopy.realmGet$varsesInRewayaHafs();
            // clear runs before appending so the stored list ends up holding exactly the source
            // elements in source order; a null source list skips this block and leaves the stored
            // list as the row was created.
            varsesInRewayaHafsRealmList.clear();
            for (int i = 0; i < varsesInRewayaHafsList.size(); i++) {
                Verse varsesInRewayaHafsItem = varsesInRewayaHafsList.get(i);
                Verse cachevarsesInRewayaHafs = (Verse) cache.get(varsesInRewayaHafsItem);
                if (cachevarsesInRewayaHafs != null) {
                    varsesInRewayaHafsRealmList.add(cachevarsesInRewayaHafs);
                } else {
                    // Elements not yet cached recurse into copyOrUpdate of this same class, which
                    // caches them before following their own lists.
                    varsesInRewayaHafsRealmList.add(my_gardatra_pageview_data_model_VerseRealmProxy.copyOrUpdate(realm, (VerseColumnInfo) realm.getSchema().getColumnInfo(Verse.class), varsesInRewayaHafsItem, update, cache, flags));
                }
            }
        }

        RealmList<Page> masahef_pagesList = realmObjectSource.realmGet$masahef_pages();
        if (masahef_pagesList != null) {
            RealmList<Page> masahef_pagesRealmList = realmObjectCopy.realmGet$masahef_pages();
            masahef_pagesRealmList.clear();
            for (int i = 0; i < masahef_pagesList.size(); i++) {
                Page masahef_pagesItem = masahef_pagesList.get(i);
                Page cachemasahef_pages = (Page) cache.get(masahef_pagesItem);
                if (cachemasahef_pages != null) {
                    masahef_pagesRealmList.add(cachemasahef_pages);
                } else {
                    // Page elements are copied or updated by the Page proxy and appended in source
                    // order.
                    masahef_pagesRealmList.add(my_gardatra_pageview_data_model_PageRealmProxy.copyOrUpdate(realm, (my_gardatra_pageview_data_model_PageRealmProxy.PageColumnInfo) realm.getSchema().getColumnInfo(Page.class), masahef_pagesItem, update, cache, flags));
                }
            }
        }

        RealmList<LineFragment> masahef_lineFragmentsList = realmObjectSource.realmGet$masahef_lineFragments();
        if (masahef_lineFragmentsList != null) {
            RealmList<LineFragment> masahef_lineFragmentsRealmList = realmObjectCopy.realmGet$masahef_lineFragments();
            masahef_lineFragmentsRealmList.clear();
            for (int i = 0; i < masahef_lineFragmentsList.size(); i++) {
                LineFragment masahef_lineFragmentsItem = masahef_lineFragmentsList.get(i);
                LineFragment cachemasahef_lineFragments = (LineFragment) cache.get(masahef_lineFragmentsItem);
                if (cachemasahef_lineFragments != null) {
                    masahef_lineFragmentsRealmList.add(cachemasahef_lineFragments);
                } else {
                    masahef_lineFragmentsRealmList.add(my_gardatra_pageview_data_model_LineFragmentRealmProxy.copyOrUpdate(realm, (my_gardatra_pageview_data_model_LineFragmentRealmProxy.LineFragmentColumnInfo) realm.getSchema().getColumnInfo(LineFragment.class), masahef_lineFragmentsItem, update, cache, flags));
                }
            }
        }

        RealmList<MarkerRectangle> masahef_markersList = realmObjectSource.realmGet$masahef_markers();
        if (masahef_markersList != null) {
            RealmList<MarkerRectangle> masahef_markersRealmList = realmObjectCopy.realmGet$masahef_markers();
            masahef_markersRealmList.clear();
            for (int i = 0; i < masahef_markersList.size(); i++) {
                MarkerRectangle masahef_markersItem = masahef_markersList.get(i);
                MarkerRectangle cachemasahef_markers = (MarkerRectangle) cache.get(masahef_markersItem);
                if (cachemasahef_markers != null) {
                    masahef_markersRealmList.add(cachemasahef_markers);
                } else {
                    masahef_markersRealmList.add(my_gardatra_pageview_data_model_MarkerRectangleRealmProxy.copyOrUpdate(realm, (my_gardatra_pageview_data_model_MarkerRectangleRealmProxy.MarkerRectangleColumnInfo) realm.getSchema().getColumnInfo(MarkerRectangle.class), masahef_markersItem, update, cache, flags));
                }
            }
        }

        // The returned proxy views the new row, with all links and lists filled.
        return realmObjectCopy;
    }

    /**
     * Writes one Verse straight into the table with native setters, without building a proxy, and
     * returns its row index. The cache here maps objects to row indices. Unlike insertOrUpdate it
     * does not overwrite: an existing row with the same index makes it throw, and null links and
     * null strings are simply not written on the new row.
     */
    public static long insert(Realm realm, Verse object, Map<RealmModel,Long> cache) {
        // An object already managed in this Realm's file needs no write; its own row index is
        // returned.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Verse.class);
        long tableNativePtr = table.getNativePtr();
        VerseColumnInfo columnInfo = (VerseColumnInfo) realm.getSchema().getColumnInfo(Verse.class);
        long pkColumnIndex = columnInfo.indexIndex;
        my_gardatra_pageview_data_model_VerseRealmProxyInterface object_c = (my_gardatra_pageview_data_model_VerseRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object_c.realmGet$index();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object_c.realmGet$index());
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey creates the row already holding the key, so the key is not
            // written again below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object_c.realmGet$index());
        } else {
            // An existing row with this key aborts the insert with an exception instead of
            // overwriting it.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Caching before links lets a reference back to this object resolve to the new row instead
        // of inserting it again.
        cache.put(object, rowIndex);

        Surah surahObj = object_c.realmGet$surah();
        if (surahObj != null) {
            // A linked Surah already written in this call is reused by row index; otherwise it is
            // inserted recursively, which can also throw on a duplicate key.
            Long cachesurah = cache.get(surahObj);
            if (cachesurah == null) {
                cachesurah = my_gardatra_pageview_data_model_SurahRealmProxy.insert(realm, surahObj, cache);
            }
            // The final false marks the link as an explicit value, not a default.
            Table.nativeSetLink(tableNativePtr, columnInfo.surahIndex, rowIndex, cachesurah, false);
        }

        rewayat rewayaObj = object_c.realmGet$rewaya();
        if (rewayaObj != null) {
            Long cacherewaya = cache.get(rewayaObj);
            if (cacherewaya == null) {
                cacherewaya = my_gardatra_pageview_data_model_rewayatRealmProxy.insert(realm, rewayaObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.rewayaIndex, rowIndex, cacherewaya, false);
        }
        // Primitive columns are written unconditionally, so numberInSurah, isFavorited and
        // isBookMarked always take the source values.
        Table.nativeSetLong(tableNativePtr, columnInfo.numberInSurahIndex, rowIndex, object_c.realmGet$numberInSurah(), false);

        Quarter quarterObj = object_c.realmGet$quarter();
        if (quarterObj != null) {
            Long cachequarter = cache.get(quarterObj);
            if (cachequarter == null) {
                cachequarter = my_gardatra_pageview_data_model_QuarterRealmProxy.insert(realm, quarterObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.quarterIndex, rowIndex, cachequarter, false);
        }
        String realmGet$cleanText = object_c.realmGet$cleanText();
        if (realmGet$cleanText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cleanTextIndex, rowIndex, realmGet$cleanText, false);
        }
        String realmGet$searchText = object_c.realmGet$searchText();
        if (realmGet$searchText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.searchTextIndex, rowIndex, realmGet$searchText, false);
        }
        String realmGet$textUthmani = object_c.realmGet$textUthmani();
        if (realmGet$textUthmani != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textUthmaniIndex, rowIndex, realmGet$textUthmani, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoritedIndex, rowIndex, object_c.realmGet$isFavorited(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBookMarkedIndex, rowIndex, object_c.realmGet$isBookMarked(), false);
        String realmGet$notes = object_c.realmGet$notes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
        }

        RealmList<Verse> varsesInRewayaHafsList = object_c.realmGet$varsesInRewayaHafs();
        if (varsesInRewayaHafsList != null) {
            // The OsList is opened on the new row; elements are appended in source order, each
            // unseen element being inserted first.
            OsList varsesInRewayaHafsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.varsesInRewayaHafsIndex);
            for (Verse varsesInRewayaHafsItem : varsesInRewayaHafsList) {
                Long cachevarsesInRewayaHafs = cache.get(varsesInRewayaHafsItem);
                if (cachevarsesInRewayaHafs == null) {
                    cachevarsesInRewayaHafs = my_gardatra_pageview_data_model_VerseRealmProxy.insert(realm, varsesInRewayaHafsItem, cache);
                }
                // The appended value is a row index, either from the cache or from the recursive
                // insert just made.
                varsesInRewayaHafsOsList.addRow(cachevarsesInRewayaHafs);
            }
        }

        RealmList<Page> masahef_pagesList = object_c.realmGet$masahef_pages();
        if (masahef_pagesList != null) {
            OsList masahef_pagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.masahef_pagesIndex);
            for (Page masahef_pagesItem : masahef_pagesList) {
                Long cachemasahef_pages = cache.get(masahef_pagesItem);
                if (cachemasahef_pages == null) {
                    cachemasahef_pages = my_gardatra_pageview_data_model_PageRealmProxy.insert(realm, masahef_pagesItem, cache);
                }
                masahef_pagesOsList.addRow(cachemasahef_pages);
            }
        }

        RealmList<LineFragment> masahef_lineFragmentsList = object_c.realmGet$masahef_lineFragments();
        if (masahef_lineFragmentsList != null) {
            OsList masahef_lineFragmentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.masahef_lineFragmentsIndex);
            for (LineFragment masahef_lineFragmentsItem : masahef_lineFragmentsList) {
                Long cachemasahef_lineFragments = cache.get(masahef_lineFragmentsItem);
                if (cachemasahef_lineFragments == null) {
                    cachemasahef_lineFragments = my_gardatra_pageview_data_model_LineFragmentRealmProxy.insert(realm, masahef_lineFragmentsItem, cache);
                }
                masahef_lineFragmentsOsList.addRow(cachemasahef_lineFragments);
            }
        }

        RealmList<MarkerRectangle> masahef_markersList = object_c.realmGet$masahef_markers();
        if (masahef_markersList != null) {
            OsList masahef_markersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.masahef_markersIndex);
            for (MarkerRectangle masahef_markersItem : masahef_markersList) {
                Long cachemasahef_markers = cache.get(masahef_markersItem);
                if (cachemasahef_markers == null) {
                    cachemasahef_markers = my_gardatra_pageview_data_model_MarkerRectangleRealmProxy.insert(realm, masahef_markersItem, cache);
                }
                masahef_markersOsList.addRow(cachemasahef_markers);
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: table, native pointer and column info are fetched once for all objects.
     * Objects already in the cache are skipped, managed objects of this file are only recorded
     * with their own row index, and the rest are written as in the single-object insert, including
     * the duplicate-key exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Verse.class);
        long tableNativePtr = table.getNativePtr();
        VerseColumnInfo columnInfo = (VerseColumnInfo) realm.getSchema().getColumnInfo(Verse.class);
        long pkColumnIndex = columnInfo.indexIndex;
        Verse object = null;
        while (objects.hasNext()) {
            object = (Verse) objects.next();
            // Skipping cached objects means an iterator yielding the same object twice writes it
            // once, and objects already inserted as links earlier in the loop are not inserted
            // again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    // continue moves straight to the next object; nothing of a managed object is
                    // rewritten.
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((my_gardatra_pageview_data_model_VerseRealmProxyInterface) object).realmGet$index();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((my_gardatra_pageview_data_model_VerseRealmProxyInterface) object).realmGet$index());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((my_gardatra_pageview_data_model_VerseRealmProxyInterface) object).realmGet$index());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before any link is followed, for the same cycle reason as in the
                // single-object insert.
                cache.put(object, rowIndex);
                Surah surahObj = ((my_gardatra_pageview_data_model_VerseRealmProxyInterface) object).realmGet$surah();
                if (surahObj != null) {
                    Long cachesurah = cache.get(surahObj);
                    if (cachesurah == null) {
                        cachesurah = my_gardatra_pageview_data_model_SurahRealmProxy.insert(realm, surahObj, cache);
                    }
                    // Links here go through the Table instance with the same column, row, target
                    // and false arguments that the single-object form passes natively.
                    table.setLink(columnInfo.surahIndex, rowIndex, cachesurah, false);
                }

                rewayat rewayaObj = ((my_gardatra_pageview_data_model_VerseRealmProxyInterface) object).realmGet$rewaya();
                if (rewayaObj != null) {
                    Long cacherewaya = cache.get(rewayaObj);
                    if (cacherewaya == null) {
                        cacherewaya = my_gardatra_pageview_data_model_rewayatRealmProxy.insert(realm, rewayaObj, cache);
                    }
                    table.setLink(columnInfo.rewayaIndex, rowIndex, cacherewaya, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.numberInSurahIndex, rowIndex, ((my_gardatra_pageview_data_model_VerseRealmProxyInterface) object).realmGet$numberInSurah(), false);

                Quarter quarterObj = ((my_gardatra_pageview_data_model_VerseRealmProxyInterface) object).realmGet$quarter();
                if (quarterObj != null) {
                    Long cachequarter = cache.get(quarterObj);
                    if (cachequarter == null) {
                        cachequarter = my_gardatra_pageview_data_model_QuarterRealmProxy.insert(realm, quarterObj, cache);
                    }
                    table.setLink(columnInfo.quarterIndex, rowIndex, cachequarter, false);
                }
                String realmGet$cleanText = ((my_gardatra_pageview_data_model_VerseRealmProxyInterface) object).realmGet$cleanText();
                if (realmGet$cleanText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cleanTextIndex, rowIndex, realmGet$cleanText, false);
                }
                String realmGet$searchText = ((my_gardatra_pageview_data_model_VerseRealmProxyInterface) object).realmGet$searchText();
                if (realmGet$searchText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.searchTextIndex, rowIndex, realmGet$searchText, false);
                }
                String realmGet$textUthmani = ((my_gardatra_pageview_data_model_VerseRealmProxyInterface) object).realmGet$textUthmani();
                if (realmGet$textUthmani != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.textUthmaniIndex, rowIndex, realmGet$textUthmani, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoritedIndex, rowIndex, ((my_gardatra_pageview_data_model_VerseRealmProxyInterface) object).realmGet$isFavorited(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isBookMarkedIndex, rowIndex, ((my_gardatra_pageview_data_model_VerseRealmProxyInterface) object).realmGet$isBookMarked(), false);
                String realmGet$notes = ((my_gardatra_pageview_data_model_VerseRealmProxyInterface) object).realmGet$notes();
                if (realmGet$notes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
                }

                RealmList<Verse> varsesInRewayaHafsList = ((my_gardatra_pageview_data_model_VerseRealmProxyInterface) object).realmGet$varsesInRewayaHafs();
                if (varsesInRewayaHafsList != null) {
                    OsList varsesInRewayaHafsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.varsesInRewayaHafsIndex);
                    for (Verse varsesInRewayaHafsItem : varsesInRewayaHafsList) {
                        Long cachevarsesInRewayaHafs = cache.get(varsesInRewayaHafsItem);
                        if (cachevarsesInRewayaHafs == null) {
                            cachevarsesInRewayaHafs = my_gardatra_pageview_data_model_VerseRealmProxy.insert(realm, varsesInRewayaHafsItem, cache);
                        }
                        varsesInRewayaHafsOsList.addRow(cachevarsesInRewayaHafs);
                    }
                }

                RealmList<Page> masahef_pagesList = ((my_gardatra_pageview_data_model_VerseRealmProxyInterface) object).realmGet$masahef_pages();
                if (masahef_pagesList != null) {
                    OsList masahef_pagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.masahef_pagesIndex);
                    for (Page masahef_pagesItem : masahef_pagesList) {
                        Long cachemasahef_pages = cache.get(masahef_pagesItem);
                        if (cachemasahef_pages == null) {
                            cachemasahef_pages = my_gardatra_pageview_data_model_PageRealmProxy.insert(realm, masahef_pagesItem, cache);
                        }
                        masahef_pagesOsList.addRow(cachemasahef_pages);
                    }
                }

                RealmList<LineFragment> masahef_lineFragmentsList = ((my_gardatra_pageview_data_model_VerseRealmProxyInterface) object).realmGet$masahef_lineFragments();
                if (masahef_lineFragmentsList != null) {
                    OsList masahef_lineFragmentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.masahef_lineFragmentsIndex);
                    for (LineFragment masahef_lineFragmentsItem : masahef_lineFragmentsList) {
                        Long cachemasahef_lineFragments = cache.get(masahef_lineFragmentsItem);
                        if (cachemasahef_lineFragments == null) {
                            cachemasahef_lineFragments = my_gardatra_pageview_data_model_LineFragmentRealmProxy.insert(realm, masahef_lineFragmentsItem, cache);
                        }
                        masahef_lineFragmentsOsList.addRow(cachemasahef_lineFragments);
                    }
                }

                RealmList<MarkerRectangle> masahef_markersList = ((my_gardatra_pageview_data_model_VerseRealmProxyInterface) object).realmGet$masahef_markers();
                if (masahef_markersList != null) {
                    OsList masahef_markersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.masahef_markersIndex);
                    for (MarkerRectangle masahef_markersItem : masahef_markersList) {
                        Long cachemasahef_markers = cache.get(masahef_markersItem);
                        if (cachemasahef_markers == null) {
                            cachemasahef_markers = my_gardatra_pageview_data_model_MarkerRectangleRealmProxy.insert(realm, masahef_markersItem, cache);
                        }
                        masahef_markersOsList.addRow(cachemasahef_markers);
                    }
                }
            }
        }
    }

    /**
     * Like insert but overwriting: an existing row with the same index is reused instead of
     * rejected, null links are cleared, null strings are written as null, and each list is
     * replaced. Returns the row index.
     */
    public static long insertOrUpdate(Realm realm, Verse object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Verse.class);
        long tableNativePtr = table.getNativePtr();
        VerseColumnInfo columnInfo = (VerseColumnInfo) realm.getSchema().getColumnInfo(Verse.class);
        long pkColumnIndex = columnInfo.indexIndex;
        my_gardatra_pageview_data_model_VerseRealmProxyInterface object_c = (my_gardatra_pageview_data_model_VerseRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object_c.realmGet$index();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object_c.realmGet$index());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object_c.realmGet$index());
        }
        // Cached before links so cycles resolve to this row, whether it was found or just created.
        cache.put(object, rowIndex);

        Surah surahObj = object_c.realmGet$surah();
        if (surahObj != null) {
            Long cachesurah = cache.get(surahObj);
            if (cachesurah == null) {
                cachesurah = my_gardatra_pageview_data_model_SurahRealmProxy.insertOrUpdate(realm, surahObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.surahIndex, rowIndex, cachesurah, false);
        } else {
            // Clearing matters on a reused row; without it an old link would survive a null in the
            // source.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.surahIndex, rowIndex);
        }

        rewayat rewayaObj = object_c.realmGet$rewaya();
        if (rewayaObj != null) {
            Long cacherewaya = cache.get(rewayaObj);
            if (cacherewaya == null) {
                cacherewaya = my_gardatra_pageview_data_model_rewayatRealmProxy.insertOrUpdate(realm, rewayaObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.rewayaIndex, rowIndex, cacherewaya, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.rewayaIndex, rowIndex);
        }
        // Primitive columns are overwritten unconditionally with the source values.
        Table.nativeSetLong(tableNativePtr, columnInfo.numberInSurahIndex, rowIndex, object_c.realmGet$numberInSurah(), false);

        Quarter quarterObj = object_c.realmGet$quarter();
        if (quarterObj != null) {
            Long cachequarter = cache.get(quarterObj);
            if (cachequarter == null) {
                cachequarter = my_gardatra_pageview_data_model_QuarterRealmProxy.insertOrUpdate(realm, quarterObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.quarterIndex, rowIndex, cachequarter, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.quarterIndex, rowIndex);
        }
        String realmGet$cleanText = object_c.realmGet$cleanText();
        if (realmGet$cleanText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cleanTextIndex, rowIndex, realmGet$cleanText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cleanTextIndex, rowIndex, false);
        }
        String realmGet$searchText = object_c.realmGet$searchText();
        if (realmGet$searchText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.searchTextIndex, rowIndex, realmGet$searchText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.searchTextIndex, rowIndex, false);
        }
        String realmGet$textUthmani = object_c.realmGet$textUthmani();
        if (realmGet$textUthmani != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textUthmaniIndex, rowIndex, realmGet$textUthmani, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.textUthmaniIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoritedIndex, rowIndex, object_c.realmGet$isFavorited(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBookMarkedIndex, rowIndex, object_c.realmGet$isBookMarked(), false);
        String realmGet$notes = object_c.realmGet$notes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notesIndex, rowIndex, false);
        }

        // Lists follow the same replacement rule as the list setters: equal lengths are
        // overwritten slot by slot, any other length is cleared and refilled. Example: stored 4
        // and source 4 give four setRow calls; stored 4 and source 0 give removeAll and no
        // appends; a null source also empties the list.
        OsList varsesInRewayaHafsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.varsesInRewayaHafsIndex);
        RealmList<Verse> varsesInRewayaHafsList = object_c.realmGet$varsesInRewayaHafs();
        if (varsesInRewayaHafsList != null && varsesInRewayaHafsList.size() == varsesInRewayaHafsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly.
            int objects = varsesInRewayaHafsList.size();
            for (int i = 0; i < objects; i++) {
                Verse varsesInRewayaHafsItem = varsesInRewayaHafsList.get(i);
                Long cachevarsesInRewayaHafs = cache.get(varsesInRewayaHafsItem);
                if (cachevarsesInRewayaHafs == null) {
                    cachevarsesInRewayaHafs = my_gardatra_pageview_data_model_VerseRealmProxy.insertOrUpdate(realm, varsesInRewayaHafsItem, cache);
                }
                // Elements not seen before are upserted recursively first, so the row index
                // written here exists.
                varsesInRewayaHafsOsList.setRow(i, cachevarsesInRewayaHafs);
            }
        } else {
            // Clearing first means no element from the old list survives, whatever the new length.
            varsesInRewayaHafsOsList.removeAll();
            if (varsesInRewayaHafsList != null) {
                for (Verse varsesInRewayaHafsItem : varsesInRewayaHafsList) {
                    Long cachevarsesInRewayaHafs = cache.get(varsesInRewayaHafsItem);
                    if (cachevarsesInRewayaHafs == null) {
                        cachevarsesInRewayaHafs = my_gardatra_pageview_data_model_VerseRealmProxy.insertOrUpdate(realm, varsesInRewayaHafsItem, cache);
                    }
                    varsesInRewayaHafsOsList.addRow(cachevarsesInRewayaHafs);
                }
            }
        }

        // Page list replaced by the same rule, with Page elements upserted through the Page proxy.
        OsList masahef_pagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.masahef_pagesIndex);
        RealmList<Page> masahef_pagesList = object_c.realmGet$masahef_pages();
        if (masahef_pagesList != null && masahef_pagesList.size() == masahef_pagesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly.
            int objects = masahef_pagesList.size();
            for (int i = 0; i < objects; i++) {
                Page masahef_pagesItem = masahef_pagesList.get(i);
                Long cachemasahef_pages = cache.get(masahef_pagesItem);
                if (cachemasahef_pages == null) {
                    cachemasahef_pages = my_gardatra_pageview_data_model_PageRealmProxy.insertOrUpdate(realm, masahef_pagesItem, cache);
                }
                masahef_pagesOsList.setRow(i, cachemasahef_pages);
            }
        } else {
            masahef_pagesOsList.removeAll();
            if (masahef_pagesList != null) {
                for (Page masahef_pagesItem : masahef_pagesList) {
                    Long cachemasahef_pages = cache.get(masahef_pagesItem);
                    if (cachemasahef_pages == null) {
                        cachemasahef_pages = my_gardatra_pageview_data_model_PageRealmProxy.insertOrUpdate(realm, masahef_pagesItem, cache);
                    }
                    masahef_pagesOsList.addRow(cachemasahef_pages);
                }
            }
        }

        // LineFragment list replaced by the same rule, with elements upserted through the
        // LineFragment proxy.
        OsList masahef_lineFragmentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.masahef_lineFragmentsIndex);
        RealmList<LineFragment> masahef_lineFragmentsList = object_c.realmGet$masahef_lineFragments();
        if (masahef_lineFragmentsList != null && masahef_lineFragmentsList.size() == masahef_lineFragmentsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly.
            int objects = masahef_lineFragmentsList.size();
            for (int i = 0; i < objects; i++) {
                LineFragment masahef_lineFragmentsItem = masahef_lineFragmentsList.get(i);
                Long cachemasahef_lineFragments = cache.get(masahef_lineFragmentsItem);
                if (cachemasahef_lineFragments == null) {
                    cachemasahef_lineFragments = my_gardatra_pageview_data_model_LineFragmentRealmProxy.insertOrUpdate(realm, masahef_lineFragmentsItem, cache);
                }
                masahef_lineFragmentsOsList.setRow(i, cachemasahef_lineFragments);
            }
        } else {
            masahef_lineFragmentsOsList.removeAll();
            if (masahef_lineFragmentsList != null) {
                for (LineFragment masahef_lineFragmentsItem : masahef_lineFragmentsList) {
                    Long cachemasahef_lineFragments = cache.get(masahef_lineFragmentsItem);
                    if (cachemasahef_lineFragments == null) {
                        cachemasahef_lineFragments = my_gardatra_pageview_data_model_LineFragmentRealmProxy.insertOrUpdate(realm, masahef_lineFragmentsItem, cache);
                    }
                    masahef_lineFragmentsOsList.addRow(cachemasahef_lineFragments);
                }
            }
        }

        // MarkerRectangle list replaced by the same rule, with elements upserted through the
        // MarkerRectangle proxy.
        OsList masahef_markersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.masahef_markersIndex);
        RealmList<MarkerRectangle> masahef_markersList = object_c.realmGet$masahef_markers();
        if (masahef_markersList != null && masahef_markersList.size() == masahef_markersOsList.size()) {
            // For lists of equal lengths, we need to set each element directly.
            int objects = masahef_markersList.size();
            for (int i = 0; i < objects; i++) {
                MarkerRectangle masahef_markersItem = masahef_markersList.get(i);
                Long cachemasahef_markers = cache.get(masahef_markersItem);
                if (cachemasahef_markers == null) {
                    cachemasahef_markers = my_gardatra_pageview_data_model_MarkerRectangleRealmProxy.insertOrUpdate(realm, masahef_markersItem, cache);
                }
                masahef_markersOsList.setRow(i, cachemasahef_markers);
            }
        } else {
            masahef_markersOsList.removeAll();
            if (masahef_markersList != null) {
                for (MarkerRectangle masahef_markersItem : masahef_markersList) {
                    Long cachemasahef_markers = cache.get(masahef_markersItem);
                    if (cachemasahef_markers == null) {
                        cachemasahef_markers = my_gardatra_pageview_data_model_MarkerRectangleRealmProxy.insertOrUpdate(realm, masahef_markersItem, cache);
                    }
                    masahef_markersOsList.addRow(cachemasahef_markers);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the skip rules of the bulk insert: cached objects are
     * skipped and managed objects of this file are only cached. Each remaining object reuses or
     * creates its row by index and then has every field, link and list overwritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Verse.class);
        long tableNativePtr = table.getNativePtr();
        VerseColumnInfo columnInfo = (VerseColumnInfo) realm.getSchema().getColumnInfo(Verse.class);
        long pkColumnIndex = columnInfo.indexIndex;
        Verse object = null;
        while (objects.hasNext()) {
            object = (Verse) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((my_gardatra_pageview_data_model_VerseRealmProxyInterface) object).realmGet$index();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((my_gardatra_pageview_data_model_VerseRealmProxyInterface) object).realmGet$index());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((my_gardatra_pageview_data_model_VerseRealmProxyInterface) object).realmGet$index());
                }
                // Recorded before links are followed, so later objects in the iterator that
                // reference this one reuse the row.
                cache.put(object, rowIndex);
                Surah surahObj = ((my_gardatra_pageview_data_model_VerseRealmProxyInterface) object).realmGet$surah();
                if (surahObj != null) {
                    Long cachesurah = cache.get(surahObj);
                    if (cachesurah == null) {
                        cachesurah = my_gardatra_pageview_data_model_SurahRealmProxy.insertOrUpdate(realm, surahObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.surahIndex, rowIndex, cachesurah, false);
                } else {
                    // On a reused row a null source link clears the stored link rather than
                    // leaving the old one.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.surahIndex, rowIndex);
                }

                rewayat rewayaObj = ((my_gardatra_pageview_data_model_VerseRealmProxyInterface) object).realmGet$rewaya();
                if (rewayaObj != null) {
                    Long cacherewaya = cache.get(rewayaObj);
                    if (cacherewaya == null) {
                        cacherewaya = my_gardatra_pageview_data_model_rewayatRealmProxy.insertOrUpdate(realm, rewayaObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.rewayaIndex, rowIndex, cacherewaya, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.rewayaIndex, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.numberInSurahIndex, rowIndex, ((my_gardatra_pageview_data_model_VerseRealmProxyInterface) object).realmGet$numberInSurah(), false);

                Quarter quarterObj = ((my_gardatra_pageview_data_model_VerseRealmProxyInterface) object).realmGet$quarter();
                if (quarterObj != null) {
                    Long cachequarter = cache.get(quarterObj);
                    if (cachequarter == null) {
                        cachequarter = my_gardatra_pageview_data_model_QuarterRealmProxy.insertOrUpdate(realm, quarterObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.quarterIndex, rowIndex, cachequarter, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.quarterIndex, rowIndex);
                }
                String realmGet$cleanText = ((my_gardatra_pageview_data_model_VerseRealmProxyInterface) object).realmGet$cleanText();
                if (realmGet$cleanText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cleanTextIndex, rowIndex, realmGet$cleanText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cleanTextIndex, rowIndex, false);
                }
                String realmGet$searchText = ((my_gardatra_pageview_data_model_VerseRealmProxyInterface) object).realmGet$searchText();
                if (realmGet$searchText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.searchTextIndex, rowIndex, realmGet$searchText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.searchTextIndex, rowIndex, false);
                }
                String realmGet$textUthmani = ((my_gardatra_pageview_data_model_VerseRealmProxyInterface) object).realmGet$textUthmani();
                if (realmGet$textUthmani != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.textUthmaniIndex, rowIndex, realmGet$textUthmani, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.textUthmaniIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoritedIndex, rowIndex, ((my_gardatra_pageview_data_model_VerseRealmProxyInterface) object).realmGet$isFavorited(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isBookMarkedIndex, rowIndex, ((my_gardatra_pageview_data_model_VerseRealmProxyInterface) object).realmGet$isBookMarked(), false);
                String realmGet$notes = ((my_gardatra_pageview_data_model_VerseRealmProxyInterface) object).realmGet$notes();
                if (realmGet$notes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.notesIndex, rowIndex, false);
                }

                OsList varsesInRewayaHafsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.varsesInRewayaHafsIndex);
                RealmList<Verse> varsesInRewayaHafsList = ((my_gardatra_pageview_data_model_VerseRealmProxyInterface) object).realmGet$varsesInRewayaHafs();
                // Same equal-length overwrite and otherwise clear-and-append rule as the
                // single-object upsert.
                if (varsesInRewayaHafsList != null && varsesInRewayaHafsList.size() == varsesInRewayaHafsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly.
                    int objectCount = varsesInRewayaHafsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Verse varsesInRewayaHafsItem = varsesInRewayaHafsList.get(i);
                        Long cachevarsesInRewayaHafs = cache.get(varsesInRewayaHafsItem);
                        if (cachevarsesInRewayaHafs == null) {
                            cachevarsesInRewayaHafs = my_gardatra_pageview_data_model_VerseRealmProxy.insertOrUpdate(realm, varsesInRewayaHafsItem, cache);
                        }
                        varsesInRewayaHafsOsList.setRow(i, cachevarsesInRewayaHafs);
                    }
                } else {
                    varsesInRewayaHafsOsList.removeAll();
                    if (varsesInRewayaHafsList != null) {
                        for (Verse varsesInRewayaHafsItem : varsesInRewayaHafsList) {
                            Long cachevarsesInRewayaHafs = cache.get(varsesInRewayaHafsItem);
                            if (cachevarsesInRewayaHafs == null) {
                                cachevarsesInRewayaHafs = my_gardatra_pageview_data_model_VerseRealmProxy.insertOrUpdate(realm, varsesInRewayaHafsItem, cache);
                            }
                            varsesInRewayaHafsOsList.addRow(cachevarsesInRewayaHafs);
                        }
                    }
                }

                OsList masahef_pagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.masahef_pagesIndex);
                RealmList<Page> masahef_pagesList = ((my_gardatra_pageview_data_model_VerseRealmProxyInterface) object).realmGet$masahef_pages();
                if (masahef_pagesList != null && masahef_pagesList.size() == masahef_pagesOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly.
                    int objectCount = masahef_pagesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Page masahef_pagesItem = masahef_pagesList.get(i);
                        Long cachemasahef_pages = cache.get(masahef_pagesItem);
                        if (cachemasahef_pages == null) {
                            cachemasahef_pages = my_gardatra_pageview_data_model_PageRealmProxy.insertOrUpdate(realm, masahef_pagesItem, cache);
                        }
                        masahef_pagesOsList.setRow(i, cachemasahef_pages);
                    }
                } else {
                    masahef_pagesOsList.removeAll();
                    if (masahef_pagesList != null) {
                        for (Page masahef_pagesItem : masahef_pagesList) {
                            Long cachemasahef_pages = cache.get(masahef_pagesItem);
                            if (cachemasahef_pages == null) {
                                cachemasahef_pages = my_gardatra_pageview_data_model_PageRealmProxy.insertOrUpdate(realm, masahef_pagesItem, cache);
                            }
                            masahef_pagesOsList.addRow(cachemasahef_pages);
                        }
                    }
                }

                OsList masahef_lineFragmentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.masahef_lineFragmentsIndex);
                RealmList<LineFragment> masahef_lineFragmentsList = ((my_gardatra_pageview_data_model_VerseRealmProxyInterface) object).realmGet$masahef_lineFragments();
                if (masahef_lineFragmentsList != null && masahef_lineFragmentsList.size() == masahef_lineFragmentsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly.
                    int objectCount = masahef_lineFragmentsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        LineFragment masahef_lineFragmentsItem = masahef_lineFragmentsList.get(i);
                        Long cachemasahef_lineFragments = cache.get(masahef_lineFragmentsItem);
                        if (cachemasahef_lineFragments == null) {
                            cachemasahef_lineFragments = my_gardatra_pageview_data_model_LineFragmentRealmProxy.insertOrUpdate(realm, masahef_lineFragmentsItem, cache);
                        }
                        masahef_lineFragmentsOsList.setRow(i, cachemasahef_lineFragments);
                    }
                } else {
                    masahef_lineFragmentsOsList.removeAll();
                    if (masahef_lineFragmentsList != null) {
                        for (LineFragment masahef_lineFragmentsItem : masahef_lineFragmentsList) {
                            Long cachemasahef_lineFragments = cache.get(masahef_lineFragmentsItem);
                            if (cachemasahef_lineFragments == null) {
                                cachemasahef_lineFragments = my_gardatra_pageview_data_model_LineFragmentRealmProxy.insertOrUpdate(realm, masahef_lineFragmentsItem, cache);
                            }
                            masahef_lineFragmentsOsList.addRow(cachemasahef_lineFragments);
                        }
                    }
                }

                OsList masahef_markersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.masahef_markersIndex);
                RealmList<MarkerRectangle> masahef_markersList = ((my_gardatra_pageview_data_model_VerseRealmProxyInterface) object).realmGet$masahef_markers();
                if (masahef_markersList != null && masahef_markersList.size() == masahef_markersOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly.
                    int objectCount = masahef_markersList.size();
                    for (int i = 0; i < objectCount; i++) {
                        MarkerRectangle masahef_markersItem = masahef_markersList.get(i);
                        Long cachemasahef_markers = cache.get(masahef_markersItem);
                        if (cachemasahef_markers == null) {
                            cachemasahef_markers = my_gardatra_pageview_data_model_MarkerRectangleRealmProxy.insertOrUpdate(realm, masahef_markersItem, cache);
                        }
                        masahef_markersOsList.setRow(i, cachemasahef_markers);
                    }
                } else {
                    masahef_markersOsList.removeAll();
                    if (masahef_markersList != null) {
                        for (MarkerRectangle masahef_markersItem : masahef_markersList) {
                            Long cachemasahef_markers = cache.get(masahef_markersItem);
                            if (cachemasahef_markers == null) {
                                cachemasahef_markers = my_gardatra_pageview_data_model_MarkerRectangleRealmProxy.insertOrUpdate(realm, masahef_markersItem, cache);
                            }
                            masahef_markersOsList.addRow(cachemasahef_markers);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged Verse mirroring realmObject down to maxDepth link levels, returning null
     * past maxDepth or for a null source. The cache maps each source to its copy and the
     * shallowest depth it was copied at, so shared objects give one copy and cycles end. Example
     * with maxDepth 1: the root at depth 0 gets scalars, links copied at depth 1 and lists of
     * depth-1 copies; those copies get scalars, null links because depth 2 exceeds the limit, and
     * null lists.
     */
    public static Verse createDetachedCopy(Verse realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The lookup is by the managed source object, so each reachable row maps to a single
        // unmanaged instance within one call tree.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Verse unmanagedObject;
        if (cachedObject == null) {
            // Reference was not found. Create new instance and add it to the cache.
            unmanagedObject = new Verse();
            // The copy is cached before its fields are filled, so a cycle back to it returns this
            // same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reference was found.
            if (currentDepth >= cachedObject.minDepth) {
                // The cached object has at least the depth requested or a more detailed one, so it can be reused.
                return (Verse) cachedObject.object;
            } else {
                // Bump the depth to a more detailed one. This way the object will be updated with all of its associated
                // fields up to 'minDepth' level.
                unmanagedObject = (Verse) cachedObject.object;
                // Example: an object first reached at depth 3 and now at depth 1 keeps its
                // instance but is refilled from depth 1, so fields that were cut off before are
                // now copied further.
                cachedObject.minDepth = currentDepth;
            }
        }

        // The same interface casts let scalar values pass from the managed proxy to the plain
        // model without going through the row-level setters.
        my_gardatra_pageview_data_model_VerseRealmProxyInterface unmanagedCopy = (my_gardatra_pageview_data_model_VerseRealmProxyInterface) unmanagedObject;
        my_gardatra_pageview_data_model_VerseRealmProxyInterface realmSource = (my_gardatra_pageview_data_model_VerseRealmProxyInterface) realmObject;

        // Deep copy of index
        unmanagedCopy.realmSet$index(realmSource.realmGet$index());

        // Deep copy of surah
        unmanagedCopy.realmSet$surah(my_gardatra_pageview_data_model_SurahRealmProxy.createDetachedCopy(realmSource.realmGet$surah(), currentDepth + 1, maxDepth, cache));

        // Deep copy of rewaya
        unmanagedCopy.realmSet$rewaya(my_gardatra_pageview_data_model_rewayatRealmProxy.createDetachedCopy(realmSource.realmGet$rewaya(), currentDepth + 1, maxDepth, cache));

        // Deep copy of numberInSurah
        unmanagedCopy.realmSet$numberInSurah(realmSource.realmGet$numberInSurah());

        // Deep copy of quarter
        unmanagedCopy.realmSet$quarter(my_gardatra_pageview_data_model_QuarterRealmProxy.createDetachedCopy(realmSource.realmGet$quarter(), currentDepth + 1, maxDepth, cache));

        // Deep copy of cleanText
        unmanagedCopy.realmSet$cleanText(realmSource.realmGet$cleanText());

        // Deep copy of searchText
        unmanagedCopy.realmSet$searchText(realmSource.realmGet$searchText());

        // Deep copy of textUthmani
        unmanagedCopy.realmSet$textUthmani(realmSource.realmGet$textUthmani());

        // Deep copy of isFavorited
        unmanagedCopy.realmSet$isFavorited(realmSource.realmGet$isFavorited());

        // Deep copy of isBookMarked
        unmanagedCopy.realmSet$isBookMarked(realmSource.realmGet$isBookMarked());

        // Deep copy of notes
        unmanagedCopy.realmSet$notes(realmSource.realmGet$notes());

        // Deep copy of varsesInRewayaHafs
        if (currentDepth == maxDepth) {
            // At the depth limit lists are set to null rather than to empty lists, so copies made
            // at maxDepth carry no list at all.
            unmanagedCopy.realmSet$varsesInRewayaHafs(null);
        } else {
            RealmList<Verse> managedvarsesInRewayaHafsList = realmSource.realmGet$varsesInRewayaHafs();
            // The empty list is attached before it is filled, and items are added in source order,
            // each copied one level deeper.
            RealmList<Verse> unmanagedvarsesInRewayaHafsList = new RealmList<Verse>();
            unmanagedCopy.realmSet$varsesInRewayaHafs(unmanagedvarsesInRewayaHafsList);
            int nextDepth = currentDepth + 1;
            int size = managedvarsesInRewayaHafsList.size();
            for (int i = 0; i < size; i++) {
                // Recursion through this same method lets the Verse-to-Verse list reuse cached
                // copies, so a verse listing itself gets its own copy back.
                Verse item = createDetachedCopy(managedvarsesInRewayaHafsList.get(i), nextDepth, maxDepth, cache);
                unmanagedvarsesInRewayaHafsList.add(item);
            }
        }

        // Deep copy of masahef_pages
        if (currentDepth == maxDepth) {
            // Same depth rule for the Page list: null at the limit, otherwise element-wise copies
            // one level deeper.
            unmanagedCopy.realmSet$masahef_pages(null);
        } else {
            RealmList<Page> managedmasahef_pagesList = realmSource.realmGet$masahef_pages();
            RealmList<Page> unmanagedmasahef_pagesList = new RealmList<Page>();
            unmanagedCopy.realmSet$masahef_pages(unmanagedmasahef_pagesList);
            int nextDepth = currentDepth + 1;
            int size = managedmasahef_pagesList.size();
            for (int i = 0; i < size; i++) {
                Page item = my_gardatra_pageview_data_model_PageRealmProxy.createDetachedCopy(managedmasahef_pagesList.get(i), nextDepth, maxDepth, cache);
                unmanagedmasahef_pagesList.add(item);
            }
        }

        // Deep copy of masahef_lineFragments
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$masahef_lineFragments(null);
        } else {
            RealmList<LineFragment> managedmasahef_lineFragmentsList = realmSource.realmGet$masahef_lineFragments();
            RealmList<LineFragment> unmanagedmasahef_lineFragmentsList = new RealmList<LineFragment>();
            unmanagedCopy.realmSet$masahef_lineFragments(unmanagedmasahef_lineFragmentsList);
            int nextDepth = currentDepth + 1;
            int size = managedmasahef_lineFragmentsList.size();
            for (int i = 0; i < size; i++) {
                LineFragment item = my_gardatra_pageview_data_model_LineFragmentRealmProxy.createDetachedCopy(managedmasahef_lineFragmentsList.get(i), nextDepth, maxDepth, cache);
                unmanagedmasahef_lineFragmentsList.add(item);
            }
        }

        // Deep copy of masahef_markers
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$masahef_markers(null);
        } else {
            RealmList<MarkerRectangle> managedmasahef_markersList = realmSource.realmGet$masahef_markers();
            RealmList<MarkerRectangle> unmanagedmasahef_markersList = new RealmList<MarkerRectangle>();
            unmanagedCopy.realmSet$masahef_markers(unmanagedmasahef_markersList);
            int nextDepth = currentDepth + 1;
            int size = managedmasahef_markersList.size();
            for (int i = 0; i < size; i++) {
                MarkerRectangle item = my_gardatra_pageview_data_model_MarkerRectangleRealmProxy.createDetachedCopy(managedmasahef_markersList.get(i), nextDepth, maxDepth, cache);
                unmanagedmasahef_markersList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject. All values,
     * including resolved links and lists, are collected in one OsObjectBuilder and written by
     * updateExistingObject; links and list elements not yet cached go through copyOrUpdate with
     * update forced to true, so nested objects are merged too. Returns realmObject itself.
     */
    static Verse update(Realm realm, VerseColumnInfo columnInfo, Verse realmObject, Verse newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        my_gardatra_pageview_data_model_VerseRealmProxyInterface realmObjectTarget = (my_gardatra_pageview_data_model_VerseRealmProxyInterface) realmObject;
        my_gardatra_pageview_data_model_VerseRealmProxyInterface realmObjectSource = (my_gardatra_pageview_data_model_VerseRealmProxyInterface) newObject;
        Table table = realm.getTable(Verse.class);
        // The builder only collects values; nothing touches the row until updateExistingObject at
        // the end.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.indexIndex, realmObjectSource.realmGet$index());

        Surah surahObj = realmObjectSource.realmGet$surah();
        if (surahObj == null) {
            // addNull clears the link when the source has none.
            builder.addNull(columnInfo.surahIndex);
        } else {
            Surah cachesurah = (Surah) cache.get(surahObj);
            if (cachesurah != null) {
                builder.addObject(columnInfo.surahIndex, cachesurah);
            } else {
                // update is passed as true regardless of what the caller of copyOrUpdate asked
                // for, so a nested Surah with an existing key is merged rather than duplicated.
                builder.addObject(columnInfo.surahIndex, my_gardatra_pageview_data_model_SurahRealmProxy.copyOrUpdate(realm, (my_gardatra_pageview_data_model_SurahRealmProxy.SurahColumnInfo) realm.getSchema().getColumnInfo(Surah.class), surahObj, true, cache, flags));
            }
        }

        rewayat rewayaObj = realmObjectSource.realmGet$rewaya();
        if (rewayaObj == null) {
            builder.addNull(columnInfo.rewayaIndex);
        } else {
            rewayat cacherewaya = (rewayat) cache.get(rewayaObj);
            if (cacherewaya != null) {
                builder.addObject(columnInfo.rewayaIndex, cacherewaya);
            } else {
                builder.addObject(columnInfo.rewayaIndex, my_gardatra_pageview_data_model_rewayatRealmProxy.copyOrUpdate(realm, (my_gardatra_pageview_data_model_rewayatRealmProxy.rewayatColumnInfo) realm.getSchema().getColumnInfo(rewayat.class), rewayaObj, true, cache, flags));
            }
        }

        builder.addInteger(columnInfo.numberInSurahIndex, realmObjectSource.realmGet$numberInSurah());

        Quarter quarterObj = realmObjectSource.realmGet$quarter();
        if (quarterObj == null) {
            builder.addNull(columnInfo.quarterIndex);
        } else {
            Quarter cachequarter = (Quarter) cache.get(quarterObj);
            if (cachequarter != null) {
                builder.addObject(columnInfo.quarterIndex, cachequarter);
            } else {
                builder.addObject(columnInfo.quarterIndex, my_gardatra_pageview_data_model_QuarterRealmProxy.copyOrUpdate(realm, (my_gardatra_pageview_data_model_QuarterRealmProxy.QuarterColumnInfo) realm.getSchema().getColumnInfo(Quarter.class), quarterObj, true, cache, flags));
            }
        }

        builder.addString(columnInfo.cleanTextIndex, realmObjectSource.realmGet$cleanText());
        builder.addString(columnInfo.searchTextIndex, realmObjectSource.realmGet$searchText());
        builder.addString(columnInfo.textUthmaniIndex, realmObjectSource.realmGet$textUthmani());
        builder.addBoolean(columnInfo.isFavoritedIndex, realmObjectSource.realmGet$isFavorited());
        builder.addBoolean(columnInfo.isBookMarkedIndex, realmObjectSource.realmGet$isBookMarked());
        builder.addString(columnInfo.notesIndex, realmObjectSource.realmGet$notes());

        RealmList<Verse> varsesInRewayaHafsList = realmObjectSource.realmGet$varsesInRewayaHafs();
        if (varsesInRewayaHafsList != null) {
            // Elements are resolved into a separate managed list first and handed to the builder
            // as one value, so the stored list is replaced as a whole.
            RealmList<Verse> varsesInRewayaHafsManagedCopy = new RealmList<Verse>();
            for (int i = 0; i < varsesInRewayaHafsList.size(); i++) {
                Verse varsesInRewayaHafsItem = varsesInRewayaHafsList.get(i);
                Verse cachevarsesInRewayaHafs = (Verse) cache.get(varsesInRewayaHafsItem);
                if (cachevarsesInRewayaHafs != null) {
                    varsesInRewayaHafsManagedCopy.add(cachevarsesInRewayaHafs);
                } else {
                    varsesInRewayaHafsManagedCopy.add(my_gardatra_pageview_data_model_VerseRealmProxy.copyOrUpdate(realm, (VerseColumnInfo) realm.getSchema().getColumnInfo(Verse.class), varsesInRewayaHafsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.varsesInRewayaHafsIndex, varsesInRewayaHafsManagedCopy);
        } else {
            // A null source list is written as an empty list, clearing the stored one.
            builder.addObjectList(columnInfo.varsesInRewayaHafsIndex, new RealmList<Verse>());
        }

        RealmList<Page> masahef_pagesList = realmObjectSource.realmGet$masahef_pages();
        if (masahef_pagesList != null) {
            RealmList<Page> masahef_pagesManagedCopy = new RealmList<Page>();
            for (int i = 0; i < masahef_pagesList.size(); i++) {
                Page masahef_pagesItem = masahef_pagesList.get(i);
                Page cachemasahef_pages = (Page) cache.get(masahef_pagesItem);
                if (cachemasahef_pages != null) {
                    masahef_pagesManagedCopy.add(cachemasahef_pages);
                } else {
                    masahef_pagesManagedCopy.add(my_gardatra_pageview_data_model_PageRealmProxy.copyOrUpdate(realm, (my_gardatra_pageview_data_model_PageRealmProxy.PageColumnInfo) realm.getSchema().getColumnInfo(Page.class), masahef_pagesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.masahef_pagesIndex, masahef_pagesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.masahef_pagesIndex, new RealmList<Page>());
        }

        RealmList<LineFragment> masahef_lineFragmentsList = realmObjectSource.realmGet$masahef_lineFragments();
        if (masahef_lineFragmentsList != null) {
            RealmList<LineFragment> masahef_lineFragmentsManagedCopy = new RealmList<LineFragment>();
            for (int i = 0; i < masahef_lineFragmentsList.size(); i++) {
                LineFragment masahef_lineFragmentsItem = masahef_lineFragmentsList.get(i);
                LineFragment cachemasahef_lineFragments = (LineFragment) cache.get(masahef_lineFragmentsItem);
                if (cachemasahef_lineFragments != null) {
                    masahef_lineFragmentsManagedCopy.add(cachemasahef_lineFragments);
                } else {
                    masahef_lineFragmentsManagedCopy.add(my_gardatra_pageview_data_model_LineFragmentRealmProxy.copyOrUpdate(realm, (my_gardatra_pageview_data_model_LineFragmentRealmProxy.LineFragmentColumnInfo) realm.getSchema().getColumnInfo(LineFragment.class), masahef_lineFragmentsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.masahef_lineFragmentsIndex, masahef_lineFragmentsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.masahef_lineFragmentsIndex, new RealmList<LineFragment>());
        }

        RealmList<MarkerRectangle> masahef_markersList = realmObjectSource.realmGet$masahef_markers();
        if (masahef_markersList != null) {
            RealmList<MarkerRectangle> masahef_markersManagedCopy = new RealmList<MarkerRectangle>();
            for (int i = 0; i < masahef_markersList.size(); i++) {
                MarkerRectangle masahef_markersItem = masahef_markersList.get(i);
                MarkerRectangle cachemasahef_markers = (MarkerRectangle) cache.get(masahef_markersItem);
                if (cachemasahef_markers != null) {
                    masahef_markersManagedCopy.add(cachemasahef_markers);
                } else {
                    masahef_markersManagedCopy.add(my_gardatra_pageview_data_model_MarkerRectangleRealmProxy.copyOrUpdate(realm, (my_gardatra_pageview_data_model_MarkerRectangleRealmProxy.MarkerRectangleColumnInfo) realm.getSchema().getColumnInfo(MarkerRectangle.class), masahef_markersItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.masahef_markersIndex, masahef_markersManagedCopy);
        } else {
            builder.addObjectList(columnInfo.masahef_markersIndex, new RealmList<MarkerRectangle>());
        }

        // Writes every collected column in one step onto the existing object.
        builder.updateExistingObject();
        // The same proxy copyOrUpdate built over the found row, now reflecting the new values.
        return realmObject;
    }

    /**
     * Describes a valid proxy on one line: scalars by value, links by target type name or null,
     * lists by type and size. Example: index 5 with a surah and two pages gives text starting
     * "Verse = proxy[{index:5},{surah:Surah}" and containing "{masahef_pages:RealmList<Page>[2]}".
     * An object that is no longer valid prints "Invalid object" without reading its row.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because every getter below would throw on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Verse = proxy[");
        stringBuilder.append("{index:");
        stringBuilder.append(realmGet$index());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{surah:");
        stringBuilder.append(realmGet$surah() != null ? "Surah" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rewaya:");
        stringBuilder.append(realmGet$rewaya() != null ? "rewayat" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numberInSurah:");
        stringBuilder.append(realmGet$numberInSurah());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quarter:");
        stringBuilder.append(realmGet$quarter() != null ? "Quarter" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cleanText:");
        stringBuilder.append(realmGet$cleanText());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{searchText:");
        stringBuilder.append(realmGet$searchText());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{textUthmani:");
        stringBuilder.append(realmGet$textUthmani());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFavorited:");
        stringBuilder.append(realmGet$isFavorited());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isBookMarked:");
        stringBuilder.append(realmGet$isBookMarked());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notes:");
        stringBuilder.append(realmGet$notes());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{varsesInRewayaHafs:");
        // Only the size is printed, so the elements themselves are never loaded or described.
        stringBuilder.append("RealmList<Verse>[").append(realmGet$varsesInRewayaHafs().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{masahef_pages:");
        stringBuilder.append("RealmList<Page>[").append(realmGet$masahef_pages().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{masahef_lineFragments:");
        stringBuilder.append("RealmList<LineFragment>[").append(realmGet$masahef_lineFragments().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{masahef_markers:");
        stringBuilder.append("RealmList<MarkerRectangle>[").append(realmGet$masahef_markers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this object's state so other code can reach its row and Realm, as the link and list
     * setters above do through realmGet$proxyState().getRow$realm().
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity of the stored row, not field values: file path, table name and row
     * index, combined by the 17/31 scheme. The long index is folded to an int by XOR of its two
     * halves; for row 5 that is 5 ^ 0 = 5. Two proxies over the same row hash alike, matching
     * equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The shift by 32 brings the upper half down so both halves affect the result before the
        // cast drops the upper bits.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only to another proxy of this exact class over the same file path, table name and row
     * index; field values are not compared, so two rows holding identical data are different
     * objects.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison rejects unmanaged Verse instances and any other subclass.
        if (o == null || getClass() != o.getClass()) return false;

        my_gardatra_pageview_data_model_VerseRealmProxy aVerse = (my_gardatra_pageview_data_model_VerseRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aVerse.proxyState.getRealm$realm().getPath();
        // The path comparison tolerates null on either side, treating two nulls as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aVerse.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, after file and table match, so equal indices in different
        // tables or files do not count as the same object.
        if (proxyState.getRow$realm().getIndex() != aVerse.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
