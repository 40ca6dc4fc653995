// Stand-in for io.objectbox.BoxStore (ObjectBox's JVM native library is x86-64 only): a small real store. Records are
// property-id -> value maps per entity, kept in memory and written to data.ser in the store's directory on every change,
// read back on open. Stores opened on the same directory share one copy of the data.
package io.objectbox;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class BoxStore implements Closeable {
    static final class Data implements Serializable {
        private static final long serialVersionUID = 1L;
        final HashMap<String, TreeMap<Long, HashMap<Integer, Object>>> rows = new HashMap<>();
        final HashMap<String, Long> lastIds = new HashMap<>();
        transient int opened;
    }

    private static final Map<File, Data> OPEN = new HashMap<>();

    private final File dir;
    private final File file;
    private final Data data;
    private final Map<Class<?>, EntityInfo<?>> entities = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new ConcurrentHashMap<>();
    private volatile boolean closed;

    BoxStore(BoxStoreBuilder builder) {
        for (EntityInfo<?> info : builder.entities) entities.put(info.getEntityClass(), info);
        dir = builder.directory.getAbsoluteFile();
        file = new File(dir, "data.ser");
        // A second store opened on a directory that is already open shares the same in-memory data
        // and bumps its open count; ObjectBox instead throws while another store is still open on
        // that path.
        synchronized (OPEN) {
            Data d = OPEN.get(dir);
            if (d == null) OPEN.put(dir, d = load());
            d.opened++;
            data = d;
        }
    }

    private Data load() {
        if (!dir.isDirectory() && !dir.mkdirs()) throw new RuntimeException("Cannot create " + dir);
        if (!file.exists()) return new Data();
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (Data) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new RuntimeException("Cannot read " + file, e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        EntityInfo<T> info = (EntityInfo<T>) entities.get(entityClass);
        if (info == null) throw new IllegalArgumentException(entityClass + " is not a known entity");
        return (Box<T>) boxes.computeIfAbsent(entityClass, c -> new Box<>(this, info));
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        synchronized (OPEN) {
            if (closed) return;
            closed = true;
            if (--data.opened == 0) OPEN.remove(dir);
        }
    }

    /** The lock every read and write of this store's data runs under. */
    Object lock() {
        if (closed) throw new IllegalStateException("Store is closed");
        return data;
    }

    TreeMap<Long, HashMap<Integer, Object>> rows(EntityInfo<?> info) {
        return data.rows.computeIfAbsent(info.getDbName(), k -> new TreeMap<>());
    }

    /** Stores a record; id 0 takes the next id of the entity's sequence (ids are never reused). */
    long write(EntityInfo<?> info, long id, HashMap<Integer, Object> record) {
        synchronized (lock()) {
            long last = data.lastIds.getOrDefault(info.getDbName(), 0L);
            if (id == 0) id = last + 1;
            data.lastIds.put(info.getDbName(), Math.max(last, id));
            record.put(info.getIdProperty().id, id);
            rows(info).put(id, record);
            return id;
        }
    }

    /**
     * Every change rewrites the whole data set with Java serialization to a temp file and then
     * moves it over data.ser, whereas ObjectBox commits transactions in its own native database
     * files.
     */
    void save() {
        synchronized (lock()) {
            File tmp = new File(dir, "data.ser.tmp");
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
                out.writeObject(data);
            } catch (IOException e) {
                throw new RuntimeException("Cannot write " + tmp, e);
            }
            try {
                Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            } catch (IOException e) {
                throw new RuntimeException("Cannot write " + file, e);
            }
        }
    }
}
