package CysaRen;

/** A vehicle carrying a chest: the vehicle with slots of stacks, saved with it. */
public class ChestMinecart extends VehicleEntity implements SlotContainer {
    private final AbstractAttributes inventory = new AbstractAttributes("", false, 27);

    public ChestMinecart(World world) {
        super(world);
    }

    public ChestMinecart(World world, double x, double y, double z) {
        this(world);
        this.setPosition(x, y, z);
        this.prevPosX = x;
        this.prevPosY = y;
        this.prevPosZ = z;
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
