/*
 * Backs a managed translation_masahefNames object whose two stored fields are a link "lang" to a
 * languages object and a string "translation". Getters and setters read and write a Row, using
 * column indices from a ColumnInfo. realm$injectObjectContext fills proxyState from a thread-local
 * context, which newProxyInstance sets before construction and clears afterwards. Static helpers
 * build objects from JSON, copy unmanaged objects into a Realm, bulk-insert rows and make detached
 * copies. Each helper carries an identity cache, so a languages object reached twice, or through a
 * cycle, is handled once, and each hands the lang field to the matching helper on the languages
 * proxy.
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
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import my.gardatra.pageview.data.model.languages;
import my.gardatra.pageview.data.model.translation_masahefNames;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class my_gardatra_pageview_data_model_translation_masahefNamesRealmProxy extends my.gardatra.pageview.data.model.translation_masahefNames
    implements RealmObjectProxy, my_gardatra_pageview_data_model_translation_masahefNamesRealmProxyInterface {

    /**
     * Holds the column index of each field, found by name in the "translation_masahefNames" object
     * schema. It also holds the highest column index, which copy passes to OsObjectBuilder.
     * Instances are duplicated through copy, so any new field must be added to both copy methods.
     */
    static final class translation_masahefNamesColumnInfo extends ColumnInfo {
        long langIndex;
        long translationIndex;
        long maxColumnIndexValue;

        translation_masahefNamesColumnInfo(OsSchemaInfo schemaInfo) {
            // The 2 matches the two columns registered below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("translation_masahefNames");
            this.langIndex = addColumnDetails("lang", "lang", objectSchemaInfo);
            this.translationIndex = addColumnDetails("translation", "translation", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor: the base class handles mutability, and copy(src, this) then moves the
         * index values across.
         */
        translation_masahefNamesColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new translation_masahefNamesColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if handed a ColumnInfo built for another class.
            final translation_masahefNamesColumnInfo src = (translation_masahefNamesColumnInfo) rawSrc;
            final translation_masahefNamesColumnInfo dst = (translation_masahefNamesColumnInfo) rawDst;
            dst.langIndex = src.langIndex;
            dst.translationIndex = src.translationIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads, then shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both stay null until realm$injectObjectContext runs, and every accessor dereferences them.
     */
    private translation_masahefNamesColumnInfo columnInfo;
    private ProxyState<translation_masahefNames> proxyState;

    /**
     * proxyState is dereferenced here, so realm$injectObjectContext must already have run for this
     * instance. newProxyInstance therefore fills the thread-local context before calling this
     * constructor.
     */
    my_gardatra_pageview_data_model_translation_masahefNamesRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the state set by the first, so the context is consumed only once per
        // instance.
        if (this.proxyState != null) {
            return;
        }

        // Reads whatever newProxyInstance placed in the thread-local context. Called with no
        // context set, this would pick up stale or empty values.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (translation_masahefNamesColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<translation_masahefNames>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two values decide what realmSet$lang and realmSet$translation do while proxyState
        // reports the object as under construction.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public languages realmGet$lang() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link yields null without asking the Realm for an object.
        if (proxyState.getRow$realm().isNullLink(columnInfo.langIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(languages.class, proxyState.getRow$realm().getLink(columnInfo.langIndex), false, Collections.<String>emptyList());
    }

    /**
     * There are two paths. While under construction the write is skipped if default values are not
     * accepted, or if "lang" is in the excluded fields; createOrUpdateUsingJsonObject excludes it
     * whenever the JSON has a "lang" key. On that path an unmanaged value is first copied into
     * this Realm. After construction the Realm must be valid, null clears the link, and any other
     * value must be a managed proxy, since its row index is read through the cast.
     */
    public void realmSet$lang(languages value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("lang")) {
                return;
            }
            if (value != null) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                if (!RealmObject.isManaged(value)) {
                    // A link can only point at a stored row, so an unmanaged languages object is
                    // copied in first and the returned managed object is linked.
                    value = realm.copyToRealm(value);
                }
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.langIndex);
                } else {
                    proxyState.checkValidObject(value);
                    row.getTable().setLink(columnInfo.langIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            } else {
                Row row = proxyState.getRow$realm();
                row.nullifyLink(columnInfo.langIndex);
            }
            return;
        }

        // Fails before the row is touched if the Realm is closed or used from the wrong thread.
        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.langIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // Unlike the construction path, an unmanaged value is not copied in here. The cast to
        // RealmObjectProxy assumes the value is already managed.
        proxyState.getRow$realm().setLink(columnInfo.langIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    public String realmGet$translation() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.translationIndex);
    }

    /**
     * The default-value check runs before the null check. So while under construction with
     * defaults not accepted, a null value returns quietly instead of throwing. On every other path
     * null raises IllegalArgumentException.
     */
    public void realmSet$translation(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'translation' to null.");
            }
            // Writes through the table with the row's index, the same way realmSet$lang does on
            // its construction path.
            row.getTable().setString(columnInfo.translationIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'translation' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.translationIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares two persisted properties and no computed ones, in the same order the ColumnInfo
        // looks them up.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("translation_masahefNames", 2, 0);
        builder.addPersistedLinkProperty("lang", RealmFieldType.OBJECT, "languages");
        builder.addPersistedProperty("translation", RealmFieldType.STRING, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static translation_masahefNamesColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new translation_masahefNamesColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "translation_masahefNames";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "translation_masahefNames";
    }

    /**
     * The object is created first, with "lang" left out of default values when the JSON supplies
     * it; then each key present is applied. A key that is absent leaves the field as created. A
     * present key with a null value is passed on as null. For example, {"translation": null}
     * reaches realmSet$translation(null), which rejects null. The update flag is only passed down
     * to the nested languages call.
     */
    public static translation_masahefNames createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("lang")) {
            excludeFields.add("lang");
        }
        translation_masahefNames obj = realm.createObjectInternal(translation_masahefNames.class, true, excludeFields);

        final my_gardatra_pageview_data_model_translation_masahefNamesRealmProxyInterface objProxy = (my_gardatra_pageview_data_model_translation_masahefNamesRealmProxyInterface) obj;
        if (json.has("lang")) {
            if (json.isNull("lang")) {
                objProxy.realmSet$lang(null);
            } else {
                // The nested object is created or updated through the languages proxy before being
                // linked.
                languages langObj = my_gardatra_pageview_data_model_languagesRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("lang"), update);
                objProxy.realmSet$lang(langObj);
            }
        }
        if (json.has("translation")) {
            if (json.isNull("translation")) {
                objProxy.realmSet$translation(null);
            } else {
                objProxy.realmSet$translation((String) json.getString("translation"));
            }
        }
        return obj;
    }

    /**
     * Builds a plain unmanaged object from the stream and copies it into the Realm only at the
     * end. Keys other than "lang" and "translation" are skipped. The reader must be positioned
     * just before the object's opening brace.
     */
    @TargetApi(11)
    public static translation_masahefNames createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        translation_masahefNames obj = new translation_masahefNames();
        final my_gardatra_pageview_data_model_translation_masahefNamesRealmProxyInterface objProxy = (my_gardatra_pageview_data_model_translation_masahefNamesRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("lang")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A JSON null must still be consumed with skipValue, or the next nextName call
                    // would find the null token.
                    reader.skipValue();
                    objProxy.realmSet$lang(null);
                } else {
                    // The languages proxy reads the nested object from the same reader, which
                    // leaves the reader just past it.
                    languages langObj = my_gardatra_pageview_data_model_languagesRealmProxy.createUsingJsonStream(realm, reader);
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
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * The context is set just before construction so realm$injectObjectContext can read it, then
     * cleared so a later construction on this thread does not reuse this row. Passing false for
     * default values makes the setters skip their construction path.
     */
    private static my_gardatra_pageview_data_model_translation_masahefNamesRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(translation_masahefNames.class), false, Collections.<String> emptyList());
        my_gardatra_pageview_data_model_translation_masahefNamesRealmProxy obj = new my_gardatra_pageview_data_model_translation_masahefNamesRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * An object already managed by a Realm on another thread is rejected. One managed by a Realm
     * at the same path is returned unchanged. One from a Realm at a different path falls through
     * and is copied. An object already copied during this operation comes back from the cache.
     */
    public static translation_masahefNames copyOrUpdate(Realm realm, translation_masahefNamesColumnInfo columnInfo, translation_masahefNames object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (translation_masahefNames) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates the row with its plain string field first, then caches the new proxy, then resolves
     * the lang link. Because the cache entry exists before lang is followed, a cycle leading back
     * to this object finds the copy instead of recursing forever.
     */
    public static translation_masahefNames copy(Realm realm, translation_masahefNamesColumnInfo columnInfo, translation_masahefNames newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (translation_masahefNames) cachedRealmObject;
        }

        final my_gardatra_pageview_data_model_translation_masahefNamesRealmProxyInterface realmObjectSource = (my_gardatra_pageview_data_model_translation_masahefNamesRealmProxyInterface) newObject;

        Table table = realm.getTable(translation_masahefNames.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.translationIndex, realmObjectSource.realmGet$translation());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        my_gardatra_pageview_data_model_translation_masahefNamesRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        languages langObj = realmObjectSource.realmGet$lang();
        if (langObj == null) {
            realmObjectCopy.realmSet$lang(null);
        } else {
            // A languages object already copied in this operation is reused, so two translations
            // sharing one languages object link to the same new row.
            languages cachelang = (languages) cache.get(langObj);
            if (cachelang != null) {
                realmObjectCopy.realmSet$lang(cachelang);
            } else {
                realmObjectCopy.realmSet$lang(my_gardatra_pageview_data_model_languagesRealmProxy.copyOrUpdate(realm, (my_gardatra_pageview_data_model_languagesRealmProxy.languagesColumnInfo) realm.getSchema().getColumnInfo(languages.class), langObj, update, cache, flags));
            }
        }
        return realmObjectCopy;
    }

    /**
     * An object already managed by a Realm at the same path is not written again; its existing row
     * index is returned. Otherwise a new row is created, and its index is cached before lang is
     * followed, which breaks cycles. Null fields are simply not written.
     */
    public static long insert(Realm realm, translation_masahefNames object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if(objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(translation_masahefNames.class);
        long tableNativePtr = table.getNativePtr();
        translation_masahefNamesColumnInfo columnInfo = (translation_masahefNamesColumnInfo) realm.getSchema().getColumnInfo(translation_masahefNames.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        my_gardatra_pageview_data_model_translation_masahefNamesRealmProxyInterface translation_masahefNamesRealmProxyInterface = (my_gardatra_pageview_data_model_translation_masahefNamesRealmProxyInterface) object;

        languages langObj = translation_masahefNamesRealmProxyInterface.realmGet$lang();
        if (langObj != null) {
            // The cache maps model objects to row indices, so a languages object inserted earlier
            // in this operation is linked by its index and not inserted twice.
            Long cachelang = cache.get(langObj);
            if (cachelang == null) {
                cachelang = my_gardatra_pageview_data_model_languagesRealmProxy.insert(realm, langObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.langIndex, rowIndex, cachelang, false);
        }
        String realmGet$translation = translation_masahefNamesRealmProxyInterface.realmGet$translation();
        if (realmGet$translation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.translationIndex, rowIndex, realmGet$translation, false);
        }
        return rowIndex;
    }

    /**
     * Table, native pointer and column info are fetched once for the whole batch. Objects already
     * in the cache are skipped. Objects managed by a Realm at the same path are recorded under
     * their existing row index without any write.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(translation_masahefNames.class);
        long tableNativePtr = table.getNativePtr();
        translation_masahefNamesColumnInfo columnInfo = (translation_masahefNamesColumnInfo) realm.getSchema().getColumnInfo(translation_masahefNames.class);
        translation_masahefNames object = null;
        while (objects.hasNext()) {
            object = (translation_masahefNames) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if(objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            my_gardatra_pageview_data_model_translation_masahefNamesRealmProxyInterface translation_masahefNamesRealmProxyInterface = (my_gardatra_pageview_data_model_translation_masahefNamesRealmProxyInterface) object;

            languages langObj = translation_masahefNamesRealmProxyInterface.realmGet$lang();
            if (langObj != null) {
                Long cachelang = cache.get(langObj);
                if (cachelang == null) {
                    cachelang = my_gardatra_pageview_data_model_languagesRealmProxy.insert(realm, langObj, cache);
                }
                table.setLink(columnInfo.langIndex, rowIndex, cachelang, false);
            }
            String realmGet$translation = translation_masahefNamesRealmProxyInterface.realmGet$translation();
            if (realmGet$translation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.translationIndex, rowIndex, realmGet$translation, false);
            }
        }
    }

    /**
     * Follows the same steps as insert and also creates a new row on every call. The difference is
     * that nulls are written explicitly: a null lang clears the link and a null translation is
     * stored as null, where insert leaves those columns untouched.
     */
    public static long insertOrUpdate(Realm realm, translation_masahefNames object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if(objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(translation_masahefNames.class);
        long tableNativePtr = table.getNativePtr();
        translation_masahefNamesColumnInfo columnInfo = (translation_masahefNamesColumnInfo) realm.getSchema().getColumnInfo(translation_masahefNames.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        my_gardatra_pageview_data_model_translation_masahefNamesRealmProxyInterface translation_masahefNamesRealmProxyInterface = (my_gardatra_pageview_data_model_translation_masahefNamesRealmProxyInterface) object;

        languages langObj = translation_masahefNamesRealmProxyInterface.realmGet$lang();
        if (langObj != null) {
            Long cachelang = cache.get(langObj);
            if (cachelang == null) {
                cachelang = my_gardatra_pageview_data_model_languagesRealmProxy.insertOrUpdate(realm, langObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.langIndex, rowIndex, cachelang, false);
        } else {
            // Clears the link column of the new row instead of leaving it unwritten.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.langIndex, rowIndex);
        }
        String realmGet$translation = translation_masahefNamesRealmProxyInterface.realmGet$translation();
        if (realmGet$translation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.translationIndex, rowIndex, realmGet$translation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.translationIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache and same-Realm skips as the batch insert,
     * and explicit null writes for both fields.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(translation_masahefNames.class);
        long tableNativePtr = table.getNativePtr();
        translation_masahefNamesColumnInfo columnInfo = (translation_masahefNamesColumnInfo) realm.getSchema().getColumnInfo(translation_masahefNames.class);
        translation_masahefNames object = null;
        while (objects.hasNext()) {
            object = (translation_masahefNames) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if(objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            my_gardatra_pageview_data_model_translation_masahefNamesRealmProxyInterface translation_masahefNamesRealmProxyInterface = (my_gardatra_pageview_data_model_translation_masahefNamesRealmProxyInterface) object;

            languages langObj = translation_masahefNamesRealmProxyInterface.realmGet$lang();
            if (langObj != null) {
                Long cachelang = cache.get(langObj);
                if (cachelang == null) {
                    cachelang = my_gardatra_pageview_data_model_languagesRealmProxy.insertOrUpdate(realm, langObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.langIndex, rowIndex, cachelang, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.langIndex, rowIndex);
            }
            String realmGet$translation = translation_masahefNamesRealmProxyInterface.realmGet$translation();
            if (realmGet$translation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.translationIndex, rowIndex, realmGet$translation, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.translationIndex, rowIndex, false);
            }
        }
    }

    /**
     * Returns null past maxDepth or for a null source. The cache keeps each source's unmanaged
     * copy with the shallowest depth at which it was reached. A repeat visit at the same or a
     * deeper depth reuses the copy. A visit at a shallower depth refills the same copy so its
     * links can go deeper. Example with maxDepth 1: a source first seen at depth 1 gets lang null,
     * because lang would sit at depth 2. Seen again at depth 0, its minDepth of 1 is greater than
     * 0, so it is refilled and lang is copied at depth 1.
     */
    public static translation_masahefNames createDetachedCopy(translation_masahefNames realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        translation_masahefNames unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new translation_masahefNames();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Also covers a cycle back to an object still being filled, because its cache
                // entry was stored before its links were followed.
                return (translation_masahefNames)cachedObject.object;
            }
            unmanagedObject = (translation_masahefNames) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        my_gardatra_pageview_data_model_translation_masahefNamesRealmProxyInterface unmanagedCopy = (my_gardatra_pageview_data_model_translation_masahefNamesRealmProxyInterface) unmanagedObject;
        my_gardatra_pageview_data_model_translation_masahefNamesRealmProxyInterface realmSource = (my_gardatra_pageview_data_model_translation_masahefNamesRealmProxyInterface) realmObject;

        // Deep copy of lang
        unmanagedCopy.realmSet$lang(my_gardatra_pageview_data_model_languagesRealmProxy.createDetachedCopy(realmSource.realmGet$lang(), currentDepth + 1, maxDepth, cache));

        // Standard field(s)
        unmanagedCopy.realmSet$translation(realmSource.realmGet$translation());

        return unmanagedObject;
    }

    /**
     * A deleted object or closed Realm gives "Invalid object". The lang field appears only as
     * "languages" or "null", never expanded, for example translation_masahefNames =
     * proxy[{lang:languages},{translation:abc}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("translation_masahefNames = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("lang:");
        stringBuilder.append(realmGet$lang() != null ? "languages" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("translation:");
        stringBuilder.append(realmGet$translation());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the stored row's identity (Realm path, table name and row index), not the field
     * values. So two proxies for the same row hash alike even after the row changes. The long
     * index is folded into an int by XOR of its upper and lower 32 bits.
     */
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

    /**
     * Two proxies are equal when they have the same class, Realm path, table name and row index.
     * These are the same three values hashCode uses, which keeps equals and hashCode consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a plain unmanaged translation_masahefNames never equals a
        // proxy, even one with the same field values.
        if (o == null || getClass() != o.getClass()) return false;
        my_gardatra_pageview_data_model_translation_masahefNamesRealmProxy aTranslation_masahefNames = (my_gardatra_pageview_data_model_translation_masahefNamesRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aTranslation_masahefNames.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTranslation_masahefNames.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aTranslation_masahefNames.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
