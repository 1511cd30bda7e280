package CysaRen;

/** The block entity of the directional torch: nine slots of stacks, as the block's dispenser-named slot loop reads them. */
public class TileEntityRedstone extends ItemHolder {
    public TileEntityRedstone() {
        super(9, "directional torch");
    }

    /** Puts the stack into the first empty slot: the slot it went to, or -1 where none was empty. */
    public int addItem(ItemStack stack) {
        for (int slot = 0; slot < this.size(); ++slot) {
            if (this.getStack(slot) == null) {
                this.setStack(slot, stack);
                return slot;
            }
        }
        return -1;
    }
}
