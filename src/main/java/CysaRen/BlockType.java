package CysaRen;

/**
 * What a client status packet asks the server for: to bring the player back after death, or to send the
 * statistics. The id is the byte on the wire.
 */
public enum BlockType {
    ENTRY(0),
    REQUEST(1);

    public static final BlockType[] types = new BlockType[values().length];
    public final int id;

    BlockType(int id) {
        this.id = id;
    }

    static {
        for (BlockType type : values()) {
            types[type.id] = type;
        }
    }
}
