package CysaRen;

/**
 * What a player does to another entity, as the packet that names the entity carries it by id.
 */
public enum DataType {
    INTERACT, ATTACK, INTERACT_AT;

    public static final DataType[] constants = values();

    public final int id = this.ordinal();
}
