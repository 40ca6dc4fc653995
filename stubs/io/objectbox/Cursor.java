// Stand-in for io.objectbox.Cursor (ObjectBox's JVM native library is x86-64 only): the generated cursor's put hands
// every field to the collect calls, which gather them by property id and store the record on PUT_FLAG_COMPLETE.
package io.objectbox;

import java.util.HashMap;

public abstract class Cursor<T> {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 1 << 1;

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;
    private HashMap<Integer, Object> record = new HashMap<>();

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
    }

    public abstract long getId(T entity);

    /** Writes the entity and returns its id (assigned when the entity's id is 0). */
    public abstract long put(T entity);

    private void start(int flags) {
        if ((flags & PUT_FLAG_FIRST) != 0) record = new HashMap<>();
    }

    // Property id 0 marks an unused slot or a null value: nothing is stored for it.
    private void add(int id, Object value) {
        if (id != 0) record.put(id, value);
    }

    private long finish(long key, int flags) {
        return (flags & PUT_FLAG_COMPLETE) != 0 ? boxStoreForEntities.write(entityInfo, key, record) : 0;
    }

    protected long collect400000(long cursor, long keyIfComplete, int flags,
                                 int idStr1, String valueStr1, int idStr2, String valueStr2,
                                 int idStr3, String valueStr3, int idStr4, String valueStr4) {
        start(flags);
        add(idStr1, valueStr1);
        add(idStr2, valueStr2);
        add(idStr3, valueStr3);
        add(idStr4, valueStr4);
        return finish(keyIfComplete, flags);
    }

    protected long collect313311(long cursor, long keyIfComplete, int flags,
                                 int idStr1, String valueStr1, int idStr2, String valueStr2,
                                 int idStr3, String valueStr3, int idBytes, byte[] valueBytes,
                                 int idLong1, long valueLong1, int idLong2, long valueLong2, int idLong3, long valueLong3,
                                 int idInt1, int valueInt1, int idInt2, int valueInt2, int idInt3, int valueInt3,
                                 int idFloat, float valueFloat, int idDouble, double valueDouble) {
        start(flags);
        add(idStr1, valueStr1);
        add(idStr2, valueStr2);
        add(idStr3, valueStr3);
        add(idBytes, valueBytes);
        add(idLong1, valueLong1);
        add(idLong2, valueLong2);
        add(idLong3, valueLong3);
        add(idInt1, valueInt1);
        add(idInt2, valueInt2);
        add(idInt3, valueInt3);
        add(idFloat, valueFloat);
        add(idDouble, valueDouble);
        return finish(keyIfComplete, flags);
    }
}
