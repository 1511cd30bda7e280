package CysaRen;

/**
 * A rail cart that carries slots of stacks, as many as {@link #getSize} gives: a player opens them by using the
 * cart, they are saved with it and spill out when it breaks.
 */
public abstract class ContainerEntity extends GameState implements SlotContainer {
    private final AbstractAttributes inventory = new AbstractAttributes("", false, this.getSize());

    public ContainerEntity(World world) {
        super(world);
    }

    public ContainerEntity(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    /** The number of slots the cart carries. */
    public abstract int getSize();

    /** The container a player works with while the cart is open. */
    public abstract PlayerEntity createContainer(PlayerInventory inventory, Player player);

    /** Opens the cart's slots to the player (on the server). */
    public boolean interact(Player player) {
        if (!this.world.isRemote) {
            player.openContainer(this);
        }
        return true;
    }

    @Override
    public boolean tryTarget(Player player) {
        return this.interact(player);
    }

    /** Breaks the cart: its stacks fall out where it stood. */
    @Override
    public void destroy(DamageSource source) {
        super.destroy(source);
        for (int slot = 0; slot < this.size(); ++slot) {
            ItemStack stack = this.removeStack(slot);
            if (stack != null) {
                this.dropItem(stack, 0.0F);
            }
        }
    }

    /** A cart is saved with its chunk, so a change of its stacks needs no further mark. */
    public void markDirty() {
    }

    @Override
    public int size() {
        return this.inventory.size();
    }

    @Override
    public ItemStack getStack(int slot) {
        return this.inventory.getStack(slot);
    }

    @Override
    public ItemStack takeStack(int slot, int count) {
        return this.inventory.takeStack(slot, count);
    }

    @Override
    public ItemStack removeStack(int slot) {
        return this.inventory.removeStack(slot);
    }

    @Override
    public void setStack(int slot, ItemStack stack) {
        this.inventory.setStack(slot, stack);
    }

    @Override
    public int capacity() {
        return this.inventory.capacity();
    }

    @Override
    public void clear() {
        this.inventory.clear();
    }

    @Override
    public boolean isUsableBy(Player player) {
        return this.inventory.isUsableBy(player);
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
        this.inventory.clear();
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public ChatComponent getRegion() {
        return this.getDisplayName();
    }

    @Override
    protected void writeEntityToNBT(NbtCompound tag) {
        super.writeEntityToNBT(tag);
        ListTag items = new ListTag();
        for (int slot = 0; slot < this.size(); ++slot) {
            if (this.getStack(slot) != null) {
                NbtCompound item = new NbtCompound();
                item.put("Slot", (byte) slot);
                this.getStack(slot).writeToNBT(item);
                items.add(item);
            }
        }
        tag.put("Items", items);
    }

    @Override
    protected void readEntityFromNBT(NbtCompound tag) {
        super.readEntityFromNBT(tag);
        ListTag items = tag.getList("Items", 10);
        for (int i = 0; i < items.size(); ++i) {
            NbtCompound item = items.getCompound(i);
            int slot = item.getByte("Slot") & 255;
            if (slot < this.size()) {
                this.setStack(slot, ItemStack.loadItemStackFromNBT(item));
            }
        }
    }
}
