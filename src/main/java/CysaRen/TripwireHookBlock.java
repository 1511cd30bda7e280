package CysaRen;

import java.util.Random;

/**
 * A tripwire hook on the side of a full block. Two hooks facing each other with tripwire strung between them
 * are attached; while an entity stands on an armed piece of the wire both give power, the block behind each
 * directly. Metadata: the horizontal facing in the low two bits, 4 attached, 8 powered.
 */
public class TripwireHookBlock extends BlockState
{
    /** Longest span from hook to hook. */
    private static final int MAX_SPAN = 40;

    public TripwireHookBlock()
    {
        super(RenderStateBuilder.circuits);
        this.setCategory(Category.REDSTONE);
        this.setBounds(0.3125F, 0.25F, 0.3125F, 0.6875F, 0.625F, 0.6875F);
    }

    @Override
    public BoundingBox getCollisionBox(World world, BlockPos pos)
    {
        return null;
    }

    @Override
    public boolean isOpaqueCube()
    {
        return false;
    }

    @Override
    public boolean renderAsNormalBlock()
    {
        return false;
    }

    /** A hook goes on the side of a full block. */
    @Override
    public boolean canPlaceBlockOnSide(World world, BlockPos pos, Facing side)
    {
        return side.getHorizontalIndex() >= 0 && world.getBlock(pos.offsetByDirectionOne(side.getOpposite())).isNormalCube();
    }

    /** The hook faces away from the block it was set on. */
    @Override
    public int onBlockPlaced(World world, BlockPos pos, Facing side, float hitX, float hitY, float hitZ, int meta)
    {
        return side.getHorizontalIndex() >= 0 ? side.getHorizontalIndex() : 0;
    }

    @Override
    public void onBlockAdded(World world, BlockPos pos)
    {
        this.updateWire(world, pos, false, world.getMetadata(pos), false, -1, 0);
    }

    /** A hook whose block behind is gone drops. */
    @Override
    public void onNeighborBlockChange(World world, BlockPos pos, BlockState block)
    {
        int meta = world.getMetadata(pos);
        if (!world.getBlock(pos.offsetByDirectionOne(Facing.fromHorizontal(meta & 3).getOpposite())).isNormalCube())
        {
            this.dropBlockAsItem(world, pos, meta, 0);
            world.setBlockToAir(pos);
        }
    }

    @Override
    public void breakBlock(World world, BlockPos pos, BlockState block, int meta)
    {
        if ((meta & 12) != 0)
        {
            this.updateWire(world, pos, true, meta, false, -1, 0);
        }
        if ((meta & 8) != 0)
        {
            this.notifyAround(world, pos, Facing.fromHorizontal(meta & 3));
        }
        super.breakBlock(world, pos, block, meta);
    }

    /**
     * Looks along the facing for the hook at the other end and the wire between: the pair is attached when
     * every place between holds tripwire and powered when an armed piece of it is pressed. Both hooks and
     * the wire take the new state. removed: this hook is going; notify: tell the blocks around of a change;
     * changedIndex and changedMeta: a piece of wire whose new metadata is not set yet (-1 for none).
     */
    public void updateWire(World world, BlockPos pos, boolean removed, int meta, boolean notify, int changedIndex, int changedMeta)
    {
        Facing facing = Facing.fromHorizontal(meta & 3);
        boolean wasAttached = (meta & 4) != 0;
        boolean wasPowered = (meta & 8) != 0;
        boolean attached = !removed;
        boolean powered = false;
        int distance = 0;
        int[] wireMeta = new int[MAX_SPAN];
        for (int i = 1; i < MAX_SPAN; ++i)
        {
            BlockPos at = pos.offsetByDirection(facing, i);
            BlockState block = world.getBlock(at);
            if (block == Blocks.tripwireHook)
            {
                if ((world.getMetadata(at) & 3) == facing.getOpposite().getHorizontalIndex())
                {
                    distance = i;
                }
                break;
            }
            if (block == Blocks.Tripwire || i == changedIndex)
            {
                int piece = i == changedIndex ? changedMeta : world.getMetadata(at);
                powered |= (piece & 8) == 0 && (piece & 1) != 0;
                wireMeta[i] = piece;
            }
            else
            {
                wireMeta[i] = -1;
                attached = false;
            }
        }
        attached &= distance > 1;
        powered &= attached;
        int state = (attached ? 4 : 0) | (powered ? 8 : 0);
        if (distance > 0)
        {
            BlockPos other = pos.offsetByDirection(facing, distance);
            Facing otherFacing = facing.getOpposite();
            world.setBlockMetadata(other, otherFacing.getHorizontalIndex() | state, 3);
            this.notifyAround(world, other, otherFacing);
        }
        if (!removed)
        {
            world.setBlockMetadata(pos, (meta & 3) | state, 3);
            if (notify || powered != wasPowered)
            {
                this.notifyAround(world, pos, facing);
            }
            if (powered)
            {
                world.scheduleUpdate(pos, this, 10);
            }
        }
        if (wasAttached != attached)
        {
            for (int i = 1; i < distance; ++i)
            {
                BlockPos at = pos.offsetByDirection(facing, i);
                if (wireMeta[i] >= 0 && world.getBlock(at) == Blocks.Tripwire)
                {
                    world.setBlockMetadata(at, attached ? wireMeta[i] | 4 : wireMeta[i] & ~4, 3);
                }
            }
        }
    }

    /** A powered hook looks at its wire again, so that a pair whose wire was cut lets go. */
    @Override
    public void updateTick(World world, BlockPos pos, Random random)
    {
        this.updateWire(world, pos, false, world.getMetadata(pos), true, -1, 0);
    }

    private void notifyAround(World world, BlockPos pos, Facing facing)
    {
        world.notifyNeighbors(pos, this);
        world.notifyNeighbors(pos.offsetByDirectionOne(facing.getOpposite()), this);
    }

    @Override
    public int getWeakPower(DataAccessor access, BlockPos pos, Facing side)
    {
        return (access.getMetadata(pos) & 8) != 0 ? 15 : 0;
    }

    /** The block the hook hangs on gets the power directly. */
    @Override
    public int isProvidingStrongPower(DataAccessor access, BlockPos pos, Facing side)
    {
        int meta = access.getMetadata(pos);
        return (meta & 8) != 0 && side == Facing.fromHorizontal(meta & 3) ? 15 : 0;
    }

    @Override
    public boolean canProvidePower()
    {
        return true;
    }
}
