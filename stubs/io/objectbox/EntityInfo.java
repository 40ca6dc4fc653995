// Stand-in for io.objectbox.EntityInfo (ObjectBox's JVM native library is x86-64 only): what the generated Entity_ class describes.
package io.objectbox;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public interface EntityInfo<T> {
    Property<T>[] getAllProperties();

    Property<T> getIdProperty();

    CursorFactory<T> getCursorFactory();

    IdGetter<T> getIdGetter();

    String getEntityName();

    String getDbName();

    int getEntityId();

    Class<T> getEntityClass();
}
