/*
 * Maps the persisted fields of a masahef model onto one row of a Realm table and moves objects of
 * that type into, out of and within a Realm. The nested column-info class resolves a column key
 * for each of the seven fields from the schema. The instance getters and setters read and write
 * the row through those keys. The static helpers create, copy, insert or detach objects from
 * unmanaged instances, JSON objects or JSON streams, recursing into the rewayat and
 * translation_masahefNames helpers with a shared identity cache. Callers fill the thread-local
 * BaseRealm.objectContext before constructing a proxy and clear it afterwards, because
 * realm$injectObjectContext pulls the realm, row and column keys from it.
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

import my.gardatra.pageview.data.model.masahef;
import my.gardatra.pageview.data.model.rewayat;
import my.gardatra.pageview.data.model.translation_masahefNames;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class my_gardatra_pageview_data_model_masahefRealmProxy extends masahef
    implements RealmObjectProxy, my_gardatra_pageview_data_model_masahefRealmProxyInterface {

    /**
     * Holds the column key of every persisted masahef field, resolved once per schema, so that
     * accessors index the row without name lookups; super(7) sizes the base class for exactly the
     * seven fields registered below.
     */
    static final class masahefColumnInfo extends ColumnInfo {
        long indexIndex;
        long shortNameIndex;
        long isDownloadedIndex;
        long rewayaIndex;
        long downloadingUrlIndex;
        long imageUrlIndex;
        long nameTranslationsIndex;
        /**
         * Highest column index in the masahef object schema; copy and update pass it to
         * OsObjectBuilder to size the builder's column slots.
         */
        long maxColumnIndexValue;

        /**
         * Resolves each key from the "masahef" object schema, mapping each Java field name to a
         * persisted column of the same name, so a column missing from the schema surfaces here
         * rather than at first access.
         */
        masahefColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("masahef");
            this.indexIndex = addColumnDetails("index", "index", objectSchemaInfo);
            this.shortNameIndex = addColumnDetails("shortName", "shortName", objectSchemaInfo);
            this.isDownloadedIndex = addColumnDetails("isDownloaded", "isDownloaded", objectSchemaInfo);
            this.rewayaIndex = addColumnDetails("rewaya", "rewaya", objectSchemaInfo);
            this.downloadingUrlIndex = addColumnDetails("downloadingUrl", "downloadingUrl", objectSchemaInfo);
            this.imageUrlIndex = addColumnDetails("imageUrl", "imageUrl", objectSchemaInfo);
            this.nameTranslationsIndex = addColumnDetails("nameTranslations", "nameTranslations", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * The base constructor handles the mutability flag, then copy(src, this) transfers every
         * key, so the new instance mirrors src exactly.
         */
        masahefColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new masahefColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final masahefColumnInfo src = (masahefColumnInfo) rawSrc;
            final masahefColumnInfo dst = (masahefColumnInfo) rawDst;
            dst.indexIndex = src.indexIndex;
            dst.shortNameIndex = src.shortNameIndex;
            dst.isDownloadedIndex = src.isDownloadedIndex;
            dst.rewayaIndex = src.rewayaIndex;
            dst.downloadingUrlIndex = src.downloadingUrlIndex;
            dst.imageUrlIndex = src.imageUrlIndex;
            dst.nameTranslationsIndex = src.nameTranslationsIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and shared by all callers of getExpectedObjectSchemaInfo, so
     * the description of the table is not rebuilt per Realm.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Filled from the thread-local context in realm$injectObjectContext; every accessor depends on
     * it.
     */
    private masahefColumnInfo columnInfo;

    /**
     * Stays null until realm$injectObjectContext runs, and that method uses the null as its signal
     * that injection has not happened yet.
     */
    private ProxyState<masahef> proxyState;
    /**
     * Lazily created wrapper around the native list column, reused by later calls to
     * realmGet$nameTranslations.
     */
    private RealmList<translation_masahefNames> nameTranslationsRealmList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * from the thread-local context when this runs; calling the constructor without a set context
     * fails.
     */
    my_gardatra_pageview_data_model_masahefRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // A second call is a no-op, so an already bound proxy is never rebound to another row.
        if (this.proxyState != null) {
            return;
        }
        // Reads the context that newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject
        // set just before constructing a proxy; the acceptDefaultValue flag and excludeFields list
        // copied here later steer the setters' under-construction branches.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (masahefColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<masahef>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$index() {
        // Every getter and setter first calls checkIfValid so that a closed Realm or a Realm used
        // from the wrong thread fails before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.indexIndex);
    }

    @Override
    public void realmSet$index(long value) {
        // While the proxy is being built, the model's own initialisation may assign index, so the
        // call is swallowed instead of failing; the key was already fixed when the row was
        // created.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Once construction is finished any attempt to change the key throws, even when the new
        // value equals the current one.
        throw new io.realm.exceptions.RealmException("Primary key field 'index' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$shortName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.shortNameIndex);
    }

    @Override
    public void realmSet$shortName(java.lang.String value) {
        // Under construction, writes happen only when defaults are accepted, as set by the
        // creating context; newProxyInstance and the update lookups pass false, so field
        // initialisers never overwrite existing or freshly built rows.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // shortName is registered as required at createExpectedObjectSchemaInfo, so null is
            // rejected in both the construction and the normal path.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shortName' to null.");
            }
            // Writes through the table with the last argument true, marking the value as a default
            // rather than a regular change.
            proxyState.getRow$realm().getTable().setString(columnInfo.shortNameIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'shortName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.shortNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isDownloaded() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isDownloadedIndex);
    }

    @Override
    public void realmSet$isDownloaded(boolean value) {
        // A boolean cannot be null, so unlike the string setters this path has no null check.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            proxyState.getRow$realm().getTable().setBoolean(columnInfo.isDownloadedIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isDownloadedIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public rewayat realmGet$rewaya() {
        proxyState.getRealm$realm().checkIfValid();
        // A cleared link reads as null instead of a proxy for a missing row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.rewayaIndex)) {
            return null;
        }
        // Builds a fresh rewayat proxy for the linked row on every call; unlike nameTranslations,
        // nothing is cached, so two calls can return distinct but equal proxies.
        return (rewayat) proxyState.getRealm$realm().get(rewayat.class, proxyState.getRow$realm().getLink(columnInfo.rewayaIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$rewaya(rewayat value) {
        // During construction, a field named in excludeFields is left alone;
        // createOrUpdateUsingJsonObject adds rewaya there when the JSON carries it so the JSON
        // value, not a default, lands in the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("rewaya")) {
                return;
            }
            // An unmanaged default object is first copied into the Realm so that it has a row
            // index to link to; the cast assumes the owning instance is a Realm.
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
            }

            final Row row = proxyState.getRow$realm();
            if (value != null) {
                // checkValidObject is called before the link is written, and the target is
                // referenced by the row index taken from its own proxy state.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.rewayaIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            } else {
                row.nullifyLink(columnInfo.rewayaIndex);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Outside construction, null clears the link, and a non-null value is not copied into the
        // Realm first; it goes straight to checkValidObject and then its row index is linked.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.rewayaIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.rewayaIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$downloadingUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.downloadingUrlIndex);
    }

    @Override
    public void realmSet$downloadingUrl(java.lang.String value) {
        // Same rules as realmSet$shortName: defaults only when accepted, and null rejected because
        // the column is required.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'downloadingUrl' to null.");
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.downloadingUrlIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'downloadingUrl' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.downloadingUrlIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$imageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imageUrlIndex);
    }

    @Override
    public void realmSet$imageUrl(java.lang.String value) {
        // Same rules as realmSet$shortName: defaults only when accepted, and null rejected because
        // the column is required.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'imageUrl' to null.");
            }
            proxyState.getRow$realm().getTable().setString(columnInfo.imageUrlIndex, proxyState.getRow$realm().getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'imageUrl' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.imageUrlIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<translation_masahefNames> realmGet$nameTranslations() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (nameTranslationsRealmList != null) {
            return nameTranslationsRealmList;
        } else {
            // The first call wraps the row's native list for this column; later calls return the
            // same RealmList, so callers share one instance per proxy.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.nameTranslationsIndex);
            nameTranslationsRealmList = new RealmList<translation_masahefNames>(translation_masahefNames.class, osList, proxyState.getRealm$realm());
            return nameTranslationsRealmList;
        }
    }

    @Override
    public void realmSet$nameTranslations(RealmList<translation_masahefNames> value) {
        // Under construction an unmanaged list is rebuilt item by item, copying unmanaged items
        // into the Realm and keeping null or managed items as they are; the branch then falls
        // through so the rebuilt list is written below.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("nameTranslations")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<translation_masahefNames> original = value;
                value = new RealmList<translation_masahefNames>();
                for (translation_masahefNames item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.nameTranslationsIndex);

        // Lists of equal length are updated element by element instead of being cleared and refilled.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                translation_masahefNames linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow((int) i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // A null value leaves the native list empty after removeAll, so null and an empty list
            // give the same stored result.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                translation_masahefNames linkedObject = value.get(i);
                // Every element must pass checkValidObject before its row index is appended; an
                // element that fails stops the loop, leaving the earlier elements already added.
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the table as "masahef" with seven persisted properties and no computed ones;
        // the flags after each type are primary key, indexed and required, so index is a required
        // indexed key, isDownloaded is required and indexed, and the three strings are required
        // but not indexed.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("masahef", 7, 0);
        builder.addPersistedProperty("index", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("shortName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("isDownloaded", RealmFieldType.BOOLEAN, false, true, true);
        // Link properties name their target class, here a single rewayat link and a list of
        // translation_masahefNames.
        builder.addPersistedLinkProperty("rewaya", RealmFieldType.OBJECT, "rewayat");
        builder.addPersistedProperty("downloadingUrl", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("imageUrl", RealmFieldType.STRING, false, false, true);
        builder.addPersistedLinkProperty("nameTranslations", RealmFieldType.LIST, "translation_masahefNames");
        return builder.build();
    }

    /**
     * Returns the description built once at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh key set by resolving column keys against the given schema.
     */
    public static masahefColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new masahefColumnInfo(schemaInfo);
    }

    /**
     * Returns the model class name used as the table's schema name.
     */
    public static String getSimpleClassName() {
        return "masahef";
    }

    /**
     * Exposes the same schema name as a constant for static lookups.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "masahef";
    }

    @SuppressWarnings("cast")
    public static masahef createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Link fields named in the JSON are excluded from default handling at creation, so only
        // the JSON decides their values.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("rewaya")) {
            excludeFields.add("rewaya");
        }
        if (json.has("nameTranslations")) {
            excludeFields.add("nameTranslations");
        }
        my_gardatra_pageview_data_model_masahefRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(masahef.class);
            masahefColumnInfo columnInfo = (masahefColumnInfo) realm.getSchema().getColumnInfo(masahef.class);
            long pkColumnIndex = columnInfo.indexIndex;
            long colIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true for a missing key, so an absent index skips the
            // lookup and leads to the exception at 398 below.
            if (!json.isNull("index")) {
                colIndex = table.findFirstLong(pkColumnIndex, json.getLong("index"));
            }
            if (colIndex != Table.NO_MATCH) {
                // The context is set only for the constructor call and cleared in finally, so a
                // failing construction cannot leave a stale row for the next proxy on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(colIndex), realm.getSchema().getColumnInfo(masahef.class), false, Collections.<String> emptyList());
                    obj = new my_gardatra_pageview_data_model_masahefRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (!json.has("index")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'index'.");
            }
            // A JSON null key is passed on to createObjectInternal as null rather than rejected
            // here.
            if (json.isNull("index")) {
                obj = (io.realm.my_gardatra_pageview_data_model_masahefRealmProxy) realm.createObjectInternal(masahef.class, null, true, excludeFields);
            } else {
                obj = (io.realm.my_gardatra_pageview_data_model_masahefRealmProxy) realm.createObjectInternal(masahef.class, json.getLong("index"), true, excludeFields);
            }
        }
        final my_gardatra_pageview_data_model_masahefRealmProxyInterface objProxy = (my_gardatra_pageview_data_model_masahefRealmProxyInterface) obj;
        if (json.has("shortName")) {
            // A null string value goes to the setter, which throws because the column is required;
            // isDownloaded is checked here instead because a primitive setter cannot receive null.
            if (json.isNull("shortName")) {
                objProxy.realmSet$shortName(null);
            } else {
                objProxy.realmSet$shortName((java.lang.String) json.getString("shortName"));
            }
        }
        if (json.has("isDownloaded")) {
            if (json.isNull("isDownloaded")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDownloaded' to null.");
            } else {
                objProxy.realmSet$isDownloaded((boolean) json.getBoolean("isDownloaded"));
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
        if (json.has("downloadingUrl")) {
            if (json.isNull("downloadingUrl")) {
                objProxy.realmSet$downloadingUrl(null);
            } else {
                objProxy.realmSet$downloadingUrl((java.lang.String) json.getString("downloadingUrl"));
            }
        }
        if (json.has("imageUrl")) {
            if (json.isNull("imageUrl")) {
                objProxy.realmSet$imageUrl(null);
            } else {
                objProxy.realmSet$imageUrl((java.lang.String) json.getString("imageUrl"));
            }
        }
        if (json.has("nameTranslations")) {
            if (json.isNull("nameTranslations")) {
                objProxy.realmSet$nameTranslations(null);
            } else {
                // The list is emptied first, then each element is created or updated in array
                // order, so the stored list ends up exactly matching the JSON array.
                objProxy.realmGet$nameTranslations().clear();
                JSONArray array = json.getJSONArray("nameTranslations");
                for (int i = 0; i < array.length(); i++) {
                    translation_masahefNames item = my_gardatra_pageview_data_model_translation_masahefNamesRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$nameTranslations().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static masahef createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        masahef obj = new masahef();
        final my_gardatra_pageview_data_model_masahefRealmProxyInterface objProxy = (my_gardatra_pageview_data_model_masahefRealmProxyInterface) obj;
        reader.beginObject();
        boolean hasIndex = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("index")) {
                // The null token is consumed before throwing so the reader stays positioned after
                // the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'index' to null.");
                } else {
                    objProxy.realmSet$index((long) reader.nextLong());
                }
                hasIndex = true;
            } else if (name.equals("shortName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$shortName(null);
                } else {
                    objProxy.realmSet$shortName((java.lang.String) reader.nextString());
                }
            } else if (name.equals("isDownloaded")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDownloaded' to null.");
                } else {
                    objProxy.realmSet$isDownloaded((boolean) reader.nextBoolean());
                }
            } else if (name.equals("rewaya")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rewaya(null);
                } else {
                    // The nested object is parsed by the rewayat helper from the same reader,
                    // which must leave the reader just after that object for the loop to continue.
                    rewayat rewayaObj = my_gardatra_pageview_data_model_rewayatRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$rewaya(rewayaObj);
                }
            } else if (name.equals("downloadingUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$downloadingUrl(null);
                } else {
                    objProxy.realmSet$downloadingUrl((java.lang.String) reader.nextString());
                }
            } else if (name.equals("imageUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$imageUrl(null);
                } else {
                    objProxy.realmSet$imageUrl((java.lang.String) reader.nextString());
                }
            } else if (name.equals("nameTranslations")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$nameTranslations(null);
                } else {
                    // A fresh list is installed first, then each array element is read and
                    // appended, so a repeated key replaces rather than extends the earlier list.
                    objProxy.realmSet$nameTranslations(new RealmList<translation_masahefNames>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        translation_masahefNames item = my_gardatra_pageview_data_model_translation_masahefNamesRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$nameTranslations().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!hasIndex) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'index'.");
        }
        // All collected values, links included, reach the Realm through this single copyToRealm
        // call.
        return realm.copyToRealm(obj);
    }

    private static my_gardatra_pageview_data_model_masahefRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Binds a new proxy to the given row with defaults disabled, then clears the context so it
        // cannot leak into the next proxy created on this thread.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(masahef.class), false, Collections.<String>emptyList());
        my_gardatra_pageview_data_model_masahefRealmProxy obj = new my_gardatra_pageview_data_model_masahefRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed masahef equal to object: the same instance if it already lives in this
     * Realm, a cached copy if this import already handled it, an existing row refreshed through
     * update when update is true and the key matches, or a new row from copy. The cache maps
     * source objects to their managed copies across the whole recursive import so that shared or
     * cyclic references resolve to one row.
     */
    public static masahef copyOrUpdate(Realm realm, masahefColumnInfo columnInfo, masahef object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A managed object from a Realm on another thread is rejected before any lookup.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        boolean canUpdate = update;
        masahef realmObject = null;
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (masahef) cachedRealmObject;
        }
        if (canUpdate) {
            Table table = realm.getTable(masahef.class);
            long pkColumnIndex = columnInfo.indexIndex;
            // The lookup keys on the source's index; for example, with update true and index 7
            // absent, canUpdate drops to false and copy creates a new row.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((my_gardatra_pageview_data_model_masahefRealmProxyInterface) object).realmGet$index());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new my_gardatra_pageview_data_model_masahefRealmProxy();
                    // The existing row's proxy is cached before update runs, so nested references
                    // back to object reuse it instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static masahef copy(Realm realm, masahefColumnInfo columnInfo, masahef newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Builds a new row from an unmanaged masahef: scalar fields go through OsObjectBuilder,
        // then the links are set on the new proxy, with the update flag passed on to the nested
        // copyOrUpdate calls. A cache hit returns the earlier copy and creates nothing.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (masahef) cachedRealmObject;
        }
        my_gardatra_pageview_data_model_masahefRealmProxyInterface unmanagedSource = (my_gardatra_pageview_data_model_masahefRealmProxyInterface) newObject;
        Table table = realm.getTable(masahef.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.indexIndex, unmanagedSource.realmGet$index());
        builder.addString(columnInfo.shortNameIndex, unmanagedSource.realmGet$shortName());
        builder.addBoolean(columnInfo.isDownloadedIndex, unmanagedSource.realmGet$isDownloaded());
        builder.addString(columnInfo.downloadingUrlIndex, unmanagedSource.realmGet$downloadingUrl());
        builder.addString(columnInfo.imageUrlIndex, unmanagedSource.realmGet$imageUrl());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        my_gardatra_pageview_data_model_masahefRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        rewayat rewayaObj = unmanagedSource.realmGet$rewaya();
        if (rewayaObj == null) {
            realmObjectCopy.realmSet$rewaya(null);
        } else {
            // A rewayat already copied in this import is linked directly; otherwise its helper
            // copies or updates it with the same cache and flags.
            rewayat cacherewayaObj = (rewayat) cache.get(rewayaObj);
            if (cacherewayaObj != null) {
                realmObjectCopy.realmSet$rewaya(cacherewayaObj);
            } else {
                realmObjectCopy.realmSet$rewaya(my_gardatra_pageview_data_model_rewayatRealmProxy.copyOrUpdate(realm, (my_gardatra_pageview_data_model_rewayatRealmProxy.rewayatColumnInfo) realm.getSchema().getColumnInfo(rewayat.class), rewayaObj, update, cache, flags));
            }
        }

        RealmList<translation_masahefNames> nameTranslationsList = unmanagedSource.realmGet$nameTranslations();
        // A null source list leaves the new row's list untouched; otherwise the list is cleared
        // and rebuilt in source order, reusing cached copies for items seen before.
        if (nameTranslationsList != null) {
            RealmList<translation_masahefNames> nameTranslationsRealmList = realmObjectCopy.realmGet$nameTranslations();
            nameTranslationsRealmList.clear();
            for (int i = 0; i < nameTranslationsList.size(); i++) {
                translation_masahefNames nameTranslationsItem = nameTranslationsList.get(i);
                translation_masahefNames cachenameTranslations = (translation_masahefNames) cache.get(nameTranslationsItem);
                if (cachenameTranslations != null) {
                    nameTranslationsRealmList.add(cachenameTranslations);
                } else {
                    nameTranslationsRealmList.add(my_gardatra_pageview_data_model_translation_masahefNamesRealmProxy.copyOrUpdate(realm, (my_gardatra_pageview_data_model_translation_masahefNamesRealmProxy.translation_masahefNamesColumnInfo) realm.getSchema().getColumnInfo(translation_masahefNames.class), nameTranslationsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    public static long insert(Realm realm, masahef object, Map<RealmModel,Long> cache) {
        // Inserts object as a new row through the native table API without creating proxies and
        // returns the new row index. A managed object of this same Realm is not inserted again;
        // its own row index is returned. A row already holding the same index makes
        // throwDuplicatePrimaryKeyException throw.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(masahef.class);
        long tableNativePtr = table.getNativePtr();
        masahefColumnInfo columnInfo = (masahefColumnInfo) realm.getSchema().getColumnInfo(masahef.class);
        long pkColumnIndex = columnInfo.indexIndex;
        my_gardatra_pageview_data_model_masahefRealmProxyInterface masahefInterface = (my_gardatra_pageview_data_model_masahefRealmProxyInterface) object;
        // index is a primitive long, so the boxed primaryKeyValue is never null and the lookup
        // always runs.
        Object primaryKeyValue = ((my_gardatra_pageview_data_model_masahefRealmProxyInterface) object).realmGet$index();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((my_gardatra_pageview_data_model_masahefRealmProxyInterface) object).realmGet$index());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((my_gardatra_pageview_data_model_masahefRealmProxyInterface) object).realmGet$index());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row is cached before links are written, so a nested object that refers back to this
        // one finds its row index instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$shortName = masahefInterface.realmGet$shortName();
        // Null strings are skipped, so the column keeps whatever value the freshly created row was
        // given.
        if (realmGet$shortName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shortNameIndex, rowIndex, realmGet$shortName, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDownloadedIndex, rowIndex, masahefInterface.realmGet$isDownloaded(), false);
        rewayat rewayaObj = masahefInterface.realmGet$rewaya();
        if (rewayaObj != null) {
            // The cache holds row indices here, not proxies; a rewayat not yet seen is inserted by
            // its own helper, which records it too.
            Long cacherewaya = cache.get(rewayaObj);
            if (cacherewaya == null) {
                cacherewaya = my_gardatra_pageview_data_model_rewayatRealmProxy.insert(realm, rewayaObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.rewayaIndex, rowIndex, cacherewaya, false);
        }
        String realmGet$downloadingUrl = masahefInterface.realmGet$downloadingUrl();
        if (realmGet$downloadingUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.downloadingUrlIndex, rowIndex, realmGet$downloadingUrl, false);
        }
        String realmGet$imageUrl = masahefInterface.realmGet$imageUrl();
        if (realmGet$imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, realmGet$imageUrl, false);
        }
        RealmList<translation_masahefNames> nameTranslationsList = masahefInterface.realmGet$nameTranslations();
        if (nameTranslationsList != null) {
            // Each list element is appended in iteration order as a row index, inserting elements
            // not yet in the cache; a null list leaves the column as created.
            OsList nameTranslationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.nameTranslationsIndex);
            Iterator<translation_masahefNames> it = nameTranslationsList.iterator();
            Long cacheItemIndexnameTranslations;
            while (it.hasNext()) {
                translation_masahefNames nameTranslationsItem = it.next();
                cacheItemIndexnameTranslations = cache.get(nameTranslationsItem);
                if (cacheItemIndexnameTranslations == null) {
                    cacheItemIndexnameTranslations = my_gardatra_pageview_data_model_translation_masahefNamesRealmProxy.insert(realm, nameTranslationsItem, cache);
                }
                nameTranslationsOsList.addRow(cacheItemIndexnameTranslations);
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insert sharing one table handle and key set; objects already present in the
     * cache, from earlier in the batch or from nested inserts, are skipped, and the rest follow
     * the same duplicate-key and null-skipping rules.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(masahef.class);
        long tableNativePtr = table.getNativePtr();
        masahefColumnInfo columnInfo = (masahefColumnInfo) realm.getSchema().getColumnInfo(masahef.class);
        long pkColumnIndex = columnInfo.indexIndex;
        masahef object = null;
        while (objects.hasNext()) {
            object = (masahef) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    // A managed object of this Realm is only recorded with its current row index
                    // and nothing is written.
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                Object primaryKeyValue = ((my_gardatra_pageview_data_model_masahefRealmProxyInterface) object).realmGet$index();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((my_gardatra_pageview_data_model_masahefRealmProxyInterface) object).realmGet$index());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((my_gardatra_pageview_data_model_masahefRealmProxyInterface) object).realmGet$index());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                my_gardatra_pageview_data_model_masahefRealmProxyInterface masahefInterface = (my_gardatra_pageview_data_model_masahefRealmProxyInterface) object;
                String realmGet$shortName = masahefInterface.realmGet$shortName();
                if (realmGet$shortName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shortNameIndex, rowIndex, realmGet$shortName, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDownloadedIndex, rowIndex, masahefInterface.realmGet$isDownloaded(), false);
                rewayat rewayaObj = masahefInterface.realmGet$rewaya();
                if (rewayaObj != null) {
                    Long cacherewaya = cache.get(rewayaObj);
                    if (cacherewaya == null) {
                        cacherewaya = my_gardatra_pageview_data_model_rewayatRealmProxy.insert(realm, rewayaObj, cache);
                    }
                    // The link is written through the Table wrapper rather than the native call
                    // used by the single-object insert.
                    table.setLink(columnInfo.rewayaIndex, rowIndex, cacherewaya, false);
                }
                String realmGet$downloadingUrl = masahefInterface.realmGet$downloadingUrl();
                if (realmGet$downloadingUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.downloadingUrlIndex, rowIndex, realmGet$downloadingUrl, false);
                }
                String realmGet$imageUrl = masahefInterface.realmGet$imageUrl();
                if (realmGet$imageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, realmGet$imageUrl, false);
                }
                RealmList<translation_masahefNames> nameTranslationsList = masahefInterface.realmGet$nameTranslations();
                if (nameTranslationsList != null) {
                    OsList nameTranslationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.nameTranslationsIndex);
                    for (translation_masahefNames nameTranslationsItem : nameTranslationsList) {
                        Long cacheItemIndexnameTranslations = cache.get(nameTranslationsItem);
                        if (cacheItemIndexnameTranslations == null) {
                            cacheItemIndexnameTranslations = my_gardatra_pageview_data_model_translation_masahefNamesRealmProxy.insert(realm, nameTranslationsItem, cache);
                        }
                        nameTranslationsOsList.addRow(cacheItemIndexnameTranslations);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same index is overwritten instead of causing an
     * error, and every field is written, including nulls. For example, an object with index 4, a
     * null imageUrl and no rewaya nulls the imageUrl column and clears the link on row 4 even if
     * it held values before.
     */
    public static long insertOrUpdate(Realm realm, masahef object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(masahef.class);
        long tableNativePtr = table.getNativePtr();
        masahefColumnInfo columnInfo = (masahefColumnInfo) realm.getSchema().getColumnInfo(masahef.class);
        long pkColumnIndex = columnInfo.indexIndex;
        my_gardatra_pageview_data_model_masahefRealmProxyInterface masahefInterface = (my_gardatra_pageview_data_model_masahefRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((my_gardatra_pageview_data_model_masahefRealmProxyInterface) object).realmGet$index();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((my_gardatra_pageview_data_model_masahefRealmProxyInterface) object).realmGet$index());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((my_gardatra_pageview_data_model_masahefRealmProxyInterface) object).realmGet$index());
        }
        cache.put(object, rowIndex);
        String realmGet$shortName = masahefInterface.realmGet$shortName();
        if (realmGet$shortName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shortNameIndex, rowIndex, realmGet$shortName, false);
        } else {
            // Unlike insert, null strings are written explicitly so stale values from the previous
            // version of the row are erased.
            Table.nativeSetNull(tableNativePtr, columnInfo.shortNameIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDownloadedIndex, rowIndex, masahefInterface.realmGet$isDownloaded(), false);
        rewayat rewayaObj = masahefInterface.realmGet$rewaya();
        if (rewayaObj != null) {
            Long cacherewaya = cache.get(rewayaObj);
            if (cacherewaya == null) {
                cacherewaya = my_gardatra_pageview_data_model_rewayatRealmProxy.insertOrUpdate(realm, rewayaObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.rewayaIndex, rowIndex, cacherewaya, false);
        } else {
            // A null rewaya clears any existing link instead of leaving it in place.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.rewayaIndex, rowIndex);
        }
        String realmGet$downloadingUrl = masahefInterface.realmGet$downloadingUrl();
        if (realmGet$downloadingUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.downloadingUrlIndex, rowIndex, realmGet$downloadingUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.downloadingUrlIndex, rowIndex, false);
        }
        String realmGet$imageUrl = masahefInterface.realmGet$imageUrl();
        if (realmGet$imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, realmGet$imageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, false);
        }
        OsList nameTranslationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.nameTranslationsIndex);
        RealmList<translation_masahefNames> nameTranslationsList = masahefInterface.realmGet$nameTranslations();
        // With equal sizes each position is overwritten by setRow; otherwise the native list is
        // emptied and refilled, so a stored list of two and a new list of three ends with the
        // three new row indices.
        if (nameTranslationsList != null && nameTranslationsList.size() == nameTranslationsOsList.size()) {
            // Lists of equal length are updated element by element instead of being cleared and refilled.
            int objectCount = nameTranslationsList.size();
            for (int i = 0; i < objectCount; i++) {
                translation_masahefNames nameTranslationsItem = nameTranslationsList.get(i);
                Long cacheItemIndexnameTranslations = cache.get(nameTranslationsItem);
                if (cacheItemIndexnameTranslations == null) {
                    cacheItemIndexnameTranslations = my_gardatra_pageview_data_model_translation_masahefNamesRealmProxy.insertOrUpdate(realm, nameTranslationsItem, cache);
                }
                nameTranslationsOsList.setRow(i, cacheItemIndexnameTranslations);
            }
        } else {
            // A null source list therefore ends with an empty stored list.
            nameTranslationsOsList.removeAll();
            if (nameTranslationsList != null) {
                for (translation_masahefNames nameTranslationsItem : nameTranslationsList) {
                    Long cacheItemIndexnameTranslations = cache.get(nameTranslationsItem);
                    if (cacheItemIndexnameTranslations == null) {
                        cacheItemIndexnameTranslations = my_gardatra_pageview_data_model_translation_masahefNamesRealmProxy.insertOrUpdate(realm, nameTranslationsItem, cache);
                    }
                    nameTranslationsOsList.addRow(cacheItemIndexnameTranslations);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: cached objects are skipped, managed objects of this Realm are
     * only recorded, and every other object overwrites or creates its row by index with all
     * fields, nulls and list contents written.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(masahef.class);
        long tableNativePtr = table.getNativePtr();
        masahefColumnInfo columnInfo = (masahefColumnInfo) realm.getSchema().getColumnInfo(masahef.class);
        long pkColumnIndex = columnInfo.indexIndex;
        masahef object = null;
        while (objects.hasNext()) {
            object = (masahef) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((my_gardatra_pageview_data_model_masahefRealmProxyInterface) object).realmGet$index();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((my_gardatra_pageview_data_model_masahefRealmProxyInterface) object).realmGet$index());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((my_gardatra_pageview_data_model_masahefRealmProxyInterface) object).realmGet$index());
                }
                cache.put(object, rowIndex);
                my_gardatra_pageview_data_model_masahefRealmProxyInterface masahefInterface = (my_gardatra_pageview_data_model_masahefRealmProxyInterface) object;
                String realmGet$shortName = masahefInterface.realmGet$shortName();
                if (realmGet$shortName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shortNameIndex, rowIndex, realmGet$shortName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.shortNameIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDownloadedIndex, rowIndex, masahefInterface.realmGet$isDownloaded(), false);
                rewayat rewayaObj = masahefInterface.realmGet$rewaya();
                if (rewayaObj != null) {
                    Long cacherewaya = cache.get(rewayaObj);
                    if (cacherewaya == null) {
                        cacherewaya = my_gardatra_pageview_data_model_rewayatRealmProxy.insertOrUpdate(realm, rewayaObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.rewayaIndex, rowIndex, cacherewaya, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.rewayaIndex, rowIndex);
                }
                String realmGet$downloadingUrl = masahefInterface.realmGet$downloadingUrl();
                if (realmGet$downloadingUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.downloadingUrlIndex, rowIndex, realmGet$downloadingUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.downloadingUrlIndex, rowIndex, false);
                }
                String realmGet$imageUrl = masahefInterface.realmGet$imageUrl();
                if (realmGet$imageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, realmGet$imageUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, false);
                }
                OsList nameTranslationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.nameTranslationsIndex);
                RealmList<translation_masahefNames> nameTranslationsList = masahefInterface.realmGet$nameTranslations();
                // The same equal-size rule as the single-object insertOrUpdate decides between
                // setRow and removeAll followed by addRow.
                if (nameTranslationsList != null && nameTranslationsList.size() == nameTranslationsOsList.size()) {
                    // Lists of equal length are updated element by element instead of being cleared and refilled.
                    int objectCount = nameTranslationsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        translation_masahefNames nameTranslationsItem = nameTranslationsList.get(i);
                        Long cacheItemIndexnameTranslations = cache.get(nameTranslationsItem);
                        if (cacheItemIndexnameTranslations == null) {
                            cacheItemIndexnameTranslations = my_gardatra_pageview_data_model_translation_masahefNamesRealmProxy.insertOrUpdate(realm, nameTranslationsItem, cache);
                        }
                        nameTranslationsOsList.setRow(i, cacheItemIndexnameTranslations);
                    }
                } else {
                    nameTranslationsOsList.removeAll();
                    if (nameTranslationsList != null) {
                        for (translation_masahefNames nameTranslationsItem : nameTranslationsList) {
                            Long cacheItemIndexnameTranslations = cache.get(nameTranslationsItem);
                            if (cacheItemIndexnameTranslations == null) {
                                cacheItemIndexnameTranslations = my_gardatra_pageview_data_model_translation_masahefNamesRealmProxy.insertOrUpdate(realm, nameTranslationsItem, cache);
                            }
                            nameTranslationsOsList.addRow(cacheItemIndexnameTranslations);
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies a managed masahef into an unmanaged one, following links up to maxDepth levels. The
     * cache maps each managed object to its copy and the shallowest depth at which it was copied,
     * so an object reached twice shares one copy. Past maxDepth or for null input, null is
     * returned.
     */
    public static masahef createDetachedCopy(masahef realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        masahef unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new masahef();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (masahef) cachedObject.object;
            }
            unmanagedObject = (masahef) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        my_gardatra_pageview_data_model_masahefRealmProxyInterface unmanagedCopy = (my_gardatra_pageview_data_model_masahefRealmProxyInterface) unmanagedObject;
        my_gardatra_pageview_data_model_masahefRealmProxyInterface realmSource = (my_gardatra_pageview_data_model_masahefRealmProxyInterface) realmObject;
        // On an unmanaged copy the setters store plain fields, so setting index here is allowed.
        unmanagedCopy.realmSet$index(realmSource.realmGet$index());
        unmanagedCopy.realmSet$shortName(realmSource.realmGet$shortName());
        unmanagedCopy.realmSet$isDownloaded(realmSource.realmGet$isDownloaded());

        // Deep copy of rewaya
        unmanagedCopy.realmSet$rewaya(my_gardatra_pageview_data_model_rewayatRealmProxy.createDetachedCopy(realmSource.realmGet$rewaya(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$downloadingUrl(realmSource.realmGet$downloadingUrl());
        unmanagedCopy.realmSet$imageUrl(realmSource.realmGet$imageUrl());

        // Deep copy of nameTranslations
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$nameTranslations(null);
        } else {
            RealmList<translation_masahefNames> managednameTranslationsList = realmSource.realmGet$nameTranslations();
            RealmList<translation_masahefNames> unmanagednameTranslationsList = new RealmList<translation_masahefNames>();
            // The empty list is attached before the items are copied, so the copy already holds
            // the list while nested copies run.
            unmanagedCopy.realmSet$nameTranslations(unmanagednameTranslationsList);
            int nextDepth = currentDepth + 1;
            int size = managednameTranslationsList.size();
            for (int i = 0; i < size; i++) {
                translation_masahefNames item = my_gardatra_pageview_data_model_translation_masahefNamesRealmProxy.createDetachedCopy(managednameTranslationsList.get(i), nextDepth, maxDepth, cache);
                unmanagednameTranslationsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject through
     * OsObjectBuilder and returns realmObject. Links are resolved through the cache or the nested
     * copyOrUpdate with update forced to true. A null rewaya writes a null link and a null list
     * writes an empty list, so no old values survive.
     */
    static masahef update(Realm realm, masahefColumnInfo columnInfo, masahef realmObject, masahef newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        my_gardatra_pageview_data_model_masahefRealmProxyInterface realmObjectTarget = (my_gardatra_pageview_data_model_masahefRealmProxyInterface) realmObject;
        my_gardatra_pageview_data_model_masahefRealmProxyInterface realmObjectSource = (my_gardatra_pageview_data_model_masahefRealmProxyInterface) newObject;
        Table table = realm.getTable(masahef.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addInteger(columnInfo.indexIndex, realmObjectSource.realmGet$index());
        builder.addString(columnInfo.shortNameIndex, realmObjectSource.realmGet$shortName());
        builder.addBoolean(columnInfo.isDownloadedIndex, realmObjectSource.realmGet$isDownloaded());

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

        builder.addString(columnInfo.downloadingUrlIndex, realmObjectSource.realmGet$downloadingUrl());
        builder.addString(columnInfo.imageUrlIndex, realmObjectSource.realmGet$imageUrl());

        RealmList<translation_masahefNames> nameTranslationsList = realmObjectSource.realmGet$nameTranslations();
        if (nameTranslationsList != null) {
            RealmList<translation_masahefNames> nameTranslationsManagedCopy = new RealmList<translation_masahefNames>();
            for (int i = 0; i < nameTranslationsList.size(); i++) {
                translation_masahefNames nameTranslationsItem = nameTranslationsList.get(i);
                translation_masahefNames cachenameTranslations = (translation_masahefNames) cache.get(nameTranslationsItem);
                if (cachenameTranslations != null) {
                    nameTranslationsManagedCopy.add(cachenameTranslations);
                } else {
                    nameTranslationsManagedCopy.add(my_gardatra_pageview_data_model_translation_masahefNamesRealmProxy.copyOrUpdate(realm, (my_gardatra_pageview_data_model_translation_masahefNamesRealmProxy.translation_masahefNamesColumnInfo) realm.getSchema().getColumnInfo(translation_masahefNames.class), nameTranslationsItem, true, cache, flags));
                }
            }
            // The list is built from managed copies first because the builder stores the rows of
            // managed objects.
            builder.addObjectList(columnInfo.nameTranslationsIndex, nameTranslationsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.nameTranslationsIndex, new RealmList<translation_masahefNames>());
        }

        // All columns gathered above are written to the existing row in one step.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy never reaches the getters, which would otherwise fail in checkIfValid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Scalars are printed by value, rewaya only as its class name or null, and the list as its
        // size; for example, an object with index 3 and two translations starts with "masahef =
        // proxy[{index:3}" and ends with "RealmList<translation_masahefNames>[2]}]".
        StringBuilder stringBuilder = new StringBuilder("masahef = proxy[");
        stringBuilder.append("{index:");
        stringBuilder.append(realmGet$index());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shortName:");
        stringBuilder.append(realmGet$shortName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDownloaded:");
        stringBuilder.append(realmGet$isDownloaded());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rewaya:");
        stringBuilder.append(realmGet$rewaya() != null ? "rewayat" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{downloadingUrl:");
        stringBuilder.append(realmGet$downloadingUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageUrl:");
        stringBuilder.append(realmGet$imageUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nameTranslations:");
        stringBuilder.append("RealmList<translation_masahefNames>[").append(realmGet$nameTranslations().size()).append("]");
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
        // Hashes the identity of the row, not its contents, so two proxies of the same row in the
        // same Realm file hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int; for row index 5 the high half is zero, so this
        // term adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        my_gardatra_pageview_data_model_masahefRealmProxy aMasahef = (my_gardatra_pageview_data_model_masahefRealmProxy)o;

        final String path = proxyState.getRealm$realm().getPath();
        final String otherPath = aMasahef.proxyState.getRealm$realm().getPath();
        // Null paths are treated as equal only to each other, and the same rule holds for table
        // names below.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        final String tableName = proxyState.getRow$realm().getTable().getName();
        final String otherTableName = aMasahef.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aMasahef.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
