/*
 * Records an entity class with its registry id, a running count against a limit, and a persistent
 * flag.
 */
package CysaRen;

class EntityEntry {

    public EntityEntry(Class entityClass, int id, int max) {
        // Persistent defaults to false.
        this(entityClass, id, max, false);
    }

    public EntityEntry(Class entityClass, int id, int max, boolean flag) {
        type = entityClass;
        registryId = id;
        limit = max;
        persistent = flag;
    }

    public boolean hasRoomFor(int i) {
        // A limit of 0 means no cap. hasRoomFor ignores its argument and behaves like hasRoom.
        if (limit == 0)
            return true;
        return count < limit;
    }

    public boolean hasRoom() {
        if (limit == 0)
            return true;
        return count < limit;
    }

    public Class type;
    public final int registryId;
    public int count;
    public int limit;
    public boolean persistent;
}
