package CysaRen;

/**
 * Which fields a StatusRecord carries: DEFAULT the version and the offset, ALTERNATE the slot, the offset and
 * the label. The id is what goes over the wire.
 */
public enum FieldKind {
    DEFAULT(0),
    ALTERNATE(1);

    public static final IntMap BY_ID = new IntMap();
    public final int id;

    FieldKind(int id) {
        this.id = id;
    }

    static {
        FieldKind[] kinds = values();
        for (int index = 0; index < kinds.length; ++index) {
            BY_ID.put(kinds[index].id, kinds[index]);
        }
    }
}
