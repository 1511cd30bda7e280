package CysaRen;

import java.util.Random;

/**
 * A block that hands out the items it holds toward the side it faces, each item by the behaviour registered for it.
 * Its metadata holds the facing in the low three bits.
 */
public class ActionUtil extends BlockState {
    /** The behaviour for each item; an item without one is dropped in front of the block. */
    public static final DefaultValueFunction registry = new DefaultValueFunction(BlendFunction.DEFAULT);
    public static final DefaultValueFunction BEHAVIORS = registry;
    protected ScreenMetrics entry;
    protected ScreenMetrics secondEntry;
    protected ScreenMetrics prefixedEntry;
    protected ScreenMetrics secondPrefixedEntry;

    public ActionUtil() {
        super(RenderStateBuilder.disabledStoneState);
        this.isBlockContainer = true;
    }

    @Override
    public BlockEntity createBlockEntity(World world, int meta) {
        return new ItemHolder();
    }

    /** Power reaching the block hands out one item a tick later; bit 8 of the metadata holds it until the power goes. */
    @Override
    public void neighborChanged(World world, BlockPos pos, BlockState block) {
        int meta = world.getMetadata(pos);
        boolean powered = world.isBlockPowered(pos);
        if (powered && (meta & 8) == 0) {
            world.scheduleUpdate(pos, this, this.getTickRate());
            world.setMetadata(pos, meta | 8, 4);
        } else if (!powered && (meta & 8) != 0) {
            world.setMetadata(pos, meta & 7, 4);
        }
    }

    /** The facing kept in the metadata of the block. */
    public static Facing getFacing(int meta) {
        return Facing.fromIndex(meta & 7);
    }

    public static Facing toFacing(int meta) {
        return getFacing(meta);
    }

    public static Facing facingOf(int meta) {
        return getFacing(meta);
    }

    public static Facing byIndex(int meta) {
        return getFacing(meta);
    }

    public static Facing toPos(int meta) {
        return getFacing(meta);
    }

    public static Facing directionOf(int meta) {
        return getFacing(meta);
    }

    /** The step from the block to the block it faces. */
    public static BaseVector3 toOffset(int meta) {
        return getFacing(meta).getNormal();
    }

    /** The point just in front of the face the block looks out of, where items leave it. */
    public static EntityData getPosition(Locatable source) {
        Facing facing = getFacing(source.getState());
        return new Point3(source.getX() + 0.6D * facing.getStepX(), source.getY() + 0.6D * facing.getStepY(),
                source.getZ() + 0.6D * facing.getStepZ());
    }

    public static EntityData getEntityData(Locatable source) {
        return getPosition(source);
    }

    public static EntityData getSizing(Locatable source) {
        return getPosition(source);
    }

    @Override
    public void load(Lookup lookup) {
        this.entry = lookup.load(KEYS[0]);
        this.secondEntry = lookup.load(KEYS[1]);
        this.prefixedEntry = lookup.load(this.getPrefix() + KEYS[2]);
        this.secondPrefixedEntry = lookup.load(this.getPrefix() + KEYS[3]);
    }

    /** The front on the facing side, the top on the vertical sides of a block that looks sideways, else the side. */
    @Override
    public ScreenMetrics getIcon(Facing side, int meta) {
        Facing facing = getFacing(meta);
        boolean vertical = facing == Facing.UP || facing == Facing.DOWN;
        if (side == facing) {
            return vertical ? this.secondPrefixedEntry : this.prefixedEntry;
        }
        return vertical || side == Facing.UP || side == Facing.DOWN ? this.secondEntry : this.entry;
    }

    protected BlendFunction getStrategy(ItemStack stack) {
        return (BlendFunction) registry.get(stack.getItem());
    }

    @Override
    public void updateTick(World world, BlockPos pos, Random random) {
        if (!world.isRemote) {
            this.updateTick(world, pos);
        }
    }

    /** Hands out one of the items the block holds, or plays the failure event when it holds none. */
    protected void updateTick(World world, BlockPos pos) {
        WorldPosition source = new WorldPosition(world, pos);
        ItemHolder holder = (ItemHolder) source.getOwner();
        if (holder == null) {
            return;
        }
        int slot = holder.findFilledSlot();
        if (slot < 0) {
            world.playEvent(1001, pos, 0);
            return;
        }
        ItemStack stack = holder.getStackInSlot(slot);
        ItemStack rest = this.getStrategy(stack).blend(source, stack);
        holder.setStackInSlot(slot, rest != null && rest.getCount() == 0 ? null : rest);
    }

    private static final String[] KEYS = {"", "", "", ""};
}
