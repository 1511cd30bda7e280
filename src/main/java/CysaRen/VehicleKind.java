package CysaRen;

/** The kinds of ride-on vehicle, by the number a saved vehicle keeps its kind under. */
public enum VehicleKind {
    PLAIN(VehicleEntity.class),
    CHEST(BrushStrokeNode.class);

    private final Class type;

    VehicleKind(Class type) {
        this.type = type;
    }

    /** The name the kind's entity is known under. */
    public String getName() {
        return this.type.getSimpleName();
    }

    /** The kind of the number; the plain vehicle for a number no kind has. */
    public static VehicleKind lookup(int id) {
        return id >= 0 && id < values().length ? values()[id] : PLAIN;
    }
}
