/*
 * An item that places slabs and merges a matching half slab into the double slab block. A click on
 * the exposed face of a half slab of the same variant, or on a face next to one, replaces that
 * half slab with doubleSlab. Any other click falls through to the parent's normal placement. When
 * isDouble is set, the item always skips merging.
 */
package CysaRen;

public class SpreadableBlock extends NodeWrapper {
    /**
     * When true, this item already represents the double slab and never merges.
     */
    private final boolean isDouble;
    private final AbstractPaneBlock halfSlab;
    private final AbstractPaneBlock doubleSlab;

    public SpreadableBlock(BlockState blockState, AbstractPaneBlock halfSlab, AbstractPaneBlock doubleSlab, boolean isDouble) {
        super(blockState);
        this.halfSlab = halfSlab;
        this.doubleSlab = doubleSlab;
        this.isDouble = isDouble;
        // Subtypes are enabled and getDamageValue returns its argument unchanged, so the item's
        // damage value is the slab variant.
        setMaxDamage(0);
        setHasSubtypes(true);
    }

    @Override
    public ScreenMetrics resolveTarget(int i) {
        return BlockState.fromItem(this).forSide(Facing.FRONT, i);
    }

    @Override
    public int getDamageValue(int i) {
        return i;
    }

    @Override
    public String getName(ItemStack itemStack) {
        return this.halfSlab.getIconName(itemStack.getDamage());
    }

    @Override
    public boolean placeBlockAt(ItemStack itemStack, Player entityPlayer, World world, BlockPos pos, Facing side, float hitX, float hitY, float hitZ) {
        if (this.isDouble) {
            return super.placeBlockAt(itemStack, entityPlayer, world, pos, side, hitX, hitY, hitZ);
        }
        // An empty stack never places or merges.
        if (itemStack.count == 0) {
            return false;
        }
        if (!entityPlayer.canEdit(pos, side, itemStack)) {
            return false;
        }
        BlockState block = world.getBlockState(pos);
        int meta = world.getMetadata(pos);
        // the low three bits hold the variant, bit 8 marks the upper half
        int variant = meta & 7;
        boolean upper = (meta & 8) != 0;
        // A merge happens only on the face of the slab's free half: the top of a lower slab or the
        // bottom of an upper slab. For example, meta 10 is variant 2 in the upper half, so
        // clicking it from below with a damage-2 item merges it.
        if ((side == Facing.UP && !upper) || (side == Facing.DOWN && upper)) {
            if (block == this.halfSlab && variant == itemStack.getDamage()) {
                // If an entity overlaps the double slab's box, nothing is placed but true is still
                // returned, so the click is used up.
                if (world.checkNoEntityCollision(this.doubleSlab.getCollisionBoundingBox(world, pos))) {
                    // The double slab takes only the variant, so the upper-half bit is dropped.
                    if (world.setBlock(pos, this.doubleSlab, variant, 3)) {
                        // The sound plays at the block centre, at the average of its volume and 1
                        // and at 0.8 of its pitch.
                        world.playSound(((float) pos.getX()) + 0.5f, ((float) pos.getY()) + 0.5f, ((float) pos.getZ()) + 0.5f, this.doubleSlab.sound.getPlaceSound(), (this.doubleSlab.sound.getVolume() + 1.0f) / 2.0f, this.doubleSlab.sound.getPitch() * 0.8f);
                        itemStack.count -= 1;
                    }
                }
                return true;
            }
        }
        // When no in-place merge applies, the neighbour in the clicked direction is tried next,
        // and only after that the parent's ordinary placement.
        if (tryDoubleAdjacentSlab(itemStack, entityPlayer, world, pos, side)) {
            return true;
        }
        return super.placeBlockAt(itemStack, entityPlayer, world, pos, side, hitX, hitY, hitZ);
    }

    @Override
    public boolean canPlaceBlockOnSide(World world, BlockPos pos, Facing side, Player entityPlayer, ItemStack itemStack) {
        BlockState block = world.getBlockState(pos);
        int meta = world.getMetadata(pos);
        int variant = meta & 7;
        boolean upper = (meta & 8) != 0;
        if ((side == Facing.UP && !upper) || (side == Facing.DOWN && upper)) {
            if (block == this.halfSlab && variant == itemStack.getDamage()) {
                return true;
            }
        }
        BlockPos relative = pos.offsetByDirectionOne(side);
        BlockState relativeBlock = world.getBlockState(relative);
        int relativeVariant = world.getMetadata(relative) & 7;
        if (relativeBlock == this.halfSlab && relativeVariant == itemStack.getDamage()) {
            return true;
        }
        return super.canPlaceBlockOnSide(world, pos, side, entityPlayer, itemStack);
    }

    /**
     * Returns false only when the neighbour is not a half slab of the item's variant. Once it
     * matches, true is returned even if an entity blocked the merge.
     */
    private boolean tryDoubleAdjacentSlab(ItemStack itemStack, Player entityPlayer, World world, BlockPos pos, Facing side) {
        BlockPos relative = pos.offsetByDirectionOne(side);
        BlockState block = world.getBlockState(relative);
        int variant = world.getMetadata(relative) & 7;
        if (block != this.halfSlab) {
            return false;
        }
        if (variant != itemStack.getDamage()) {
            return false;
        }
        if (world.checkNoEntityCollision(this.doubleSlab.getCollisionBoundingBox(world, relative))) {
            if (world.setBlock(relative, this.doubleSlab, variant, 3)) {
                world.playSound(((float) relative.getX()) + 0.5f, ((float) relative.getY()) + 0.5f, ((float) relative.getZ()) + 0.5f, this.doubleSlab.sound.getPlaceSound(), (this.doubleSlab.sound.getVolume() + 1.0f) / 2.0f, this.doubleSlab.sound.getPitch() * 0.8f);
                itemStack.count -= 1;
            }
        }
        return true;
    }
}
