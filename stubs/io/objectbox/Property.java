// Stand-in for io.objectbox.Property (ObjectBox's JVM native library is x86-64 only): one entity field by model id, name and type.
package io.objectbox;

public class Property<T> {
    /** The model property id: the key values are stored under. */
    public final int id;
    /** The entity's field name, set by reflection when an entity is read back. */
    public final String name;
    public final Class<?> type;

    public Property(EntityInfo<T> entity, int ordinal, int id, Class<?> type, String name) {
        this.id = id;
        this.type = type;
        this.name = name;
    }

    /**
     * isId and dbName are dropped here; ObjectBox's Property keeps both.
     */
    public Property(EntityInfo<T> entity, int ordinal, int id, Class<?> type, String name, boolean isId, String dbName) {
        this(entity, ordinal, id, type, name);
    }
}
