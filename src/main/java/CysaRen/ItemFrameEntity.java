package CysaRen;

/**
 * A frame hung on a wall that shows one item, turned by a quarter step per rotation index. Its size (12 by
 * 12 pixels) follows the box the renderer draws for it; the save keys are plain names of this class.
 */
public class ItemFrameEntity extends GridEntity {
    private ItemStack displayedItem;
    private int rotation;

    public ItemFrameEntity(World world) {
        super(world);
    }

    public ItemFrameEntity(World world, BlockPos pos, Facing facing) {
        super(world, pos);
        this.setFacing(facing);
    }

    /** The block the frame hangs on the face of. */
    public BlockPos getHangingPosition() {
        return this.hangingPos;
    }

    public ItemStack getDisplayedItem() {
        return this.displayedItem;
    }

    /** How many quarter turns the shown item is turned. */
    public int getRotationIndex() {
        return this.rotation;
    }

    @Override
    public int getWidth() {
        return 12;
    }

    @Override
    public int getHeight() {
        return 12;
    }

    /** Broken off the wall: drops itself and what it showed, unless a creative player broke it. */
    @Override
    public void attachTo(Entity entity) {
        if (entity instanceof Player && ((Player) entity).abilities.creativeMode) {
            return;
        }
        this.dropItem(new ItemStack(Items.itemFrame), 0.0F);
        if (this.displayedItem != null) {
            this.dropItem(this.displayedItem.copy(), 0.0F);
        }
    }

    @Override
    public void writeEntityToNBT(NbtCompound tag) {
        if (this.displayedItem != null) {
            tag.setTag("Framed", this.displayedItem.writeToNBT(new NbtCompound()));
            tag.setByte("Turn", (byte) this.rotation);
        }
        super.writeEntityToNBT(tag);
    }

    @Override
    public void readEntityFromNBT(NbtCompound tag) {
        if (tag.hasKey("Framed", 10)) {
            this.displayedItem = ItemStack.loadItemStackFromNBT(tag.getCompound("Framed"));
            this.rotation = tag.getByte("Turn");
        }
        super.readEntityFromNBT(tag);
    }
}
