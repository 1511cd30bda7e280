package CysaRen;

/**
 * A chest of one kind (0: the plain chest, 1: the second chest block) that is never placed in a world: drawn by its
 * block-entity renderer when a chest item is drawn.
 */
public class HandSlot extends ChestLidEntity {
    public final int chestKind;

    public HandSlot(int chestKind) {
        this.chestKind = chestKind;
    }
}
