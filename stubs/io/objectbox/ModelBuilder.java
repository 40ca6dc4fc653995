// Stand-in for io.objectbox.ModelBuilder (ObjectBox's JVM native library is x86-64 only): writes the model as text lines.
package io.objectbox;

import java.nio.charset.StandardCharsets;

public class ModelBuilder {
    private final StringBuilder out = new StringBuilder();

    private void line(Object... parts) {
        for (Object p : parts) out.append(p).append(' ');
        out.setCharAt(out.length() - 1, '\n');
    }

    public void lastEntityId(int id, long uid) { line("lastEntityId", id, uid); }

    public void lastIndexId(int id, long uid) { line("lastIndexId", id, uid); }

    public void lastRelationId(int id, long uid) { line("lastRelationId", id, uid); }

    public EntityBuilder entity(String name) {
        line("entity", name);
        return new EntityBuilder();
    }

    /**
     * The model comes out as UTF-8 text lines, whereas ObjectBox's ModelBuilder builds a
     * FlatBuffers binary model.
     */
    public byte[] build() {
        return out.toString().getBytes(StandardCharsets.UTF_8);
    }

    public class EntityBuilder {
        public EntityBuilder id(int id, long uid) { line(" id", id, uid); return this; }

        public EntityBuilder lastPropertyId(int id, long uid) { line(" lastPropertyId", id, uid); return this; }

        public EntityBuilder flags(int flags) { line(" flags", flags); return this; }

        public PropertyBuilder property(String name, int type) {
            line(" property", name, type);
            return new PropertyBuilder();
        }

        public ModelBuilder entityDone() { line("entityDone"); return ModelBuilder.this; }
    }

    public class PropertyBuilder {
        public PropertyBuilder id(int id, long uid) { line("  id", id, uid); return this; }

        public PropertyBuilder flags(int flags) { line("  flags", flags); return this; }
    }
}
