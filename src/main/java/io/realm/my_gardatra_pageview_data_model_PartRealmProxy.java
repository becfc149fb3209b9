/*
 * Maps a Part model object onto a row of the "Part" table in a Realm database. Each managed
 * instance reads and writes its fields through the table row held in proxyState: a long "index"
 * column serves as the primary key, and three link-list columns point at translation_partName,
 * Hizb and Quarter rows. The static helpers bring outside data in from JSON objects, JSON streams,
 * unmanaged Part instances (copy, copyOrUpdate, update) or bulk inserts, and createDetachedCopy
 * turns a managed Part back into plain objects. Whenever a proxy is built, the thread's
 * BaseRealm.objectContext is filled first and cleared afterwards. Recursive calls share one cache
 * map, keyed by source object, so that a repeated or cyclic reference resolves to a single row.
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

import my.gardatra.pageview.data.model.Hizb;
import my.gardatra.pageview.data.model.Part;
import my.gardatra.pageview.data.model.Quarter;
import my.gardatra.pageview.data.model.translation_partName;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy subclass of Part whose getters and setters are overridden to go through the database row
 * instead of Java fields. It holds lazily built list wrappers and the column positions it needs
 * for those row accesses.
 */
@SuppressWarnings("all")
public class my_gardatra_pageview_data_model_PartRealmProxy extends Part
    implements RealmObjectProxy, my_gardatra_pageview_data_model_PartRealmProxyInterface {

    /**
     * Column positions for the four persisted Part properties, resolved once against the opened
     * schema and shared by every proxy and static helper below.
     */
    static final class PartColumnInfo extends ColumnInfo {
        /**
         * Column position of the primary key "index"; it is used for row lookups by key as well as
         * for reads.
         */
        long indexIndex;
        long titleTranslationsIndex;
        long hizbsIndex;
        long quartersIndex;
        /**
         * Highest column index in the Part table schema; OsObjectBuilder is sized with it when
         * rows are created or overwritten.
         */
        long maxColumnIndexValue;

        /**
         * Resolves each property name to its column position in the Part object schema of the
         * given schema info.
         */
        PartColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 is the number of properties registered below with addColumnDetails.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Part");
            this.indexIndex = addColumnDetails("index", "index", objectSchemaInfo);
            this.titleTranslationsIndex = addColumnDetails("titleTranslations", "titleTranslations", objectSchemaInfo);
            this.hizbsIndex = addColumnDetails("hizbs", "hizbs", objectSchemaInfo);
            this.quartersIndex = addColumnDetails("quarters", "quarters", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean); the base constructor takes src and mutable, then
         * every position is copied over by copy(src, this).
         */
        PartColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Gives the base class a copy of the same concrete type, so the subclass fields survive
         * the copy.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PartColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be PartColumnInfo instances, or the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PartColumnInfo src = (PartColumnInfo) rawSrc;
            final PartColumnInfo dst = (PartColumnInfo) rawDst;
            dst.indexIndex = src.indexIndex;
            dst.titleTranslationsIndex = src.titleTranslationsIndex;
            dst.hizbsIndex = src.hizbsIndex;
            dst.quartersIndex = src.quartersIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Set only by realm$injectObjectContext; every accessor reads column positions from it.
     */
    private PartColumnInfo columnInfo;
    /**
     * Holds the Realm, the row and the construction flags of this proxy; while it is null the
     * proxy is not usable.
     */
    private ProxyState<Part> proxyState;
    /**
     * Cached wrapper around the row's titleTranslations list, built on the first get and reused
     * afterwards. The same applies to the two fields below.
     */
    private RealmList<translation_partName> titleTranslationsRealmList;
    private RealmList<Hizb> hizbsRealmList;
    private RealmList<Quarter> quartersRealmList;

    /**
     * proxyState is dereferenced here, so it must already be set by realm$injectObjectContext when
     * this body runs. Once construction is marked finished, setters stop ignoring writes.
     */
    my_gardatra_pageview_data_model_PartRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info and default-value flags from the thread-local context
     * into a fresh ProxyState. Callers fill that context before constructing a proxy and clear it
     * afterwards.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call leaves the existing state untouched, so the proxy stays bound to its first
        // row.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so the values read here are the ones the constructing code
        // set on this same thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PartColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Part>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from the row each time; no value is cached on the Java side.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$index() {
        // Confirms the owning Realm can still be used before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.indexIndex);
    }

    /**
     * While the proxy is under construction, a write is silently dropped, because the key was
     * already stored when the row was created. After construction, any write throws.
     */
    @Override
    public void realmSet$index(long value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }

        // This is a primary key field. Once it has been set, it cannot be changed.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'index' cannot be changed after object was created.");
    }

    /**
     * Returns one live list view over the row's titleTranslations column, so changes made through
     * it go straight to the database.
     */
    @Override
    public RealmList<translation_partName> realmGet$titleTranslations() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (titleTranslationsRealmList != null) {
            return titleTranslationsRealmList;
        } else {
            // The view is built from the column position in columnInfo and is stored in the cache
            // field below.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.titleTranslationsIndex);
            titleTranslationsRealmList = new RealmList<translation_partName>(translation_partName.class, osList, proxyState.getRealm$realm());
            return titleTranslationsRealmList;
        }
    }

    /**
     * Replaces the stored titleTranslations links with the rows behind the given objects. Null
     * empties the list.
     */
    @Override
    public void realmSet$titleTranslations(RealmList<translation_partName> value) {
        if (proxyState.isUnderConstruction()) {
            // During construction, a caller that refuses default values gets this write skipped
            // entirely.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.getExcludeFields$realm().contains("titleTranslations")) {
                return;
            }
            // An unmanaged list is rebuilt into a new list in which each unmanaged item is first
            // copied into this Realm, because only managed rows can be linked.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<translation_partName> original = value;
                value = new RealmList<translation_partName>();
                for (translation_partName item : original) {
                    // Null entries and already managed items are kept as they are; only plain
                    // objects are copied.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // From here on, value must hold managed proxies: every element is cast to RealmObjectProxy
        // to reach its row index.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.titleTranslationsIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input list is a subset of the receiver.
        final int objects = (value == null) ? 0 : value.size();
        if (value == null || objects != osList.size()) {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Checks each element against this proxy's Realm before its row index is read.
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy, cached live view as titleTranslations, over the hizbs column.
     */
    @Override
    public RealmList<Hizb> realmGet$hizbs() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (hizbsRealmList != null) {
            return hizbsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.hizbsIndex);
            hizbsRealmList = new RealmList<Hizb>(Hizb.class, osList, proxyState.getRealm$realm());
            return hizbsRealmList;
        }
    }

    /**
     * Same rules as realmSet$titleTranslations, applied to the hizbs column: skipped during
     * construction if defaults are refused or the field is excluded, and unmanaged items are
     * copied into the Realm first.
     */
    @Override
    public void realmSet$hizbs(RealmList<Hizb> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.getExcludeFields$realm().contains("hizbs")) {
                return;
            }
            // Unmanaged Hizb items are copied into the Realm so that their rows exist before being
            // linked.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Hizb> original = value;
                value = new RealmList<Hizb>();
                for (Hizb item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.hizbsIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input list is a subset of the receiver.
        final int objects = (value == null) ? 0 : value.size();
        if (value == null || objects != osList.size()) {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy, cached live view, over the quarters column.
     */
    @Override
    public RealmList<Quarter> realmGet$quarters() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (quartersRealmList != null) {
            return quartersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.quartersIndex);
            quartersRealmList = new RealmList<Quarter>(Quarter.class, osList, proxyState.getRealm$realm());
            return quartersRealmList;
        }
    }

    /**
     * Same rules as the two list setters above, for the quarters column.
     */
    @Override
    public void realmSet$quarters(RealmList<Quarter> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.getExcludeFields$realm().contains("quarters")) {
                return;
            }
            // Unmanaged Quarter items are copied into the Realm before their rows are linked.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Quarter> original = value;
                value = new RealmList<Quarter>();
                for (Quarter item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.quartersIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input list is a subset of the receiver.
        final int objects = (value == null) ? 0 : value.size();
        if (value == null || objects != osList.size()) {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Describes the table this proxy expects: class "Part" with 4 persisted properties and 0
     * computed ones.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Part", 4, 0);
        // The flags mark "index" as primary key, indexed and required, in the order that
        // OsObjectSchemaInfo.Builder takes them.
        builder.addPersistedProperty("index", RealmFieldType.INTEGER, true, true, true);
        // Each list column names the target class whose rows it links to.
        builder.addPersistedLinkProperty("titleTranslations", RealmFieldType.LIST, "translation_partName");
        builder.addPersistedLinkProperty("hizbs", RealmFieldType.LIST, "Hizb");
        builder.addPersistedLinkProperty("quarters", RealmFieldType.LIST, "Quarter");
        return builder.build();
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new PartColumnInfo against a live schema; the column positions come from that
     * schema, not from the expected one.
     */
    public static PartColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PartColumnInfo(schemaInfo);
    }

    /**
     * Name of the table class this proxy maps to, the same "Part" used in the schema above.
     */
    public static String getSimpleClassName() {
        return "Part";
    }

    /**
     * Holds the internal class name as a compile-time constant for code that needs it without
     * calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Part";
    }

    /**
     * Builds or updates a managed Part from a JSONObject. With update set and a matching key, the
     * existing row is reused. Otherwise, a new row is created from "index". Each list field
     * present in the JSON then replaces the stored list.
     */
    @SuppressWarnings("cast")
    public static Part createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the list fields given in the JSON, so that object creation does not fill them
        // with defaults before they are set below.
        final List<String> excludeFields = new ArrayList<String>(3);
        my_gardatra_pageview_data_model_PartRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Part.class);
            PartColumnInfo columnInfo = (PartColumnInfo) realm.getSchema().getColumnInfo(Part.class);
            long pkColumnIndex = columnInfo.indexIndex;
            long rowIndex = Table.NO_MATCH;
            // A null or missing "index" leaves rowIndex at NO_MATCH, so the lookup is skipped and
            // the code goes on to create a new row.
            if (!json.isNull("index")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("index"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Defaults are refused and nothing is excluded, because this wraps a row that
                    // already holds data.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Part.class), false, Collections.<String> emptyList());
                    obj = new my_gardatra_pageview_data_model_PartRealmProxy();
                } finally {
                    // Clearing in finally keeps a failed construction from leaving stale context
                    // on the thread.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row has the key; a new row is created with the JSON
        // key.
        if (obj == null) {
            if (json.has("titleTranslations")) {
                excludeFields.add("titleTranslations");
            }
            if (json.has("hizbs")) {
                excludeFields.add("hizbs");
            }
            if (json.has("quarters")) {
                excludeFields.add("quarters");
            }
            if (json.has("index")) {
                if (json.isNull("index")) {
                    // A JSON null key is handed on as a null primary key; whether that is accepted
                    // is left to createObjectInternal.
                    obj = (io.realm.my_gardatra_pageview_data_model_PartRealmProxy) realm.createObjectInternal(Part.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.my_gardatra_pageview_data_model_PartRealmProxy) realm.createObjectInternal(Part.class, json.getLong("index"), true, excludeFields);
                }
            } else {
                // A JSON object with no "index" entry at all is rejected, because the row cannot
                // be created without its key.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'index'.");
            }
        }
        final my_gardatra_pageview_data_model_PartRealmProxyInterface objProxy = (my_gardatra_pageview_data_model_PartRealmProxyInterface) obj;
        // Three cases per list: absent keeps the stored list, JSON null clears it, and an array
        // replaces it. For example, {"index":3,"hizbs":[{...},{...}]} updating row 3 leaves
        // titleTranslations and quarters untouched and sets exactly 2 hizbs.
        if (json.has("titleTranslations")) {
            if (json.isNull("titleTranslations")) {
                objProxy.realmSet$titleTranslations(null);
            } else {
                // Clearing before adding makes an update replace the list rather than append to
                // it.
                objProxy.realmGet$titleTranslations().clear();
                JSONArray array = json.getJSONArray("titleTranslations");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element goes through the nested proxy with the same update flag,
                    // so a child with a known key can be reused instead of duplicated.
                    translation_partName item = my_gardatra_pageview_data_model_translation_partNameRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$titleTranslations().add(item);
                }
            }
        }
        if (json.has("hizbs")) {
            if (json.isNull("hizbs")) {
                objProxy.realmSet$hizbs(null);
            } else {
                objProxy.realmGet$hizbs().clear();
                JSONArray array = json.getJSONArray("hizbs");
                for (int i = 0; i < array.length(); i++) {
                    Hizb item = my_gardatra_pageview_data_model_HizbRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$hizbs().add(item);
                }
            }
        }
        if (json.has("quarters")) {
            if (json.isNull("quarters")) {
                objProxy.realmSet$quarters(null);
            } else {
                objProxy.realmGet$quarters().clear();
                JSONArray array = json.getJSONArray("quarters");
                for (int i = 0; i < array.length(); i++) {
                    Quarter item = my_gardatra_pageview_data_model_QuarterRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$quarters().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged Part, then copies the finished object
     * and its children into the Realm in one step.
     */
    @TargetApi(11)
    public static Part createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set once "index" is read; checked after the object closes, because keys may arrive in
        // any order.
        boolean jsonHasPrimaryKey = false;
        // Values are gathered on a plain Part, not on a row, since no row can exist until the key
        // is known.
        final Part obj = new Part();
        final my_gardatra_pageview_data_model_PartRealmProxyInterface objProxy = (my_gardatra_pageview_data_model_PartRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("index")) {
                // skipValue consumes the null token before the exception, so the reader is not
                // left pointing at it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'index' to null.");
                } else {
                    objProxy.realmSet$index((long) reader.nextLong());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("titleTranslations")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$titleTranslations(null);
                } else {
                    // An empty list is set first so that each nested item read below has a list to
                    // be added to.
                    objProxy.realmSet$titleTranslations(new RealmList<translation_partName>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // The nested reader call consumes exactly one array element, and the loop
                        // continues until the array ends.
                        translation_partName item = my_gardatra_pageview_data_model_translation_partNameRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$titleTranslations().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("hizbs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$hizbs(null);
                } else {
                    objProxy.realmSet$hizbs(new RealmList<Hizb>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Hizb item = my_gardatra_pageview_data_model_HizbRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$hizbs().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("quarters")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$quarters(null);
                } else {
                    objProxy.realmSet$quarters(new RealmList<Quarter>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Quarter item = my_gardatra_pageview_data_model_QuarterRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$quarters().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names are skipped with their whole value, so extra JSON keys do not
                // break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'index'.");
        }
        // copyToRealm persists the Part together with the nested items gathered in its lists.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy by filling the thread context, constructing, then
     * clearing the context again.
     */
    private static my_gardatra_pageview_data_model_PartRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Part.class), false, Collections.<String>emptyList());
        my_gardatra_pageview_data_model_PartRealmProxy obj = new my_gardatra_pageview_data_model_PartRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Part for the given object. Objects already in this Realm come back
     * unchanged. With update set and an existing key, the stored row is overwritten through
     * update. Otherwise, a new row is made through copy.
     */
    public static Part copyOrUpdate(Realm realm, PartColumnInfo columnInfo, Part object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // A managed object from another thread's Realm is refused here before any row is
                // touched.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object is already stored here, so no copy is needed.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object seen earlier in the same operation maps to the managed object already
        // made for it, which keeps shared and cyclic references intact.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Part) cachedRealmObject;
        }

        Part realmObject = null;
        boolean canUpdate = update;
        // With update requested, an existing row is looked up by the source's key; if none exists,
        // canUpdate turns false and a plain copy follows.
        if (canUpdate) {
            Table table = realm.getTable(Part.class);
            long pkColumnIndex = columnInfo.indexIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, ((my_gardatra_pageview_data_model_PartRealmProxyInterface) object).realmGet$index());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new my_gardatra_pageview_data_model_PartRealmProxy();
                    // The proxy is cached before update runs, so nested references back to this
                    // same source resolve to it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // For example, with update true and key 7 already stored, update overwrites row 7. With
        // key 7 absent, copy creates it.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged Part: the key is written first, then each list is filled
     * by copying or reusing the linked objects.
     */
    public static Part copy(Realm realm, PartColumnInfo columnInfo, Part newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Part) cachedRealmObject;
        }

        my_gardatra_pageview_data_model_PartRealmProxyInterface realmObjectSource = (my_gardatra_pageview_data_model_PartRealmProxyInterface) newObject;

        Table table = realm.getTable(Part.class);
        // The builder gathers the scalar values and writes them when the object is created.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.indexIndex, realmObjectSource.realmGet$index());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The new row is wrapped in a proxy so that its lists can be filled through the normal
        // accessors.
        my_gardatra_pageview_data_model_PartRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching happens before any links are followed, so a child that points back at this Part
        // finds this copy instead of recursing forever.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<translation_partName> titleTranslationsList = realmObjectSource.realmGet$titleTranslations();
        // A null source list leaves the new row's list as created; only non-null lists are copied.
        if (titleTranslationsList != null) {
            RealmList<translation_partName> titleTranslationsRealmList = realmObjectCopy.realmGet$titleTranslations();
            // Cleared first so that the new list holds exactly the source items, in order.
            titleTranslationsRealmList.clear();
            for (int i = 0; i < titleTranslationsList.size(); i++) {
                translation_partName titleTranslationsItem = titleTranslationsList.get(i);
                // A linked object already handled in this operation is reused from the cache
                // instead of being copied again.
                translation_partName cachetitleTranslations = (translation_partName) cache.get(titleTranslationsItem);
                if (cachetitleTranslations != null) {
                    titleTranslationsRealmList.add(cachetitleTranslations);
                } else {
                    // Uncached items are copied or updated recursively with the same update flag
                    // and shared cache.
                    titleTranslationsRealmList.add(my_gardatra_pageview_data_model_translation_partNameRealmProxy.copyOrUpdate(realm, (my_gardatra_pageview_data_model_translation_partNameRealmProxy.translation_partNameColumnInfo) realm.getSchema().getColumnInfo(translation_partName.class), titleTranslationsItem, update, cache, flags));
                }
            }
        }

        // Same copy rules for the hizbs list.
        RealmList<Hizb> hizbsList = realmObjectSource.realmGet$hizbs();
        if (hizbsList != null) {
            RealmList<Hizb> hizbsRealmList = realmObjectCopy.realmGet$hizbs();
            hizbsRealmList.clear();
            for (int i = 0; i < hizbsList.size(); i++) {
                Hizb hizbsItem = hizbsList.get(i);
                Hizb cachehizbs = (Hizb) cache.get(hizbsItem);
                if (cachehizbs != null) {
                    hizbsRealmList.add(cachehizbs);
                } else {
                    hizbsRealmList.add(my_gardatra_pageview_data_model_HizbRealmProxy.copyOrUpdate(realm, (my_gardatra_pageview_data_model_HizbRealmProxy.HizbColumnInfo) realm.getSchema().getColumnInfo(Hizb.class), hizbsItem, update, cache, flags));
                }
            }
        }

        // Same copy rules for the quarters list.
        RealmList<Quarter> quartersList = realmObjectSource.realmGet$quarters();
        if (quartersList != null) {
            RealmList<Quarter> quartersRealmList = realmObjectCopy.realmGet$quarters();
            quartersRealmList.clear();
            for (int i = 0; i < quartersList.size(); i++) {
                Quarter quartersItem = quartersList.get(i);
                Quarter cachequarters = (Quarter) cache.get(quartersItem);
                if (cachequarters != null) {
                    quartersRealmList.add(cachequarters);
                } else {
                    quartersRealmList.add(my_gardatra_pageview_data_model_QuarterRealmProxy.copyOrUpdate(realm, (my_gardatra_pageview_data_model_QuarterRealmProxy.QuarterColumnInfo) realm.getSchema().getColumnInfo(Quarter.class), quartersItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one Part and, recursively, its linked objects straight into the table, returning the
     * row index. An object already managed by this Realm returns its own row index unchanged.
     */
    public static long insert(Realm realm, Part object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Part.class);
        long tableNativePtr = table.getNativePtr();
        PartColumnInfo columnInfo = (PartColumnInfo) realm.getSchema().getColumnInfo(Part.class);
        long pkColumnIndex = columnInfo.indexIndex;
        long rowIndex = Table.NO_MATCH;
        // Boxing the primitive key lets the null check below share one shape with nullable key
        // types.
        Long primaryKeyValue = ((my_gardatra_pageview_data_model_PartRealmProxyInterface) object).realmGet$index();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((my_gardatra_pageview_data_model_PartRealmProxyInterface) object).realmGet$index());
        }
        // A missing key gets a new row; a key already present goes to
        // throwDuplicatePrimaryKeyException.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((my_gardatra_pageview_data_model_PartRealmProxyInterface)object).realmGet$index());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the lists are walked, so a child that links back to this
        // Part reuses this row.
        cache.put(object, rowIndex);
        RealmList<translation_partName> titleTranslationsList = ((my_gardatra_pageview_data_model_PartRealmProxyInterface) object).realmGet$titleTranslations();
        if (titleTranslationsList != null) {
            // The list view is built over the row's column, and each child row is appended to it
            // in source order.
            OsList titleTranslationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.titleTranslationsIndex);
            for (translation_partName titleTranslationsItem : titleTranslationsList) {
                // For example, a Hizb shared by two Parts in one call is inserted once; the second
                // time, its row index comes from the cache.
                Long cacheItemIndextitleTranslations = cache.get(titleTranslationsItem);
                if (cacheItemIndextitleTranslations == null) {
                    cacheItemIndextitleTranslations = my_gardatra_pageview_data_model_translation_partNameRealmProxy.insert(realm, titleTranslationsItem, cache);
                }
                titleTranslationsOsList.addRow(cacheItemIndextitleTranslations);
            }
        }

        RealmList<Hizb> hizbsList = ((my_gardatra_pageview_data_model_PartRealmProxyInterface) object).realmGet$hizbs();
        if (hizbsList != null) {
            OsList hizbsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hizbsIndex);
            for (Hizb hizbsItem : hizbsList) {
                Long cacheItemIndexhizbs = cache.get(hizbsItem);
                if (cacheItemIndexhizbs == null) {
                    cacheItemIndexhizbs = my_gardatra_pageview_data_model_HizbRealmProxy.insert(realm, hizbsItem, cache);
                }
                hizbsOsList.addRow(cacheItemIndexhizbs);
            }
        }

        RealmList<Quarter> quartersList = ((my_gardatra_pageview_data_model_PartRealmProxyInterface) object).realmGet$quarters();
        if (quartersList != null) {
            OsList quartersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.quartersIndex);
            for (Quarter quartersItem : quartersList) {
                Long cacheItemIndexquarters = cache.get(quartersItem);
                if (cacheItemIndexquarters == null) {
                    cacheItemIndexquarters = my_gardatra_pageview_data_model_QuarterRealmProxy.insert(realm, quartersItem, cache);
                }
                quartersOsList.addRow(cacheItemIndexquarters);
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insert. It looks up the table, column info and key column once, then processes
     * each object in turn with the same shared cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Part.class);
        long tableNativePtr = table.getNativePtr();
        PartColumnInfo columnInfo = (PartColumnInfo) realm.getSchema().getColumnInfo(Part.class);
        long pkColumnIndex = columnInfo.indexIndex;
        Part object = null;
        while (objects.hasNext()) {
            object = (Part) objects.next();
            // An object already handled earlier in this call, or reached as a child, is skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A Part already in this Realm is only recorded by its existing row index; nothing
                // is written.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // From here on, each object follows the same key lookup, row creation and list filling
            // as the single-object insert.
            long rowIndex = Table.NO_MATCH;
            Long primaryKeyValue = ((my_gardatra_pageview_data_model_PartRealmProxyInterface) object).realmGet$index();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((my_gardatra_pageview_data_model_PartRealmProxyInterface) object).realmGet$index());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((my_gardatra_pageview_data_model_PartRealmProxyInterface)object).realmGet$index());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            RealmList<translation_partName> titleTranslationsList = ((my_gardatra_pageview_data_model_PartRealmProxyInterface) object).realmGet$titleTranslations();
            if (titleTranslationsList != null) {
                OsList titleTranslationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.titleTranslationsIndex);
                for (translation_partName titleTranslationsItem : titleTranslationsList) {
                    Long cacheItemIndextitleTranslations = cache.get(titleTranslationsItem);
                    if (cacheItemIndextitleTranslations == null) {
                        cacheItemIndextitleTranslations = my_gardatra_pageview_data_model_translation_partNameRealmProxy.insert(realm, titleTranslationsItem, cache);
                    }
                    titleTranslationsOsList.addRow(cacheItemIndextitleTranslations);
                }
            }

            RealmList<Hizb> hizbsList = ((my_gardatra_pageview_data_model_PartRealmProxyInterface) object).realmGet$hizbs();
            if (hizbsList != null) {
                OsList hizbsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hizbsIndex);
                for (Hizb hizbsItem : hizbsList) {
                    Long cacheItemIndexhizbs = cache.get(hizbsItem);
                    if (cacheItemIndexhizbs == null) {
                        cacheItemIndexhizbs = my_gardatra_pageview_data_model_HizbRealmProxy.insert(realm, hizbsItem, cache);
                    }
                    hizbsOsList.addRow(cacheItemIndexhizbs);
                }
            }

            RealmList<Quarter> quartersList = ((my_gardatra_pageview_data_model_PartRealmProxyInterface) object).realmGet$quarters();
            if (quartersList != null) {
                OsList quartersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.quartersIndex);
                for (Quarter quartersItem : quartersList) {
                    Long cacheItemIndexquarters = cache.get(quartersItem);
                    if (cacheItemIndexquarters == null) {
                        cacheItemIndexquarters = my_gardatra_pageview_data_model_QuarterRealmProxy.insert(realm, quartersItem, cache);
                    }
                    quartersOsList.addRow(cacheItemIndexquarters);
                }
            }

        }
    }

    /**
     * Like insert, but an existing row with the same key is reused and overwritten instead of
     * being refused. Each list is made to match the source.
     */
    public static long insertOrUpdate(Realm realm, Part object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Part.class);
        long tableNativePtr = table.getNativePtr();
        PartColumnInfo columnInfo = (PartColumnInfo) realm.getSchema().getColumnInfo(Part.class);
        long pkColumnIndex = columnInfo.indexIndex;
        long rowIndex = Table.NO_MATCH;
        Number value = ((my_gardatra_pageview_data_model_PartRealmProxyInterface) object).realmGet$index();
        if (value != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((my_gardatra_pageview_data_model_PartRealmProxyInterface) object).realmGet$index());
        }
        // Only a missing key creates a row; otherwise, the found row is written in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((my_gardatra_pageview_data_model_PartRealmProxyInterface)object).realmGet$index());
        }
        cache.put(object, rowIndex);
        // For example, if row 5 holds 4 translations and the object has 4, each slot is replaced
        // by position. If the object has 2, the list is emptied and 2 are appended. If it has
        // null, the list is left empty.
        OsList titleTranslationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.titleTranslationsIndex);
        RealmList<translation_partName> titleTranslationsList = ((my_gardatra_pageview_data_model_PartRealmProxyInterface) object).realmGet$titleTranslations();
        if (titleTranslationsList == null || titleTranslationsList.size() != titleTranslationsOsList.size()) {
            titleTranslationsOsList.removeAll();
            if (titleTranslationsList != null) {
                for (translation_partName titleTranslationsItem : titleTranslationsList) {
                    Long cacheItemIndextitleTranslations = cache.get(titleTranslationsItem);
                    if (cacheItemIndextitleTranslations == null) {
                        // Children go through insertOrUpdate as well, so a child whose key already
                        // exists is overwritten rather than refused.
                        cacheItemIndextitleTranslations = my_gardatra_pageview_data_model_translation_partNameRealmProxy.insertOrUpdate(realm, titleTranslationsItem, cache);
                    }
                    titleTranslationsOsList.addRow(cacheItemIndextitleTranslations);
                }
            }
        } else {
            // The equal-size branch writes by position with setRow, so the list keeps its length
            // while each slot gets the new target.
            int objectsCount = titleTranslationsList.size();
            for (int i = 0; i < objectsCount; i++) {
                translation_partName titleTranslationsItem = titleTranslationsList.get(i);
                Long cacheItemIndextitleTranslations = cache.get(titleTranslationsItem);
                if (cacheItemIndextitleTranslations == null) {
                    cacheItemIndextitleTranslations = my_gardatra_pageview_data_model_translation_partNameRealmProxy.insertOrUpdate(realm, titleTranslationsItem, cache);
                }
                titleTranslationsOsList.setRow(i, cacheItemIndextitleTranslations);
            }
        }

        // Same list reconciliation as above, for the hizbs column.
        OsList hizbsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hizbsIndex);
        RealmList<Hizb> hizbsList = ((my_gardatra_pageview_data_model_PartRealmProxyInterface) object).realmGet$hizbs();
        if (hizbsList == null || hizbsList.size() != hizbsOsList.size()) {
            hizbsOsList.removeAll();
            if (hizbsList != null) {
                for (Hizb hizbsItem : hizbsList) {
                    Long cacheItemIndexhizbs = cache.get(hizbsItem);
                    if (cacheItemIndexhizbs == null) {
                        cacheItemIndexhizbs = my_gardatra_pageview_data_model_HizbRealmProxy.insertOrUpdate(realm, hizbsItem, cache);
                    }
                    hizbsOsList.addRow(cacheItemIndexhizbs);
                }
            }
        } else {
            int objectsCount = hizbsList.size();
            for (int i = 0; i < objectsCount; i++) {
                Hizb hizbsItem = hizbsList.get(i);
                Long cacheItemIndexhizbs = cache.get(hizbsItem);
                if (cacheItemIndexhizbs == null) {
                    cacheItemIndexhizbs = my_gardatra_pageview_data_model_HizbRealmProxy.insertOrUpdate(realm, hizbsItem, cache);
                }
                hizbsOsList.setRow(i, cacheItemIndexhizbs);
            }
        }

        // Same list reconciliation, for the quarters column.
        OsList quartersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.quartersIndex);
        RealmList<Quarter> quartersList = ((my_gardatra_pageview_data_model_PartRealmProxyInterface) object).realmGet$quarters();
        if (quartersList == null || quartersList.size() != quartersOsList.size()) {
            quartersOsList.removeAll();
            if (quartersList != null) {
                for (Quarter quartersItem : quartersList) {
                    Long cacheItemIndexquarters = cache.get(quartersItem);
                    if (cacheItemIndexquarters == null) {
                        cacheItemIndexquarters = my_gardatra_pageview_data_model_QuarterRealmProxy.insertOrUpdate(realm, quartersItem, cache);
                    }
                    quartersOsList.addRow(cacheItemIndexquarters);
                }
            }
        } else {
            int objectsCount = quartersList.size();
            for (int i = 0; i < objectsCount; i++) {
                Quarter quartersItem = quartersList.get(i);
                Long cacheItemIndexquarters = cache.get(quartersItem);
                if (cacheItemIndexquarters == null) {
                    cacheItemIndexquarters = my_gardatra_pageview_data_model_QuarterRealmProxy.insertOrUpdate(realm, quartersItem, cache);
                }
                quartersOsList.setRow(i, cacheItemIndexquarters);
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the table and column lookups done once and the cache
     * shared across the whole iterator.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Part.class);
        long tableNativePtr = table.getNativePtr();
        PartColumnInfo columnInfo = (PartColumnInfo) realm.getSchema().getColumnInfo(Part.class);
        long pkColumnIndex = columnInfo.indexIndex;
        Part object = null;
        while (objects.hasNext()) {
            object = (Part) objects.next();
            // Objects already in the cache were written earlier in this call, so they are skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Managed objects of this Realm are only recorded, so that later links to them
                // resolve to their row.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // Each remaining object is looked up by key, created if missing, and has its three
            // lists reconciled by size as in the single form.
            long rowIndex = Table.NO_MATCH;
            Number value = ((my_gardatra_pageview_data_model_PartRealmProxyInterface) object).realmGet$index();
            if (value != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((my_gardatra_pageview_data_model_PartRealmProxyInterface) object).realmGet$index());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((my_gardatra_pageview_data_model_PartRealmProxyInterface)object).realmGet$index());
            }
            cache.put(object, rowIndex);
            OsList titleTranslationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.titleTranslationsIndex);
            RealmList<translation_partName> titleTranslationsList = ((my_gardatra_pageview_data_model_PartRealmProxyInterface) object).realmGet$titleTranslations();
            if (titleTranslationsList == null || titleTranslationsList.size() != titleTranslationsOsList.size()) {
                titleTranslationsOsList.removeAll();
                if (titleTranslationsList != null) {
                    for (translation_partName titleTranslationsItem : titleTranslationsList) {
                        Long cacheItemIndextitleTranslations = cache.get(titleTranslationsItem);
                        if (cacheItemIndextitleTranslations == null) {
                            cacheItemIndextitleTranslations = my_gardatra_pageview_data_model_translation_partNameRealmProxy.insertOrUpdate(realm, titleTranslationsItem, cache);
                        }
                        titleTranslationsOsList.addRow(cacheItemIndextitleTranslations);
                    }
                }
            } else {
                int objectsCount = titleTranslationsList.size();
                for (int i = 0; i < objectsCount; i++) {
                    translation_partName titleTranslationsItem = titleTranslationsList.get(i);
                    Long cacheItemIndextitleTranslations = cache.get(titleTranslationsItem);
                    if (cacheItemIndextitleTranslations == null) {
                        cacheItemIndextitleTranslations = my_gardatra_pageview_data_model_translation_partNameRealmProxy.insertOrUpdate(realm, titleTranslationsItem, cache);
                    }
                    titleTranslationsOsList.setRow(i, cacheItemIndextitleTranslations);
                }
            }

            OsList hizbsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hizbsIndex);
            RealmList<Hizb> hizbsList = ((my_gardatra_pageview_data_model_PartRealmProxyInterface) object).realmGet$hizbs();
            if (hizbsList == null || hizbsList.size() != hizbsOsList.size()) {
                hizbsOsList.removeAll();
                if (hizbsList != null) {
                    for (Hizb hizbsItem : hizbsList) {
                        Long cacheItemIndexhizbs = cache.get(hizbsItem);
                        if (cacheItemIndexhizbs == null) {
                            cacheItemIndexhizbs = my_gardatra_pageview_data_model_HizbRealmProxy.insertOrUpdate(realm, hizbsItem, cache);
                        }
                        hizbsOsList.addRow(cacheItemIndexhizbs);
                    }
                }
            } else {
                int objectsCount = hizbsList.size();
                for (int i = 0; i < objectsCount; i++) {
                    Hizb hizbsItem = hizbsList.get(i);
                    Long cacheItemIndexhizbs = cache.get(hizbsItem);
                    if (cacheItemIndexhizbs == null) {
                        cacheItemIndexhizbs = my_gardatra_pageview_data_model_HizbRealmProxy.insertOrUpdate(realm, hizbsItem, cache);
                    }
                    hizbsOsList.setRow(i, cacheItemIndexhizbs);
                }
            }

            OsList quartersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.quartersIndex);
            RealmList<Quarter> quartersList = ((my_gardatra_pageview_data_model_PartRealmProxyInterface) object).realmGet$quarters();
            if (quartersList == null || quartersList.size() != quartersOsList.size()) {
                quartersOsList.removeAll();
                if (quartersList != null) {
                    for (Quarter quartersItem : quartersList) {
                        Long cacheItemIndexquarters = cache.get(quartersItem);
                        if (cacheItemIndexquarters == null) {
                            cacheItemIndexquarters = my_gardatra_pageview_data_model_QuarterRealmProxy.insertOrUpdate(realm, quartersItem, cache);
                        }
                        quartersOsList.addRow(cacheItemIndexquarters);
                    }
                }
            } else {
                int objectsCount = quartersList.size();
                for (int i = 0; i < objectsCount; i++) {
                    Quarter quartersItem = quartersList.get(i);
                    Long cacheItemIndexquarters = cache.get(quartersItem);
                    if (cacheItemIndexquarters == null) {
                        cacheItemIndexquarters = my_gardatra_pageview_data_model_QuarterRealmProxy.insertOrUpdate(realm, quartersItem, cache);
                    }
                    quartersOsList.setRow(i, cacheItemIndexquarters);
                }
            }

        }
    }

    /**
     * Builds an unmanaged Part from a managed one, following links to at most maxDepth levels. The
     * cache maps each managed source to its copy and the shallowest depth at which it was filled.
     */
    public static Part createDetachedCopy(Part realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Depth past the limit, or a null source, yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Part unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Part();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy already filled at this depth or shallower is reused as is. One first filled
            // deeper is refilled here, because more levels are now allowed. For example, with
            // maxDepth 2, a Part first reached at depth 2 has null lists; reached again at depth
            // 0, its minDepth drops to 0 and its lists are rebuilt.
            if (currentDepth >= cachedObject.minDepth) {
                return (Part) cachedObject.object;
            } else {
                unmanagedObject = (Part) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        my_gardatra_pageview_data_model_PartRealmProxyInterface unmanagedCopy = (my_gardatra_pageview_data_model_PartRealmProxyInterface) unmanagedObject;
        my_gardatra_pageview_data_model_PartRealmProxyInterface realmSource = (my_gardatra_pageview_data_model_PartRealmProxyInterface) realmObject;
        // The key is copied onto the plain object; the primary key setter restriction belongs to
        // the proxy only.
        unmanagedCopy.realmSet$index(realmSource.realmGet$index());

        // Deep copy of titleTranslations
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$titleTranslations(null);
        } else {
            RealmList<translation_partName> managedtitleTranslationsList = realmSource.realmGet$titleTranslations();
            RealmList<translation_partName> unmanagedtitleTranslationsList = new RealmList<translation_partName>();
            // The new list is attached before it is filled, so the copy is complete even if a
            // nested call reaches this Part through the cache.
            unmanagedCopy.realmSet$titleTranslations(unmanagedtitleTranslationsList);
            int nextDepth = currentDepth + 1;
            int size = managedtitleTranslationsList.size();
            for (int i = 0; i < size; i++) {
                // Children are copied one level deeper with the same cache, so a child linked from
                // several places becomes one shared plain object.
                translation_partName item = my_gardatra_pageview_data_model_translation_partNameRealmProxy.createDetachedCopy(managedtitleTranslationsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtitleTranslationsList.add(item);
            }
        }

        // Deep copy of hizbs
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$hizbs(null);
        } else {
            RealmList<Hizb> managedhizbsList = realmSource.realmGet$hizbs();
            RealmList<Hizb> unmanagedhizbsList = new RealmList<Hizb>();
            unmanagedCopy.realmSet$hizbs(unmanagedhizbsList);
            int nextDepth = currentDepth + 1;
            int size = managedhizbsList.size();
            for (int i = 0; i < size; i++) {
                Hizb item = my_gardatra_pageview_data_model_HizbRealmProxy.createDetachedCopy(managedhizbsList.get(i), nextDepth, maxDepth, cache);
                unmanagedhizbsList.add(item);
            }
        }

        // Deep copy of quarters
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$quarters(null);
        } else {
            RealmList<Quarter> managedquartersList = realmSource.realmGet$quarters();
            RealmList<Quarter> unmanagedquartersList = new RealmList<Quarter>();
            unmanagedCopy.realmSet$quarters(unmanagedquartersList);
            int nextDepth = currentDepth + 1;
            int size = managedquartersList.size();
            for (int i = 0; i < size; i++) {
                Quarter item = my_gardatra_pageview_data_model_QuarterRealmProxy.createDetachedCopy(managedquartersList.get(i), nextDepth, maxDepth, cache);
                unmanagedquartersList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every value of newObject, in one builder write.
     * Linked objects are copied or updated first, and the same managed realmObject is returned.
     */
    static Part update(Realm realm, PartColumnInfo columnInfo, Part realmObject, Part newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        my_gardatra_pageview_data_model_PartRealmProxyInterface realmObjectTarget = (my_gardatra_pageview_data_model_PartRealmProxyInterface) realmObject;
        my_gardatra_pageview_data_model_PartRealmProxyInterface realmObjectSource = (my_gardatra_pageview_data_model_PartRealmProxyInterface) newObject;
        Table table = realm.getTable(Part.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The key is written again with the value the row was found by, so the builder carries a
        // full set of columns.
        builder.addInteger(columnInfo.indexIndex, realmObjectSource.realmGet$index());

        RealmList<translation_partName> titleTranslationsList = realmObjectSource.realmGet$titleTranslations();
        if (titleTranslationsList != null) {
            // Managed copies are collected into a fresh list, which the builder writes as the
            // column's whole content.
            RealmList<translation_partName> titleTranslationsManagedCopy = new RealmList<translation_partName>();
            for (int i = 0; i < titleTranslationsList.size(); i++) {
                translation_partName titleTranslationsItem = titleTranslationsList.get(i);
                translation_partName cachetitleTranslations = (translation_partName) cache.get(titleTranslationsItem);
                if (cachetitleTranslations != null) {
                    titleTranslationsManagedCopy.add(cachetitleTranslations);
                } else {
                    // Nested objects are always copied with update true here, so children with
                    // existing keys are overwritten instead of duplicated.
                    titleTranslationsManagedCopy.add(my_gardatra_pageview_data_model_translation_partNameRealmProxy.copyOrUpdate(realm, (my_gardatra_pageview_data_model_translation_partNameRealmProxy.translation_partNameColumnInfo) realm.getSchema().getColumnInfo(translation_partName.class), titleTranslationsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.titleTranslationsIndex, titleTranslationsManagedCopy);
        } else {
            // A null source list becomes an empty list, so updating clears any links stored
            // before.
            builder.addObjectList(columnInfo.titleTranslationsIndex, new RealmList<translation_partName>());
        }

        // Same handling for hizbs: each item is resolved through the cache or copied with update,
        // and a null list clears the column.
        RealmList<Hizb> hizbsList = realmObjectSource.realmGet$hizbs();
        if (hizbsList != null) {
            RealmList<Hizb> hizbsManagedCopy = new RealmList<Hizb>();
            for (int i = 0; i < hizbsList.size(); i++) {
                Hizb hizbsItem = hizbsList.get(i);
                Hizb cachehizbs = (Hizb) cache.get(hizbsItem);
                if (cachehizbs != null) {
                    hizbsManagedCopy.add(cachehizbs);
                } else {
                    hizbsManagedCopy.add(my_gardatra_pageview_data_model_HizbRealmProxy.copyOrUpdate(realm, (my_gardatra_pageview_data_model_HizbRealmProxy.HizbColumnInfo) realm.getSchema().getColumnInfo(Hizb.class), hizbsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.hizbsIndex, hizbsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.hizbsIndex, new RealmList<Hizb>());
        }

        // Same handling for quarters.
        RealmList<Quarter> quartersList = realmObjectSource.realmGet$quarters();
        if (quartersList != null) {
            RealmList<Quarter> quartersManagedCopy = new RealmList<Quarter>();
            for (int i = 0; i < quartersList.size(); i++) {
                Quarter quartersItem = quartersList.get(i);
                Quarter cachequarters = (Quarter) cache.get(quartersItem);
                if (cachequarters != null) {
                    quartersManagedCopy.add(cachequarters);
                } else {
                    quartersManagedCopy.add(my_gardatra_pageview_data_model_QuarterRealmProxy.copyOrUpdate(realm, (my_gardatra_pageview_data_model_QuarterRealmProxy.QuarterColumnInfo) realm.getSchema().getColumnInfo(Quarter.class), quartersItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.quartersIndex, quartersManagedCopy);
        } else {
            builder.addObjectList(columnInfo.quartersIndex, new RealmList<Quarter>());
        }

        // Applies every value collected above to the existing row in one write.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Describes the key and the size of each list, not their contents. For example: Part =
     * proxy[{index:3},{titleTranslations:RealmList<translation_partName>[2]},{hizbs:RealmList<Hizb>[0]},{quarters:RealmList<Quarter>[8]}].
     */
    @Override
    public String toString() {
        // An invalid object returns a fixed text before any row access is attempted.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Part = proxy[");
        stringBuilder.append("{index:");
        stringBuilder.append(realmGet$index());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{titleTranslations:");
        stringBuilder.append("RealmList<translation_partName>[").append(realmGet$titleTranslations().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hizbs:");
        stringBuilder.append("RealmList<Hizb>[").append(realmGet$hizbs().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quarters:");
        stringBuilder.append("RealmList<Quarter>[").append(realmGet$quarters().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and row index, so two proxies over the same row hash
     * alike, matching equals below.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by combining its high and low halves with XOR.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row, judged by Realm path, table name and
     * row index, not by field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a plain Part is never equal to a proxy, even with the same
        // values.
        if (o == null || getClass() != o.getClass()) return false;

        my_gardatra_pageview_data_model_PartRealmProxy aPart = (my_gardatra_pageview_data_model_PartRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPart.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPart.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aPart.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
