package CysaRen;

/** A player's stacks: the main slots (the first nine are the hotbar, one of them in hand) and the armour. */
public class PlayerInventory implements SlotContainer {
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

    /**
     * Takes the stack into the main slots, first onto stacks it merges with, then into empty ones; what does not fit stays in it. True where any of it was taken.
     * A failure is reported with the name of the stack being added.
     */
    public boolean add(ItemStack stack) {
        int before = stack.getCount();
        try {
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
        } catch (Throwable throwable) {
            CrashReport report = CrashReport.fromThrowable(throwable, "Adding item to inventory");
            report.makeCategory("Item being added").addDetail("Item name", new StackDescriptionCallable(this, stack));
            throw new ReportedException(report);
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

    /** Takes one of the item from the first main slot that holds it; true where one was there. */
    public boolean removeItem(ItemType item) {
        for (int i = 0; i < this.mainInventory.length; ++i) {
            if (this.mainInventory[i] != null && this.mainInventory[i].getItem() == item) {
                this.mainInventory[i].shrink(1);
                if (this.mainInventory[i].getCount() <= 0) {
                    this.mainInventory[i] = null;
                }
                return true;
            }
        }
        return false;
    }

    /** The main slots, then the armour. */
    @Override
    public int size() {
        return this.mainInventory.length + this.armorInventory.length;
    }

    @Override
    public ItemStack getStack(int slot) {
        return slot >= this.mainInventory.length ? this.armorInventory[slot - this.mainInventory.length] : this.mainInventory[slot];
    }

    /** Takes up to count from the slot; the slot is emptied once nothing is left in it. */
    @Override
    public ItemStack takeStack(int slot, int count) {
        ItemStack stack = this.getStack(slot);
        if (stack == null) {
            return null;
        }
        if (stack.getCount() <= count) {
            this.setInventorySlotContents(slot, null);
            return stack;
        }
        ItemStack part = stack.splitStack(count);
        if (stack.getCount() == 0) {
            this.setInventorySlotContents(slot, null);
        }
        return part;
    }

    @Override
    public ItemStack removeStack(int slot) {
        ItemStack stack = this.getStack(slot);
        this.setInventorySlotContents(slot, null);
        return stack;
    }

    @Override
    public void setStack(int slot, ItemStack stack) {
        this.setInventorySlotContents(slot, stack);
    }

    @Override
    public int capacity() {
        return 64;
    }

    @Override
    public void clear() {
        java.util.Arrays.fill(this.mainInventory, null);
        java.util.Arrays.fill(this.armorInventory, null);
    }

    @Override
    public boolean isUsableBy(Player player) {
        return player.inventory == this;
    }

    /** The inventory goes with the player: opening and closing it takes nothing more. */
    @Override
    public void open(Player player) {
    }

    @Override
    public void close(Player player) {
    }

    @Override
    public boolean canPlace(int slot, ItemStack stack) {
        return true;
    }

    /** A player's inventory keeps no values beside its stacks. */
    @Override
    public int getValue(int index) {
        return 0;
    }

    @Override
    public void setValue(int index, int value) {
    }

    @Override
    public int getValueCount() {
        return 0;
    }

    @Override
    public void reset() {
        this.clear();
    }

    @Override
    public String getName() {
        return "inventory";
    }

    /** The name is never given by hand. */
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public ChatComponent getRegion() {
        return new ChatComponentText(this.getName());
    }
}
