package CysaRen;

import java.util.Random;

/**
 * The block entity of a block that keeps stacks (one that hands out items, a box, a chest-like block): its slots,
 * nine unless the kind gives another count, kept with the block, and an optional name of its own.
 */
public class ItemHolder extends TileEntity implements SlotContainer {
    private static final Random RANDOM = new Random();
    private final ItemStack[] stacks;
    private final String defaultName;
    protected String typeName;

    public ItemHolder() {
        this(9, "");
    }

    public ItemHolder(int size, String defaultName) {
        this.stacks = new ItemStack[size];
        this.defaultName = defaultName;
    }

    @Override
    public int size() {
        return this.stacks.length;
    }

    public ItemStack getStackInSlot(int slot) {
        return this.stacks[slot];
    }

    @Override
    public ItemStack getStack(int slot) {
        return this.stacks[slot];
    }

    /** Takes up to count from the slot; the slot is emptied once nothing is left in it. */
    @Override
    public ItemStack takeStack(int slot, int count) {
        ItemStack stack = this.stacks[slot];
        if (stack == null) {
            return null;
        }
        if (stack.getCount() <= count) {
            this.stacks[slot] = null;
            this.markDirty();
            return stack;
        }
        ItemStack part = stack.splitStack(count);
        this.markDirty();
        return part;
    }

    @Override
    public ItemStack removeStack(int slot) {
        ItemStack stack = this.stacks[slot];
        this.stacks[slot] = null;
        return stack;
    }

    @Override
    public void setStack(int slot, ItemStack stack) {
        this.setStackInSlot(slot, stack);
    }

    @Override
    public int capacity() {
        return 64;
    }

    @Override
    public void clear() {
        java.util.Arrays.fill(this.stacks, null);
    }

    /** Usable while the block still stands with this entity and the player is within eight blocks of its middle. */
    @Override
    public boolean isUsableBy(Player player) {
        return this.world.getBlockEntity(this.pos) == this && player.getDistanceSq(this.pos.getX() + 0.5D, this.pos.getY() + 0.5D, this.pos.getZ() + 0.5D) <= 64.0D;
    }

    /** The slots stay where they are while a player looks into them. */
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

    /** The block keeps no values beside its stacks. */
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
        return this.defaultName;
    }

    public void setCustomName(String name) {
        this.typeName = name;
    }

    @Override
    public String getName() {
        return this.isEnabled() ? this.typeName : this.getDefaultName();
    }

    /** Whether the name was given by hand. */
    @Override
    public boolean isEnabled() {
        return this.hasTypeName();
    }

    @Override
    public ChatComponent getRegion() {
        return new ChatComponentText(this.getName());
    }

    @Override
    public void read(NbtCompound tag) {
        ListTag items = tag.getList("Contents", 10);
        for (int i = 0; i < items.size(); ++i) {
            NbtCompound item = items.getCompound(i);
            int slot = item.getByte("Place") & 255;
            if (slot < this.stacks.length) {
                this.stacks[slot] = ItemStack.loadItemStackFromNBT(item);
            }
        }
        if (tag.hasKey("Label", 8)) {
            this.typeName = tag.getString("Label");
        }
    }

    @Override
    public void write(NbtCompound tag) {
        ListTag items = new ListTag();
        for (int slot = 0; slot < this.stacks.length; ++slot) {
            if (this.stacks[slot] != null) {
                NbtCompound item = new NbtCompound();
                item.put("Place", (byte) slot);
                this.stacks[slot].writeToNBT(item);
                items.add(item);
            }
        }
        tag.put("Contents", items);
        if (this.hasTypeName()) {
            tag.put("Label", this.typeName);
        }
    }
}
