package CysaRen;

/**
 * What a player starts or stops doing, as the entity action packet carries it by id.
 */
public enum ActionType {
    START_SNEAKING, STOP_SNEAKING, STOP_SLEEPING, START_SPRINTING, STOP_SPRINTING, RIDING_JUMP, OPEN_INVENTORY;

    public final int id = this.ordinal();

    public static ActionType byId(int id) {
        return values()[id];
    }
}
