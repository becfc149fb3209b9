/* Stand-in for the prepared Realm file a Realm Java configuration copies from the assets. */
package io.realm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the prepared Realm file that Realm copies from the assets
 * (RealmConfiguration.Builder.assetFile): reads the seed of the in-memory store, a JSON file of
 * this form:
 *
 * <pre>
 * {
 *   "modelPackage": "my.app.model",
 *   "tables": [
 *     {"class": "Author", "rows": [ {"@id": "a1", "name": "Ann"} ]},
 *     {"class": "Book", "rows": [ {"index": 7, "title": "T", "author": "a1",
 *                                  "reviews": [ {"text": "good"} ], "sequel": 8} ]}
 *   ]
 * }
 * </pre>
 *
 * Each table names a model class (its simple name in modelPackage) and holds its rows, stored in
 * the order given. A row's keys are the declared names of the class's fields. Strings, numbers and
 * booleans set plain fields. A link field (or each element of a RealmList field) takes:
 * <ul>
 * <li>a number: the row of the field's class with that @PrimaryKey value;</li>
 * <li>a string: the row that carries that label as its "@id" (labels are one namespace);</li>
 * <li>an object: a new row of the field's class, given in place (it can't carry an "@id");</li>
 * <li>null: no link.</li>
 * </ul>
 * All rows of all tables are made, labelled and keyed before any link is resolved, so a row may
 * link to rows further down. Fields left out keep their Java defaults; every list field ends up
 * non-null. The store keeps exactly what the file says: both sides of a two-way relation (a
 * surah's verses and each verse's surah) are written out.
 */
final class SeedLoader {

    private final ObjectStore store;
    private final String modelPackage;
    private final Map<String, RealmModel> labels = new HashMap<>();
    private final Map<Class<?>, Map<Long, RealmModel>> keys = new HashMap<>();

    private SeedLoader(ObjectStore store, String modelPackage) {
        this.store = store;
        this.modelPackage = modelPackage;
    }

    static void load(ObjectStore store, InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, count);
        }
        try {
            JSONObject seed = new JSONObject(bytes.toString("UTF-8"));
            new SeedLoader(store, seed.getString("modelPackage")).load(seed.getJSONArray("tables"));
        } catch (JSONException e) {
            throw new IllegalArgumentException("The seed is not valid: " + e.getMessage(), e);
        }
    }

    private void load(JSONArray tables) throws JSONException {
        List<RealmModel> objects = new ArrayList<>();
        List<JSONObject> rows = new ArrayList<>();
        for (int t = 0; t < tables.length(); t++) {
            JSONObject table = tables.getJSONObject(t);
            Class<?> clazz = modelClass(table.getString("class"));
            JSONArray tableRows = table.getJSONArray("rows");
            for (int r = 0; r < tableRows.length(); r++) {
                JSONObject row = tableRows.getJSONObject(r);
                RealmModel object = (RealmModel) ObjectStore.newInstance(clazz);
                if (row.has("@id") && labels.put(row.getString("@id"), object) != null) {
                    throw new IllegalArgumentException("Label used twice: " + row.getString("@id"));
                }
                Field primaryKey = ObjectStore.primaryKey(clazz);
                if (primaryKey != null && row.has(primaryKey.getName())) {
                    long key = row.getLong(primaryKey.getName());
                    if (!keys.containsKey(clazz)) {
                        keys.put(clazz, new HashMap<Long, RealmModel>());
                    }
                    if (keys.get(clazz).put(key, object) != null) {
                        throw new IllegalArgumentException(clazz.getSimpleName() + " " + key + " given twice");
                    }
                }
                store.add(object);
                objects.add(object);
                rows.add(row);
            }
        }
        for (int i = 0; i < objects.size(); i++) {
            fill(objects.get(i), rows.get(i), true);
        }
    }

    private Class<?> modelClass(String name) {
        try {
            return Class.forName(modelPackage + "." + name);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("No model class " + name, e);
        }
    }

    @SuppressWarnings("unchecked")
    private void fill(RealmModel object, JSONObject row, boolean topLevel) throws JSONException {
        Iterator<String> names = row.keys();
        while (names.hasNext()) {
            String name = names.next();
            if (topLevel && name.equals("@id")) {
                continue;
            }
            Field field = ObjectStore.field(object.getClass(), name);
            Object value = row.get(name);
            Class<?> type = field.getType();
            if (RealmList.class.isAssignableFrom(type)) {
                Class<?> elementType = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                JSONArray elements = row.getJSONArray(name);
                RealmList<Object> list = new RealmList<>();
                for (int i = 0; i < elements.length(); i++) {
                    list.add(link(elementType, elements.get(i), object, name));
                }
                ObjectStore.set(object, field, list);
            } else if (RealmModel.class.isAssignableFrom(type)) {
                ObjectStore.set(object, field, link(type, value, object, name));
            } else if (value == JSONObject.NULL) {
                ObjectStore.set(object, field, null);
            } else if (type == long.class || type == Long.class) {
                ObjectStore.set(object, field, row.getLong(name));
            } else if (type == int.class || type == Integer.class) {
                ObjectStore.set(object, field, row.getInt(name));
            } else if (type == float.class || type == Float.class) {
                ObjectStore.set(object, field, (float) row.getDouble(name));
            } else if (type == double.class || type == Double.class) {
                ObjectStore.set(object, field, row.getDouble(name));
            } else if (type == boolean.class || type == Boolean.class) {
                ObjectStore.set(object, field, row.getBoolean(name));
            } else if (type == String.class) {
                ObjectStore.set(object, field, row.getString(name));
            } else {
                throw new IllegalArgumentException("Field " + name + " of " + object.getClass().getSimpleName() + " has a type the seed can't give: " + type);
            }
        }
    }

    private RealmModel link(Class<?> type, Object value, RealmModel owner, String fieldName) throws JSONException {
        RealmModel target;
        if (value == JSONObject.NULL) {
            return null;
        } else if (value instanceof Number) {
            Map<Long, RealmModel> keyed = keys.get(type);
            target = keyed == null ? null : keyed.get(((Number) value).longValue());
        } else if (value instanceof String) {
            target = labels.get(value);
        } else if (value instanceof JSONObject) {
            target = (RealmModel) ObjectStore.newInstance(type);
            store.add(target);
            fill(target, (JSONObject) value, false);
        } else {
            target = null;
        }
        if (target == null || !type.isInstance(target)) {
            throw new IllegalArgumentException(owner.getClass().getSimpleName() + "." + fieldName + ": no " + type.getSimpleName() + " row " + value);
        }
        return target;
    }
}
