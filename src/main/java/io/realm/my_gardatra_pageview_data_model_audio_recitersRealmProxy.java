/*
 * Maps the audio_reciters model onto a Realm table. A proxy subclass reads and writes each field
 * straight from a native Row, using column keys held in an audio_recitersColumnInfo that is
 * resolved from the schema. Static helpers move data into the table in several ways: from JSON
 * objects or streams, by copying unmanaged object graphs through copyOrUpdate/copy/update, and by
 * bulk insert/insertOrUpdate that works on row indices. createDetachedCopy moves data the other
 * way and builds unmanaged copies. A proxy gets its realm, row and column info only from the
 * thread-local BaseRealm.objectContext, so callers must set that context right before constructing
 * a proxy and clear it afterwards. Links to rewayat, audio_tracks and translation_reciterName go
 * through those types' own proxies, and identity maps passed as cache keep shared or circular
 * objects from being copied twice.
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

import my.gardatra.pageview.data.model.audio_reciters;
import my.gardatra.pageview.data.model.audio_tracks;
import my.gardatra.pageview.data.model.rewayat;
import my.gardatra.pageview.data.model.translation_reciterName;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of one audio_reciters row. Each getter and each post-construction setter first
 * calls checkIfValid on the owning realm and then reads or writes the row directly, so no field
 * value is held in this object except the two cached list wrappers.
 */
@SuppressWarnings("all")
public class my_gardatra_pageview_data_model_audio_recitersRealmProxy extends audio_reciters
    implements RealmObjectProxy, my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface {

    /**
     * Holds the column key for each of the five persisted properties. Every accessor and static
     * helper in this class looks columns up through these fields instead of by name.
     */
    static final class audio_recitersColumnInfo extends ColumnInfo {
        long indexIndex;
        long shortNameIndex;
        long rewayaIndex;
        long tracksIndex;
        long translationsIndex;
        /**
         * Highest column index reported by the object schema. It is handed to OsObjectBuilder in
         * copy and update so that the builder can size its column set.
         */
        long maxColumnIndexValue;

        audio_recitersColumnInfo(OsSchemaInfo schemaInfo) {
            // The 5 here must match the number of addColumnDetails calls below. Adding or removing
            // a persisted field means changing both.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("audio_reciters");
            this.indexIndex = addColumnDetails("index", "index", objectSchemaInfo);
            this.shortNameIndex = addColumnDetails("shortName", "shortName", objectSchemaInfo);
            this.rewayaIndex = addColumnDetails("rewaya", "rewaya", objectSchemaInfo);
            this.tracksIndex = addColumnDetails("tracks", "tracks", objectSchemaInfo);
            this.translationsIndex = addColumnDetails("translations", "translations", objectSchemaInfo);
            // Read after all columns are registered, so the value covers every column that was
            // just added.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean). The base class takes the mutable flag, and
         * copy(src, this) then fills in the five column keys and the max index.
         */
        audio_recitersColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Produces a copy with the requested mutability. Every field is carried over by the
            // two-argument copy below.
            return new audio_recitersColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // The casts assume both sides are audio_recitersColumnInfo; passing any other
            // ColumnInfo subclass would throw ClassCastException.
            final audio_recitersColumnInfo src = (audio_recitersColumnInfo) rawSrc;
            final audio_recitersColumnInfo dst = (audio_recitersColumnInfo) rawDst;
            dst.indexIndex = src.indexIndex;
            dst.shortNameIndex = src.shortNameIndex;
            dst.rewayaIndex = src.rewayaIndex;
            dst.tracksIndex = src.tracksIndex;
            dst.translationsIndex = src.translationsIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is loaded. getExpectedObjectSchemaInfo returns this same instance
     * on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext. It is null on a proxy that has not had its context
     * injected.
     */
    private audio_recitersColumnInfo columnInfo;
    /**
     * Carries the realm, row, default-value flag and excluded field names. Whether it is still
     * under construction decides how every setter behaves.
     */
    private ProxyState<audio_reciters> proxyState;
    /**
     * Lazily created wrapper around the tracks OsList. It is reused by realmGet$tracks so that
     * callers see the same RealmList instance each time.
     */
    private RealmList<audio_tracks> tracksRealmList;
    /**
     * Lazily created wrapper for the translations link list, cached the same way as
     * tracksRealmList.
     */
    private RealmList<translation_reciterName> translationsRealmList;

    /**
     * Needs proxyState to be filled in already, through realm$injectObjectContext reading the
     * thread-local context, before this body runs. Marking construction finished switches the
     * setters from default-value handling to writing directly to the row.
     */
    my_gardatra_pageview_data_model_audio_recitersRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded fields out of the
     * thread-local BaseRealm.objectContext. Every construction site in this class sets that
     * context just before new and clears it afterwards.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes the injection idempotent: a second call keeps the first realm and row instead of
        // rebinding to whatever the context holds now.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (audio_recitersColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<audio_reciters>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$index() {
        // Throws if the realm is closed or is accessed from the wrong thread, before the row is
        // touched.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.indexIndex);
    }

    /**
     * index is the primary key, so a managed row's key is fixed once the row exists.
     */
    @Override
    public void realmSet$index(long value) {
        // During construction the call is ignored, which leaves the row's key as it was created
        // (for example by createObjectInternal with the JSON key).
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }

        // This is the primary key, and it can only be set to its default value when the value is unmanaged,
        // or else it won't be possible to create the object within the transaction.
        proxyState.getRealm$realm().checkIfValid();
        // Reached on every call after construction, whatever the value. For example,
        // realmSet$index(7) on a managed reciter always ends here.
        throw new RealmException("Primary key field 'index' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$shortName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.shortNameIndex);
    }

    @Override
    public void realmSet$shortName(String value) {
        // While under construction, a value is written only if the context accepts default values.
        // With acceptDefaultValue false (newProxyInstance, createOrUpdateUsingJsonObject), the
        // call does nothing.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // shortName is required in the schema, so null is rejected both during construction
            // and afterwards.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shortName' to null.");
            }
            // The final true flags the write as a default value. The direct setString path below
            // does not pass that flag.
            row.getTable().setString(columnInfo.shortNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'shortName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.shortNameIndex, value);
    }

    @Override
    public rewayat realmGet$rewaya() {
        proxyState.getRealm$realm().checkIfValid();
        // A link column with no target reads as null instead of as an object.
        if (proxyState.getRow$realm().isNullLink(columnInfo.rewayaIndex)) {
            return null;
        }
        // Resolves the link by target row index and returns a managed rewayat bound to this realm,
        // with no excluded fields.
        return proxyState.getRealm$realm().get(rewayat.class, proxyState.getRow$realm().getLink(columnInfo.rewayaIndex), false, Collections.<String>emptyList());
    }

    /**
     * The construction branch can copy an unmanaged rewayat into the realm before linking it. The
     * post-construction branch makes no copy and passes the value straight to checkValidObject.
     */
    @Override
    public void realmSet$rewaya(rewayat value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Fields that the caller will set explicitly, such as those found in JSON by
            // createOrUpdateUsingJsonObject, are listed as excluded, so their defaults are skipped
            // here.
            if (proxyState.getExcludeFields$realm().contains("rewaya")) {
                return;
            }

            // A link can only point at a row, so an unmanaged object is first turned into a
            // managed one with copyToRealm.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.rewayaIndex);
                return;
            }

            // checkValidObject runs before the cast to RealmObjectProxy, whose row index becomes
            // the link target.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.rewayaIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Setting null clears the link. It does not delete the linked rewayat row.
            proxyState.getRow$realm().nullifyLink(columnInfo.rewayaIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.rewayaIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @Override
    public RealmList<audio_tracks> realmGet$tracks() {
        // Validity is checked even when the cached list is returned, so a closed realm still
        // throws here.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tracksRealmList != null) {
            return tracksRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tracksIndex);
            // The RealmList wraps the row's native link list, so later adds and removes through it
            // change the table directly.
            tracksRealmList = new RealmList<audio_tracks>(audio_tracks.class, osList, proxyState.getRealm$realm());
            return tracksRealmList;
        }
    }

    /**
     * Unlike the scalar and rewaya setters, the construction branch does not return after
     * preparing the value. It falls through to the same list write used after construction.
     */
    @Override
    public void realmSet$tracks(RealmList<audio_tracks> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("tracks")) {
                return;
            }
            // Builds a new list so the caller's list is left unchanged. Null and already-managed
            // items are kept as they are, and each unmanaged item is replaced by its copyToRealm
            // result, in the same order.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<audio_tracks> original = value;
                value = new RealmList<audio_tracks>();
                for (audio_tracks item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tracksIndex);
        // Example: if the row has 3 tracks and value has 3, positions 0 to 2 are overwritten with
        // setRow. If value has 2 or 4, the else branch runs instead.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                audio_tracks linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // The list is emptied before the null check, so passing null leaves the row with zero
            // tracks.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                audio_tracks linkedObject = value.get(i);
                // Each element must be a valid managed object of this realm, because its row index
                // is what gets stored in the list.
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public RealmList<translation_reciterName> realmGet$translations() {
        // Same caching rule as realmGet$tracks: one RealmList per proxy, re-validated on every
        // call.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (translationsRealmList != null) {
            return translationsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.translationsIndex);
            translationsRealmList = new RealmList<translation_reciterName>(translation_reciterName.class, osList, proxyState.getRealm$realm());
            return translationsRealmList;
        }
    }

    /**
     * Mirrors realmSet$tracks for translation_reciterName items. It uses the same
     * construction-time copying, the same in-place overwrite when the sizes match, and the same
     * clear-and-append otherwise.
     */
    @Override
    public void realmSet$translations(RealmList<translation_reciterName> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("translations")) {
                return;
            }
            // Unmanaged translations are replaced by copyToRealm results in a fresh list. Null and
            // managed entries are kept as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<translation_reciterName> original = value;
                value = new RealmList<translation_reciterName>();
                for (translation_reciterName item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.translationsIndex);
        // With equal lengths each slot is overwritten with setRow, so a value list backed by this
        // same row is never cleared before it is read.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                translation_reciterName linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // A null value therefore ends with an empty translations list, not an error.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                translation_reciterName linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Describes the table this class expects: "audio_reciters" with 5 persisted properties and 0
     * computed ones. For addPersistedProperty the three booleans are primary key, indexed and
     * required, so index is a required, indexed primary key and shortName is required but neither
     * key nor indexed.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("audio_reciters", 5, 0);
        builder.addPersistedProperty("index", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("shortName", RealmFieldType.STRING, false, false, true);
        // A single OBJECT link to a rewayat row, which may be null.
        builder.addPersistedLinkProperty("rewaya", RealmFieldType.OBJECT, "rewayat");
        // LIST links hold ordered row references into the audio_tracks and translation_reciterName
        // tables.
        builder.addPersistedLinkProperty("tracks", RealmFieldType.LIST, "audio_tracks");
        builder.addPersistedLinkProperty("translations", RealmFieldType.LIST, "translation_reciterName");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static audio_recitersColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Resolves the column keys against the given schema. The schema must contain an
        // "audio_reciters" object with all five properties.
        return new audio_recitersColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // Same string as ClassNameHelper.INTERNAL_CLASS_NAME and the name used in the schema
        // builder and column lookup.
        return "audio_reciters";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "audio_reciters";
    }

    /**
     * Updates the row with a matching index when update is true and such a row exists. Otherwise
     * it creates a new row keyed by the JSON index. After that it applies only the keys present in
     * the JSON, where an explicit null clears a link or list, and nested objects are built
     * recursively with the same update flag. A JSON object without an "index" key throws, unless
     * an existing row was found first.
     */
    public static audio_reciters createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 3 covers the three link fields that can be excluded from default-value
        // handling.
        final List<String> excludeFields = new ArrayList<String>(3);
        my_gardatra_pageview_data_model_audio_recitersRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(audio_reciters.class);
            long pkColumnIndex = ((audio_recitersColumnInfo) realm.getSchema().getColumnInfo(audio_reciters.class)).indexIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null key skips the lookup, so rowIndex stays NO_MATCH and a new object is
            // created below.
            if (!json.isNull("index")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("index"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The existing row is wrapped without accepting default values, so
                    // construction leaves its stored fields alone.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(audio_reciters.class), false, Collections.<String> emptyList());
                    obj = new my_gardatra_pageview_data_model_audio_recitersRealmProxy();
                } finally {
                    // Clearing in finally keeps this row from staying in the thread-local context
                    // if the constructor throws.
                    objectContext.clear();
                }
            }
        }
        // Link fields present in the JSON are excluded, so createObjectInternal does not fill
        // defaults that would be overwritten right after.
        if (obj == null) {
            if (json.has("rewaya")) {
                excludeFields.add("rewaya");
            }
            if (json.has("tracks")) {
                excludeFields.add("tracks");
            }
            if (json.has("translations")) {
                excludeFields.add("translations");
            }
            if (json.has("index")) {
                if (json.isNull("index")) {
                    obj = (io.realm.my_gardatra_pageview_data_model_audio_recitersRealmProxy) realm.createObjectInternal(audio_reciters.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.my_gardatra_pageview_data_model_audio_recitersRealmProxy) realm.createObjectInternal(audio_reciters.class, json.getLong("index"), true, excludeFields);
                }
            } else {
                // Only reached when creating a new object; an update that found its row never
                // checks for the key here.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'index'.");
            }
        }

        final my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface objProxy = (my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface) obj;
        if (json.has("shortName")) {
            if (json.isNull("shortName")) {
                // shortName is non-nullable, so a JSON null here makes the setter throw
                // IllegalArgumentException.
                objProxy.realmSet$shortName(null);
            } else {
                objProxy.realmSet$shortName((String) json.getString("shortName"));
            }
        }
        if (json.has("rewaya")) {
            if (json.isNull("rewaya")) {
                objProxy.realmSet$rewaya(null);
            } else {
                // The nested rewayat is created or updated first, and then linked to this object.
                rewayat rewayaObj = my_gardatra_pageview_data_model_rewayatRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("rewaya"), update);
                objProxy.realmSet$rewaya(rewayaObj);
            }
        }
        if (json.has("tracks")) {
            if (json.isNull("tracks")) {
                objProxy.realmSet$tracks(null);
            } else {
                // Existing tracks are removed and the JSON array replaces them in order. For
                // example, [{...},{...}] leaves exactly two links, even if the row had five
                // before.
                objProxy.realmGet$tracks().clear();
                JSONArray array = json.getJSONArray("tracks");
                for (int i = 0; i < array.length(); i++) {
                    audio_tracks item = my_gardatra_pageview_data_model_audio_tracksRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$tracks().add(item);
                }
            }
        }
        if (json.has("translations")) {
            if (json.isNull("translations")) {
                objProxy.realmSet$translations(null);
            } else {
                // Translations are replaced wholesale in the same way as tracks, one nested
                // createOrUpdateUsingJsonObject per array element.
                objProxy.realmGet$translations().clear();
                JSONArray array = json.getJSONArray("translations");
                for (int i = 0; i < array.length(); i++) {
                    translation_reciterName item = my_gardatra_pageview_data_model_translation_reciterNameRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$translations().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain, unmanaged audio_reciters, skipping
     * unknown keys. It then copies the whole object into the realm at the end. Nested rewaya,
     * tracks and translations are read through their own proxies' createUsingJsonStream as they
     * are met.
     */
    @TargetApi(11)
    public static audio_reciters createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        audio_reciters obj = new audio_reciters();
        final my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface objProxy = (my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface) obj;
        reader.beginObject();
        // Tracks whether the primary key appeared anywhere in the object, since keys may come in
        // any order.
        boolean hasIndex = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("index")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is not left on an
                    // unread value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'index' to null.");
                } else {
                    objProxy.realmSet$index((long) reader.nextLong());
                }
                hasIndex = true;
            } else if (name.equals("shortName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // Stores null on the unmanaged object. Whether that is accepted is decided
                    // later, when copyToRealm writes the required column.
                    objProxy.realmSet$shortName(null);
                } else {
                    objProxy.realmSet$shortName((String) reader.nextString());
                }
            } else if (name.equals("rewaya")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rewaya(null);
                } else {
                    rewayat rewayaObj = my_gardatra_pageview_data_model_rewayatRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$rewaya(rewayaObj);
                }
            } else if (name.equals("tracks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tracks(null);
                } else {
                    // A fresh list is set first, and realmGet$tracks then returns it for each
                    // appended item.
                    objProxy.realmSet$tracks(new RealmList<audio_tracks>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        audio_tracks item = my_gardatra_pageview_data_model_audio_tracksRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$tracks().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("translations")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$translations(null);
                } else {
                    // Same pattern as tracks: install an empty unmanaged list, then fill it one
                    // array element at a time.
                    objProxy.realmSet$translations(new RealmList<translation_reciterName>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        translation_reciterName item = my_gardatra_pageview_data_model_translation_reciterNameRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$translations().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unrecognized keys are skipped whole, including nested objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!hasIndex) {
            // Checked only after endObject, so a missing key is reported after the object has been
            // fully consumed.
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'index'.");
        }
        // The unmanaged object is copied into the realm and the managed result is returned, not
        // obj itself.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. Setting the context with acceptDefaultValue false
     * makes any setter calls during construction do nothing, so the row's stored values stay as
     * they are.
     */
    private static my_gardatra_pageview_data_model_audio_recitersRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Wrap the row in a proxy without accepting default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(audio_reciters.class), false, Collections.<String>emptyList());
        my_gardatra_pageview_data_model_audio_recitersRealmProxy obj = new my_gardatra_pageview_data_model_audio_recitersRealmProxy();
        // The context is cleared as soon as the proxy exists, so the next construction on this
        // thread does not pick up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed audio_reciters for object. A managed object already in this same realm
     * file is returned as is, and an earlier result in cache is reused. When update is true and a
     * row with the same index exists, that row is overwritten through update. In every other case
     * a new row is made through copy.
     */
    public static audio_reciters copyOrUpdate(Realm realm, audio_recitersColumnInfo columnInfo, audio_reciters object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Managed objects from a realm open on another thread are rejected outright.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file and same thread means the object is already stored here, so nothing is
            // copied. A different path falls through and copies it.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (audio_reciters) cachedRealmObject;
        }

        audio_reciters realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(audio_reciters.class);
            long pkColumnIndex = columnInfo.indexIndex;
            // Looks up the row by the source object's primary key.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface) object).realmGet$index());
            if (rowIndex == Table.NO_MATCH) {
                // No row has this key yet, so the object is created with copy instead of updated.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new my_gardatra_pageview_data_model_audio_recitersRealmProxy();
                    // Cached before update runs, so a nested reference back to this object
                    // resolves to this proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Both branches receive the same cache and flags, so identity tracking spans the whole
        // graph being imported.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding the scalar fields, wraps it in a proxy and caches it. It then
     * fills the links, reusing cached targets or calling the target types' copyOrUpdate. The
     * update flag is passed on, so linked objects may be updated in place even though this one is
     * new.
     */
    public static audio_reciters copy(Realm realm, audio_recitersColumnInfo columnInfo, audio_reciters newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (audio_reciters) cachedRealmObject;
        }

        my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface realmObjectSource = (my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface) newObject;

        Table table = realm.getTable(audio_reciters.class);
        // The builder collects column values and writes them in one step when createNewObject is
        // called.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.indexIndex, realmObjectSource.realmGet$index());
        builder.addString(columnInfo.shortNameIndex, realmObjectSource.realmGet$shortName());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // acceptDefaultValue is false in newProxyInstance, so the setters used below write through
        // as post-construction updates.
        my_gardatra_pageview_data_model_audio_recitersRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        rewayat rewayaObj = realmObjectSource.realmGet$rewaya();
        // A null source link is written as an explicit null link on the new row.
        if (rewayaObj == null) {
            realmObjectCopy.realmSet$rewaya(null);
        } else {
            // A cached rewayat means that object was already copied in this pass, which is how
            // shared or circular references end up pointing at one row.
            rewayat cacherewayaObj = (rewayat) cache.get(rewayaObj);
            if (cacherewayaObj != null) {
                realmObjectCopy.realmSet$rewaya(cacherewayaObj);
            } else {
                realmObjectCopy.realmSet$rewaya(my_gardatra_pageview_data_model_rewayatRealmProxy.copyOrUpdate(realm, (my_gardatra_pageview_data_model_rewayatRealmProxy.rewayatColumnInfo) realm.getSchema().getColumnInfo(rewayat.class), rewayaObj, update, cache, flags));
            }
        }

        RealmList<audio_tracks> tracksList = realmObjectSource.realmGet$tracks();
        // Lists are only written when the source list is non-null. A null tracks list leaves the
        // new row's list as created.
        if (tracksList != null) {
            RealmList<audio_tracks> tracksRealmList = realmObjectCopy.realmGet$tracks();
            // The new row's list is cleared before filling, so it ends with exactly the source
            // items in source order.
            tracksRealmList.clear();
            for (int i = 0; i < tracksList.size(); i++) {
                audio_tracks tracksItem = tracksList.get(i);
                audio_tracks cachetracks = (audio_tracks) cache.get(tracksItem);
                if (cachetracks != null) {
                    tracksRealmList.add(cachetracks);
                } else {
                    tracksRealmList.add(my_gardatra_pageview_data_model_audio_tracksRealmProxy.copyOrUpdate(realm, (my_gardatra_pageview_data_model_audio_tracksRealmProxy.audio_tracksColumnInfo) realm.getSchema().getColumnInfo(audio_tracks.class), tracksItem, update, cache, flags));
                }
            }
        }

        // Translations are copied the same way as tracks, with cached items reused and others
        // passed to translation_reciterName copyOrUpdate.
        RealmList<translation_reciterName> translationsList = realmObjectSource.realmGet$translations();
        if (translationsList != null) {
            RealmList<translation_reciterName> translationsRealmList = realmObjectCopy.realmGet$translations();
            translationsRealmList.clear();
            for (int i = 0; i < translationsList.size(); i++) {
                translation_reciterName translationsItem = translationsList.get(i);
                translation_reciterName cachetranslations = (translation_reciterName) cache.get(translationsItem);
                if (cachetranslations != null) {
                    translationsRealmList.add(cachetranslations);
                } else {
                    translationsRealmList.add(my_gardatra_pageview_data_model_translation_reciterNameRealmProxy.copyOrUpdate(realm, (my_gardatra_pageview_data_model_translation_reciterNameRealmProxy.translation_reciterNameColumnInfo) realm.getSchema().getColumnInfo(translation_reciterName.class), translationsItem, update, cache, flags));
                }
            }
        }
        return realmObjectCopy;
    }

    /**
     * Writes the object straight into the table and returns the row index, recording object to row
     * index in cache. Linked objects not yet in cache are inserted recursively. An existing row
     * with the same index makes it throw instead of overwriting. A managed object already in this
     * realm file just returns its own row index.
     */
    public static long insert(Realm realm, audio_reciters object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(audio_reciters.class);
        long tableNativePtr = table.getNativePtr();
        audio_recitersColumnInfo columnInfo = (audio_recitersColumnInfo) realm.getSchema().getColumnInfo(audio_reciters.class);
        long pkColumnIndex = columnInfo.indexIndex;
        // Boxed from the long primary key. The lookup uses the raw getter value.
        Object primaryKeyValue = ((my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface) object).realmGet$index();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface) object).realmGet$index());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface) object).realmGet$index());
        } else {
            // Throws a duplicate primary key exception, so insert never overwrites an existing
            // row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before any links are written, so a link cycle that comes back to this object
        // finds its row index in cache.
        cache.put(object, rowIndex);
        String realmGet$shortName = ((my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface) object).realmGet$shortName();
        // A null shortName is simply not written, which leaves the new row's column at whatever
        // createRowWithPrimaryKey gave it.
        if (realmGet$shortName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shortNameIndex, rowIndex, realmGet$shortName, false);
        }

        rewayat rewayaObj = ((my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface) object).realmGet$rewaya();
        if (rewayaObj != null) {
            // The cache maps model instances to row indices. A hit reuses the row already inserted
            // in this batch.
            Long cacherewaya = cache.get(rewayaObj);
            if (cacherewaya == null) {
                cacherewaya = my_gardatra_pageview_data_model_rewayatRealmProxy.insert(realm, rewayaObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.rewayaIndex, rowIndex, cacherewaya, false);
        }

        RealmList<audio_tracks> tracksList = ((my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface) object).realmGet$tracks();
        if (tracksList != null) {
            // The OsList is bound to the new row's tracks column, and each item's row index is
            // appended in iteration order.
            OsList tracksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tracksIndex);
            for (audio_tracks tracksItem : tracksList) {
                Long cacheItemIndextracks = cache.get(tracksItem);
                if (cacheItemIndextracks == null) {
                    cacheItemIndextracks = my_gardatra_pageview_data_model_audio_tracksRealmProxy.insert(realm, tracksItem, cache);
                }
                tracksOsList.addRow(cacheItemIndextracks);
            }
        }

        RealmList<translation_reciterName> translationsList = ((my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface) object).realmGet$translations();
        if (translationsList != null) {
            // Translations are appended in the same way, each item inserted first if it is not yet
            // cached.
            OsList translationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.translationsIndex);
            for (translation_reciterName translationsItem : translationsList) {
                Long cacheItemIndextranslations = cache.get(translationsItem);
                if (cacheItemIndextranslations == null) {
                    cacheItemIndextranslations = my_gardatra_pageview_data_model_translation_reciterNameRealmProxy.insert(realm, translationsItem, cache);
                }
                translationsOsList.addRow(cacheItemIndextranslations);
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert for a sequence of audio_reciters. Objects already in cache are skipped,
     * and managed objects of this realm file only record their own row index. The rest go through
     * the same create-or-throw and link steps as the single-object insert, sharing one table and
     * column lookup.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(audio_reciters.class);
        long tableNativePtr = table.getNativePtr();
        audio_recitersColumnInfo columnInfo = (audio_recitersColumnInfo) realm.getSchema().getColumnInfo(audio_reciters.class);
        long pkColumnIndex = columnInfo.indexIndex;
        audio_reciters object = null;
        while (objects.hasNext()) {
            object = (audio_reciters) objects.next();
            // Skipping cached objects means an instance that appears twice in the iterator is
            // written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Object primaryKeyValue = ((my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface) object).realmGet$index();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface) object).realmGet$index());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface) object).realmGet$index());
                } else {
                    // As in the single insert, a primary key already present in the table throws
                    // rather than overwriting.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$shortName = ((my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface) object).realmGet$shortName();
                if (realmGet$shortName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shortNameIndex, rowIndex, realmGet$shortName, false);
                }

                rewayat rewayaObj = ((my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface) object).realmGet$rewaya();
                if (rewayaObj != null) {
                    Long cacherewaya = cache.get(rewayaObj);
                    if (cacherewaya == null) {
                        cacherewaya = my_gardatra_pageview_data_model_rewayatRealmProxy.insert(realm, rewayaObj, cache);
                    }
                    // Writes the link through the Table wrapper. The single-object insert makes
                    // the same write with nativeSetLink.
                    table.setLink(columnInfo.rewayaIndex, rowIndex, cacherewaya, false);
                }

                RealmList<audio_tracks> tracksList = ((my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface) object).realmGet$tracks();
                if (tracksList != null) {
                    OsList tracksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tracksIndex);
                    for (audio_tracks tracksItem : tracksList) {
                        Long cacheItemIndextracks = cache.get(tracksItem);
                        if (cacheItemIndextracks == null) {
                            cacheItemIndextracks = my_gardatra_pageview_data_model_audio_tracksRealmProxy.insert(realm, tracksItem, cache);
                        }
                        tracksOsList.addRow(cacheItemIndextracks);
                    }
                }

                RealmList<translation_reciterName> translationsList = ((my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface) object).realmGet$translations();
                if (translationsList != null) {
                    OsList translationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.translationsIndex);
                    for (translation_reciterName translationsItem : translationsList) {
                        Long cacheItemIndextranslations = cache.get(translationsItem);
                        if (cacheItemIndextranslations == null) {
                            cacheItemIndextranslations = my_gardatra_pageview_data_model_translation_reciterNameRealmProxy.insert(realm, translationsItem, cache);
                        }
                        translationsOsList.addRow(cacheItemIndextranslations);
                    }
                }
            }
        }
    }

    /**
     * Like insert, except that a row with the same primary key is reused rather than rejected, and
     * every field is then overwritten. Null shortName and null rewaya are written as nulls, and
     * both lists are replaced by the source lists. Linked objects go through their own
     * insertOrUpdate. The returned value is the row index, which is also recorded in cache.
     */
    public static long insertOrUpdate(Realm realm, audio_reciters object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(audio_reciters.class);
        long tableNativePtr = table.getNativePtr();
        audio_recitersColumnInfo columnInfo = (audio_recitersColumnInfo) realm.getSchema().getColumnInfo(audio_reciters.class);
        long pkColumnIndex = columnInfo.indexIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface) object).realmGet$index();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface) object).realmGet$index());
        }
        // Only a missing key creates a row. A match keeps the existing row index and overwrites
        // its columns below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface) object).realmGet$index());
        }
        cache.put(object, rowIndex);
        String realmGet$shortName = ((my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface) object).realmGet$shortName();
        if (realmGet$shortName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shortNameIndex, rowIndex, realmGet$shortName, false);
        } else {
            // Explicitly nulls the column instead of leaving the old value, so the stored row
            // matches the source object field for field.
            Table.nativeSetNull(tableNativePtr, columnInfo.shortNameIndex, rowIndex, false);
        }

        rewayat rewayaObj = ((my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface) object).realmGet$rewaya();
        if (rewayaObj != null) {
            Long cacherewaya = cache.get(rewayaObj);
            if (cacherewaya == null) {
                cacherewaya = my_gardatra_pageview_data_model_rewayatRealmProxy.insertOrUpdate(realm, rewayaObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.rewayaIndex, rowIndex, cacherewaya, false);
        } else {
            // A null source link clears any link the existing row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.rewayaIndex, rowIndex);
        }

        // The list is read from the table row before the comparison, so its size reflects what is
        // currently stored.
        OsList tracksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tracksIndex);
        RealmList<audio_tracks> tracksList = ((my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface) object).realmGet$tracks();
        // With equal sizes, for example 2 stored and 2 new, each slot is overwritten in place with
        // setRow. Otherwise the list is emptied and rebuilt.
        if (tracksList != null && tracksList.size() == tracksOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
            int objects = tracksList.size();
            for (int i = 0; i < objects; i++) {
                audio_tracks tracksItem = tracksList.get(i);
                Long cacheItemIndextracks = cache.get(tracksItem);
                if (cacheItemIndextracks == null) {
                    cacheItemIndextracks = my_gardatra_pageview_data_model_audio_tracksRealmProxy.insertOrUpdate(realm, tracksItem, cache);
                }
                tracksOsList.setRow(i, cacheItemIndextracks);
            }
        } else {
            // Also covers a null source list: the stored tracks are removed and nothing is added.
            tracksOsList.removeAll();
            if (tracksList != null) {
                for (audio_tracks tracksItem : tracksList) {
                    Long cacheItemIndextracks = cache.get(tracksItem);
                    if (cacheItemIndextracks == null) {
                        cacheItemIndextracks = my_gardatra_pageview_data_model_audio_tracksRealmProxy.insertOrUpdate(realm, tracksItem, cache);
                    }
                    tracksOsList.addRow(cacheItemIndextracks);
                }
            }
        }

        // Translations follow the same rule as tracks: overwrite in place when the lengths match,
        // otherwise remove all and append.
        OsList translationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.translationsIndex);
        RealmList<translation_reciterName> translationsList = ((my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface) object).realmGet$translations();
        if (translationsList != null && translationsList.size() == translationsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
            int objects = translationsList.size();
            for (int i = 0; i < objects; i++) {
                translation_reciterName translationsItem = translationsList.get(i);
                Long cacheItemIndextranslations = cache.get(translationsItem);
                if (cacheItemIndextranslations == null) {
                    cacheItemIndextranslations = my_gardatra_pageview_data_model_translation_reciterNameRealmProxy.insertOrUpdate(realm, translationsItem, cache);
                }
                translationsOsList.setRow(i, cacheItemIndextranslations);
            }
        } else {
            translationsOsList.removeAll();
            if (translationsList != null) {
                for (translation_reciterName translationsItem : translationsList) {
                    Long cacheItemIndextranslations = cache.get(translationsItem);
                    if (cacheItemIndextranslations == null) {
                        cacheItemIndextranslations = my_gardatra_pageview_data_model_translation_reciterNameRealmProxy.insertOrUpdate(realm, translationsItem, cache);
                    }
                    translationsOsList.addRow(cacheItemIndextranslations);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. Each object not already in cache is written as in the
     * single-object version, with existing rows overwritten and nulls and lists replaced. Managed
     * objects of this realm file only record their row index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(audio_reciters.class);
        long tableNativePtr = table.getNativePtr();
        audio_recitersColumnInfo columnInfo = (audio_recitersColumnInfo) realm.getSchema().getColumnInfo(audio_reciters.class);
        long pkColumnIndex = columnInfo.indexIndex;
        audio_reciters object = null;
        while (objects.hasNext()) {
            object = (audio_reciters) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface) object).realmGet$index();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface) object).realmGet$index());
                }
                // Existing rows are reused silently here; there is no duplicate key exception in
                // this path.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface) object).realmGet$index());
                }
                cache.put(object, rowIndex);
                String realmGet$shortName = ((my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface) object).realmGet$shortName();
                if (realmGet$shortName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shortNameIndex, rowIndex, realmGet$shortName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.shortNameIndex, rowIndex, false);
                }

                rewayat rewayaObj = ((my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface) object).realmGet$rewaya();
                if (rewayaObj != null) {
                    Long cacherewaya = cache.get(rewayaObj);
                    if (cacherewaya == null) {
                        cacherewaya = my_gardatra_pageview_data_model_rewayatRealmProxy.insertOrUpdate(realm, rewayaObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.rewayaIndex, rowIndex, cacherewaya, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.rewayaIndex, rowIndex);
                }

                OsList tracksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tracksIndex);
                RealmList<audio_tracks> tracksList = ((my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface) object).realmGet$tracks();
                // Equal-length lists are overwritten slot by slot; any other length triggers
                // removeAll followed by appends.
                if (tracksList != null && tracksList.size() == tracksOsList.size()) {
                    int objectsCount = tracksList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        audio_tracks tracksItem = tracksList.get(i);
                        Long cacheItemIndextracks = cache.get(tracksItem);
                        if (cacheItemIndextracks == null) {
                            cacheItemIndextracks = my_gardatra_pageview_data_model_audio_tracksRealmProxy.insertOrUpdate(realm, tracksItem, cache);
                        }
                        tracksOsList.setRow(i, cacheItemIndextracks);
                    }
                } else {
                    tracksOsList.removeAll();
                    if (tracksList != null) {
                        for (audio_tracks tracksItem : tracksList) {
                            Long cacheItemIndextracks = cache.get(tracksItem);
                            if (cacheItemIndextracks == null) {
                                cacheItemIndextracks = my_gardatra_pageview_data_model_audio_tracksRealmProxy.insertOrUpdate(realm, tracksItem, cache);
                            }
                            tracksOsList.addRow(cacheItemIndextracks);
                        }
                    }
                }

                OsList translationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.translationsIndex);
                RealmList<translation_reciterName> translationsList = ((my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface) object).realmGet$translations();
                // Same in-place versus rebuild choice as for tracks, applied to the translations
                // column.
                if (translationsList != null && translationsList.size() == translationsOsList.size()) {
                    int objectsCount = translationsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        translation_reciterName translationsItem = translationsList.get(i);
                        Long cacheItemIndextranslations = cache.get(translationsItem);
                        if (cacheItemIndextranslations == null) {
                            cacheItemIndextranslations = my_gardatra_pageview_data_model_translation_reciterNameRealmProxy.insertOrUpdate(realm, translationsItem, cache);
                        }
                        translationsOsList.setRow(i, cacheItemIndextranslations);
                    }
                } else {
                    translationsOsList.removeAll();
                    if (translationsList != null) {
                        for (translation_reciterName translationsItem : translationsList) {
                            Long cacheItemIndextranslations = cache.get(translationsItem);
                            if (cacheItemIndextranslations == null) {
                                cacheItemIndextranslations = my_gardatra_pageview_data_model_translation_reciterNameRealmProxy.insertOrUpdate(realm, translationsItem, cache);
                            }
                            translationsOsList.addRow(cacheItemIndextranslations);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed reciter, following links down to maxDepth. Past that
     * depth links become null. At exactly maxDepth the lists become null. Example with maxDepth 1:
     * the copy at depth 0 gets index, shortName, a rewaya copied at depth 1, and lists whose items
     * are copied at depth 1. Those depth-1 items get their scalars, but their own lists are null.
     */
    public static audio_reciters createDetachedCopy(audio_reciters realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source or a depth beyond the limit yields null, which is how the deepest links
        // are cut off.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        audio_reciters unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new audio_reciters();
            // The copy is cached before its fields are filled, so a cycle back to realmObject
            // returns this same unmanaged instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or a shallower one, so that copy is at least as
                // complete and is returned as is.
                return (audio_reciters)cachedObject.object;
            }
            unmanagedObject = (audio_reciters)cachedObject.object;
            // Seen before only at a deeper level with fewer levels left. The same instance is
            // refilled from here, since more of its links may now be copied.
            cachedObject.minDepth = currentDepth;
        }
        my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface unmanagedCopy = (my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface) unmanagedObject;
        my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface realmSource = (my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface) realmObject;
        // On an unmanaged object this setter just stores the key. The managed-only restriction in
        // realmSet$index does not apply here.
        unmanagedCopy.realmSet$index(realmSource.realmGet$index());
        unmanagedCopy.realmSet$shortName(realmSource.realmGet$shortName());

        // Deep copy of rewaya
        unmanagedCopy.realmSet$rewaya(my_gardatra_pageview_data_model_rewayatRealmProxy.createDetachedCopy(realmSource.realmGet$rewaya(), currentDepth + 1, maxDepth, cache));

        // Deep copy of tracks
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$tracks(null);
        } else {
            RealmList<audio_tracks> managedtracksList = realmSource.realmGet$tracks();
            RealmList<audio_tracks> unmanagedtracksList = new RealmList<audio_tracks>();
            // The empty list is attached before filling, so items that cycle back through cache
            // see the copy already holding its list.
            unmanagedCopy.realmSet$tracks(unmanagedtracksList);
            int nextDepth = currentDepth + 1;
            int size = managedtracksList.size();
            for (int i = 0; i < size; i++) {
                audio_tracks item = my_gardatra_pageview_data_model_audio_tracksRealmProxy.createDetachedCopy(managedtracksList.get(i), nextDepth, maxDepth, cache);
                unmanagedtracksList.add(item);
            }
        }

        // Deep copy of translations
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$translations(null);
        } else {
            RealmList<translation_reciterName> manitranslationsList = realmSource.realmGet$translations();
            RealmList<translation_reciterName> unmantranslationsList = new RealmList<translation_reciterName>();
            unmanagedCopy.realmSet$translations(unmantranslationsList);
            int nextDepth = currentDepth + 1;
            int size = manitranslationsList.size();
            for (int i = 0; i < size; i++) {
                translation_reciterName item = my_gardatra_pageview_data_model_translation_reciterNameRealmProxy.createDetachedCopy(manitranslationsList.get(i), nextDepth, maxDepth, cache);
                unmantranslationsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing row realmObject with values from newObject in one
     * OsObjectBuilder pass. Nested objects are passed through copyOrUpdate with update forced to
     * true. The same managed realmObject is returned. A null rewaya becomes a null link, and a
     * null list becomes an empty list.
     */
    static audio_reciters update(Realm realm, audio_recitersColumnInfo columnInfo, audio_reciters realmObject, audio_reciters newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface realmObjectTarget = (my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface) realmObject;
        my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface realmObjectSource = (my_gardatra_pageview_data_model_audio_recitersRealmProxyInterface) newObject;
        Table table = realm.getTable(audio_reciters.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The key is written along with the other columns. Since the row was found by this same
        // key, the value does not change.
        builder.addInteger(columnInfo.indexIndex, realmObjectSource.realmGet$index());
        builder.addString(columnInfo.shortNameIndex, realmObjectSource.realmGet$shortName());

        rewayat rewayaObj = realmObjectSource.realmGet$rewaya();
        if (rewayaObj == null) {
            builder.addNull(columnInfo.rewayaIndex);
        } else {
            rewayat cacherewaya = (rewayat) cache.get(rewayaObj);
            if (cacherewaya != null) {
                builder.addObject(columnInfo.rewayaIndex, cacherewaya);
            } else {
                // update is passed as true here regardless of the caller's flag, so a linked
                // rewayat with an existing key is updated in place too.
                builder.addObject(columnInfo.rewayaIndex, my_gardatra_pageview_data_model_rewayatRealmProxy.copyOrUpdate(realm, (my_gardatra_pageview_data_model_rewayatRealmProxy.rewayatColumnInfo) realm.getSchema().getColumnInfo(rewayat.class), rewayaObj, true, cache, flags));
            }
        }

        RealmList<audio_tracks> tracksList = realmObjectSource.realmGet$tracks();
        if (tracksList != null) {
            // Items are collected into a separate list of managed objects first, and the builder
            // writes it as a whole.
            RealmList<audio_tracks> tracksManagedCopy = new RealmList<audio_tracks>();
            for (int i = 0; i < tracksList.size(); i++) {
                audio_tracks tracksItem = tracksList.get(i);
                audio_tracks cachetracks = (audio_tracks) cache.get(tracksItem);
                if (cachetracks != null) {
                    tracksManagedCopy.add(cachetracks);
                } else {
                    tracksManagedCopy.add(my_gardatra_pageview_data_model_audio_tracksRealmProxy.copyOrUpdate(realm, (my_gardatra_pageview_data_model_audio_tracksRealmProxy.audio_tracksColumnInfo) realm.getSchema().getColumnInfo(audio_tracks.class), tracksItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.tracksIndex, tracksManagedCopy);
        } else {
            // A null source list is stored as an empty list, which removes all the row's current
            // tracks.
            builder.addObjectList(columnInfo.tracksIndex, new RealmList<audio_tracks>());
        }

        RealmList<translation_reciterName> translationsList = realmObjectSource.realmGet$translations();
        if (translationsList != null) {
            RealmList<translation_reciterName> translationsManagedCopy = new RealmList<translation_reciterName>();
            for (int i = 0; i < translationsList.size(); i++) {
                translation_reciterName translationsItem = translationsList.get(i);
                translation_reciterName cachetranslations = (translation_reciterName) cache.get(translationsItem);
                if (cachetranslations != null) {
                    translationsManagedCopy.add(cachetranslations);
                } else {
                    translationsManagedCopy.add(my_gardatra_pageview_data_model_translation_reciterNameRealmProxy.copyOrUpdate(realm, (my_gardatra_pageview_data_model_translation_reciterNameRealmProxy.translation_reciterNameColumnInfo) realm.getSchema().getColumnInfo(translation_reciterName.class), translationsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.translationsIndex, translationsManagedCopy);
        } else {
            // Same as tracks: a null source translations list clears the stored list.
            builder.addObjectList(columnInfo.translationsIndex, new RealmList<translation_reciterName>());
        }

        // All values gathered above are applied to the existing row at once; nothing is written
        // before this call.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Renders scalar values, only the type name for the link, and only the sizes of the lists. For
     * example: audio_reciters =
     * proxy[{index:3},{shortName:abc},{rewaya:rewayat},{tracks:RealmList<audio_tracks>[2]},{translations:RealmList<translation_reciterName>[0]}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            // Checked first because the getters below would throw on a deleted object or a closed
            // realm.
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("audio_reciters = proxy[");
        stringBuilder.append("{index:");
        stringBuilder.append(realmGet$index());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shortName:");
        stringBuilder.append(realmGet$shortName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rewaya:");
        stringBuilder.append(realmGet$rewaya() != null ? "rewayat" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tracks:");
        stringBuilder.append("RealmList<audio_tracks>[").append(realmGet$tracks().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{translations:");
        stringBuilder.append("RealmList<translation_reciterName>[").append(realmGet$translations().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns null until realm$injectObjectContext has run.
        return proxyState;
    }

    /**
     * Hashes on row identity (realm path, table name, row index), not on field values, so it
     * agrees with equals. Two proxies for the same stored row hash alike even if their fields are
     * later changed.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high and low halves, as
        // Long.hashCode does.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are the same class and point at the same row index of the
     * same table in the same realm file. Field contents are never compared, so distinct proxy
     * instances for one row are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An unmanaged audio_reciters is never equal to a proxy, because the class check fails
        // first.
        if (o == null || getClass() != o.getClass()) return false;
        my_gardatra_pageview_data_model_audio_recitersRealmProxy otherProxy = (my_gardatra_pageview_data_model_audio_recitersRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherProxy.proxyState.getRealm$realm().getPath();
        // The paths are compared in a null-safe way: two null paths count as equal, and a null and
        // a non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherProxy.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table match, since an index alone
        // identifies a row only within one table.
        if (proxyState.getRow$realm().getIndex() != otherProxy.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
