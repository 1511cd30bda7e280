package CysaRen;

/** A plain inventory of a fixed number of slots, with a name (or a chat title's text) to show; the flag tells whether the name was given by hand. */
public class AbstractAttributes implements SlotContainer {
    private final ItemStack[] stacks;
    private final String name;
    private final boolean hasCustomName;

    public AbstractAttributes(String name, boolean hasCustomName, int size) {
        this.name = name;
        this.hasCustomName = hasCustomName;
        this.stacks = new ItemStack[size];
    }

    public AbstractAttributes(ComponentHolder title, int size) {
        this(title.getPlainText(), true, size);
    }

    @Override
    public int size() {
        return this.stacks.length;
    }

    public int getSize() {
        return this.size();
    }

    @Override
    public ItemStack getStack(int slot) {
        return slot >= 0 && slot < this.stacks.length ? this.stacks[slot] : null;
    }

    @Override
    public ItemStack takeStack(int slot, int count) {
        ItemStack stack = this.stacks[slot];
        if (stack == null) {
            return null;
        }
        if (stack.getCount() <= count) {
            this.stacks[slot] = null;
            this.register();
            return stack;
        }
        ItemStack part = stack.splitStack(count);
        if (stack.getCount() == 0) {
            this.stacks[slot] = null;
        }
        this.register();
        return part;
    }

    @Override
    public ItemStack removeStack(int slot) {
        ItemStack stack = this.stacks[slot];
        this.stacks[slot] = null;
        this.register();
        return stack;
    }

    @Override
    public void setStack(int slot, ItemStack stack) {
        this.stacks[slot] = stack;
        this.register();
    }

    /** Called whenever a slot changes; an inventory that needs to know overrides it. */
    public void register() {
    }

    @Override
    public int capacity() {
        return 64;
    }

    @Override
    public void clear() {
        for (int slot = 0; slot < this.stacks.length; ++slot) {
            this.stacks[slot] = null;
        }
    }

    @Override
    public boolean isUsableBy(Player player) {
        return true;
    }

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
        return this.name;
    }

    /** Whether the name was given by hand. */
    @Override
    public boolean isEnabled() {
        return this.hasCustomName;
    }

    @Override
    public ChatComponent getRegion() {
        return new ChatComponentText(this.getName());
    }
}
