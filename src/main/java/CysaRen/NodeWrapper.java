/*
 * Adapts a BlockState into an item that places that block in the world. placeBlockAt picks the
 * target position from the block already there, checks the stack, player permission, top height
 * and world rules, then sets the block, copies item tag data into its block entity, plays the
 * block's sound and uses up one item. canPlaceBlockOnSide repeats the same position choice without
 * placing anything. The icon comes from a value cached by resolveFrom, falling back to the block's
 * own icon, and names and drops are delegated to the block.
 */
package CysaRen;

import java.util.List;

public class NodeWrapper extends ItemType {
    /**
     * The block this item places and delegates names, category, drops and icons to.
     */
    protected final BlockState block;
    /**
     * Null until resolveFrom loads the block's target name; resolveTarget falls back to the
     * block's icon while it is null.
     */
    private ScreenMetrics resolved;
    /**
     * The key in the item tag whose compound is copied into a placed block entity, set once by the
     * static initializer.
     */
    private static final String tagKey;

    public NodeWrapper(final BlockState state) {
        this.block = state;
    }

    /**
     * Calls super.setLabel directly, so the setLabel override below can route here without
     * recursing, and returns this so calls can be chained.
     */
    public NodeWrapper labelled(final String label) {
        super.setLabel(label);
        return this;
    }

    @Override
    public int hasTarget() {
        // Reports 1 when the block names a target to load and 0 otherwise.
        return this.block.getTargetName() != null ? 1 : 0;
    }

    @Override
    public ScreenMetrics resolveTarget(final int meta) {
        // The meta argument is ignored; the cached value wins whenever resolveFrom loaded one.
        return (this.resolved != null) ? this.resolved : this.block.resolveIcon(Facing.DEFAULT);
    }

    @Override
    public boolean placeBlockAt(final ItemStack stack, final Player player, final World world, BlockPos pos, Facing face, final float hitX, final float hitY, final float hitZ) {
        BlockState occupant = world.getBlockState(pos);
        // An empty block whose low three meta bits are 0 is placed into directly: meta 8 gives 8 &
        // 7 = 0, while meta 9 gives 1 and falls through.
        if (occupant == Blocks.emptyBlock && (world.getBlockMeta(pos) & 0x7) < 1) {
            face = Facing.DEFAULT;
        }
        else if (occupant != Blocks.blockOne && occupant != Blocks.blockTwo && occupant != Blocks.blockThree) {
            // Any occupant other than the three listed blocks pushes placement one step along the
            // clicked face; those three are placed into.
            pos = pos.offsetByDirectionOne(face);
        }
        if (stack.count == 0) {
            return false;
        }
        if (!player.canEdit(pos, face, stack)) {
            return false;
        }
        // At the top height, solid materials are refused, while non-solid ones may still be
        // placed.
        if (pos.getY() == 255) {
            if (this.block.getMaterial().isSolid()) {
                return false;
            }
        }
        if (world.canPlace(this.block, pos, false, face, null, stack)) {
            final int meta = this.getMetadata(stack.getDamage());
            final int data = this.block.onBlockPlaced(world, pos, face, hitX, hitY, hitZ, meta);
            // Flag 3 is passed through to setBlockState. When the set fails, the method reports
            // true but skips the tag copy, the sound and consuming the item.
            if (!world.setBlockState(pos, this.block, data, 3)) {
                return true;
            }
            // The follow-up steps run only if the block actually present afterwards is this block.
            if (world.getBlockState(pos) == this.block) {
                writeSyncTag(world, pos, stack);
                this.block.onBlockPlacedBy(world, pos, player, stack);
                this.block.setMetadataAt(world, pos, data);
            }
            // The sound plays at the block centre, with the volume pulled halfway toward 1 and the
            // pitch lowered; volume 0.5 becomes 0.75, and pitch 1.0 becomes 0.8.
            world.playSound(pos.getX() + 0.5f, pos.getY() + 0.5f, pos.getZ() + 0.5f, this.block.sound.getSoundName(), (this.block.sound.getVolume() + 1.0f) / 2.0f, this.block.sound.getPitch() * 0.8f);
            --stack.count;
            return true;
        }
        return false;
    }

    /**
     * Returns false unless the stack's tag holds a compound under tagKey; type code 10 is checked
     * before getCompound reads it.
     */
    public static boolean writeSyncTag(final World w, final BlockPos pos, final ItemStack is) {
        if (!is.hasTag() || !is.getTag().hasKey(tagKey, 10)) {
            return false;
        }
        final BlockEntity te = w.getBlockEntity(pos);
        if (te != null) {
            final NbtCompound localTag = new NbtCompound();
            // The snapshot is copied before the block entity writes into localTag, and the merged
            // result is compared against it.
            final NbtCompound oldData = localTag.copy();
            te.writeNbt(localTag);
            final NbtCompound itemTag = is.getTag().getCompound(tagKey);
            localTag.merge(itemTag);
            localTag.putInt("", pos.getX());
            localTag.putInt("", pos.getY());
            localTag.putInt("", pos.getZ());
            // Only a changed tag is loaded back and marked dirty, and only then does the method
            // return true.
            if (!localTag.equals(oldData)) {
                te.readNbt(localTag);
                te.markDirty();
                return true;
            }
        }
        return false;
    }

    public boolean canPlaceBlockOnSide(final World world, BlockPos pos, Facing side, final Player player, final ItemStack stack) {
        final BlockState occupant = world.getBlockState(pos);
        // Unlike placeBlockAt, an empty occupant resets the side whatever its meta is.
        if (occupant == Blocks.emptyBlock) {
            side = Facing.DEFAULT;
        }
        else if (occupant != Blocks.blockOne && occupant != Blocks.blockTwo && occupant != Blocks.blockThree) {
            pos = pos.offsetByDirectionOne(side);
        }
        return world.canPlace(this.block, pos, false, side, null, stack);
    }

    @Override
    public String getName(final ItemStack is) {
        return this.block.getDisplayName();
    }

    @Override
    public String getLabel() {
        // Both names come from the block, not from a label stored through setLabel.
        return this.block.getDisplayName();
    }

    @Override
    public Category getMaterial() {
        return this.block.getCategory();
    }

    @Override
    public void addDrops(final ItemType elt, final Category mtl, final List drops) {
        this.block.addDrops(elt, mtl, drops);
    }

    @Override
    public void resolveFrom(final Lookup lu) {
        final String dest = this.block.getTargetName();
        if (dest != null) {
            this.resolved = lu.load(dest);
        }
    }

    @Override
    public ItemType setLabel(final String label) {
        return labelled(label);
    }

    // Reverses the XOR masking applied to string constants.
    private static String decode(final String masked) {
        final char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            final int mask;
            switch (i % 5) {
                case 0:
                    mask = 92;
                    break;
                case 1:
                    mask = 60;
                    break;
                case 2:
                    mask = 32;
                    break;
                case 3:
                    mask = 19;
                    break;
                default:
                    mask = 41;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }

    static {
        // Decoded once at class initialisation, before writeSyncTag can read it.
        tagKey = decode("");
    }
}
