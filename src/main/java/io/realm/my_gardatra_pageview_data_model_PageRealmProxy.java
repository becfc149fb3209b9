/*
 * Backs the Page model with a Realm table row: each realmGet$/realmSet$ accessor reads or writes
 * one column of the Row kept in proxyState, using column indices resolved once into
 * PageColumnInfo. Static helpers bring data in from JSON objects, JSON streams and unmanaged Page
 * graphs (copyOrUpdate, copy, insert, insertOrUpdate). They recurse into the proxies of the linked
 * types and share an identity cache, so an object met twice maps to one row. createDetachedCopy
 * goes the other way, building unmanaged copies up to a depth limit. A proxy must have its context
 * injected before any accessor runs, and setters behave differently while construction is
 * unfinished.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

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

import my.gardatra.pageview.data.model.Page;
import my.gardatra.pageview.data.model.Quarter;
import my.gardatra.pageview.data.model.Surah;
import my.gardatra.pageview.data.model.SurahHeader;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.model.masahef;
import my.gardatra.pageview.data.model.translation_pageLessons;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy for {@link Page} whose accessors read and write the data of a {@link Row}.
 */
@SuppressWarnings("all")
public class my_gardatra_pageview_data_model_PageRealmProxy extends Page
    implements RealmObjectProxy, my_gardatra_pageview_data_model_PageRealmProxyInterface {

    /**
     * Resolves, once per schema, the table column index of each of the seven Page fields.
     * Accessors can then index rows directly instead of looking columns up by name on every call.
     */
    static final class PageColumnInfo extends ColumnInfo {
        long pageNumberInMoshafIndex;
        long moshafIndex;
        long quarterIndex;
        long lessonsTranslationsIndex;
        long versesIndex;
        long surahsHeadersIndex;
        long surasIndex;
        /**
         * Highest column index in the Page table; copy hands it to OsObjectBuilder as the size of
         * the builder's column space.
         */
        long maxColumnIndexValue;

        PageColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity 7 equals the number of persisted fields declared in
            // createExpectedObjectSchemaInfo. Adding a field means changing both places and the
            // copy method below.
            super(7);
            // The lookup uses the internal class name "Page", the same string returned by
            // getSimpleClassName and ClassNameHelper. Each addColumnDetails call pairs a Java
            // field name with its column name, and the two are identical here.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Page");
            this.pageNumberInMoshafIndex = addColumnDetails("pageNumberInMoshaf", "pageNumberInMoshaf", objectSchemaInfo);
            this.moshafIndex = addColumnDetails("moshaf", "moshaf", objectSchemaInfo);
            this.quarterIndex = addColumnDetails("quarter", "quarter", objectSchemaInfo);
            this.lessonsTranslationsIndex = addColumnDetails("lessonsTranslations", "lessonsTranslations", objectSchemaInfo);
            this.versesIndex = addColumnDetails("verses", "verses", objectSchemaInfo);
            this.surahsHeadersIndex = addColumnDetails("surahsHeaders", "surahsHeaders", objectSchemaInfo);
            this.surasIndex = addColumnDetails("suras", "suras", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean). The base class takes over the shared details
         * with the requested mutability, then copy(src, this) transfers the Page-specific index
         * fields.
         */
        PageColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PageColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PageColumnInfo src = (PageColumnInfo) rawSrc;
            final PageColumnInfo dst = (PageColumnInfo) rawDst;
            dst.pageNumberInMoshafIndex = src.pageNumberInMoshafIndex;
            dst.moshafIndex = src.moshafIndex;
            dst.quarterIndex = src.quarterIndex;
            dst.lessonsTranslationsIndex = src.lessonsTranslationsIndex;
            dst.versesIndex = src.versesIndex;
            dst.surahsHeadersIndex = src.surahsHeadersIndex;
            dst.surasIndex = src.surasIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Column indices for this proxy's table, assigned only by realm$injectObjectContext from the
     * thread-local object context.
     */
    private PageColumnInfo columnInfo;
    /**
     * Holds the Realm and Row this proxy reads and writes, plus the construction flags. It stays
     * null until realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<Page> proxyState;
    /**
     * Lazily created wrappers for the four list columns. Once a getter builds one, it is returned
     * on every later call, so callers share one live RealmList per field.
     */
    private RealmList<Verse> versesRealmList;
    private RealmList<SurahHeader> surahsHeadersRealmList;
    private RealmList<Surah> surasRealmList;
    private RealmList<translation_pageLessons> lessonsTranslationsRealmList;
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo returns this same instance on
     * each call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run for
     * this instance before the body executes; newProxyInstance fills the thread-local context that
     * injection reads. Marking construction finished switches every setter from the default-value
     * path to the ordinary write path.
     */
    my_gardatra_pageview_data_model_PageRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Injection happens once. A second call keeps the first Realm, Row and flags rather than
        // replacing them with whatever the thread-local context holds now.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread. newProxyInstance fills it just before constructing a proxy
        // and clears it right after, so it must be read during construction to see the intended
        // Realm and Row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PageColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Page>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue and the exclude list decide, in the under-construction branch of each
        // setter, whether a value set during the model's construction reaches the row at all.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public long realmGet$pageNumberInMoshaf() {
        // Checking the Realm first makes a read on a closed Realm, or from the wrong thread, fail
        // with Realm's own error instead of touching the native row.
        proxyState.getRealm$realm().checkIfValid();
        // The column is declared required in the schema, so a primitive long is returned directly
        // with no null handling.
        return (long) proxyState.getRow$realm().getLong(columnInfo.pageNumberInMoshafIndex);
    }

    public void realmSet$pageNumberInMoshaf(long value) {
        // While under construction, the call comes from the model's own construction, not from
        // code running after the object exists.
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as newProxyInstance sets it, the value is dropped and
            // the row keeps what it already holds. createOrUpdateUsingJsonObject passes true, so
            // there the value is stored.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Writing through the Table with the final flag true marks the value as a default,
            // unlike the direct Row write used once construction has finished.
            row.getTable().setLong(columnInfo.pageNumberInMoshafIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.pageNumberInMoshafIndex, value);
    }

    @SuppressWarnings("cast")
    public masahef realmGet$moshaf() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link maps to a Java null; otherwise realm.get wraps the linked row index in a
        // masahef proxy. Nothing is cached, so each call returns a newly made proxy object, unlike
        // the list getters.
        if (proxyState.getRow$realm().isNullLink(columnInfo.moshafIndex)) {
            return null;
        }
        return (masahef) proxyState.getRealm$realm().get(masahef.class, proxyState.getRow$realm().getLink(columnInfo.moshafIndex), false, Collections.<String>emptyList());
    }

    /**
     * Example of the construction path: when a JSON import lists "moshaf", that name is in the
     * exclude list. Any value the model sets during construction is then ignored, and the JSON
     * value is written afterwards.
     */
    public void realmSet$moshaf(masahef value) {
        if (proxyState.isUnderConstruction()) {
            // Only add object to the realm if it is not managed (and therefore already in this Realm instance)
            // and not already part of the Realm (by child binding). If already in this Realm we do not have to
            // copy it.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("moshaf")) {
                return;
            }
            // copyToRealm needs a Realm, not a DynamicRealm, which is why the BaseRealm is cast.
            // The managed copy it returns replaces the argument, so that copy's row index can be
            // linked.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();

            if (value == null) {
                row.nullifyLink(columnInfo.moshafIndex);
            } else {
                // checkValidObject rejects an object not managed by this proxy's Realm before its
                // row index is read. An index taken from another file would point at an unrelated
                // row.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.moshafIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // Outside construction, an unmanaged value is not copied: it goes straight to
        // checkValidObject. Callers must therefore pass null or an object already managed by this
        // Realm.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.moshafIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.moshafIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    public Quarter realmGet$quarter() {
        // Works like realmGet$moshaf but for the quarter column, returning a Quarter proxy or
        // null.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.quarterIndex)) {
            return null;
        }
        return (Quarter) proxyState.getRealm$realm().get(Quarter.class, proxyState.getRow$realm().getLink(columnInfo.quarterIndex), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$moshaf: the same acceptDefaultValue check, the exclude-list name "quarter",
     * a copy of unmanaged values during construction, and null clearing the link.
     */
    public void realmSet$quarter(Quarter value) {
        if (proxyState.isUnderConstruction()) {
            // Only add object to the realm if it is not managed (and therefore already in this Realm instance)
            // and not already part of the Realm (by child binding). If already in this Realm we do not have to
            // copy it.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("quarter")) {
                return;
            }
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
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.quarterIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.quarterIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    public RealmList<translation_pageLessons> realmGet$lessonsTranslations() {
        // The validity check runs even when a cached list exists, so a closed Realm still makes
        // this getter fail.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (lessonsTranslationsRealmList != null) {
            return lessonsTranslationsRealmList;
        } else {
            // The RealmList wraps the native OsList of this row instead of copying its items.
            // Later changes to the row are therefore visible through the cached instance.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.lessonsTranslationsIndex);
            lessonsTranslationsRealmList = new RealmList<translation_pageLessons>(translation_pageLessons.class, osList, proxyState.getRealm$realm());
            return lessonsTranslationsRealmList;
        }
    }

    /**
     * Replaces the whole list content. Unlike the single-link setters, the under-construction
     * branch does not return after preparing the value; it falls through to the same write code
     * used after construction.
     */
    public void realmSet$lessonsTranslations(RealmList<translation_pageLessons> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("lessonsTranslations")) {
                return;
            }
            // Unmanaged lists are rebuilt only during construction. Nulls and already managed
            // items are kept as they are, and each unmanaged item is replaced by its managed copy
            // from copyToRealm, keeping the order.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<translation_pageLessons> original = value;
                value = new RealmList<translation_pageLessons>();
                for (translation_pageLessons item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.lessonsTranslationsIndex);

        // Equal sizes let the items be overwritten in place with setRow; otherwise the list is
        // cleared and rebuilt. Example: a stored list of 3 and a new list of 3 give three setRow
        // calls, while a new list of 2 gives removeAll followed by two addRow calls.
        if (value != null
                && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            // A null argument reaches this point only after removeAll, so it leaves the stored
            // list empty.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<Verse> realmGet$verses() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (versesRealmList != null) {
            return versesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.versesIndex);
            versesRealmList = new RealmList<Verse>(Verse.class, osList, proxyState.getRealm$realm());
            return versesRealmList;
        }
    }

    /**
     * Same algorithm as realmSet$lessonsTranslations, applied to the verses column. During
     * construction, an excluded "verses" field or a false acceptDefaultValue stops the write
     * before anything changes.
     */
    public void realmSet$verses(RealmList<Verse> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("verses")) {
                return;
            }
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
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.versesIndex);

        // A null value always lands in the else branch, because value != null fails first, even
        // when the stored list is already empty.
        if (value != null
                && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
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
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<SurahHeader> realmGet$surahsHeaders() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (surahsHeadersRealmList != null) {
            return surahsHeadersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.surahsHeadersIndex);
            surahsHeadersRealmList = new RealmList<SurahHeader>(SurahHeader.class, osList, proxyState.getRealm$realm());
            return surahsHeadersRealmList;
        }
    }

    /**
     * Same construction handling and size-based reconcile as the other list setters, for the
     * surahsHeaders column and its exclude-list name.
     */
    public void realmSet$surahsHeaders(RealmList<SurahHeader> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("surahsHeaders")) {
                return;
            }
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
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.surahsHeadersIndex);

        // Every item, whether kept or freshly copied, passes checkValidObject before its row index
        // is written. An item from another Realm throws partway through, after earlier positions
        // have already been written.
        if (value != null
                && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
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
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<Surah> realmGet$suras() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (surasRealmList != null) {
            return surasRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.surasIndex);
            surasRealmList = new RealmList<Surah>(Surah.class, osList, proxyState.getRealm$realm());
            return surasRealmList;
        }
    }

    /**
     * Same steps as the other list setters, for the suras column and the exclude-list name
     * "suras".
     */
    public void realmSet$suras(RealmList<Surah> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("suras")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Surah> original = value;
                value = new RealmList<Surah>();
                for (Surah item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.surasIndex);

        // Example for suras: replacing 4 stored items with 4 new ones keeps the length and uses
        // setRow, while 4 replaced by 5 clears the list and appends all 5.
        if (value != null
                && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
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
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Declares the Page schema that Realm checks the stored table against: seven persisted
     * properties and zero computed ones. pageNumberInMoshaf is an integer that is not a primary
     * key, is indexed and is required. The other six are links, two to single objects and four to
     * lists, each naming its target class by internal name.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Page", 7, 0);
        builder.addPersistedProperty("pageNumberInMoshaf", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedLinkProperty("moshaf", RealmFieldType.OBJECT, "masahef");
        builder.addPersistedLinkProperty("quarter", RealmFieldType.OBJECT, "Quarter");
        builder.addPersistedLinkProperty("lessonsTranslations", RealmFieldType.LIST, "translation_pageLessons");
        builder.addPersistedLinkProperty("verses", RealmFieldType.LIST, "Verse");
        builder.addPersistedLinkProperty("surahsHeaders", RealmFieldType.LIST, "SurahHeader");
        builder.addPersistedLinkProperty("suras", RealmFieldType.LIST, "Surah");
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load; no new schema object is made per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column indices against the given schema by constructing PageColumnInfo, whose
     * constructor looks each field up by name.
     */
    public static PageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PageColumnInfo(schemaInfo);
    }

    /**
     * Creates a new Page from a JSON object. No Page lookup happens here, so a new object is
     * always created; update is only forwarded to the linked types' own JSON import.
     */
    public static Page createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Every link field present in the JSON goes into the exclude list, so createObjectInternal
        // does not store a construction-time value that the JSON is about to overwrite. The
        // capacity 6 is the number of link fields.
        final List<String> excludeFields = new ArrayList<String>(6);
        if (json.has("moshaf")) {
            excludeFields.add("moshaf");
        }
        if (json.has("quarter")) {
            excludeFields.add("quarter");
        }
        if (json.has("lessonsTranslations")) {
            excludeFields.add("lessonsTranslations");
        }
        if (json.has("verses")) {
            excludeFields.add("verses");
        }
        if (json.has("surahsHeaders")) {
            excludeFields.add("surahsHeaders");
        }
        if (json.has("suras")) {
            excludeFields.add("suras");
        }
        // The true argument accepts default values for fields not excluded. pageNumberInMoshaf and
        // any link fields absent from the JSON therefore get whatever the model sets during
        // construction.
        Page obj = realm.createObjectInternal(Page.class, true, excludeFields);

        final my_gardatra_pageview_data_model_PageRealmProxyInterface objProxy = (my_gardatra_pageview_data_model_PageRealmProxyInterface) obj;
        // A missing key leaves the number at its default, and an explicit JSON null throws because
        // the column is required. Example: {"pageNumberInMoshaf": 12} stores 12, while
        // {"pageNumberInMoshaf": null} throws IllegalArgumentException.
        if (json.has("pageNumberInMoshaf")) {
            if (json.isNull("pageNumberInMoshaf")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pageNumberInMoshaf' to null.");
            } else {
                objProxy.realmSet$pageNumberInMoshaf((long) json.getLong("pageNumberInMoshaf"));
            }
        }
        // A nested object is imported first by the linked proxy, and the returned object is then
        // linked; a JSON null clears the link.
        if (json.has("moshaf")) {
            if (json.isNull("moshaf")) {
                objProxy.realmSet$moshaf(null);
            } else {
                masahef moshafObj = my_gardatra_pageview_data_model_masahefRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("moshaf"), update);
                objProxy.realmSet$moshaf(moshafObj);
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
        // The list is cleared and then appended in array order, so it ends up matching the array
        // exactly. The getter called on each iteration returns the same cached RealmList, and a
        // JSON null empties the list through the setter.
        if (json.has("lessonsTranslations")) {
            if (json.isNull("lessonsTranslations")) {
                objProxy.realmSet$lessonsTranslations(null);
            } else {
                objProxy.realmGet$lessonsTranslations().clear();
                JSONArray array = json.getJSONArray("lessonsTranslations");
                for (int i = 0; i < array.length(); i++) {
                    translation_pageLessons item = my_gardatra_pageview_data_model_translation_pageLessonsRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$lessonsTranslations().add(item);
                }
            }
        }
        if (json.has("verses")) {
            if (json.isNull("verses")) {
                objProxy.realmSet$verses(null);
            } else {
                objProxy.realmGet$verses().clear();
                JSONArray array = json.getJSONArray("verses");
                for (int i = 0; i < array.length(); i++) {
                    Verse item = my_gardatra_pageview_data_model_VerseRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$verses().add(item);
                }
            }
        }
        if (json.has("surahsHeaders")) {
            if (json.isNull("surahsHeaders")) {
                objProxy.realmSet$surahsHeaders(null);
            } else {
                objProxy.realmGet$surahsHeaders().clear();
                JSONArray array = json.getJSONArray("surahsHeaders");
                for (int i = 0; i < array.length(); i++) {
                    SurahHeader item = my_gardatra_pageview_data_model_SurahHeaderRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$surahsHeaders().add(item);
                }
            }
        }
        if (json.has("suras")) {
            if (json.isNull("suras")) {
                objProxy.realmSet$suras(null);
            } else {
                objProxy.realmGet$suras().clear();
                JSONArray array = json.getJSONArray("suras");
                for (int i = 0; i < array.length(); i++) {
                    Surah item = my_gardatra_pageview_data_model_SurahRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$suras().add(item);
                }
            }
        }
        return obj;
    }

    @TargetApi(11)
    public static Page createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        Page obj = new Page();
        final my_gardatra_pageview_data_model_PageRealmProxyInterface objProxy = (my_gardatra_pageview_data_model_PageRealmProxyInterface) obj;
        reader.beginObject();
        // Keys may arrive in any order, and each is dispatched by name. Unknown keys are passed
        // over with skipValue so the reader stays aligned on the next name.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("pageNumberInMoshaf")) {
                // The null token is consumed before throwing, like the other branches that skip a
                // null before acting.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pageNumberInMoshaf' to null.");
                } else {
                    objProxy.realmSet$pageNumberInMoshaf((long) reader.nextLong());
                }
            } else if (name.equals("moshaf")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$moshaf(null);
                } else {
                    masahef moshafObj = my_gardatra_pageview_data_model_masahefRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$moshaf(moshafObj);
                }
            } else if (name.equals("quarter")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$quarter(null);
                } else {
                    Quarter quarterObj = my_gardatra_pageview_data_model_QuarterRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$quarter(quarterObj);
                }
            } else if (name.equals("lessonsTranslations")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lessonsTranslations(null);
                } else {
                    // A fresh unmanaged RealmList is set before the array is read. Items from the
                    // stream are therefore appended to an empty list even if the model set a
                    // default list during construction.
                    objProxy.realmSet$lessonsTranslations(new RealmList<translation_pageLessons>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        translation_pageLessons item = my_gardatra_pageview_data_model_translation_pageLessonsRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$lessonsTranslations().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("verses")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$verses(null);
                } else {
                    objProxy.realmSet$verses(new RealmList<Verse>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Verse item = my_gardatra_pageview_data_model_VerseRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$verses().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("surahsHeaders")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$surahsHeaders(null);
                } else {
                    objProxy.realmSet$surahsHeaders(new RealmList<SurahHeader>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        SurahHeader item = my_gardatra_pageview_data_model_SurahHeaderRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$surahsHeaders().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("suras")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$suras(null);
                } else {
                    objProxy.realmSet$suras(new RealmList<Surah>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Surah item = my_gardatra_pageview_data_model_SurahRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$suras().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the unmanaged object filled above into a managed row and returns the
        // managed Page.
        return realm.copyToRealm(obj);
    }

    /**
     * Passes acceptDefaultValue false and an empty exclude list, so values set during construction
     * never overwrite the existing row. The context is cleared afterwards so that a later
     * construction on this thread cannot pick up this Realm and Row.
     */
    private static my_gardatra_pageview_data_model_PageRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are ignored
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Page.class), false, Collections.<String>emptyList());
        my_gardatra_pageview_data_model_PageRealmProxy obj = new my_gardatra_pageview_data_model_PageRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying a Page into a Realm. An object managed by a Realm on another thread
     * is rejected, and one managed by a Realm with the same path is returned unchanged. A cache
     * hit returns the copy made earlier in the same operation, which is how shared and cyclic
     * references end up as one row.
     */
    public static Page copyOrUpdate(Realm realm, PageColumnInfo columnInfo, Page object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Page) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates the row in two phases. Plain fields go in first through OsObjectBuilder; links and
     * lists follow only after the new proxy is in the cache.
     */
    public static Page copy(Realm realm, PageColumnInfo columnInfo, Page newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Page) cachedRealmObject;
        }

        my_gardatra_pageview_data_model_PageRealmProxyInterface realmObjectSource = (my_gardatra_pageview_data_model_PageRealmProxyInterface) newObject;

        Table table = realm.getTable(Page.class);
        // maxColumnIndexValue sizes the builder, and the caller's import flags are passed through
        // to object creation.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.pageNumberInMoshafIndex, realmObjectSource.realmGet$pageNumberInMoshaf());

        // Create the underlying object and cache it before setting any object/objectlist references
        Row row = builder.createNewObject();
        // newProxyInstance wraps the new row in a proxy that is already past construction, so the
        // link setters below write straight to the row.
        my_gardatra_pageview_data_model_PageRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching before any link is followed lets a cycle resolve back to this copy. If this Page
        // links to an object that links back to it, the nested copy finds realmObjectCopy in the
        // cache instead of recursing without end.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        masahef moshafObj = realmObjectSource.realmGet$moshaf();
        // A null link is written as an explicit null. A linked object already copied in this
        // operation is reused from the cache; otherwise the linked proxy's copyOrUpdate copies it,
        // possibly recursing further.
        if (moshafObj == null) {
            realmObjectCopy.realmSet$moshaf(null);
        } else {
            masahef cachemoshaf = (masahef) cache.get(moshafObj);
            if (cachemoshaf != null) {
                realmObjectCopy.realmSet$moshaf(cachemoshaf);
            } else {
                realmObjectCopy.realmSet$moshaf(my_gardatra_pageview_data_model_masahefRealmProxy.copyOrUpdate(realm, (my_gardatra_pageview_data_model_masahefRealmProxy.masahefColumnInfo) realm.getSchema().getColumnInfo(masahef.class), moshafObj, update, cache, flags));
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

        // A null source list leaves the new row's list untouched. Otherwise the target list is
        // cleared and filled in source order, with each item resolved through the cache first.
        // Example: source [a, b, a] gives three entries, and both positions holding a link to the
        // same copied row.
        RealmList<translation_pageLessons> lessonsTranslationsList = realmObjectSource.realmGet$lessonsTranslations();
        if (lessonsTranslationsList != null) {
            RealmList<translation_pageLessons> lessonsTranslationsRealmList = realmObjectCopy.realmGet$lessonsTranslations();
            lessonsTranslationsRealmList.clear();
            for (int i = 0; i < lessonsTranslationsList.size(); i++) {
                translation_pageLessons lessonsTranslationsItem = lessonsTranslationsList.get(i);
                translation_pageLessons cachelessonsTranslations = (translation_pageLessons) cache.get(lessonsTranslationsItem);
                if (cachelessonsTranslations != null) {
                    lessonsTranslationsRealmList.add(cachelessonsTranslations);
                } else {
                    lessonsTranslationsRealmList.add(my_gardatra_pageview_data_model_translation_pageLessonsRealmProxy.copyOrUpdate(realm, (my_gardatra_pageview_data_model_translation_pageLessonsRealmProxy.translation_pageLessonsColumnInfo) realm.getSchema().getColumnInfo(translation_pageLessons.class), lessonsTranslationsItem, update, cache, flags));
                }
            }
        }

        // Same procedure for verses, using the Verse column info from the Realm's schema for each
        // uncached item.
        RealmList<Verse> versesList = realmObjectSource.realmGet$verses();
        if (versesList != null) {
            RealmList<Verse> versesRealmList = realmObjectCopy.realmGet$verses();
            versesRealmList.clear();
            for (int i = 0; i < versesList.size(); i++) {
                Verse versesItem = versesList.get(i);
                Verse cacheverses = (Verse) cache.get(versesItem);
                if (cacheverses != null) {
                    versesRealmList.add(cacheverses);
                } else {
                    versesRealmList.add(my_gardatra_pageview_data_model_VerseRealmProxy.copyOrUpdate(realm, (my_gardatra_pageview_data_model_VerseRealmProxy.VerseColumnInfo) realm.getSchema().getColumnInfo(Verse.class), versesItem, update, cache, flags));
                }
            }
        }

        // surahsHeaders are copied the same way; an item shared with another list in the graph is
        // taken from the cache instead of copied twice.
        RealmList<SurahHeader> surahsHeadersList = realmObjectSource.realmGet$surahsHeaders();
        if (surahsHeadersList != null) {
            RealmList<SurahHeader> surahsHeadersRealmList = realmObjectCopy.realmGet$surahsHeaders();
            surahsHeadersRealmList.clear();
            for (int i = 0; i < surahsHeadersList.size(); i++) {
                SurahHeader surahsHeadersItem = surahsHeadersList.get(i);
                SurahHeader cachesurahsHeaders = (SurahHeader) cache.get(surahsHeadersItem);
                if (cachesurahsHeaders != null) {
                    surahsHeadersRealmList.add(cachesurahsHeaders);
                } else {
                    surahsHeadersRealmList.add(my_gardatra_pageview_data_model_SurahHeaderRealmProxy.copyOrUpdate(realm, (my_gardatra_pageview_data_model_SurahHeaderRealmProxy.SurahHeaderColumnInfo) realm.getSchema().getColumnInfo(SurahHeader.class), surahsHeadersItem, update, cache, flags));
                }
            }
        }

        // Same procedure for suras, the last list copied before the managed proxy is returned.
        RealmList<Surah> surasList = realmObjectSource.realmGet$suras();
        if (surasList != null) {
            RealmList<Surah> surasRealmList = realmObjectCopy.realmGet$suras();
            surasRealmList.clear();
            for (int i = 0; i < surasList.size(); i++) {
                Surah surasItem = surasList.get(i);
                Surah cachesuras = (Surah) cache.get(surasItem);
                if (cachesuras != null) {
                    surasRealmList.add(cachesuras);
                } else {
                    surasRealmList.add(my_gardatra_pageview_data_model_SurahRealmProxy.copyOrUpdate(realm, (my_gardatra_pageview_data_model_SurahRealmProxy.SurahColumnInfo) realm.getSchema().getColumnInfo(Surah.class), surasItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Inserts one Page and the graph reachable from it without creating proxies, and returns the
     * new row index. A Page already managed by a Realm with the same path is not copied; its
     * existing row index is returned instead.
     */
    public static long insert(Realm realm, Page object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Page.class);
        long tableNativePtr = table.getNativePtr();
        PageColumnInfo columnInfo = (PageColumnInfo) realm.getSchema().getColumnInfo(Page.class);
        // The row index is cached before links are followed, so a cycle back to this Page reuses
        // rowIndex instead of inserting again.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // The final false writes the value as an ordinary value, not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.pageNumberInMoshafIndex, rowIndex, ((my_gardatra_pageview_data_model_PageRealmProxyInterface) object).realmGet$pageNumberInMoshaf(), false);

        masahef moshafObj = ((my_gardatra_pageview_data_model_PageRealmProxyInterface) object).realmGet$moshaf();
        // Null links are skipped, which leaves the link column as the new row has it. A non-null
        // target is taken from the cache or else inserted first, and its index is then linked.
        if (moshafObj != null) {
            Long cachemoshaf = cache.get(moshafObj);
            if (cachemoshaf == null) {
                cachemoshaf = my_gardatra_pageview_data_model_masahefRealmProxy.insert(realm, moshafObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.moshafIndex, rowIndex, cachemoshaf, false);
        }

        Quarter quarterObj = ((my_gardatra_pageview_data_model_PageRealmProxyInterface) object).realmGet$quarter();
        if (quarterObj != null) {
            Long cachequarter = cache.get(quarterObj);
            if (cachequarter == null) {
                cachequarter = my_gardatra_pageview_data_model_QuarterRealmProxy.insert(realm, quarterObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.quarterIndex, rowIndex, cachequarter, false);
        }

        RealmList<translation_pageLessons> lessonsTranslationsList = ((my_gardatra_pageview_data_model_PageRealmProxyInterface) object).realmGet$lessonsTranslations();
        // Items are appended in source order to an OsList bound to the new row. Each uncached item
        // is inserted through its own proxy's insert, and the row index that call returns is what
        // gets appended.
        if (lessonsTranslationsList != null) {
            OsList lessonsTranslationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lessonsTranslationsIndex);
            for (translation_pageLessons lessonsTranslationsItem : lessonsTranslationsList) {
                Long cacheItemIndexlessonsTranslations = cache.get(lessonsTranslationsItem);
                if (cacheItemIndexlessonsTranslations == null) {
                    cacheItemIndexlessonsTranslations = my_gardatra_pageview_data_model_translation_pageLessonsRealmProxy.insert(realm, lessonsTranslationsItem, cache);
                }
                lessonsTranslationsOsList.addRow(cacheItemIndexlessonsTranslations);
            }
        }

        RealmList<Verse> versesList = ((my_gardatra_pageview_data_model_PageRealmProxyInterface) object).realmGet$verses();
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

        RealmList<SurahHeader> surahsHeadersList = ((my_gardatra_pageview_data_model_PageRealmProxyInterface) object).realmGet$surahsHeaders();
        if (surahsHeadersList != null) {
            OsList surahsHeadersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.surahsHeadersIndex);
            for (SurahHeader surahsHeadersItem : surahsHeadersList) {
                Long cacheItemIndexsurahsHeaders = cache.get(surahsHeadersItem);
                if (cacheItemIndexsurahsHeaders == null) {
                    cacheItemIndexsurahsHeaders = my_gardatra_pageview_data_model_SurahHeaderRealmProxy.insert(realm, surahsHeadersItem, cache);
                }
                surahsHeadersOsList.addRow(cacheItemIndexsurahsHeaders);
            }
        }

        RealmList<Surah> surasList = ((my_gardatra_pageview_data_model_PageRealmProxyInterface) object).realmGet$suras();
        if (surasList != null) {
            OsList surasOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.surasIndex);
            for (Surah surasItem : surasList) {
                Long cacheItemIndexsuras = cache.get(surasItem);
                if (cacheItemIndexsuras == null) {
                    cacheItemIndexsuras = my_gardatra_pageview_data_model_SurahRealmProxy.insert(realm, surasItem, cache);
                }
                surasOsList.addRow(cacheItemIndexsuras);
            }
        }

        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The table, its native pointer and the column info are looked up once before the loop and
        // reused for every object.
        Table table = realm.getTable(Page.class);
        long tableNativePtr = table.getNativePtr();
        PageColumnInfo columnInfo = (PageColumnInfo) realm.getSchema().getColumnInfo(Page.class);
        Page object = null;
        while (objects.hasNext()) {
            object = (Page) objects.next();
            // Objects already in the cache are skipped entirely, for example one already inserted
            // as a link target of an earlier Page. Objects managed by a Realm with the same path
            // only record their existing row index.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            // For each remaining object the steps match the single-object insert: create the row,
            // cache its index, write the number, then the links and the lists.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.pageNumberInMoshafIndex, rowIndex, ((my_gardatra_pageview_data_model_PageRealmProxyInterface) object).realmGet$pageNumberInMoshaf(), false);

            masahef moshafObj = ((my_gardatra_pageview_data_model_PageRealmProxyInterface) object).realmGet$moshaf();
            if (moshafObj != null) {
                Long cachemoshaf = cache.get(moshafObj);
                if (cachemoshaf == null) {
                    cachemoshaf = my_gardatra_pageview_data_model_masahefRealmProxy.insert(realm, moshafObj, cache);
                }
                table.setLink(columnInfo.moshafIndex, rowIndex, cachemoshaf, false);
            }

            Quarter quarterObj = ((my_gardatra_pageview_data_model_PageRealmProxyInterface) object).realmGet$quarter();
            if (quarterObj != null) {
                Long cachequarter = cache.get(quarterObj);
                if (cachequarter == null) {
                    cachequarter = my_gardatra_pageview_data_model_QuarterRealmProxy.insert(realm, quarterObj, cache);
                }
                table.setLink(columnInfo.quarterIndex, rowIndex, cachequarter, false);
            }

            RealmList<translation_pageLessons> lessonsTranslationsList = ((my_gardatra_pageview_data_model_PageRealmProxyInterface) object).realmGet$lessonsTranslations();
            if (lessonsTranslationsList != null) {
                OsList lessonsTranslationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lessonsTranslationsIndex);
                for (translation_pageLessons lessonsTranslationsItem : lessonsTranslationsList) {
                    Long cacheItemIndexlessonsTranslations = cache.get(lessonsTranslationsItem);
                    if (cacheItemIndexlessonsTranslations == null) {
                        cacheItemIndexlessonsTranslations = my_gardatra_pageview_data_model_translation_pageLessonsRealmProxy.insert(realm, lessonsTranslationsItem, cache);
                    }
                    lessonsTranslationsOsList.addRow(cacheItemIndexlessonsTranslations);
                }
            }

            RealmList<Verse> versesList = ((my_gardatra_pageview_data_model_PageRealmProxyInterface) object).realmGet$verses();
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

            RealmList<SurahHeader> surahsHeadersList = ((my_gardatra_pageview_data_model_PageRealmProxyInterface) object).realmGet$surahsHeaders();
            if (surahsHeadersList != null) {
                OsList surahsHeadersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.surahsHeadersIndex);
                for (SurahHeader surahsHeadersItem : surahsHeadersList) {
                    Long cacheItemIndexsurahsHeaders = cache.get(surahsHeadersItem);
                    if (cacheItemIndexsurahsHeaders == null) {
                        cacheItemIndexsurahsHeaders = my_gardatra_pageview_data_model_SurahHeaderRealmProxy.insert(realm, surahsHeadersItem, cache);
                    }
                    surahsHeadersOsList.addRow(cacheItemIndexsurahsHeaders);
                }
            }

            RealmList<Surah> surasList = ((my_gardatra_pageview_data_model_PageRealmProxyInterface) object).realmGet$suras();
            if (surasList != null) {
                OsList surasOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.surasIndex);
                for (Surah surasItem : surasList) {
                    Long cacheItemIndexsuras = cache.get(surasItem);
                    if (cacheItemIndexsuras == null) {
                        cacheItemIndexsuras = my_gardatra_pageview_data_model_SurahRealmProxy.insert(realm, surasItem, cache);
                    }
                    surasOsList.addRow(cacheItemIndexsuras);
                }
            }

            }
        }
    }

    /**
     * Works like insert, but linked objects go through insertOrUpdate, null links are explicitly
     * nullified, and each list is reconciled instead of only appended. The Page row itself is
     * still created with createRow.
     */
    public static long insertOrUpdate(Realm realm, Page object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Page.class);
        long tableNativePtr = table.getNativePtr();
        PageColumnInfo columnInfo = (PageColumnInfo) realm.getSchema().getColumnInfo(Page.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.pageNumberInMoshafIndex, rowIndex, ((my_gardatra_pageview_data_model_PageRealmProxyInterface) object).realmGet$pageNumberInMoshaf(), false);

        masahef moshafObj = ((my_gardatra_pageview_data_model_PageRealmProxyInterface) object).realmGet$moshaf();
        if (moshafObj != null) {
            Long cachemoshaf = cache.get(moshafObj);
            if (cachemoshaf == null) {
                cachemoshaf = my_gardatra_pageview_data_model_masahefRealmProxy.insertOrUpdate(realm, moshafObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.moshafIndex, rowIndex, cachemoshaf, false);
        } else {
            // Clearing the link explicitly, instead of skipping it as insert does, makes a null in
            // the source end up as a null link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.moshafIndex, rowIndex);
        }

        Quarter quarterObj = ((my_gardatra_pageview_data_model_PageRealmProxyInterface) object).realmGet$quarter();
        if (quarterObj != null) {
            Long cachequarter = cache.get(quarterObj);
            if (cachequarter == null) {
                cachequarter = my_gardatra_pageview_data_model_QuarterRealmProxy.insertOrUpdate(realm, quarterObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.quarterIndex, rowIndex, cachequarter, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.quarterIndex, rowIndex);
        }

        // A row just made by createRow starts with an empty list. A source list of 3 items
        // therefore compares 3 with 0, takes the else branch and appends all three, and the
        // in-place setRow branch is reached only when both sizes match.
        OsList lessonsTranslationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lessonsTranslationsIndex);
        RealmList<translation_pageLessons> lessonsTranslationsList = ((my_gardatra_pageview_data_model_PageRealmProxyInterface) object).realmGet$lessonsTranslations();
        if (lessonsTranslationsList != null && lessonsTranslationsList.size() == lessonsTranslationsOsList.size()) {
            int objects = lessonsTranslationsList.size();
            for (int i = 0; i < objects; i++) {
                translation_pageLessons lessonsTranslationsItem = lessonsTranslationsList.get(i);
                Long cacheItemIndexlessonsTranslations = cache.get(lessonsTranslationsItem);
                if (cacheItemIndexlessonsTranslations == null) {
                    cacheItemIndexlessonsTranslations = my_gardatra_pageview_data_model_translation_pageLessonsRealmProxy.insertOrUpdate(realm, lessonsTranslationsItem, cache);
                }
                lessonsTranslationsOsList.setRow(i, cacheItemIndexlessonsTranslations);
            }
        } else {
            lessonsTranslationsOsList.removeAll();
            // A null source list leaves the stored list cleared.
            if (lessonsTranslationsList != null) {
                for (translation_pageLessons lessonsTranslationsItem : lessonsTranslationsList) {
                    Long cacheItemIndexlessonsTranslations = cache.get(lessonsTranslationsItem);
                    if (cacheItemIndexlessonsTranslations == null) {
                        cacheItemIndexlessonsTranslations = my_gardatra_pageview_data_model_translation_pageLessonsRealmProxy.insertOrUpdate(realm, lessonsTranslationsItem, cache);
                    }
                    lessonsTranslationsOsList.addRow(cacheItemIndexlessonsTranslations);
                }
            }
        }

        // verses follow the same reconcile rule; each uncached Verse goes through the Verse
        // proxy's insertOrUpdate before its index is placed.
        OsList versesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.versesIndex);
        RealmList<Verse> versesList = ((my_gardatra_pageview_data_model_PageRealmProxyInterface) object).realmGet$verses();
        if (versesList != null && versesList.size() == versesOsList.size()) {
            int objects = versesList.size();
            for (int i = 0; i < objects; i++) {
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

        // surahsHeaders are reconciled the same way, each item taking its row index from the cache
        // or from its proxy's insertOrUpdate.
        OsList surahsHeadersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.surahsHeadersIndex);
        RealmList<SurahHeader> surahsHeadersList = ((my_gardatra_pageview_data_model_PageRealmProxyInterface) object).realmGet$surahsHeaders();
        if (surahsHeadersList != null && surahsHeadersList.size() == surahsHeadersOsList.size()) {
            int objects = surahsHeadersList.size();
            for (int i = 0; i < objects; i++) {
                SurahHeader surahsHeadersItem = surahsHeadersList.get(i);
                Long cacheItemIndexsurahsHeaders = cache.get(surahsHeadersItem);
                if (cacheItemIndexsurahsHeaders == null) {
                    cacheItemIndexsurahsHeaders = my_gardatra_pageview_data_model_SurahHeaderRealmProxy.insertOrUpdate(realm, surahsHeadersItem, cache);
                }
                surahsHeadersOsList.setRow(i, cacheItemIndexsurahsHeaders);
            }
        } else {
            surahsHeadersOsList.removeAll();
            if (surahsHeadersList != null) {
                for (SurahHeader surahsHeadersItem : surahsHeadersList) {
                    Long cacheItemIndexsurahsHeaders = cache.get(surahsHeadersItem);
                    if (cacheItemIndexsurahsHeaders == null) {
                        cacheItemIndexsurahsHeaders = my_gardatra_pageview_data_model_SurahHeaderRealmProxy.insertOrUpdate(realm, surahsHeadersItem, cache);
                    }
                    surahsHeadersOsList.addRow(cacheItemIndexsurahsHeaders);
                }
            }
        }

        // suras are the last list reconciled before the row index is returned.
        OsList surasOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.surasIndex);
        RealmList<Surah> surasList = ((my_gardatra_pageview_data_model_PageRealmProxyInterface) object).realmGet$suras();
        if (surasList != null && surasList.size() == surasOsList.size()) {
            int objects = surasList.size();
            for (int i = 0; i < objects; i++) {
                Surah surasItem = surasList.get(i);
                Long cacheItemIndexsuras = cache.get(surasItem);
                if (cacheItemIndexsuras == null) {
                    cacheItemIndexsuras = my_gardatra_pageview_data_model_SurahRealmProxy.insertOrUpdate(realm, surasItem, cache);
                }
                surasOsList.setRow(i, cacheItemIndexsuras);
            }
        } else {
            surasOsList.removeAll();
            if (surasList != null) {
                for (Surah surasItem : surasList) {
                    Long cacheItemIndexsuras = cache.get(surasItem);
                    if (cacheItemIndexsuras == null) {
                        cacheItemIndexsuras = my_gardatra_pageview_data_model_SurahRealmProxy.insertOrUpdate(realm, surasItem, cache);
                    }
                    surasOsList.addRow(cacheItemIndexsuras);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same skip rules as the bulk insert. Cached objects are
     * ignored, and objects managed by a Realm with the same path only record their row index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Page.class);
        long tableNativePtr = table.getNativePtr();
        PageColumnInfo columnInfo = (PageColumnInfo) realm.getSchema().getColumnInfo(Page.class);
        Page object = null;
        while (objects.hasNext()) {
            object = (Page) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.pageNumberInMoshafIndex, rowIndex, ((my_gardatra_pageview_data_model_PageRealmProxyInterface) object).realmGet$pageNumberInMoshaf(), false);

            masahef moshafObj = ((my_gardatra_pageview_data_model_PageRealmProxyInterface) object).realmGet$moshaf();
            if (moshafObj != null) {
                Long cachemoshaf = cache.get(moshafObj);
                if (cachemoshaf == null) {
                    cachemoshaf = my_gardatra_pageview_data_model_masahefRealmProxy.insertOrUpdate(realm, moshafObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.moshafIndex, rowIndex, cachemoshaf, false);
            } else {
                // A null moshaf is written as a cleared link, as in the single-object
                // insertOrUpdate.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.moshafIndex, rowIndex);
            }

            Quarter quarterObj = ((my_gardatra_pageview_data_model_PageRealmProxyInterface) object).realmGet$quarter();
            if (quarterObj != null) {
                Long cachequarter = cache.get(quarterObj);
                if (cachequarter == null) {
                    cachequarter = my_gardatra_pageview_data_model_QuarterRealmProxy.insertOrUpdate(realm, quarterObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.quarterIndex, rowIndex, cachequarter, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.quarterIndex, rowIndex);
            }

            OsList lessonsTranslationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lessonsTranslationsIndex);
            RealmList<translation_pageLessons> lessonsTranslationsList = ((my_gardatra_pageview_data_model_PageRealmProxyInterface) object).realmGet$lessonsTranslations();
            if (lessonsTranslationsList != null && lessonsTranslationsList.size() == lessonsTranslationsOsList.size()) {
                // The loop bounds are named objects2 to objects5 because Java does not allow a
                // local variable named objects to shadow the Iterator parameter.
                int objects2 = lessonsTranslationsList.size();
                for (int i = 0; i < objects2; i++) {
                    translation_pageLessons lessonsTranslationsItem = lessonsTranslationsList.get(i);
                    Long cacheItemIndexlessonsTranslations = cache.get(lessonsTranslationsItem);
                    if (cacheItemIndexlessonsTranslations == null) {
                        cacheItemIndexlessonsTranslations = my_gardatra_pageview_data_model_translation_pageLessonsRealmProxy.insertOrUpdate(realm, lessonsTranslationsItem, cache);
                    }
                    lessonsTranslationsOsList.setRow(i, cacheItemIndexlessonsTranslations);
                }
            } else {
                lessonsTranslationsOsList.removeAll();
                if (lessonsTranslationsList != null) {
                    for (translation_pageLessons lessonsTranslationsItem : lessonsTranslationsList) {
                        Long cacheItemIndexlessonsTranslations = cache.get(lessonsTranslationsItem);
                        if (cacheItemIndexlessonsTranslations == null) {
                            cacheItemIndexlessonsTranslations = my_gardatra_pageview_data_model_translation_pageLessonsRealmProxy.insertOrUpdate(realm, lessonsTranslationsItem, cache);
                        }
                        lessonsTranslationsOsList.addRow(cacheItemIndexlessonsTranslations);
                    }
                }
            }

            OsList versesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.versesIndex);
            RealmList<Verse> versesList = ((my_gardatra_pageview_data_model_PageRealmProxyInterface) object).realmGet$verses();
            if (versesList != null && versesList.size() == versesOsList.size()) {
                int objects3 = versesList.size();
                for (int i = 0; i < objects3; i++) {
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

            OsList surahsHeadersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.surahsHeadersIndex);
            RealmList<SurahHeader> surahsHeadersList = ((my_gardatra_pageview_data_model_PageRealmProxyInterface) object).realmGet$surahsHeaders();
            if (surahsHeadersList != null && surahsHeadersList.size() == surahsHeadersOsList.size()) {
                int objects4 = surahsHeadersList.size();
                for (int i = 0; i < objects4; i++) {
                    SurahHeader surahsHeadersItem = surahsHeadersList.get(i);
                    Long cacheItemIndexsurahsHeaders = cache.get(surahsHeadersItem);
                    if (cacheItemIndexsurahsHeaders == null) {
                        cacheItemIndexsurahsHeaders = my_gardatra_pageview_data_model_SurahHeaderRealmProxy.insertOrUpdate(realm, surahsHeadersItem, cache);
                    }
                    surahsHeadersOsList.setRow(i, cacheItemIndexsurahsHeaders);
                }
            } else {
                surahsHeadersOsList.removeAll();
                if (surahsHeadersList != null) {
                    for (SurahHeader surahsHeadersItem : surahsHeadersList) {
                        Long cacheItemIndexsurahsHeaders = cache.get(surahsHeadersItem);
                        if (cacheItemIndexsurahsHeaders == null) {
                            cacheItemIndexsurahsHeaders = my_gardatra_pageview_data_model_SurahHeaderRealmProxy.insertOrUpdate(realm, surahsHeadersItem, cache);
                        }
                        surahsHeadersOsList.addRow(cacheItemIndexsurahsHeaders);
                    }
                }
            }

            OsList surasOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.surasIndex);
            RealmList<Surah> surasList = ((my_gardatra_pageview_data_model_PageRealmProxyInterface) object).realmGet$suras();
            if (surasList != null && surasList.size() == surasOsList.size()) {
                int objects5 = surasList.size();
                for (int i = 0; i < objects5; i++) {
                    Surah surasItem = surasList.get(i);
                    Long cacheItemIndexsuras = cache.get(surasItem);
                    if (cacheItemIndexsuras == null) {
                        cacheItemIndexsuras = my_gardatra_pageview_data_model_SurahRealmProxy.insertOrUpdate(realm, surasItem, cache);
                    }
                    surasOsList.setRow(i, cacheItemIndexsuras);
                }
            } else {
                surasOsList.removeAll();
                if (surasList != null) {
                    for (Surah surasItem : surasList) {
                        Long cacheItemIndexsuras = cache.get(surasItem);
                        if (cacheItemIndexsuras == null) {
                            cacheItemIndexsuras = my_gardatra_pageview_data_model_SurahRealmProxy.insertOrUpdate(realm, surasItem, cache);
                        }
                        surasOsList.addRow(cacheItemIndexsuras);
                    }
                }
            }

            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed Page, following links down to maxDepth. Depth 0 is the
     * object passed in; a link or list item at depth d is copied at depth d + 1 and becomes null
     * once that passes maxDepth.
     */
    public static Page createDetachedCopy(Page realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Null input, or a depth past the limit, yields null; this is what cuts single links off
        // at the boundary.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Page unmanagedObject;
        // An object already copied at this depth or shallower is returned as is. One first met
        // deeper reuses its copy, which is refilled from this shallower depth with minDepth
        // lowered so its links go further. Example with maxDepth 2: a Page first met at depth 2
        // has null lists; met again at depth 1, the same copy gets its lists filled.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Page) cachedObject.object;
            }
            unmanagedObject = (Page) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new Page();
            // The copy is cached before its fields are filled, so a cycle back to this Page
            // returns the copy being built instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        my_gardatra_pageview_data_model_PageRealmProxyInterface unmanagedCopy = (my_gardatra_pageview_data_model_PageRealmProxyInterface) unmanagedObject;
        my_gardatra_pageview_data_model_PageRealmProxyInterface realmSource = (my_gardatra_pageview_data_model_PageRealmProxyInterface) realmObject;

        // Deep copy of pageNumberInMoshaf
        unmanagedCopy.realmSet$pageNumberInMoshaf(realmSource.realmGet$pageNumberInMoshaf());

        // Deep copy of moshaf
        unmanagedCopy.realmSet$moshaf(my_gardatra_pageview_data_model_masahefRealmProxy.createDetachedCopy(realmSource.realmGet$moshaf(), currentDepth + 1, maxDepth, cache));

        // Deep copy of quarter
        unmanagedCopy.realmSet$quarter(my_gardatra_pageview_data_model_QuarterRealmProxy.createDetachedCopy(realmSource.realmGet$quarter(), currentDepth + 1, maxDepth, cache));

        // Deep copy of lessonsTranslations
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$lessonsTranslations(null);
        } else {
            RealmList<translation_pageLessons> managedlessonsTranslationsList = realmSource.realmGet$lessonsTranslations();
            // The new list is attached before it is filled, and items are copied one by one at
            // nextDepth in source order.
            RealmList<translation_pageLessons> unmanagedlessonsTranslationsList = new RealmList<translation_pageLessons>();
            unmanagedCopy.realmSet$lessonsTranslations(unmanagedlessonsTranslationsList);
            int nextDepth = currentDepth + 1;
            int size = managedlessonsTranslationsList.size();
            for (int i = 0; i < size; i++) {
                translation_pageLessons item = my_gardatra_pageview_data_model_translation_pageLessonsRealmProxy.createDetachedCopy(managedlessonsTranslationsList.get(i), nextDepth, maxDepth, cache);
                unmanagedlessonsTranslationsList.add(item);
            }
        }

        // Deep copy of verses
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$verses(null);
        } else {
            RealmList<Verse> managedversesList = realmSource.realmGet$verses();
            RealmList<Verse> unmanagedversesList = new RealmList<Verse>();
            unmanagedCopy.realmSet$verses(unmanagedversesList);
            int nextDepth = currentDepth + 1;
            int size = managedversesList.size();
            for (int i = 0; i < size; i++) {
                Verse item = my_gardatra_pageview_data_model_VerseRealmProxy.createDetachedCopy(managedversesList.get(i), nextDepth, maxDepth, cache);
                unmanagedversesList.add(item);
            }
        }

        // Deep copy of surahsHeaders
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$surahsHeaders(null);
        } else {
            RealmList<SurahHeader> managedsurahsHeadersList = realmSource.realmGet$surahsHeaders();
            RealmList<SurahHeader> unmanagedsurahsHeadersList = new RealmList<SurahHeader>();
            unmanagedCopy.realmSet$surahsHeaders(unmanagedsurahsHeadersList);
            int nextDepth = currentDepth + 1;
            int size = managedsurahsHeadersList.size();
            for (int i = 0; i < size; i++) {
                SurahHeader item = my_gardatra_pageview_data_model_SurahHeaderRealmProxy.createDetachedCopy(managedsurahsHeadersList.get(i), nextDepth, maxDepth, cache);
                unmanagedsurahsHeadersList.add(item);
            }
        }

        // Deep copy of suras
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$suras(null);
        } else {
            RealmList<Surah> managedsurasList = realmSource.realmGet$suras();
            RealmList<Surah> unmanagedsurasList = new RealmList<Surah>();
            unmanagedCopy.realmSet$suras(unmanagedsurasList);
            int nextDepth = currentDepth + 1;
            int size = managedsurasList.size();
            for (int i = 0; i < size; i++) {
                Surah item = my_gardatra_pageview_data_model_SurahRealmProxy.createDetachedCopy(managedsurasList.get(i), nextDepth, maxDepth, cache);
                unmanagedsurasList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid proxy, meaning a deleted object or a closed Realm, prints a fixed text
        // instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Links print only their type name or null, and lists print only their size, so the output
        // stays short and never walks the graph. Example: page 5 with no links and two verses
        // starts "Page =
        // proxy[{pageNumberInMoshaf:5},{moshaf:null},{quarter:null},{lessonsTranslations:RealmList<translation_pageLessons>[0]},{verses:RealmList<Verse>[2]}".
        StringBuilder stringBuilder = new StringBuilder("Page = proxy[");
        stringBuilder.append("{pageNumberInMoshaf:");
        stringBuilder.append(realmGet$pageNumberInMoshaf());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{moshaf:");
        stringBuilder.append(realmGet$moshaf() != null ? "masahef" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quarter:");
        stringBuilder.append(realmGet$quarter() != null ? "Quarter" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lessonsTranslations:");
        stringBuilder.append("RealmList<translation_pageLessons>[").append(realmGet$lessonsTranslations().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{verses:");
        stringBuilder.append("RealmList<Verse>[").append(realmGet$verses().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{surahsHeaders:");
        stringBuilder.append("RealmList<SurahHeader>[").append(realmGet$surahsHeaders().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{suras:");
        stringBuilder.append("RealmList<Surah>[").append(realmGet$suras().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        my_gardatra_pageview_data_model_PageRealmProxy aPage = (my_gardatra_pageview_data_model_PageRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPage.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPage.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aPage.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the internal class name, the same string used for the schema in
     * createExpectedObjectSchemaInfo and for the column lookup in PageColumnInfo.
     */
    public static String getSimpleClassName() {
        return "Page";
    }

    /**
     * Exposes the same internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Page";
    }
}
