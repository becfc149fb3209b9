/* Stand-in for RealmQuery of Realm Java (io.realm), a query over the stored objects. */
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Stands in for Realm Java's io.realm.RealmQuery, run over the in-memory store: the rows of a
 * class, or the objects of a RealmList or RealmResults.
 *
 * A field name may be a dotted path through links and lists ("lang.iso",
 * "masahef_pages.moshaf.index"); a path through a list matches when any element matches, and each
 * condition is checked on its own. Conditions are joined by AND; or() starts an alternative, so AND
 * binds tighter. distinct and sort apply after all conditions, in the order they were called.
 * findAll keeps the source order unless sorted.
 */
public class RealmQuery<E> {

    private interface Condition {
        boolean matches(Object row);
    }

    /**
     * A distinct or a sort, applied to the rows that met the conditions.
     */
    private interface Step {
        List<Object> apply(List<Object> rows);
    }

    private final ObjectStore store;
    private final Class<E> clazz;
    private final List<E> source;
    private final List<List<Condition>> alternatives = new ArrayList<>();
    private final List<Step> steps = new ArrayList<>();

    RealmQuery(ObjectStore store, Class<E> clazz) {
        this(store, clazz, null);
    }

    RealmQuery(ObjectStore store, Class<E> clazz, List<E> source) {
        this.store = store;
        this.clazz = clazz;
        this.source = source;
        alternatives.add(new ArrayList<Condition>());
    }

    /**
     * The query over the objects of a collection, which need not be stored.
     */
    static <E> RealmQuery<E> over(List<E> objects) {
        // With no store and no class, the query runs over the given objects even when they were
        // never stored, whereas Realm's where() on an unmanaged RealmList throws.
        return new RealmQuery<>(null, null, objects);
    }

    private RealmQuery<E> add(Condition condition) {
        alternatives.get(alternatives.size() - 1).add(condition);
        return this;
    }

    /**
     * The values the path reaches from the row: lists on the way are walked, null links end it,
     * and the last field's value is taken as it is (a list stays a list).
     */
    private static void values(Object row, String[] path, int i, List<Object> out) {
        Object value = ObjectStore.get(row, path[i]);
        if (i == path.length - 1) {
            out.add(value);
        } else if (value instanceof List) {
            for (Object element : (List<?>) value) {
                if (element != null) {
                    values(element, path, i + 1, out);
                }
            }
        } else if (value != null) {
            values(value, path, i + 1, out);
        }
    }

    private static List<Object> values(Object row, String path) {
        List<Object> out = new ArrayList<>();
        values(row, path.split("\\."), 0, out);
        return out;
    }

    private static boolean same(Object value, Object expected, Case casing) {
        if (value instanceof Number && expected instanceof Number) {
            Number a = (Number) value;
            Number b = (Number) expected;
            if (a instanceof Float || a instanceof Double || b instanceof Float || b instanceof Double) {
                return a.doubleValue() == b.doubleValue();
            }
            return a.longValue() == b.longValue();
        }
        if (value instanceof String && expected instanceof String && casing == Case.INSENSITIVE) {
            return ((String) value).equalsIgnoreCase((String) expected);
        }
        return expected == null ? value == null : expected.equals(value);
    }

    private RealmQuery<E> equal(final String fieldName, final Object expected, final Case casing) {
        return add(new Condition() {
            @Override
            public boolean matches(Object row) {
                for (Object value : values(row, fieldName)) {
                    if (same(value, expected, casing)) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return equal(fieldName, value, casing);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equal(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(final String fieldName, final String value, final Case casing) {
        if (value == null) {
            throw new IllegalArgumentException("Non-null 'value' required.");
        }
        final String part = casing == Case.INSENSITIVE ? value.toLowerCase(Locale.ROOT) : value;
        return add(new Condition() {
            @Override
            public boolean matches(Object row) {
                for (Object found : values(row, fieldName)) {
                    if (found instanceof String) {
                        String text = casing == Case.INSENSITIVE ? ((String) found).toLowerCase(Locale.ROOT) : (String) found;
                        if (text.contains(part)) {
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    private static boolean empty(Object value) {
        return value == null
                || (value instanceof String && ((String) value).isEmpty())
                || (value instanceof Collection && ((Collection<?>) value).isEmpty());
    }

    public RealmQuery<E> isEmpty(final String fieldName) {
        return add(new Condition() {
            @Override
            public boolean matches(Object row) {
                for (Object value : values(row, fieldName)) {
                    if (empty(value)) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public RealmQuery<E> isNotEmpty(final String fieldName) {
        return add(new Condition() {
            @Override
            public boolean matches(Object row) {
                for (Object value : values(row, fieldName)) {
                    if (!empty(value)) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public RealmQuery<E> or() {
        if (alternatives.get(alternatives.size() - 1).isEmpty()) {
            throw new IllegalStateException("Missing left-hand side of OR");
        }
        alternatives.add(new ArrayList<Condition>());
        return this;
    }

    /**
     * Keeps the first row of each value of the field.
     */
    public RealmQuery<E> distinct(final String fieldName) {
        steps.add(new Step() {
            @Override
            public List<Object> apply(List<Object> rows) {
                Set<Object> seen = new HashSet<>();
                List<Object> kept = new ArrayList<>();
                for (Object row : rows) {
                    if (seen.add(sortValue(row, fieldName))) {
                        kept.add(row);
                    }
                }
                return kept;
            }
        });
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(new String[]{fieldName1, fieldName2}, new Sort[]{sortOrder1, sortOrder2});
    }

    private RealmQuery<E> sort(final String[] fieldNames, final Sort[] sortOrders) {
        final Comparator<Object> comparator = new Comparator<Object>() {
            @Override
            public int compare(Object a, Object b) {
                for (int i = 0; i < fieldNames.length; i++) {
                    int order = compareValues(sortValue(a, fieldNames[i]), sortValue(b, fieldNames[i]));
                    if (order != 0) {
                        return sortOrders[i] == Sort.DESCENDING ? -order : order;
                    }
                }
                return 0;
            }
        };
        steps.add(new Step() {
            @Override
            public List<Object> apply(List<Object> rows) {
                Collections.sort(rows, comparator);
                return rows;
            }
        });
        return this;
    }

    private static Object sortValue(Object row, String fieldName) {
        List<Object> found = values(row, fieldName);
        return found.isEmpty() ? null : found.get(0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    private boolean matches(Object row) {
        for (List<Condition> conditions : alternatives) {
            boolean all = true;
            for (Condition condition : conditions) {
                if (!condition.matches(row)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private List<E> run() {
        // Takes the store's write lock, so a query waits while another thread's write transaction
        // is open, unlike Realm, whose reads never wait for writers. The rows are copied once
        // here, so the results are a snapshot.
        ObjectStore.LOCK.lock();
        try {
            List<Object> rows = source != null ? new ArrayList<Object>(source) : new ArrayList<Object>(store.rows(clazz));
            List<Object> result = new ArrayList<>();
            for (Object row : rows) {
                if (row != null && matches(row)) {
                    result.add(row);
                }
            }
            for (Step step : steps) {
                result = step.apply(result);
            }
            return (List<E>) result;
        } finally {
            ObjectStore.LOCK.unlock();
        }
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(run());
    }

    public E findFirst() {
        List<E> result = run();
        return result.isEmpty() ? null : result.get(0);
    }

    /**
     * The row is found at once; a change listener added to it hears it once, on the main looper
     * (RealmObject.addChangeListener).
     */
    public E findFirstAsync() {
        // Runs the query at once on the calling thread and gives null when no row matches. Realm
        // instead returns an object that is not yet loaded and is never null; it loads later and
        // is invalid when no row was found.
        return findFirst();
    }

    public long count() {
        return run().size();
    }

    /**
     * The largest value of a numeric field, as a Long for whole numbers and a Double otherwise;
     * null when no row matches.
     */
    public Number max(String fieldName) {
        Number max = null;
        for (E row : run()) {
            Object value = sortValue(row, fieldName);
            if (value instanceof Number && (max == null || compareValues(value, max) > 0)) {
                max = (Number) value;
            }
        }
        if (max == null) {
            return null;
        }
        return max instanceof Float || max instanceof Double ? (Number) max.doubleValue() : (Number) max.longValue();
    }
}
