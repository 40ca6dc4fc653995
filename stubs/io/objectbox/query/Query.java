// Stand-in for io.objectbox.query.Query (ObjectBox's JVM native library is x86-64 only): runs on the store's current data.
package io.objectbox.query;

import java.util.List;
import java.util.function.Supplier;

public class Query<T> {
    private final Supplier<List<T>> run;

    Query(Supplier<List<T>> run) {
        this.run = run;
    }

    public List<T> find() {
        return run.get();
    }
}
