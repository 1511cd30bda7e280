package CysaRen;

/** A player's stacks: the main slots (the first nine are the hotbar, one of them in hand) and the armour. */
public class PlayerInventory {
    public ItemStack[] mainInventory = new ItemStack[36];
    public ItemStack[] armorInventory = new ItemStack[4];
    public int currentItem;

    /** The stack in hand, or null. */
    public ItemStack getCurrentItem() {
        return this.currentItem >= 0 && this.currentItem < 9 ? this.mainInventory[this.currentItem] : null;
    }

    /** Puts the stack in the slot; slots past the main ones are the armour. */
    public void setInventorySlotContents(int slot, ItemStack stack) {
        if (slot >= this.mainInventory.length) {
            this.armorInventory[slot - this.mainInventory.length] = stack;
        } else {
            this.mainInventory[slot] = stack;
        }
    }

    /** Takes the stack into the main slots, first onto stacks it merges with, then into empty ones; what does not fit stays in it. True where any of it was taken. */
    public boolean add(ItemStack stack) {
        int before = stack.getCount();
        for (int i = 0; i < this.mainInventory.length && stack.getCount() > 0; ++i) {
            if (this.mainInventory[i] != null) {
                this.mainInventory[i].merge(stack);
            }
        }
        for (int i = 0; i < this.mainInventory.length && stack.getCount() > 0; ++i) {
            if (this.mainInventory[i] == null) {
                this.mainInventory[i] = stack.splitStack(Math.min(stack.getCount(), stack.getMaxStackSize()));
            }
        }
        return stack.getCount() < before;
    }

    public boolean hasItem(ItemType item) {
        for (ItemStack stack : this.mainInventory) {
            if (stack != null && stack.getItem() == item) {
                return true;
            }
        }
        return false;
    }
}
