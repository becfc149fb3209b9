/*
 * Maps the Surah model onto a Realm table: a Surah subclass whose accessors read and write a table
 * row through a ProxyState, plus static helpers that create, copy, insert, update and detach Surah
 * objects. SurahColumnInfo resolves the column keys of the eight persisted properties from the
 * live schema, and the accessors and helpers use those keys to address columns. The four list
 * properties link to rows of Verse, SurahHeader, translation_surahNames and translation_suraTopic.
 * The copy, insert and update paths recurse into those types' proxies and share one cache per
 * operation, so an object already handled resolves to its earlier result.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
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

import my.gardatra.pageview.data.model.Surah;
import my.gardatra.pageview.data.model.SurahHeader;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.model.translation_suraTopic;
import my.gardatra.pageview.data.model.translation_surahNames;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy that stands in for a managed Surah. Because it extends Surah and implements the proxy
 * interface, callers keep a Surah reference while each realmGet$ and realmSet$ call is redirected
 * to the row held in proxyState. The instance fields are per-object state filled by
 * realm$injectObjectContext. The static members describe the expected schema and move whole
 * objects into and out of the realm.
 */
@SuppressWarnings("all")
public class my_gardatra_pageview_data_model_SurahRealmProxy extends Surah
        implements RealmObjectProxy, my_gardatra_pageview_data_model_SurahRealmProxyInterface {

    /**
     * Column keys for the "Surah" table, resolved from the live schema rather than fixed
     * positions, so nothing below depends on the order in which the columns are stored.
     */
    static final class SurahColumnInfo extends ColumnInfo {
        /**
         * Each key comes from addColumnDetails by property name and is passed unchanged to Row,
         * Table, OsList and OsObjectBuilder calls. A key left at its default of 0 would silently
         * point at column 0, which is why both copy paths below set every one of them.
         */
        long indexIndex;
        long searchTextIndex;
        long isMakkiyahIndex;
        long titleUthmaniIndex;
        long versesIndex;
        long headersIndex;
        long titleTranslationsIndex;
        long topicsIndex;
        /**
         * Highest column index in the object schema; copy and update pass it to OsObjectBuilder so
         * the builder can take a value for any column of the table.
         */
        long maxColumnIndexValue;

        /**
         * Reads the "Surah" object schema and records where each property lives. The 8 passed to
         * super matches the eight addColumnDetails calls below, so adding a property means raising
         * that number and adding a call.
         */
        SurahColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Surah");
            // The first name is the Java field and the second the stored column; they are
            // identical for every Surah property.
            this.indexIndex = addColumnDetails("index", "index", objectSchemaInfo);
            this.searchTextIndex = addColumnDetails("searchText", "searchText", objectSchemaInfo);
            this.isMakkiyahIndex = addColumnDetails("isMakkiyah", "isMakkiyah", objectSchemaInfo);
            this.titleUthmaniIndex = addColumnDetails("titleUthmani", "titleUthmani", objectSchemaInfo);
            this.versesIndex = addColumnDetails("verses", "verses", objectSchemaInfo);
            this.headersIndex = addColumnDetails("headers", "headers", objectSchemaInfo);
            this.titleTranslationsIndex = addColumnDetails("titleTranslations", "titleTranslations", objectSchemaInfo);
            this.topicsIndex = addColumnDetails("topics", "topics", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean). super copies the shared details, then copy(src,
         * this) transfers the eight Surah-specific keys and maxColumnIndexValue, which would
         * otherwise keep their default of 0.
         */
        SurahColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Makes a snapshot of these keys; the mutable flag is only handed on to the ColumnInfo
         * base constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SurahColumnInfo(this, mutable);
        }

        /**
         * Copies field by field. Both arguments must be SurahColumnInfo, or the casts throw
         * ClassCastException. A new key field must also get its line here, or snapshots would lose
         * it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SurahColumnInfo src = (SurahColumnInfo) rawSrc;
            final SurahColumnInfo dst = (SurahColumnInfo) rawDst;
            dst.indexIndex = src.indexIndex;
            dst.searchTextIndex = src.searchTextIndex;
            dst.isMakkiyahIndex = src.isMakkiyahIndex;
            dst.titleUthmaniIndex = src.titleUthmaniIndex;
            dst.versesIndex = src.versesIndex;
            dst.headersIndex = src.headersIndex;
            dst.titleTranslationsIndex = src.titleTranslationsIndex;
            dst.topicsIndex = src.topicsIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is initialised; getExpectedObjectSchemaInfo returns this same
     * instance on each call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set together with proxyState by realm$injectObjectContext; the getters and setters use it to
     * turn a property into a column key.
     */
    private SurahColumnInfo columnInfo;
    /**
     * Holds the realm and the row this proxy reads. Accessors dereference it without a null check,
     * so a proxy must be built while a context is set.
     */
    private ProxyState<Surah> proxyState;
    /**
     * Lazily created list views, one per link column. Each is built on the first realmGet$ call
     * for its property and reused afterwards, so repeated calls on one proxy return the same
     * RealmList instance.
     */
    private RealmList<Verse> versesRealmList;
    private RealmList<SurahHeader> headersRealmList;
    private RealmList<translation_surahNames> titleTranslationsRealmList;
    private RealmList<translation_suraTopic> topicsRealmList;

    /**
     * Package-private: proxies are built by the static helpers below while BaseRealm.objectContext
     * is set. proxyState is dereferenced here, so it must already exist, and
     * realm$injectObjectContext is the method that creates it. After setConstructionFinished the
     * setters leave their under-construction branch and write to the row directly.
     */
    my_gardatra_pageview_data_model_SurahRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local context (realm, row, column info, acceptDefaultValue and excluded
     * fields) into this proxy. The early return makes a second call do nothing, so a proxy is
     * never re-pointed at another row.
     */
    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The helpers in this class call objectContext.set before constructing a proxy and clear
        // it afterwards. Reading it outside that window would pick up whatever the context holds
        // at that moment.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SurahColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Surah>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two values steer the under-construction branch of the setters: with
        // acceptDefaultValue false, writes made during construction are dropped, and list fields
        // named in the excluded set are left untouched.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$index() {
        // checkIfValid is called before each row read here and in the other getters; it throws
        // when the realm is closed or used from a thread other than its own.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.indexIndex);
    }

    /**
     * Under construction the call returns silently, so a default value never overwrites the key
     * the row was created with. After construction every call throws RealmException once the realm
     * is valid, even when the value matches. For example, setting index 5 on a proxy whose index
     * is already 5 still throws.
     */
    @Override
    public void realmSet$index(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field must not be used here.
            return;
        }

        // The primary key cannot be changed once the object is managed.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'index' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$searchText() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.searchTextIndex);
    }

    /**
     * Two paths. While the proxy is under construction, the value is written only when defaults
     * are accepted, and the trailing true passed to Table.setString marks it as a default.
     * Afterwards it goes to the row after checkIfValid. Both paths reject null with
     * IllegalArgumentException, matching the required flag given to searchText in
     * createExpectedObjectSchemaInfo.
     */
    @Override
    public void realmSet$searchText(String value) {
        if (proxyState.isUnderConstruction()) {
            // Returning here drops the write entirely. For example, a proxy built by
            // newProxyInstance, where acceptDefaultValue is false, ignores any searchText assigned
            // during its construction.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'searchText' to null.");
            }
            // During construction the row's table is written with the row index, the form of the
            // call that takes the default flag.
            final Row row = proxyState.getRow$realm();
            row.getTable().setString(columnInfo.searchTextIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'searchText' to null.");
        }
        // Regular write to the live row; it requires an open write transaction on the realm, like
        // any managed write.
        proxyState.getRow$realm().setString(columnInfo.searchTextIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isMakkiyah() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isMakkiyahIndex);
    }

    /**
     * Same two-path scheme as realmSet$searchText, without a null check because a primitive
     * boolean cannot be null.
     */
    @Override
    public void realmSet$isMakkiyah(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The trailing true marks this construction-time value as a default, as for the string
            // fields.
            row.getTable().setBoolean(columnInfo.isMakkiyahIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isMakkiyahIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$titleUthmani() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleUthmaniIndex);
    }

    /**
     * Mirrors realmSet$searchText for the titleUthmani column: defaults are written only when
     * accepted, and null is rejected on both paths.
     */
    @Override
    public void realmSet$titleUthmani(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'titleUthmani' to null.");
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setString(columnInfo.titleUthmaniIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'titleUthmani' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.titleUthmaniIndex, value);
    }

    /**
     * Returns a live RealmList backed by this row's link list. It is created on the first call and
     * cached in versesRealmList, so later calls on this proxy return that same instance.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<Verse> realmGet$verses() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (versesRealmList != null) {
            return versesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.versesIndex);
            // The list wraps the OsList and the proxy's realm, so elements read through it come
            // back as managed Verse objects of that realm.
            versesRealmList = new RealmList<Verse>(Verse.class, osList, proxyState.getRealm$realm());
            return versesRealmList;
        }
    }

    /**
     * Replaces the contents of the verses link list. During construction the call may do nothing
     * (defaults not accepted, or "verses" excluded), or it may first rebuild an unmanaged list so
     * its unmanaged elements are copied into the realm. It then writes row indices into the stored
     * list, overwriting in place when sizes match and clearing and appending otherwise. A null
     * value just clears the list.
     */
    @Override
    public void realmSet$verses(RealmList<Verse> value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field must not be used.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields listed as excluded are not touched while the object is being built.
            if (proxyState.getExcludeFields$realm().contains("verses")) {
                return;
            }
            // Only an unmanaged input list is rebuilt. Null elements and elements already managed
            // are kept as they are, and each other element is replaced by the managed result of
            // copyToRealm. The cast requires the proxy's realm to be a Realm. Outside construction
            // no such conversion happens.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Verse> original = value;
                value = new RealmList<Verse>();
                for (Verse item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // getModelList opens this row's stored link list for the verses column; the code below
        // edits it by row index.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.versesIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                // checkValidObject must accept the element before the cast on the next line reads
                // its row index. Elements that are not managed objects of this realm are refused.
                proxyState.checkValidObject(linkedObject);
                // Only the linked row's index is stored; the list holds links to rows, not copies
                // of them.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Reached when sizes differ or value is null. For example, 3 stored links and a new
            // list of 5 remove all 3 and append 5.
            osList.removeAll();
            // After removeAll, a null value leaves the stored list empty rather than failing.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy, cached live view as realmGet$verses, for the headers column.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<SurahHeader> realmGet$headers() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (headersRealmList != null) {
            return headersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.headersIndex);
            headersRealmList = new RealmList<SurahHeader>(SurahHeader.class, osList, proxyState.getRealm$realm());
            return headersRealmList;
        }
    }

    /**
     * Same algorithm as realmSet$verses, applied to the headers column and the "headers" exclusion
     * name.
     */
    @Override
    public void realmSet$headers(RealmList<SurahHeader> value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field must not be used.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields listed as excluded are not touched while the object is being built.
            if (proxyState.getExcludeFields$realm().contains("headers")) {
                return;
            }
            // Unmanaged headers are copied into the realm element by element, keeping nulls and
            // already managed elements as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<SurahHeader> original = value;
                value = new RealmList<SurahHeader>();
                for (SurahHeader item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.headersIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Sizes differ or value is null: the stored headers are emptied, then refilled only
            // for a non-null value.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy, cached live view as realmGet$verses, for the titleTranslations column.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<translation_surahNames> realmGet$titleTranslations() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (titleTranslationsRealmList != null) {
            return titleTranslationsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.titleTranslationsIndex);
            titleTranslationsRealmList = new RealmList<translation_surahNames>(translation_surahNames.class, osList, proxyState.getRealm$realm());
            return titleTranslationsRealmList;
        }
    }

    /**
     * Same algorithm as realmSet$verses, applied to the titleTranslations column and its exclusion
     * name.
     */
    @Override
    public void realmSet$titleTranslations(RealmList<translation_surahNames> value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field must not be used.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields listed as excluded are not touched while the object is being built.
            if (proxyState.getExcludeFields$realm().contains("titleTranslations")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<translation_surahNames> original = value;
                value = new RealmList<translation_surahNames>();
                for (translation_surahNames item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.titleTranslationsIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Sizes differ or value is null: the stored links are emptied, then refilled only for
            // a non-null value.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy, cached live view as realmGet$verses, for the topics column.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<translation_suraTopic> realmGet$topics() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (topicsRealmList != null) {
            return topicsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.topicsIndex);
            topicsRealmList = new RealmList<translation_suraTopic>(translation_suraTopic.class, osList, proxyState.getRealm$realm());
            return topicsRealmList;
        }
    }

    /**
     * Same algorithm as realmSet$verses, applied to the topics column and the "topics" exclusion
     * name.
     */
    @Override
    public void realmSet$topics(RealmList<translation_suraTopic> value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field must not be used.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields listed as excluded are not touched while the object is being built.
            if (proxyState.getExcludeFields$realm().contains("topics")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<translation_suraTopic> original = value;
                value = new RealmList<translation_suraTopic>();
                for (translation_suraTopic item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.topicsIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Sizes differ or value is null: the stored topics are emptied, then refilled only for
            // a non-null value.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Declares the schema this proxy expects: class "Surah" with 8 persisted and 0 computed
     * properties. For addPersistedProperty the three booleans are primary key, indexed and
     * required. So index is the required, indexed primary key, searchText is required and indexed,
     * and isMakkiyah and titleUthmani are required but not indexed. The four list properties link
     * to the named classes.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Surah", 8, 0);
        builder.addPersistedProperty("index", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("searchText", RealmFieldType.STRING, false, true, true);
        builder.addPersistedProperty("isMakkiyah", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("titleUthmani", RealmFieldType.STRING, false, false, true);
        builder.addPersistedLinkProperty("verses", RealmFieldType.LIST, "Verse");
        builder.addPersistedLinkProperty("headers", RealmFieldType.LIST, "SurahHeader");
        builder.addPersistedLinkProperty("titleTranslations", RealmFieldType.LIST, "translation_surahNames");
        builder.addPersistedLinkProperty("topics", RealmFieldType.LIST, "translation_suraTopic");
        return builder.build();
    }

    /**
     * Returns the shared instance held in the static field, not a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column keys against the given schema; each call reads that schema again.
     */
    public static SurahColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SurahColumnInfo(schemaInfo);
    }

    /**
     * Gives "Surah", the same name used by ClassNameHelper, createExpectedObjectSchemaInfo and
     * SurahColumnInfo.
     */
    public static String getSimpleClassName() {
        return "Surah";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Surah";
    }

    /**
     * Builds or updates a managed Surah from a JSONObject. With update set and a row whose index
     * matches, that row is reused. Otherwise a new object is created with the JSON index as its
     * primary key, and a missing "index" key throws. Only keys present in the JSON are then
     * applied, so absent fields keep their stored or default values. A list key replaces the list,
     * and each element is parsed by its type's own createOrUpdateUsingJsonObject with the same
     * update flag.
     */
    @SuppressWarnings("cast")
    public static Surah createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Collects the list properties present in the JSON; createObjectInternal gets them as
        // excluded fields so it leaves those lists alone before they are rebuilt below. The
        // capacity of 4 matches the four list properties.
        final List<String> excludeFields = new ArrayList<String>(4);
        my_gardatra_pageview_data_model_SurahRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Surah.class);
            long pkColumnIndex = ((SurahColumnInfo) realm.getSchema().getColumnInfo(Surah.class)).indexIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null index skips the lookup, leaving rowIndex at NO_MATCH, so a new object is
            // created further down.
            if (!json.isNull("index")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("index"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is set only for the proxy construction and cleared in finally, so an
                // exception in the constructor does not leave it set for the next proxy on this
                // thread. With acceptDefaultValue false, construction cannot write into the
                // existing row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Surah.class), false, Collections.<String> emptyList());
                    obj = new my_gardatra_pageview_data_model_SurahRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row with that index exists.
        if (obj == null) {
            if (json.has("verses")) {
                excludeFields.add("verses");
            }
            if (json.has("headers")) {
                excludeFields.add("headers");
            }
            if (json.has("titleTranslations")) {
                excludeFields.add("titleTranslations");
            }
            if (json.has("topics")) {
                excludeFields.add("topics");
            }
            if (json.has("index")) {
                if (json.isNull("index")) {
                    // A JSON null index is handed on as a null primary key value.
                    obj = (my_gardatra_pageview_data_model_SurahRealmProxy) realm.createObjectInternal(Surah.class, null, true, excludeFields);
                } else {
                    obj = (my_gardatra_pageview_data_model_SurahRealmProxy) realm.createObjectInternal(Surah.class, json.getLong("index"), true, excludeFields);
                }
            } else {
                // For example, {"searchText":"x"} ends here before anything is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'index'.");
            }
        }

        // From here on obj is a managed proxy, so each setter below writes straight to its row.
        final my_gardatra_pageview_data_model_SurahRealmProxyInterface objProxy = (my_gardatra_pageview_data_model_SurahRealmProxyInterface) obj;
        if (json.has("searchText")) {
            if (json.isNull("searchText")) {
                // A JSON null reaches the setter, which rejects it with IllegalArgumentException
                // because the column is required; titleUthmani below is handled the same way.
                objProxy.realmSet$searchText(null);
            } else {
                objProxy.realmSet$searchText((String) json.getString("searchText"));
            }
        }
        if (json.has("isMakkiyah")) {
            if (json.isNull("isMakkiyah")) {
                // isMakkiyah is a primitive, so a JSON null is rejected here rather than in the
                // setter.
                throw new IllegalArgumentException("Trying to set non-nullable field 'isMakkiyah' to null.");
            } else {
                objProxy.realmSet$isMakkiyah((boolean) json.getBoolean("isMakkiyah"));
            }
        }
        if (json.has("titleUthmani")) {
            if (json.isNull("titleUthmani")) {
                objProxy.realmSet$titleUthmani(null);
            } else {
                objProxy.realmSet$titleUthmani((String) json.getString("titleUthmani"));
            }
        }
        if (json.has("verses")) {
            if (json.isNull("verses")) {
                // A JSON null clears the stored list through the setter. An array instead empties
                // the list and appends one element per entry, in array order. For example,
                // "verses" with two objects on a row that had 5 verses leaves exactly 2.
                objProxy.realmSet$verses(null);
            }
            else {
                // realmGet$verses returns the cached live list, so clear and add act directly on
                // the stored links.
                objProxy.realmGet$verses().clear();
                JSONArray array = json.getJSONArray("verses");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is created or updated by the Verse proxy with the same realm
                    // and update flag, and the managed result is appended.
                    Verse item = my_gardatra_pageview_data_model_VerseRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$verses().add(item);
                }
            }
        }
        // Same handling as verses, for headers.
        if (json.has("headers")) {
            if (json.isNull("headers")) {
                objProxy.realmSet$headers(null);
            }
            else {
                objProxy.realmGet$headers().clear();
                JSONArray array = json.getJSONArray("headers");
                for (int i = 0; i < array.length(); i++) {
                    SurahHeader item = my_gardatra_pageview_data_model_SurahHeaderRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$headers().add(item);
                }
            }
        }
        // Same handling as verses, for titleTranslations.
        if (json.has("titleTranslations")) {
            if (json.isNull("titleTranslations")) {
                objProxy.realmSet$titleTranslations(null);
            }
            else {
                objProxy.realmGet$titleTranslations().clear();
                JSONArray array = json.getJSONArray("titleTranslations");
                for (int i = 0; i < array.length(); i++) {
                    translation_surahNames item = my_gardatra_pageview_data_model_translation_surahNamesRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$titleTranslations().add(item);
                }
            }
        }
        // Same handling as verses, for topics.
        if (json.has("topics")) {
            if (json.isNull("topics")) {
                objProxy.realmSet$topics(null);
            }
            else {
                objProxy.realmGet$topics().clear();
                JSONArray array = json.getJSONArray("topics");
                for (int i = 0; i < array.length(); i++) {
                    translation_suraTopic item = my_gardatra_pageview_data_model_translation_suraTopicRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$topics().add(item);
                }
            }
        }
        // The managed proxy is returned, whether it was reused or newly created.
        return obj;
    }

    /**
     * Parses one Surah from a streaming JsonReader into a plain unmanaged Surah, and the Surah
     * itself is written only by the copyToRealm call at the end. Unknown names are skipped. A null
     * index or a missing "index" throws IllegalArgumentException. List values are built item by
     * item by the element types' own stream readers.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Surah createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        Surah obj = new Surah();
        // obj is a plain Surah, not a proxy, so these setter calls fill its fields rather than a
        // row.
        final my_gardatra_pageview_data_model_SurahRealmProxyInterface objProxy = (my_gardatra_pageview_data_model_SurahRealmProxyInterface) obj;
        reader.beginObject();
        // Tracks whether "index" was seen; the check waits until the closing brace because keys
        // may come in any order.
        boolean hasIndex = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("index")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, leaving the reader positioned
                    // after the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'index' to null.");
                } else {
                    objProxy.realmSet$index((long) reader.nextLong());
                    hasIndex = true;
                }
            } else if (name.equals("searchText")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // A null searchText is handed to the setter of the unmanaged object rather
                    // than rejected here, unlike index and isMakkiyah.
                    objProxy.realmSet$searchText(null);
                } else {
                    objProxy.realmSet$searchText((String) reader.nextString());
                }
            } else if (name.equals("isMakkiyah")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isMakkiyah' to null.");
                } else {
                    objProxy.realmSet$isMakkiyah((boolean) reader.nextBoolean());
                }
            } else if (name.equals("titleUthmani")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$titleUthmani(null);
                } else {
                    objProxy.realmSet$titleUthmani((String) reader.nextString());
                }
            } else if (name.equals("verses")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$verses(null);
                } else {
                    // A fresh unmanaged RealmList is installed first, so the loop below has a list
                    // to append to.
                    objProxy.realmSet$verses(new RealmList<Verse>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // The Verse stream reader consumes exactly one array element per call, so
                        // hasNext sees the next element or the end of the array.
                        Verse item = my_gardatra_pageview_data_model_VerseRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$verses().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("headers")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$headers(null);
                } else {
                    objProxy.realmSet$headers(new RealmList<SurahHeader>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        SurahHeader item = my_gardatra_pageview_data_model_SurahHeaderRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$headers().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("titleTranslations")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$titleTranslations(null);
                } else {
                    objProxy.realmSet$titleTranslations(new RealmList<translation_surahNames>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        translation_surahNames item = my_gardatra_pageview_data_model_translation_surahNamesRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$titleTranslations().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("topics")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$topics(null);
                } else {
                    objProxy.realmSet$topics(new RealmList<translation_suraTopic>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        translation_suraTopic item = my_gardatra_pageview_data_model_translation_suraTopicRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$topics().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Keys that are not Surah properties are skipped together with their whole value,
                // nested objects and arrays included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // For example, {"searchText":"a"} is read to the end and then rejected here before
        // copyToRealm runs.
        if (!hasIndex) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'index'.");
        }
        // copyToRealm turns the unmanaged Surah into managed rows and returns the managed proxy,
        // which is what callers receive.
        return realm.copyToRealm(obj);
    }

    /**
     * Creates a proxy over an existing row. acceptDefaultValue is false and no fields are
     * excluded, so nothing assigned during construction reaches the row. The context is cleared
     * right after, so the next construction on this thread does not pick up this row.
     */
    private static my_gardatra_pageview_data_model_SurahRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Surah.class), false, Collections.<String>emptyList());
        my_gardatra_pageview_data_model_SurahRealmProxy obj = new my_gardatra_pageview_data_model_SurahRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Chooses between returning the object, updating a row or copying. A proxy already managed by
     * a realm at the same path is returned unchanged, and one from a realm on another thread is
     * rejected. Otherwise the cache is consulted, so an object met earlier in the same operation
     * maps to the same managed result. With update set, an existing row with the same index is
     * updated; in every other case copy creates a new row.
     */
    public static Surah copyOrUpdate(Realm realm, SurahColumnInfo columnInfo, Surah object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // Proxies without a realm skip this block. A managed object from a different file on
            // the same thread falls through and is copied.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object already handled in this operation to the managed proxy
        // produced for it.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Surah) cachedRealmObject;
        } else {
            Surah realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(Surah.class);
                long pkColumnIndex = columnInfo.indexIndex;
                // The object's index is looked up in the primary-key column. NO_MATCH turns the
                // update into a plain copy; for example, index 9 absent from the table leads copy
                // to create a row with index 9.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((my_gardatra_pageview_data_model_SurahRealmProxyInterface) object).realmGet$index());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new my_gardatra_pageview_data_model_SurahRealmProxy();
                        // The proxy is cached before update runs, so list elements that lead back
                        // to this Surah resolve to it instead of recursing again.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from an unmanaged Surah. Scalars go through OsObjectBuilder in one
     * createNewObject call, then each list is filled element by element. Elements already in the
     * cache are linked directly; the others go through their own type's copyOrUpdate with the same
     * update flag, cache and flags.
     */
    public static Surah copy(Realm realm, SurahColumnInfo columnInfo, Surah newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Surah) cachedRealmObject;
        } else {
            my_gardatra_pageview_data_model_SurahRealmProxyInterface unmanagedSource = (my_gardatra_pageview_data_model_SurahRealmProxyInterface) newObject;
            Table table = realm.getTable(Surah.class);
            // The builder collects values by column key, and createNewObject creates the row with
            // all of them.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

            // Add all non-"object reference" fields
            builder.addInteger(columnInfo.indexIndex, unmanagedSource.realmGet$index());
            builder.addString(columnInfo.searchTextIndex, unmanagedSource.realmGet$searchText());
            builder.addBoolean(columnInfo.isMakkiyahIndex, unmanagedSource.realmGet$isMakkiyah());
            builder.addString(columnInfo.titleUthmaniIndex, unmanagedSource.realmGet$titleUthmani());

            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            Row row = builder.createNewObject();
            // newProxyInstance builds the proxy with defaults ignored, so constructing it does not
            // alter the values just written.
            my_gardatra_pageview_data_model_SurahRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            cache.put(newObject, realmObjectCopy);

            // Finally add all fields that reference other Realm Objects, either directly or through a list
            RealmList<Verse> versesList = unmanagedSource.realmGet$verses();
            // A null source list leaves the new row's list as created; a non-null one is cleared
            // and refilled in source order. For example, 3 source verses where the second is
            // already cached yield 3 links, the second pointing at the cached row.
            if (versesList != null) {
                RealmList<Verse> versesManagedCopy = realmObjectCopy.realmGet$verses();
                versesManagedCopy.clear();
                for (int i = 0; i < versesList.size(); i++) {
                    Verse versesItem = versesList.get(i);
                    Verse cacheverses = (Verse) cache.get(versesItem);
                    if (cacheverses != null) {
                        versesManagedCopy.add(cacheverses);
                    } else {
                        // Column info for Verse is looked up from the schema and cast to the Verse
                        // proxy's own type before recursing.
                        versesManagedCopy.add(my_gardatra_pageview_data_model_VerseRealmProxy.copyOrUpdate(realm, (my_gardatra_pageview_data_model_VerseRealmProxy.VerseColumnInfo) realm.getSchema().getColumnInfo(Verse.class), versesItem, update, cache, flags));
                    }
                }
            }

            // Same treatment as verses, for headers.
            RealmList<SurahHeader> headersList = unmanagedSource.realmGet$headers();
            if (headersList != null) {
                RealmList<SurahHeader> headersManagedCopy = realmObjectCopy.realmGet$headers();
                headersManagedCopy.clear();
                for (int i = 0; i < headersList.size(); i++) {
                    SurahHeader headersItem = headersList.get(i);
                    SurahHeader cacheheaders = (SurahHeader) cache.get(headersItem);
                    if (cacheheaders != null) {
                        headersManagedCopy.add(cacheheaders);
                    } else {
                        headersManagedCopy.add(my_gardatra_pageview_data_model_SurahHeaderRealmProxy.copyOrUpdate(realm, (my_gardatra_pageview_data_model_SurahHeaderRealmProxy.SurahHeaderColumnInfo) realm.getSchema().getColumnInfo(SurahHeader.class), headersItem, update, cache, flags));
                    }
                }
            }

            // Same treatment as verses, for titleTranslations.
            RealmList<translation_surahNames> titleTranslationsList = unmanagedSource.realmGet$titleTranslations();
            if (titleTranslationsList != null) {
                RealmList<translation_surahNames> titleTranslationsManagedCopy = realmObjectCopy.realmGet$titleTranslations();
                titleTranslationsManagedCopy.clear();
                for (int i = 0; i < titleTranslationsList.size(); i++) {
                    translation_surahNames titleTranslationsItem = titleTranslationsList.get(i);
                    translation_surahNames cachetitleTranslations = (translation_surahNames) cache.get(titleTranslationsItem);
                    if (cachetitleTranslations != null) {
                        titleTranslationsManagedCopy.add(cachetitleTranslations);
                    } else {
                        titleTranslationsManagedCopy.add(my_gardatra_pageview_data_model_translation_surahNamesRealmProxy.copyOrUpdate(realm, (my_gardatra_pageview_data_model_translation_surahNamesRealmProxy.translation_surahNamesColumnInfo) realm.getSchema().getColumnInfo(translation_surahNames.class), titleTranslationsItem, update, cache, flags));
                    }
                }
            }

            // Same treatment as verses, for topics.
            RealmList<translation_suraTopic> topicsList = unmanagedSource.realmGet$topics();
            if (topicsList != null) {
                RealmList<translation_suraTopic> topicsManagedCopy = realmObjectCopy.realmGet$topics();
                topicsManagedCopy.clear();
                for (int i = 0; i < topicsList.size(); i++) {
                    translation_suraTopic topicsItem = topicsList.get(i);
                    translation_suraTopic cachetopics = (translation_suraTopic) cache.get(topicsItem);
                    if (cachetopics != null) {
                        topicsManagedCopy.add(cachetopics);
                    } else {
                        topicsManagedCopy.add(my_gardatra_pageview_data_model_translation_suraTopicRealmProxy.copyOrUpdate(realm, (my_gardatra_pageview_data_model_translation_suraTopicRealmProxy.translation_suraTopicColumnInfo) realm.getSchema().getColumnInfo(translation_suraTopic.class), topicsItem, update, cache, flags));
                    }
                }
            }

            // The managed proxy is returned, not the source object.
            return realmObjectCopy;
        }
    }

    /**
     * Writes one object straight into the table with native calls, without building proxies, and
     * returns its row index. An object already managed by this same realm file just returns its
     * row index. A new row is created with the object's index as primary key, and a key that
     * already exists raises throwDuplicatePrimaryKeyException. Lists are appended element by
     * element, each element resolved from the cache or inserted recursively.
     */
    public static long insert(Realm realm, Surah object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Surah.class);
        // The native pointer is fetched once and reused by the static Table.native calls below.
        long tableNativePtr = table.getNativePtr();
        SurahColumnInfo columnInfo = (SurahColumnInfo) realm.getSchema().getColumnInfo(Surah.class);
        long pkColumnIndex = columnInfo.indexIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((my_gardatra_pageview_data_model_SurahRealmProxyInterface) object).realmGet$index();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((my_gardatra_pageview_data_model_SurahRealmProxyInterface) object).realmGet$index());
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its primary key already set, and its index becomes rowIndex.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((my_gardatra_pageview_data_model_SurahRealmProxyInterface) object).realmGet$index());
        } else {
            // For example, inserting an object with index 7 when a row with index 7 exists fails
            // here, before any column of this object is written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the lists are written, so an element that leads back to this object
        // finds its row index in the cache.
        cache.put(object, rowIndex);
        String realmGet$searchText = ((my_gardatra_pageview_data_model_SurahRealmProxyInterface)object).realmGet$searchText();
        // Null strings are skipped, leaving whatever the new row already holds in those columns.
        if (realmGet$searchText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.searchTextIndex, rowIndex, realmGet$searchText, false);
        }
        // The trailing false marks these native writes as regular values, not defaults.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMakkiyahIndex, rowIndex, ((my_gardatra_pageview_data_model_SurahRealmProxyInterface)object).realmGet$isMakkiyah(), false);
        String realmGet$titleUthmani = ((my_gardatra_pageview_data_model_SurahRealmProxyInterface)object).realmGet$titleUthmani();
        if (realmGet$titleUthmani != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleUthmaniIndex, rowIndex, realmGet$titleUthmani, false);
        }

        RealmList<Verse> versesList = ((my_gardatra_pageview_data_model_SurahRealmProxyInterface) object).realmGet$verses();
        // Each list element adds one link. Its row index comes from the cache when it was already
        // written in this operation, otherwise from the element type's insert. For example, an
        // element cached with row 4 is linked as row 4 without being written again.
        if (versesList != null) {
            OsList versesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.versesIndex);
            for (Verse versesItem : versesList) {
                Long cacheItemIndexverses = cache.get(versesItem);
                if (cacheItemIndexverses == null) {
                    cacheItemIndexverses = my_gardatra_pageview_data_model_VerseRealmProxy.insert(realm, versesItem, cache);
                }
                versesOsList.addRow(cacheItemIndexverses);
            }
        }

        // Same as verses, for headers.
        RealmList<SurahHeader> headersList = ((my_gardatra_pageview_data_model_SurahRealmProxyInterface) object).realmGet$headers();
        if (headersList != null) {
            OsList headersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.headersIndex);
            for (SurahHeader headersItem : headersList) {
                Long cacheItemIndexheaders = cache.get(headersItem);
                if (cacheItemIndexheaders == null) {
                    cacheItemIndexheaders = my_gardatra_pageview_data_model_SurahHeaderRealmProxy.insert(realm, headersItem, cache);
                }
                headersOsList.addRow(cacheItemIndexheaders);
            }
        }

        // Same as verses, for titleTranslations.
        RealmList<translation_surahNames> titleTranslationsList = ((my_gardatra_pageview_data_model_SurahRealmProxyInterface) object).realmGet$titleTranslations();
        if (titleTranslationsList != null) {
            OsList titleTranslationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.titleTranslationsIndex);
            for (translation_surahNames titleTranslationsItem : titleTranslationsList) {
                Long cacheItemIndextitleTranslations = cache.get(titleTranslationsItem);
                if (cacheItemIndextitleTranslations == null) {
                    cacheItemIndextitleTranslations = my_gardatra_pageview_data_model_translation_surahNamesRealmProxy.insert(realm, titleTranslationsItem, cache);
                }
                titleTranslationsOsList.addRow(cacheItemIndextitleTranslations);
            }
        }

        // Same as verses, for topics.
        RealmList<translation_suraTopic> topicsList = ((my_gardatra_pageview_data_model_SurahRealmProxyInterface) object).realmGet$topics();
        if (topicsList != null) {
            OsList topicsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.topicsIndex);
            for (translation_suraTopic topicsItem : topicsList) {
                Long cacheItemIndextopics = cache.get(topicsItem);
                if (cacheItemIndextopics == null) {
                    cacheItemIndextopics = my_gardatra_pageview_data_model_translation_suraTopicRealmProxy.insert(realm, topicsItem, cache);
                }
                topicsOsList.addRow(cacheItemIndextopics);
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer and column info are fetched once for all
     * objects. Objects already in the cache are skipped, and ones managed by this realm file are
     * only recorded with their row index. Each remaining object is written like the single-object
     * insert, duplicate key error included.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Surah.class);
        long tableNativePtr = table.getNativePtr();
        SurahColumnInfo columnInfo = (SurahColumnInfo) realm.getSchema().getColumnInfo(Surah.class);
        long pkColumnIndex = columnInfo.indexIndex;
        Surah object = null;
        while (objects.hasNext()) {
            object = (Surah) objects.next();
            // Skipping cached objects means an object that appears twice in the iterator, or
            // already sits in the cache passed in, is written once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((my_gardatra_pageview_data_model_SurahRealmProxyInterface) object).realmGet$index();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((my_gardatra_pageview_data_model_SurahRealmProxyInterface) object).realmGet$index());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((my_gardatra_pageview_data_model_SurahRealmProxyInterface) object).realmGet$index());
            } else {
                // The exception stops the whole batch at this object; objects earlier in the
                // iterator have already been written.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$searchText = ((my_gardatra_pageview_data_model_SurahRealmProxyInterface)object).realmGet$searchText();
            if (realmGet$searchText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.searchTextIndex, rowIndex, realmGet$searchText, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isMakkiyahIndex, rowIndex, ((my_gardatra_pageview_data_model_SurahRealmProxyInterface)object).realmGet$isMakkiyah(), false);
            String realmGet$titleUthmani = ((my_gardatra_pageview_data_model_SurahRealmProxyInterface)object).realmGet$titleUthmani();
            if (realmGet$titleUthmani != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleUthmaniIndex, rowIndex, realmGet$titleUthmani, false);
            }

            RealmList<Verse> versesList = ((my_gardatra_pageview_data_model_SurahRealmProxyInterface) object).realmGet$verses();
            if (versesList != null) {
                OsList versesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.versesIndex);
                for (Verse versesItem : versesList) {
                    Long cacheItemIndexverses = cache.get(versesItem);
                    if (cacheItemIndexverses == null) {
                        cacheItemIndexverses = my_gardatra_pageview_data_model_VerseRealmProxy.insert(realm, versesItem, cache);
                    }
                    versesOsList.addRow(cacheItemIndexverses);
                }
            }

            RealmList<SurahHeader> headersList = ((my_gardatra_pageview_data_model_SurahRealmProxyInterface) object).realmGet$headers();
            if (headersList != null) {
                OsList headersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.headersIndex);
                for (SurahHeader headersItem : headersList) {
                    Long cacheItemIndexheaders = cache.get(headersItem);
                    if (cacheItemIndexheaders == null) {
                        cacheItemIndexheaders = my_gardatra_pageview_data_model_SurahHeaderRealmProxy.insert(realm, headersItem, cache);
                    }
                    headersOsList.addRow(cacheItemIndexheaders);
                }
            }

            RealmList<translation_surahNames> titleTranslationsList = ((my_gardatra_pageview_data_model_SurahRealmProxyInterface) object).realmGet$titleTranslations();
            if (titleTranslationsList != null) {
                OsList titleTranslationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.titleTranslationsIndex);
                for (translation_surahNames titleTranslationsItem : titleTranslationsList) {
                    Long cacheItemIndextitleTranslations = cache.get(titleTranslationsItem);
                    if (cacheItemIndextitleTranslations == null) {
                        cacheItemIndextitleTranslations = my_gardatra_pageview_data_model_translation_surahNamesRealmProxy.insert(realm, titleTranslationsItem, cache);
                    }
                    titleTranslationsOsList.addRow(cacheItemIndextitleTranslations);
                }
            }

            RealmList<translation_suraTopic> topicsList = ((my_gardatra_pageview_data_model_SurahRealmProxyInterface) object).realmGet$topics();
            if (topicsList != null) {
                OsList topicsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.topicsIndex);
                for (translation_suraTopic topicsItem : topicsList) {
                    Long cacheItemIndextopics = cache.get(topicsItem);
                    if (cacheItemIndextopics == null) {
                        cacheItemIndextopics = my_gardatra_pageview_data_model_translation_suraTopicRealmProxy.insert(realm, topicsItem, cache);
                    }
                    topicsOsList.addRow(cacheItemIndextopics);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same index is reused and overwritten instead of
     * raising an error. Null strings are written as null, and every list is rewritten so the
     * stored links match the object; a null list ends up empty. Elements resolve through the cache
     * or through their type's insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, Surah object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Surah.class);
        long tableNativePtr = table.getNativePtr();
        SurahColumnInfo columnInfo = (SurahColumnInfo) realm.getSchema().getColumnInfo(Surah.class);
        long pkColumnIndex = columnInfo.indexIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((my_gardatra_pageview_data_model_SurahRealmProxyInterface) object).realmGet$index();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((my_gardatra_pageview_data_model_SurahRealmProxyInterface) object).realmGet$index());
        }
        if (rowIndex == Table.NO_MATCH) {
            // For example, with index 7 already present its row index is reused and every column
            // below is rewritten; otherwise a new row is created.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((my_gardatra_pageview_data_model_SurahRealmProxyInterface) object).realmGet$index());
        }
        cache.put(object, rowIndex);
        String realmGet$searchText = ((my_gardatra_pageview_data_model_SurahRealmProxyInterface)object).realmGet$searchText();
        if (realmGet$searchText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.searchTextIndex, rowIndex, realmGet$searchText, false);
        } else {
            // Unlike insert, the column is explicitly set to null, so an old value on a reused row
            // does not survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.searchTextIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMakkiyahIndex, rowIndex, ((my_gardatra_pageview_data_model_SurahRealmProxyInterface)object).realmGet$isMakkiyah(), false);
        String realmGet$titleUthmani = ((my_gardatra_pageview_data_model_SurahRealmProxyInterface)object).realmGet$titleUthmani();
        if (realmGet$titleUthmani != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleUthmaniIndex, rowIndex, realmGet$titleUthmani, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleUthmaniIndex, rowIndex, false);
        }

        // The stored list is opened before the source list is read, because its current size
        // decides between the in-place and rebuild branches.
        OsList versesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.versesIndex);
        RealmList<Verse> versesList = ((my_gardatra_pageview_data_model_SurahRealmProxyInterface) object).realmGet$verses();
        if (versesList != null && versesList.size() == versesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = versesList.size();
            // For example, 4 stored links and a source list of 4 overwrite positions 0 to 3 with
            // setRow.
            for (int i = 0; i < objects; i++) {
                Verse versesItem = versesList.get(i);
                Long cacheItemIndexverses = cache.get(versesItem);
                if (cacheItemIndexverses == null) {
                    cacheItemIndexverses = my_gardatra_pageview_data_model_VerseRealmProxy.insertOrUpdate(realm, versesItem, cache);
                }
                versesOsList.setRow(i, cacheItemIndexverses);
            }
        } else {
            // For example, 4 stored links and a source list of 2 are cleared and 2 links appended;
            // with a null source list the links are only cleared.
            versesOsList.removeAll();
            if (versesList != null) {
                for (Verse versesItem : versesList) {
                    Long cacheItemIndexverses = cache.get(versesItem);
                    if (cacheItemIndexverses == null) {
                        cacheItemIndexverses = my_gardatra_pageview_data_model_VerseRealmProxy.insertOrUpdate(realm, versesItem, cache);
                    }
                    versesOsList.addRow(cacheItemIndexverses);
                }
            }
        }

        // Same reconciliation as verses, for headers.
        OsList headersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.headersIndex);
        RealmList<SurahHeader> headersList = ((my_gardatra_pageview_data_model_SurahRealmProxyInterface) object).realmGet$headers();
        if (headersList != null && headersList.size() == headersOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = headersList.size();
            for (int i = 0; i < objects; i++) {
                SurahHeader headersItem = headersList.get(i);
                Long cacheItemIndexheaders = cache.get(headersItem);
                if (cacheItemIndexheaders == null) {
                    cacheItemIndexheaders = my_gardatra_pageview_data_model_SurahHeaderRealmProxy.insertOrUpdate(realm, headersItem, cache);
                }
                headersOsList.setRow(i, cacheItemIndexheaders);
            }
        } else {
            headersOsList.removeAll();
            if (headersList != null) {
                for (SurahHeader headersItem : headersList) {
                    Long cacheItemIndexheaders = cache.get(headersItem);
                    if (cacheItemIndexheaders == null) {
                        cacheItemIndexheaders = my_gardatra_pageview_data_model_SurahHeaderRealmProxy.insertOrUpdate(realm, headersItem, cache);
                    }
                    headersOsList.addRow(cacheItemIndexheaders);
                }
            }
        }

        // Same reconciliation as verses, for titleTranslations.
        OsList titleTranslationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.titleTranslationsIndex);
        RealmList<translation_surahNames> titleTranslationsList = ((my_gardatra_pageview_data_model_SurahRealmProxyInterface) object).realmGet$titleTranslations();
        if (titleTranslationsList != null && titleTranslationsList.size() == titleTranslationsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = titleTranslationsList.size();
            for (int i = 0; i < objects; i++) {
                translation_surahNames titleTranslationsItem = titleTranslationsList.get(i);
                Long cacheItemIndextitleTranslations = cache.get(titleTranslationsItem);
                if (cacheItemIndextitleTranslations == null) {
                    cacheItemIndextitleTranslations = my_gardatra_pageview_data_model_translation_surahNamesRealmProxy.insertOrUpdate(realm, titleTranslationsItem, cache);
                }
                titleTranslationsOsList.setRow(i, cacheItemIndextitleTranslations);
            }
        } else {
            titleTranslationsOsList.removeAll();
            if (titleTranslationsList != null) {
                for (translation_surahNames titleTranslationsItem : titleTranslationsList) {
                    Long cacheItemIndextitleTranslations = cache.get(titleTranslationsItem);
                    if (cacheItemIndextitleTranslations == null) {
                        cacheItemIndextitleTranslations = my_gardatra_pageview_data_model_translation_surahNamesRealmProxy.insertOrUpdate(realm, titleTranslationsItem, cache);
                    }
                    titleTranslationsOsList.addRow(cacheItemIndextitleTranslations);
                }
            }
        }

        // Same reconciliation as verses, for topics.
        OsList topicsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.topicsIndex);
        RealmList<translation_suraTopic> topicsList = ((my_gardatra_pageview_data_model_SurahRealmProxyInterface) object).realmGet$topics();
        if (topicsList != null && topicsList.size() == topicsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = topicsList.size();
            for (int i = 0; i < objects; i++) {
                translation_suraTopic topicsItem = topicsList.get(i);
                Long cacheItemIndextopics = cache.get(topicsItem);
                if (cacheItemIndextopics == null) {
                    cacheItemIndextopics = my_gardatra_pageview_data_model_translation_suraTopicRealmProxy.insertOrUpdate(realm, topicsItem, cache);
                }
                topicsOsList.setRow(i, cacheItemIndextopics);
            }
        } else {
            topicsOsList.removeAll();
            if (topicsList != null) {
                for (translation_suraTopic topicsItem : topicsList) {
                    Long cacheItemIndextopics = cache.get(topicsItem);
                    if (cacheItemIndextopics == null) {
                        cacheItemIndextopics = my_gardatra_pageview_data_model_translation_suraTopicRealmProxy.insertOrUpdate(realm, topicsItem, cache);
                    }
                    topicsOsList.addRow(cacheItemIndextopics);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache and same-realm shortcuts as the batch
     * insert; each remaining object is written like the single-object insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Surah.class);
        long tableNativePtr = table.getNativePtr();
        SurahColumnInfo columnInfo = (SurahColumnInfo) realm.getSchema().getColumnInfo(Surah.class);
        long pkColumnIndex = columnInfo.indexIndex;
        Surah object = null;
        while (objects.hasNext()) {
            object = (Surah) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((my_gardatra_pageview_data_model_SurahRealmProxyInterface) object).realmGet$index();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((my_gardatra_pageview_data_model_SurahRealmProxyInterface) object).realmGet$index());
            }
            if (rowIndex == Table.NO_MATCH) {
                // No duplicate check here: a found row is simply reused and overwritten below.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((my_gardatra_pageview_data_model_SurahRealmProxyInterface) object).realmGet$index());
            }
            cache.put(object, rowIndex);
            String realmGet$searchText = ((my_gardatra_pageview_data_model_SurahRealmProxyInterface)object).realmGet$searchText();
            if (realmGet$searchText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.searchTextIndex, rowIndex, realmGet$searchText, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.searchTextIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isMakkiyahIndex, rowIndex, ((my_gardatra_pageview_data_model_SurahRealmProxyInterface)object).realmGet$isMakkiyah(), false);
            String realmGet$titleUthmani = ((my_gardatra_pageview_data_model_SurahRealmProxyInterface)object).realmGet$titleUthmani();
            if (realmGet$titleUthmani != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleUthmaniIndex, rowIndex, realmGet$titleUthmani, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleUthmaniIndex, rowIndex, false);
            }

            OsList versesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.versesIndex);
            RealmList<Verse> versesList = ((my_gardatra_pageview_data_model_SurahRealmProxyInterface) object).realmGet$verses();
            if (versesList != null && versesList.size() == versesOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objects1 = versesList.size();
                // The count above is named objects1 because objects is already the iterator
                // parameter, and Java forbids a local variable with a parameter's name in the same
                // method.
                for (int i = 0; i < objects1; i++) {
                    Verse versesItem = versesList.get(i);
                    Long cacheItemIndexverses = cache.get(versesItem);
                    if (cacheItemIndexverses == null) {
                        cacheItemIndexverses = my_gardatra_pageview_data_model_VerseRealmProxy.insertOrUpdate(realm, versesItem, cache);
                    }
                    versesOsList.setRow(i, cacheItemIndexverses);
                }
            } else {
                versesOsList.removeAll();
                if (versesList != null) {
                    for (Verse versesItem : versesList) {
                        Long cacheItemIndexverses = cache.get(versesItem);
                        if (cacheItemIndexverses == null) {
                            cacheItemIndexverses = my_gardatra_pageview_data_model_VerseRealmProxy.insertOrUpdate(realm, versesItem, cache);
                        }
                        versesOsList.addRow(cacheItemIndexverses);
                    }
                }
            }

            OsList headersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.headersIndex);
            RealmList<SurahHeader> headersList = ((my_gardatra_pageview_data_model_SurahRealmProxyInterface) object).realmGet$headers();
            if (headersList != null && headersList.size() == headersOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objects1 = headersList.size();
                for (int i = 0; i < objects1; i++) {
                    SurahHeader headersItem = headersList.get(i);
                    Long cacheItemIndexheaders = cache.get(headersItem);
                    if (cacheItemIndexheaders == null) {
                        cacheItemIndexheaders = my_gardatra_pageview_data_model_SurahHeaderRealmProxy.insertOrUpdate(realm, headersItem, cache);
                    }
                    headersOsList.setRow(i, cacheItemIndexheaders);
                }
            } else {
                headersOsList.removeAll();
                if (headersList != null) {
                    for (SurahHeader headersItem : headersList) {
                        Long cacheItemIndexheaders = cache.get(headersItem);
                        if (cacheItemIndexheaders == null) {
                            cacheItemIndexheaders = my_gardatra_pageview_data_model_SurahHeaderRealmProxy.insertOrUpdate(realm, headersItem, cache);
                        }
                        headersOsList.addRow(cacheItemIndexheaders);
                    }
                }
            }

            OsList titleTranslationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.titleTranslationsIndex);
            RealmList<translation_surahNames> titleTranslationsList = ((my_gardatra_pageview_data_model_SurahRealmProxyInterface) object).realmGet$titleTranslations();
            if (titleTranslationsList != null && titleTranslationsList.size() == titleTranslationsOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objects1 = titleTranslationsList.size();
                for (int i = 0; i < objects1; i++) {
                    translation_surahNames titleTranslationsItem = titleTranslationsList.get(i);
                    Long cacheItemIndextitleTranslations = cache.get(titleTranslationsItem);
                    if (cacheItemIndextitleTranslations == null) {
                        cacheItemIndextitleTranslations = my_gardatra_pageview_data_model_translation_surahNamesRealmProxy.insertOrUpdate(realm, titleTranslationsItem, cache);
                    }
                    titleTranslationsOsList.setRow(i, cacheItemIndextitleTranslations);
                }
            } else {
                titleTranslationsOsList.removeAll();
                if (titleTranslationsList != null) {
                    for (translation_surahNames titleTranslationsItem : titleTranslationsList) {
                        Long cacheItemIndextitleTranslations = cache.get(titleTranslationsItem);
                        if (cacheItemIndextitleTranslations == null) {
                            cacheItemIndextitleTranslations = my_gardatra_pageview_data_model_translation_surahNamesRealmProxy.insertOrUpdate(realm, titleTranslationsItem, cache);
                        }
                        titleTranslationsOsList.addRow(cacheItemIndextitleTranslations);
                    }
                }
            }

            OsList topicsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.topicsIndex);
            RealmList<translation_suraTopic> topicsList = ((my_gardatra_pageview_data_model_SurahRealmProxyInterface) object).realmGet$topics();
            if (topicsList != null && topicsList.size() == topicsOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objects1 = topicsList.size();
                for (int i = 0; i < objects1; i++) {
                    translation_suraTopic topicsItem = topicsList.get(i);
                    Long cacheItemIndextopics = cache.get(topicsItem);
                    if (cacheItemIndextopics == null) {
                        cacheItemIndextopics = my_gardatra_pageview_data_model_translation_suraTopicRealmProxy.insertOrUpdate(realm, topicsItem, cache);
                    }
                    topicsOsList.setRow(i, cacheItemIndextopics);
                }
            } else {
                topicsOsList.removeAll();
                if (topicsList != null) {
                    for (translation_suraTopic topicsItem : topicsList) {
                        Long cacheItemIndextopics = cache.get(topicsItem);
                        if (cacheItemIndextopics == null) {
                            cacheItemIndextopics = my_gardatra_pageview_data_model_translation_suraTopicRealmProxy.insertOrUpdate(realm, topicsItem, cache);
                        }
                        topicsOsList.addRow(cacheItemIndextopics);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed Surah, following links down to maxDepth. It returns
     * null for null input or past maxDepth. The cache maps each managed object to its copy and the
     * smallest depth it was copied at, so shared or cyclic references reuse one copy. Lists are
     * copied only while currentDepth is below maxDepth, and at maxDepth they are set to null.
     */
    public static Surah createDetachedCopy(Surah realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // For example, maxDepth 0 copies only the scalars of this Surah and sets all four lists to
        // null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Surah unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Surah();
            // The copy is cached before its lists are filled, so a link back to this Surah met
            // during the recursion returns this same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Surah)cachedObject.object;
            }
            // For example, an object first copied at depth 2 and now met at depth 1 keeps its
            // instance, its minDepth drops to 1, and its fields are filled again so it carries
            // links one level deeper.
            unmanagedObject = (Surah)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        my_gardatra_pageview_data_model_SurahRealmProxyInterface unmanagedCopy = (my_gardatra_pageview_data_model_SurahRealmProxyInterface) unmanagedObject;
        my_gardatra_pageview_data_model_SurahRealmProxyInterface realmSource = (my_gardatra_pageview_data_model_SurahRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$index(realmSource.realmGet$index());
        unmanagedCopy.realmSet$searchText(realmSource.realmGet$searchText());
        unmanagedCopy.realmSet$isMakkiyah(realmSource.realmGet$isMakkiyah());
        unmanagedCopy.realmSet$titleUthmani(realmSource.realmGet$titleUthmani());

        // Deep copy of verses
        if (currentDepth == maxDepth) {
            // A null list here means the depth limit was reached, while an empty list means the
            // managed list was empty.
            unmanagedCopy.realmSet$verses(null);
        } else {
            RealmList<Verse> managedversesList = realmSource.realmGet$verses();
            RealmList<Verse> unmanagedversesList = new RealmList<Verse>();
            unmanagedCopy.realmSet$verses(unmanagedversesList);
            // Children get currentDepth + 1, which is at most maxDepth on this path, so the
            // recursive call does not return null for a non-null element.
            int nextDepth = currentDepth + 1;
            int size = managedversesList.size();
            for (int i = 0; i < size; i++) {
                // The shared cache is passed on, so a Verse reachable through several Surahs is
                // detached once.
                Verse item = my_gardatra_pageview_data_model_VerseRealmProxy.createDetachedCopy(managedversesList.get(i), nextDepth, maxDepth, cache);
                unmanagedversesList.add(item);
            }
        }

        // Deep copy of headers
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$headers(null);
        } else {
            RealmList<SurahHeader> managedheadersList = realmSource.realmGet$headers();
            RealmList<SurahHeader> unmanagedheadersList = new RealmList<SurahHeader>();
            unmanagedCopy.realmSet$headers(unmanagedheadersList);
            int nextDepth = currentDepth + 1;
            int size = managedheadersList.size();
            for (int i = 0; i < size; i++) {
                SurahHeader item = my_gardatra_pageview_data_model_SurahHeaderRealmProxy.createDetachedCopy(managedheadersList.get(i), nextDepth, maxDepth, cache);
                unmanagedheadersList.add(item);
            }
        }

        // Deep copy of titleTranslations
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$titleTranslations(null);
        } else {
            RealmList<translation_surahNames> managedtitleTranslationsList = realmSource.realmGet$titleTranslations();
            RealmList<translation_surahNames> unmanagedtitleTranslationsList = new RealmList<translation_surahNames>();
            unmanagedCopy.realmSet$titleTranslations(unmanagedtitleTranslationsList);
            int nextDepth = currentDepth + 1;
            int size = managedtitleTranslationsList.size();
            for (int i = 0; i < size; i++) {
                translation_surahNames item = my_gardatra_pageview_data_model_translation_surahNamesRealmProxy.createDetachedCopy(managedtitleTranslationsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtitleTranslationsList.add(item);
            }
        }

        // Deep copy of topics
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$topics(null);
        } else {
            RealmList<translation_suraTopic> managedtopicsList = realmSource.realmGet$topics();
            RealmList<translation_suraTopic> unmanagedtopicsList = new RealmList<translation_suraTopic>();
            unmanagedCopy.realmSet$topics(unmanagedtopicsList);
            int nextDepth = currentDepth + 1;
            int size = managedtopicsList.size();
            for (int i = 0; i < size; i++) {
                translation_suraTopic item = my_gardatra_pageview_data_model_translation_suraTopicRealmProxy.createDetachedCopy(managedtopicsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtopicsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with the values of newObject. Scalars and all four lists
     * are collected in one OsObjectBuilder and applied by updateExistingObject. List elements come
     * from the cache or from their type's copyOrUpdate with update forced to true, so nested
     * objects with matching keys are updated too. A null source list is written as an empty list.
     * The same managed realmObject that was passed in is returned.
     */
    static Surah update(Realm realm, SurahColumnInfo columnInfo, Surah realmObject, Surah newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        my_gardatra_pageview_data_model_SurahRealmProxyInterface realmObjectTarget = (my_gardatra_pageview_data_model_SurahRealmProxyInterface) realmObject;
        my_gardatra_pageview_data_model_SurahRealmProxyInterface realmObjectSource = (my_gardatra_pageview_data_model_SurahRealmProxyInterface) newObject;
        Table table = realm.getTable(Surah.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The primary key is passed too; it equals the target's index because copyOrUpdate found
        // the row by that value.
        builder.addInteger(columnInfo.indexIndex, realmObjectSource.realmGet$index());
        builder.addString(columnInfo.searchTextIndex, realmObjectSource.realmGet$searchText());
        builder.addBoolean(columnInfo.isMakkiyahIndex, realmObjectSource.realmGet$isMakkiyah());
        builder.addString(columnInfo.titleUthmaniIndex, realmObjectSource.realmGet$titleUthmani());

        RealmList<Verse> versesList = realmObjectSource.realmGet$verses();
        if (versesList != null) {
            RealmList<Verse> versesManagedCopy = new RealmList<Verse>();
            for (int i = 0; i < versesList.size(); i++) {
                Verse versesItem = versesList.get(i);
                Verse cacheverses = (Verse) cache.get(versesItem);
                if (cacheverses != null) {
                    versesManagedCopy.add(cacheverses);
                } else {
                    // update is true here whatever the caller passed, because this method is
                    // reached only when a matching row exists.
                    versesManagedCopy.add(my_gardatra_pageview_data_model_VerseRealmProxy.copyOrUpdate(realm, (my_gardatra_pageview_data_model_VerseRealmProxy.VerseColumnInfo) realm.getSchema().getColumnInfo(Verse.class), versesItem, true, cache, flags));
                }
            }
            // The managed list is handed to the builder, which replaces the stored links when
            // updateExistingObject runs.
            builder.addObjectList(columnInfo.versesIndex, versesManagedCopy);
        } else {
            // For example, a source with null verses clears the stored verses, since an empty list
            // is written in that case.
            builder.addObjectList(columnInfo.versesIndex, new RealmList<Verse>());
        }

        RealmList<SurahHeader> headersList = realmObjectSource.realmGet$headers();
        if (headersList != null) {
            RealmList<SurahHeader> headersManagedCopy = new RealmList<SurahHeader>();
            for (int i = 0; i < headersList.size(); i++) {
                SurahHeader headersItem = headersList.get(i);
                SurahHeader cacheheaders = (SurahHeader) cache.get(headersItem);
                if (cacheheaders != null) {
                    headersManagedCopy.add(cacheheaders);
                } else {
                    headersManagedCopy.add(my_gardatra_pageview_data_model_SurahHeaderRealmProxy.copyOrUpdate(realm, (my_gardatra_pageview_data_model_SurahHeaderRealmProxy.SurahHeaderColumnInfo) realm.getSchema().getColumnInfo(SurahHeader.class), headersItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.headersIndex, headersManagedCopy);
        } else {
            builder.addObjectList(columnInfo.headersIndex, new RealmList<SurahHeader>());
        }

        RealmList<translation_surahNames> titleTranslationsList = realmObjectSource.realmGet$titleTranslations();
        if (titleTranslationsList != null) {
            RealmList<translation_surahNames> titleTranslationsManagedCopy = new RealmList<translation_surahNames>();
            for (int i = 0; i < titleTranslationsList.size(); i++) {
                translation_surahNames titleTranslationsItem = titleTranslationsList.get(i);
                translation_surahNames cachetitleTranslations = (translation_surahNames) cache.get(titleTranslationsItem);
                if (cachetitleTranslations != null) {
                    titleTranslationsManagedCopy.add(cachetitleTranslations);
                } else {
                    titleTranslationsManagedCopy.add(my_gardatra_pageview_data_model_translation_surahNamesRealmProxy.copyOrUpdate(realm, (my_gardatra_pageview_data_model_translation_surahNamesRealmProxy.translation_surahNamesColumnInfo) realm.getSchema().getColumnInfo(translation_surahNames.class), titleTranslationsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.titleTranslationsIndex, titleTranslationsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.titleTranslationsIndex, new RealmList<translation_surahNames>());
        }

        RealmList<translation_suraTopic> topicsList = realmObjectSource.realmGet$topics();
        if (topicsList != null) {
            RealmList<translation_suraTopic> topicsManagedCopy = new RealmList<translation_suraTopic>();
            for (int i = 0; i < topicsList.size(); i++) {
                translation_suraTopic topicsItem = topicsList.get(i);
                translation_suraTopic cachetopics = (translation_suraTopic) cache.get(topicsItem);
                if (cachetopics != null) {
                    topicsManagedCopy.add(cachetopics);
                } else {
                    topicsManagedCopy.add(my_gardatra_pageview_data_model_translation_suraTopicRealmProxy.copyOrUpdate(realm, (my_gardatra_pageview_data_model_translation_suraTopicRealmProxy.translation_suraTopicColumnInfo) realm.getSchema().getColumnInfo(translation_suraTopic.class), topicsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.topicsIndex, topicsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.topicsIndex, new RealmList<translation_suraTopic>());
        }

        // The Surah row itself changes only here; nested elements were already written by their
        // own copyOrUpdate calls above.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Describes the proxy as "Surah = proxy[...]" with each scalar value and, for each list, only
     * its size, so printing does not walk linked objects. It returns "Invalid object" once the
     * object is deleted or its realm closed. For example, a list part reads
     * {verses:RealmList<Verse>[7]}.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Surah = proxy[");
        stringBuilder.append("{index:");
        stringBuilder.append(realmGet$index());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{searchText:");
        stringBuilder.append(realmGet$searchText());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isMakkiyah:");
        stringBuilder.append(realmGet$isMakkiyah());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{titleUthmani:");
        stringBuilder.append(realmGet$titleUthmani());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{verses:");
        // Calling realmGet$verses here also creates and caches the list view if it did not exist
        // yet.
        stringBuilder.append("RealmList<Verse>[").append(realmGet$verses().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{headers:");
        stringBuilder.append("RealmList<SurahHeader>[").append(realmGet$headers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{titleTranslations:");
        stringBuilder.append("RealmList<translation_surahNames>[").append(realmGet$titleTranslations().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{topics:");
        stringBuilder.append("RealmList<translation_suraTopic>[").append(realmGet$topics().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the realm and row of this proxy; copyOrUpdate, insert and equals read them from
     * other proxies through this method or the field.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash is built from realm path, table name and row index, the same parts equals compares,
     * so equal proxies hash alike. It starts from 17 and folds in each part with the factor 31.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded to 32 bits by XORing its high half into its low half; for
        // example, row 5 contributes 5, since its high half is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of the same class and refer to the same row index in the
     * same table of the same realm file, even as separate instances.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a plain unmanaged Surah is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        my_gardatra_pageview_data_model_SurahRealmProxy aSurah = (my_gardatra_pageview_data_model_SurahRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSurah.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSurah.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, after path and table name have matched.
        if (proxyState.getRow$realm().getIndex() != aSurah.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
