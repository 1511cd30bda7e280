package CysaRen;

/**
 * What a player does to a block or to the item in hand, as the dig packet carries it by id.
 */
public enum SlotType {
    START_DIGGING, ABORT_DIGGING, FINISH_DIGGING, DROP_STACK, DROP_ITEM, RELEASE_USE_ITEM;

    public final int id = this.ordinal();

    public static SlotType fromId(int id) {
        return values()[id];
    }
}
