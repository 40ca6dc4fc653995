// Stand-in for io.objectbox.internal.IdGetter (ObjectBox's JVM native library is x86-64 only): reads an entity's id.
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
