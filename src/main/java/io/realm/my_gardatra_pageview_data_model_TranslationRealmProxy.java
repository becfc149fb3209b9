/*
 * Maps the Translation model onto a Realm table with two columns: a link "lang" to a languages row
 * and a required string "translation". Managed instances read and write through proxyState, which
 * holds the Realm, the row and the construction flags. TranslationColumnInfo resolves the column
 * indices once from the schema. The static helpers build rows from JSON objects, JSON streams,
 * unmanaged objects or batch inserts, and build detached copies. Each helper hands the lang link
 * to the matching languages proxy and shares a cache with it, so an object met twice maps to one
 * row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class my_gardatra_pageview_data_model_TranslationRealmProxy extends my.gardatra.pageview.data.model.Translation
    implements RealmObjectProxy, my_gardatra_pageview_data_model_TranslationRealmProxyInterface {

    /**
     * Holds the column indices for "lang" and "translation" as looked up in the live schema, so
     * accessors never look up columns by name. copy(boolean) and copy(ColumnInfo, ColumnInfo) let
     * Realm clone or refresh a mutable or frozen snapshot of these indices.
     */
    static final class TranslationColumnInfo extends ColumnInfo {
        long langIndex;
        long translationIndex;
        long maxColumnIndexValue;

        TranslationColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 2 matches the two properties registered below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Translation");
            this.langIndex = addColumnDetails("lang", "lang", objectSchemaInfo);
            this.translationIndex = addColumnDetails("translation", "translation", objectSchemaInfo);
            // copy() passes this value to OsObjectBuilder to size the row it builds.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        TranslationColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // The base constructor does not fill in the subclass fields, so this copies the three
            // indices from the source.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TranslationColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TranslationColumnInfo src = (TranslationColumnInfo) rawSrc;
            final TranslationColumnInfo dst = (TranslationColumnInfo) rawDst;
            dst.langIndex = src.langIndex;
            dst.translationIndex = src.translationIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads from the fixed description in createExpectedObjectSchemaInfo
     * and shared by all callers of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private TranslationColumnInfo columnInfo;
    private ProxyState<my.gardatra.pageview.data.model.Translation> proxyState;

    /**
     * proxyState has no initializer, so it is null here unless realm$injectObjectContext has
     * already run. newProxyInstance fills the thread-local context before it calls this
     * constructor, and that context is what the injection reads.
     */
    my_gardatra_pageview_data_model_TranslationRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Only the first call does any work, so the Realm, row and flags bound first are kept.
        if (this.proxyState != null) {
            return;
        }

        // This is the thread-local context that newProxyInstance sets just before construction and
        // clears just after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TranslationColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<my.gardatra.pageview.data.model.Translation>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public my.gardatra.pageview.data.model.languages realmGet$lang() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link reads as null rather than a languages object for a missing row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.langIndex)) {
            return null;
        }
        // Wraps the linked row key as a managed languages object of the same Realm, with no
        // excluded fields.
        return proxyState.getRealm$realm().get(my.gardatra.pageview.data.model.languages.class, proxyState.getRow$realm().getLink(columnInfo.langIndex), false, Collections.<String>emptyList());
    }

    public void realmSet$lang(my.gardatra.pageview.data.model.languages value) {
        // This branch runs while the object is still being built, so a model default value can be
        // written into the new row.
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance sets acceptDefaultValue to false, so copies and reads skip defaults
            // here and fill fields themselves.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject excludes "lang" when the JSON has that key, so the
            // default is not written and then replaced.
            if (proxyState.getExcludeFields$realm().contains("lang")) {
                return;
            }
            // A link can only point at a row, so an unmanaged languages value is first copied into
            // this Realm.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.langIndex);
            } else {
                proxyState.checkValidObject(value);
                // The final true writes the value as a default.
                row.getTable().setLink(columnInfo.langIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // For a normal write on a built object, the Realm must still be open and on this thread.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.langIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // checkValidObject has already run, so the value is a valid managed object whose row index
        // can be linked.
        proxyState.getRow$realm().setLink(columnInfo.langIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    public String realmGet$translation() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.translationIndex);
    }

    public void realmSet$translation(String value) {
        // Both branches reject null, because the schema marks this column required.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'translation' to null.");
            }
            // The final true writes the string as a default during construction.
            row.getTable().setString(columnInfo.translationIndex, row.getIndex(), value, true);
            return;
        }

        // The Realm must still be valid before the row is written.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'translation' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.translationIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 2 persisted properties and 0 computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Translation", 2, 0);
        // An OBJECT link to the "languages" table, which may be empty.
        builder.addPersistedLinkProperty("lang", RealmFieldType.OBJECT, "languages");
        // The flags are not primary key, not indexed and required. Required is why both
        // realmSet$translation branches throw on null.
        builder.addPersistedProperty("translation", RealmFieldType.STRING, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static TranslationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TranslationColumnInfo(schemaInfo);
    }

    /**
     * Always creates a new managed row. update is only passed on to the nested languages import.
     * Example: {"lang":null,"translation":"x"} excludes lang from defaults, clears the link, then
     * sets "x". A key that is missing leaves that field at its default. A JSON null for
     * "translation" throws IllegalArgumentException.
     */
    public static my.gardatra.pageview.data.model.Translation createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        // Listing "lang" here stops createObjectInternal from writing its default value, because
        // the JSON value below replaces it.
        if (json.has("lang")) {
            excludeFields.add("lang");
        }
        my.gardatra.pageview.data.model.Translation obj = realm.createObjectInternal(my.gardatra.pageview.data.model.Translation.class, true, excludeFields);

        final my_gardatra_pageview_data_model_TranslationRealmProxyInterface objProxy = (my_gardatra_pageview_data_model_TranslationRealmProxyInterface) obj;
        if (json.has("lang")) {
            if (json.isNull("lang")) {
                objProxy.realmSet$lang(null);
            } else {
                // The nested object goes through the languages proxy with the same Realm and
                // update flag, and its result is linked.
                my.gardatra.pageview.data.model.languages langObj = my_gardatra_pageview_data_model_languagesRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("lang"), update);
                objProxy.realmSet$lang(langObj);
            }
        }
        if (json.has("translation")) {
            if (json.isNull("translation")) {
                objProxy.realmSet$translation(null);
            } else {
                // getString turns a non-string JSON value such as a number into text.
                objProxy.realmSet$translation((String) json.getString("translation"));
            }
        }
        return obj;
    }

    @TargetApi(11)
    @SuppressWarnings("cast")
    public static my.gardatra.pageview.data.model.Translation createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fields go into an unmanaged object first. Nothing is written until copyToRealm at the
        // end, so a read error part way through adds no row.
        my.gardatra.pageview.data.model.Translation obj = new my.gardatra.pageview.data.model.Translation();
        final my_gardatra_pageview_data_model_TranslationRealmProxyInterface objProxy = (my_gardatra_pageview_data_model_TranslationRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("lang")) {
                // skipValue consumes the null token, so the reader moves on to the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lang(null);
                } else {
                    // The nested JSON object is read in place by the languages proxy, which leaves
                    // the reader after it.
                    my.gardatra.pageview.data.model.languages langObj = my_gardatra_pageview_data_model_languagesRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$lang(langObj);
                }
            } else if (name.equals("translation")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$translation((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$translation(null);
                }
            } else {
                // Unknown keys are skipped, so extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Copies the object and its lang link into the Realm and returns the managed result.
        return realm.copyToRealm(obj);
    }

    private static my_gardatra_pageview_data_model_TranslationRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // acceptDefaultValue is false, so realmSet$ calls during construction drop model defaults.
        context.set(realm, row, realm.getSchema().getColumnInfo(my.gardatra.pageview.data.model.Translation.class), false, Collections.<String> emptyList());
        my_gardatra_pageview_data_model_TranslationRealmProxy obj = new my_gardatra_pageview_data_model_TranslationRealmProxy();
        // Clearing the context right after construction keeps it from reaching the next proxy
        // built on this thread.
        context.clear();
        return obj;
    }

    /**
     * Returns the object unchanged if it is already managed by a Realm at the same path. Objects
     * of another thread's Realm are rejected. An object already copied in this pass comes back
     * from cache. Anything else goes to copy().
     */
    public static my.gardatra.pageview.data.model.Translation copyOrUpdate(Realm realm, TranslationColumnInfo columnInfo, my.gardatra.pageview.data.model.Translation object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Managed objects are bound to one thread, so a row from another thread's Realm
                // cannot be read here.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                // An object from another Realm file on this thread is not returned here. It falls
                // through and is copied as new.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Shared cache lookup keeps an object that is reached twice in one copy from making two
        // rows.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (my.gardatra.pageview.data.model.Translation) cachedProxy;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes scalar fields through OsObjectBuilder, creates the row, caches the proxy, then
     * resolves the lang link. A new row is always created, because no lookup by key is done.
     */
    public static my.gardatra.pageview.data.model.Translation copy(Realm realm, TranslationColumnInfo columnInfo, my.gardatra.pageview.data.model.Translation newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedProxy = cache.get(newObject);
        if (cachedProxy != null) {
            return (my.gardatra.pageview.data.model.Translation) cachedProxy;
        }

        final my_gardatra_pageview_data_model_TranslationRealmProxyInterface newObjectProxy = (my_gardatra_pageview_data_model_TranslationRealmProxyInterface) newObject;

        Table table = realm.getTable(my.gardatra.pageview.data.model.Translation.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.translationIndex, newObjectProxy.realmGet$translation());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        UncheckedRow row = builder.createNewObject();
        // The returned proxy is bound to the new row with default values turned off.
        my_gardatra_pageview_data_model_TranslationRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching before the links are set means a languages graph that points back to this object
        // finds this copy and does not recurse.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        my.gardatra.pageview.data.model.languages langObj = newObjectProxy.realmGet$lang();
        if (langObj == null) {
            realmObjectCopy.realmSet$lang(null);
        } else {
            // A languages object already copied in this pass is reused rather than copied again.
            my.gardatra.pageview.data.model.languages cachelang = (my.gardatra.pageview.data.model.languages) cache.get(langObj);
            if (cachelang != null) {
                realmObjectCopy.realmSet$lang(cachelang);
            } else {
                // The languages proxy copies the linked object with its own column info and the
                // same cache and flags.
                realmObjectCopy.realmSet$lang(my_gardatra_pageview_data_model_languagesRealmProxy.copyOrUpdate(realm, (my_gardatra_pageview_data_model_languagesRealmProxy.languagesColumnInfo) realm.getSchema().getColumnInfo(my.gardatra.pageview.data.model.languages.class), langObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Returns the existing row key when the object is already managed by a Realm at the same path.
     * Otherwise it adds a row, links lang (inserting it if needed) and sets translation. A null
     * translation is skipped, so that column keeps its initial value.
     */
    public static long insert(Realm realm, my.gardatra.pageview.data.model.Translation object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(my.gardatra.pageview.data.model.Translation.class);
        long tableNativePtr = table.getNativePtr();
        TranslationColumnInfo columnInfo = (TranslationColumnInfo) realm.getSchema().getColumnInfo(my.gardatra.pageview.data.model.Translation.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before lang is inserted, so a link back to this object resolves to the
        // same row.
        cache.put(object, objKey);
        my_gardatra_pageview_data_model_TranslationRealmProxyInterface translationRealmProxyInterface = (my_gardatra_pageview_data_model_TranslationRealmProxyInterface) object;

        my.gardatra.pageview.data.model.languages langObj = translationRealmProxyInterface.realmGet$lang();
        if (langObj != null) {
            Long cachelang = cache.get(langObj);
            if (cachelang == null) {
                // The languages proxy inserts the object, and its key goes into the shared cache.
                cachelang = my_gardatra_pageview_data_model_languagesRealmProxy.insert(realm, langObj, cache);
            }
            // The final false marks an explicit value, not a default.
            Table.nativeSetLink(tableNativePtr, columnInfo.langIndex, objKey, cachelang, false);
        }

        String realmGet$translation = translationRealmProxyInterface.realmGet$translation();
        if (realmGet$translation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.translationIndex, objKey, realmGet$translation, false);
        }
        return objKey;
    }

    /**
     * Batch form of insert: objects already in cache are skipped, and managed objects of this
     * Realm are recorded under their own row key. Other objects get a new row each, filled as in
     * the single-object insert. lang and translation are only written when they are not null.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(my.gardatra.pageview.data.model.Translation.class);
        long tableNativePtr = table.getNativePtr();
        // The table, native pointer and column info are looked up once for the whole batch.
        TranslationColumnInfo columnInfo = (TranslationColumnInfo) realm.getSchema().getColumnInfo(my.gardatra.pageview.data.model.Translation.class);
        my.gardatra.pageview.data.model.Translation object = null;
        while (objects.hasNext()) {
            object = (my.gardatra.pageview.data.model.Translation) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            my_gardatra_pageview_data_model_TranslationRealmProxyInterface translationRealmProxyInterface = (my_gardatra_pageview_data_model_TranslationRealmProxyInterface) object;

            my.gardatra.pageview.data.model.languages langObj = translationRealmProxyInterface.realmGet$lang();
            if (langObj != null) {
                Long cachelang = cache.get(langObj);
                if (cachelang == null) {
                    cachelang = my_gardatra_pageview_data_model_languagesRealmProxy.insert(realm, langObj, cache);
                }
                table.setLink(columnInfo.langIndex, objKey, cachelang, false);
            }

            String realmGet$translation = translationRealmProxyInterface.realmGet$translation();
            if (realmGet$translation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.translationIndex, objKey, realmGet$translation, false);
            }
        }
    }

    /**
     * Same flow as insert, but lang and translation are always written: null values clear the link
     * or set the column to null rather than leaving it as created. Every object not already
     * managed by this Realm still gets a new row from OsObject.createRow.
     */
    public static long insertOrUpdate(Realm realm, my.gardatra.pageview.data.model.Translation object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(my.gardatra.pageview.data.model.Translation.class);
        long tableNativePtr = table.getNativePtr();
        TranslationColumnInfo columnInfo = (TranslationColumnInfo) realm.getSchema().getColumnInfo(my.gardatra.pageview.data.model.Translation.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        my_gardatra_pageview_data_model_TranslationRealmProxyInterface translationRealmProxyInterface = (my_gardatra_pageview_data_model_TranslationRealmProxyInterface) object;

        my.gardatra.pageview.data.model.languages langObj = translationRealmProxyInterface.realmGet$lang();
        if (langObj != null) {
            Long cachelang = cache.get(langObj);
            if (cachelang == null) {
                // The nested object goes through insertOrUpdate too, so it gets the same
                // null-writing behaviour.
                cachelang = my_gardatra_pageview_data_model_languagesRealmProxy.insertOrUpdate(realm, langObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.langIndex, objKey, cachelang, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.langIndex, objKey);
        }

        String realmGet$translation = translationRealmProxyInterface.realmGet$translation();
        if (realmGet$translation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.translationIndex, objKey, realmGet$translation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.translationIndex, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, with the same skipping as the batch insert: cached objects are
     * passed over and same-Realm managed objects map to their existing row key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(my.gardatra.pageview.data.model.Translation.class);
        long tableNativePtr = table.getNativePtr();
        TranslationColumnInfo columnInfo = (TranslationColumnInfo) realm.getSchema().getColumnInfo(my.gardatra.pageview.data.model.Translation.class);
        my.gardatra.pageview.data.model.Translation object = null;
        while (objects.hasNext()) {
            object = (my.gardatra.pageview.data.model.Translation) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            my_gardatra_pageview_data_model_TranslationRealmProxyInterface translationRealmProxyInterface = (my_gardatra_pageview_data_model_TranslationRealmProxyInterface) object;

            my.gardatra.pageview.data.model.languages langObj = translationRealmProxyInterface.realmGet$lang();
            if (langObj != null) {
                Long cachelang = cache.get(langObj);
                if (cachelang == null) {
                    cachelang = my_gardatra_pageview_data_model_languagesRealmProxy.insertOrUpdate(realm, langObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.langIndex, objKey, cachelang, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.langIndex, objKey);
            }

            String realmGet$translation = translationRealmProxyInterface.realmGet$translation();
            if (realmGet$translation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.translationIndex, objKey, realmGet$translation, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.translationIndex, objKey, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth links. Example with maxDepth 1: this Translation
     * at depth 0 is copied, its lang at depth 1 is copied, and links from lang at depth 2 come
     * back null. A null object or a depth past maxDepth gives null.
     */
    public static my.gardatra.pageview.data.model.Translation createDetachedCopy(my.gardatra.pageview.data.model.Translation realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        my.gardatra.pageview.data.model.Translation unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new my.gardatra.pageview.data.model.Translation();
            // The depth is stored with the copy, so a later visit at a shallower depth can fill in
            // more.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen at the same or a shallower depth before, so the stored copy is already as
                // deep as this visit could make it.
                return (my.gardatra.pageview.data.model.Translation)cachedObject.object;
            }
            unmanagedObject = (my.gardatra.pageview.data.model.Translation)cachedObject.object;
            // Reached again closer to the root, so the same copy is filled again with more levels
            // still allowed.
            cachedObject.minDepth = currentDepth;
        }
        my_gardatra_pageview_data_model_TranslationRealmProxyInterface unmanagedCopy = (my_gardatra_pageview_data_model_TranslationRealmProxyInterface) unmanagedObject;
        my_gardatra_pageview_data_model_TranslationRealmProxyInterface realmSource = (my_gardatra_pageview_data_model_TranslationRealmProxyInterface) realmObject;

        // Deep copy of lang
        unmanagedCopy.realmSet$lang(my_gardatra_pageview_data_model_languagesRealmProxy.createDetachedCopy(realmSource.realmGet$lang(), currentDepth + 1, maxDepth, cache));

        // Deep copy of translation
        unmanagedCopy.realmSet$translation(realmSource.realmGet$translation());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Reading a deleted or closed object would throw, so a fixed text is returned instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Translation = proxy[");
        stringBuilder.append("{lang:");
        // Only the linked type name is printed, not the linked object's contents.
        stringBuilder.append(realmGet$lang() != null ? "languages" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{translation:");
        stringBuilder.append(realmGet$translation());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @SuppressWarnings("unused")
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash combines the Realm path, table name and row index, matching equals, so two
        // proxies of the same row hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int. For index 5 the high half is 0, so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Both objects must be exact proxy classes, so a proxy never equals an unmanaged
        // Translation.
        if (o == null || getClass() != o.getClass()) return false;

        my_gardatra_pageview_data_model_TranslationRealmProxy aTranslation = (my_gardatra_pageview_data_model_TranslationRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aTranslation.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTranslation.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path, same table and same row index means the same stored object, whatever the
        // field values are.
        if (proxyState.getRow$realm().getIndex() != aTranslation.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    public static String getSimpleClassName() {
        // Matches the schema name "Translation" used in createExpectedObjectSchemaInfo and
        // TranslationColumnInfo.
        return "Translation";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Translation";
    }
}
