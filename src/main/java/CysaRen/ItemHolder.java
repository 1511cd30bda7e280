package CysaRen;

import java.util.Random;

/**
 * The block entity of a block that hands out items: nine slots of stacks and an optional name of its own.
 */
public class ItemHolder extends BlockEntity {
    private static final Random RANDOM = new Random();
    private final ItemStack[] stacks = new ItemStack[9];
    protected String typeName;

    public int size() {
        return this.stacks.length;
    }

    public ItemStack getStackInSlot(int slot) {
        return this.stacks[slot];
    }

    public void setStackInSlot(int slot, ItemStack stack) {
        this.stacks[slot] = stack;
        this.markDirty();
    }

    public void setItem(int slot, ItemStack stack) {
        this.setStackInSlot(slot, stack);
    }

    /** A slot that holds items, each such slot as likely as the others; -1 when all are empty. */
    public int findFilledSlot() {
        int found = -1;
        int filled = 0;
        for (int slot = 0; slot < this.stacks.length; ++slot) {
            if (this.stacks[slot] != null && RANDOM.nextInt(++filled) == 0) {
                found = slot;
            }
        }
        return found;
    }

    public boolean hasTypeName() {
        return this.typeName != null && !this.typeName.isEmpty();
    }

    public String getTypeName() {
        return this.typeName;
    }

    public String getDefaultName() {
        return "";
    }

    @Override
    public void read(NbtCompound tag) {
        ListTag items = tag.getList("Items", 10);
        for (int i = 0; i < items.size(); ++i) {
            NbtCompound item = items.getCompound(i);
            int slot = item.getByte("Slot") & 255;
            if (slot < this.stacks.length) {
                this.stacks[slot] = ItemStack.loadItemStackFromNBT(item);
            }
        }
        if (tag.hasKey("CustomName", 8)) {
            this.typeName = tag.getString("CustomName");
        }
    }

    @Override
    public void write(NbtCompound tag) {
        ListTag items = new ListTag();
        for (int slot = 0; slot < this.stacks.length; ++slot) {
            if (this.stacks[slot] != null) {
                NbtCompound item = new NbtCompound();
                item.put("Slot", (byte) slot);
                this.stacks[slot].writeToNBT(item);
                items.add(item);
            }
        }
        tag.put("Items", items);
        if (this.hasTypeName()) {
            tag.put("CustomName", this.typeName);
        }
    }
}
