// Stand-in for io.objectbox.Box (ObjectBox's JVM native library is x86-64 only): puts go through the generated cursor;
// reads build the entity with its no-arg constructor and set each property's field by name.
package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;
    private final Map<String, Field> fields = new HashMap<>();

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    private Cursor<T> cursor() {
        return info.getCursorFactory().createCursor(new Transaction(), 0, store);
    }

    /** Inserts (id 0, the new id is set on the entity) or overwrites the record with the entity's id. */
    public long put(T entity) {
        synchronized (store.lock()) {
            long id = cursor().put(entity);
            store.save();
            return id;
        }
    }

    public void put(Collection<T> entities) {
        synchronized (store.lock()) {
            Cursor<T> cursor = cursor();
            for (T entity : entities) cursor.put(entity);
            store.save();
        }
    }

    public T get(long id) {
        synchronized (store.lock()) {
            HashMap<Integer, Object> record = store.rows(info).get(id);
            return record == null ? null : read(record);
        }
    }

    public boolean remove(long id) {
        synchronized (store.lock()) {
            boolean removed = store.rows(info).remove(id) != null;
            if (removed) store.save();
            return removed;
        }
    }

    public boolean remove(T entity) {
        return remove(info.getIdGetter().getId(entity));
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this::find);
    }

    /** The records matching filter, in id order or sorted by order, as entities. */
    private List<T> find(Predicate<Map<Integer, Object>> filter, Comparator<Map<Integer, Object>> order) {
        synchronized (store.lock()) {
            List<Map<Integer, Object>> found = new ArrayList<>();
            for (Map<Integer, Object> record : store.rows(info).values()) if (filter.test(record)) found.add(record);
            if (order != null) found.sort(order);
            List<T> result = new ArrayList<>(found.size());
            for (Map<Integer, Object> record : found) result.add(read(record));
            return result;
        }
    }

    private T read(Map<Integer, Object> record) {
        try {
            T entity = info.getEntityClass().getDeclaredConstructor().newInstance();
            for (Property<T> p : info.getAllProperties()) {
                Object value = record.get(p.id);
                if (value != null) field(p.name).set(entity, convert(value, p.type));
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot read " + info.getEntityName(), e);
        }
    }

    private Field field(String name) throws NoSuchFieldException {
        Field f = fields.get(name);
        if (f != null) return f;
        for (Class<?> c = info.getEntityClass(); c != null; c = c.getSuperclass()) {
            try {
                f = c.getDeclaredField(name);
                f.setAccessible(true);
                fields.put(name, f);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    // Numbers are stored as the slot the cursor used (an int may travel in a long slot): convert to the field's type.
    private static Object convert(Object value, Class<?> type) {
        if (!(value instanceof Number)) return value;
        Number n = (Number) value;
        if (type == int.class || type == Integer.class) return n.intValue();
        if (type == float.class || type == Float.class) return n.floatValue();
        if (type == double.class || type == Double.class) return n.doubleValue();
        if (type == boolean.class || type == Boolean.class) return n.longValue() != 0;
        return n.longValue();
    }
}
