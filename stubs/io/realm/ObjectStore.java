/* Stand-in for Realm's native object store (Realm Core): the rows, held in memory. */
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.annotations.PrimaryKey;

/**
 * Stands in for Realm's native object store (Realm Core): the rows of a process, held as the
 * model objects themselves, one table per model class in insertion order. A row is always the
 * same Java instance. Fields are read and written by their declared names through reflection.
 * LOCK serialises access: a write transaction holds it from begin to commit, and every query
 * takes it while it runs.
 */
final class ObjectStore {

    static final ReentrantLock LOCK = new ReentrantLock();

    private static final Map<Class<?>, Map<String, Field>> FIELDS = new ConcurrentHashMap<>();

    private final Map<Class<?>, List<RealmModel>> tables = new LinkedHashMap<>();
    private final Set<RealmModel> stored = Collections.newSetFromMap(new IdentityHashMap<RealmModel, Boolean>());

    /**
     * The persisted fields of a model class by name: its own and its superclasses' up to
     * RealmObject, without static and transient ones.
     */
    static Map<String, Field> fields(Class<?> clazz) {
        Map<String, Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new LinkedHashMap<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.put(field.getName(), field);
                }
            }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        Field field = fields(clazz).get(name);
        if (field == null) {
            throw new IllegalArgumentException("Invalid field name: '" + name + "' is not a field of " + clazz.getSimpleName());
        }
        return field;
    }

    static Object get(Object object, String name) {
        try {
            return field(object.getClass(), name).get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Object object, Field field, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz).values()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static <E> E newInstance(Class<E> clazz) {
        try {
            return clazz.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an object of " + clazz.getName(), e);
        }
    }

    /**
     * A copy of the table of the class, in insertion order.
     */
    synchronized List<RealmModel> rows(Class<?> clazz) {
        List<RealmModel> table = tables.get(clazz);
        return table == null ? new ArrayList<RealmModel>() : new ArrayList<>(table);
    }

    synchronized boolean contains(Object object) {
        return object instanceof RealmModel && stored.contains(object);
    }

    /**
     * The stored row of the class whose primary key equals the key, or null.
     */
    synchronized RealmModel find(Class<?> clazz, Object key) {
        Field primaryKey = primaryKey(clazz);
        List<RealmModel> table = tables.get(clazz);
        if (primaryKey == null || table == null || key == null) {
            return null;
        }
        for (RealmModel row : table) {
            try {
                if (sameKey(primaryKey.get(row), key)) {
                    return row;
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    private static boolean sameKey(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return a != null && a.equals(b);
    }

    /**
     * Adds the object as a new row, as it is, with every list field made non-null.
     */
    synchronized void add(RealmModel object) {
        if (stored.add(object)) {
            List<RealmModel> table = tables.get(object.getClass());
            if (table == null) {
                table = new ArrayList<>();
                tables.put(object.getClass(), table);
            }
            table.add(object);
            for (Field field : fields(object.getClass()).values()) {
                if (RealmList.class.isAssignableFrom(field.getType()) && get(object, field.getName()) == null) {
                    set(object, field, new RealmList<>());
                }
            }
        }
    }

    /**
     * Stores an object once and returns its row: the object itself when it is stored already or
     * new, or the stored row of the same primary key, which takes the object's field values. The
     * objects it links to are stored the same way and the links point at their rows.
     */
    synchronized RealmModel store(RealmModel object) {
        return store(object, Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>()));
    }

    private RealmModel store(RealmModel object, Set<Object> visited) {
        if (stored.contains(object)) {
            if (visited.add(object)) {
                storeLinks(object, visited, false);
            }
            return object;
        }
        Field primaryKey = primaryKey(object.getClass());
        RealmModel row = primaryKey == null ? null : find(object.getClass(), get(object, primaryKey.getName()));
        if (row == null) {
            add(object);
            row = object;
        } else {
            for (Field field : fields(object.getClass()).values()) {
                Object value = get(object, field.getName());
                if (value instanceof List) {
                    value = new RealmList<>((List<?>) value);
                } else if (value == null && RealmList.class.isAssignableFrom(field.getType())) {
                    value = new RealmList<>();
                }
                set(row, field, value);
            }
        }
        visited.add(object);
        visited.add(row);
        storeLinks(row, visited, true);
        return row;
    }

    /**
     * Stores what the row links to. Objects that are new are followed all the way; through
     * objects stored already only their own links are looked at.
     */
    @SuppressWarnings("unchecked")
    private void storeLinks(RealmModel row, Set<Object> visited, boolean deep) {
        for (Field field : fields(row.getClass()).values()) {
            Object value = get(row, field.getName());
            if (value instanceof RealmModel) {
                RealmModel link = (RealmModel) value;
                if (deep || !stored.contains(link)) {
                    set(row, field, store(link, visited));
                }
            } else if (value instanceof List) {
                List<Object> list = (List<Object>) value;
                for (int i = 0; i < list.size(); i++) {
                    Object element = list.get(i);
                    if (element instanceof RealmModel && (deep || !stored.contains(element))) {
                        list.set(i, store((RealmModel) element, visited));
                    }
                }
            }
        }
    }

    /**
     * Deletes the rows; links to them become null and lists drop them.
     */
    synchronized void delete(Collection<? extends RealmModel> rows) {
        Set<Object> deleted = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        for (RealmModel row : rows) {
            if (stored.remove(row)) {
                deleted.add(row);
                tables.get(row.getClass()).remove(row);
            }
        }
        if (deleted.isEmpty()) {
            return;
        }
        for (List<RealmModel> table : tables.values()) {
            for (RealmModel row : table) {
                for (Field field : fields(row.getClass()).values()) {
                    Object value = get(row, field.getName());
                    if (value instanceof List) {
                        for (Iterator<?> it = ((List<?>) value).iterator(); it.hasNext(); ) {
                            if (deleted.contains(it.next())) {
                                it.remove();
                            }
                        }
                    } else if (value != null && deleted.contains(value)) {
                        set(row, field, null);
                    }
                }
            }
        }
    }
}
