// Stand-in for io.objectbox.query.QueryBuilder (ObjectBox's JVM native library is x86-64 only). Conditions are ANDed;
// or()/and() join the previous condition with the next one, left to right. Strings compare case-insensitively, as
// ObjectBox's default.
package io.objectbox.query;

import io.objectbox.Property;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Predicate;

public class QueryBuilder<T> {
    public static final int DESCENDING = 1;

    private final BiFunction<Predicate<Map<Integer, Object>>, Comparator<Map<Integer, Object>>, List<T>> run;
    private final List<Predicate<Map<Integer, Object>>> conditions = new ArrayList<>();
    private Comparator<Map<Integer, Object>> order;
    private boolean or, and;

    public QueryBuilder(BiFunction<Predicate<Map<Integer, Object>>, Comparator<Map<Integer, Object>>, List<T>> run) {
        this.run = run;
    }

    private QueryBuilder<T> add(Predicate<Map<Integer, Object>> c) {
        if (or || and) {
            Predicate<Map<Integer, Object>> last = conditions.remove(conditions.size() - 1);
            c = or ? last.or(c) : last.and(c);
            or = and = false;
        }
        conditions.add(c);
        return this;
    }

    private static boolean is(Object value, long expected) {
        return value instanceof Number && ((Number) value).longValue() == expected;
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        return add(r -> is(r.get(property.id), value));
    }

    public QueryBuilder<T> notEqual(Property<T> property, long value) {
        return add(r -> !is(r.get(property.id), value));
    }

    public QueryBuilder<T> equal(Property<T> property, String value) {
        return add(r -> r.get(property.id) instanceof String && ((String) r.get(property.id)).equalsIgnoreCase(value));
    }

    public QueryBuilder<T> or() {
        return join(true);
    }

    public QueryBuilder<T> and() {
        return join(false);
    }

    private QueryBuilder<T> join(boolean isOr) {
        if (conditions.isEmpty() || or || and) throw new IllegalStateException("or()/and() must follow a condition");
        or = isOr;
        and = !isOr;
        return this;
    }

    public QueryBuilder<T> order(Property<T> property) {
        return order(property, 0);
    }

    public QueryBuilder<T> orderDesc(Property<T> property) {
        return order(property, DESCENDING);
    }

    /**
     * Only the DESCENDING bit of flags is read in this stub, so strings always sort
     * case-insensitively with nulls first; ObjectBox also honours flags such as CASE_SENSITIVE.
     */
    public QueryBuilder<T> order(Property<T> property, int flags) {
        Comparator<Map<Integer, Object>> c = (a, b) -> compare(a.get(property.id), b.get(property.id));
        if ((flags & DESCENDING) != 0) c = c.reversed();
        order = order == null ? c : order.thenComparing(c);
        return this;
    }

    // Null first; strings case-insensitive; numbers by value.
    private static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof String) return String.CASE_INSENSITIVE_ORDER.compare((String) a, (String) b);
        if (a instanceof Float || a instanceof Double) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
    }

    public Query<T> build() {
        if (or || and) throw new IllegalStateException("or()/and() must be followed by a condition");
        List<Predicate<Map<Integer, Object>>> all = new ArrayList<>(conditions);
        Comparator<Map<Integer, Object>> sort = order;
        return new Query<>(() -> run.apply(r -> all.stream().allMatch(c -> c.test(r)), sort));
    }
}
