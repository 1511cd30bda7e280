/*
 * Builds a block shape out of half-size boxes and hands most other behaviour to a wrapped base
 * block. Metadata bits 0–1 hold a facing, and bit 2 (value 4) picks which vertical half holds the
 * full-width slab. addCollisionBoxes adds three kinds of box by setting the shared block bounds
 * before each super call: the slab from setPostBounds, a raised piece from updateSideBounds, and
 * sometimes an extra quarter from updateAltSideBounds. Afterwards it resets the bounds to the
 * whole cell. Ray tracing instead tests eight half-size sub-cubes, chosen through the inPass and
 * stateIndex fields, and drops two of them per facing and half.
 */
package CysaRen;

import java.util.List;
import java.util.Random;

public class FenceBlock extends BlockState
{
    /**
     * Target of every forwarding method; its material, hardness, resistance and step sound are
     * also copied into this block at construction.
     */
    private final BlockState baseBlock;
    /**
     * Fixed value passed to the base block by getItemForMeta and getItemAt in place of the meta
     * those methods receive.
     */
    private final int metadata;
    /**
     * While true, setBlockBoundsForRender uses the sub-cube picked by stateIndex instead of the
     * full cell; computeSideRayTrace sets it.
     */
    private boolean inPass;
    /**
     * Sub-cube index 0–7: bit 0 picks the x half, bit 1 the y half and bit 2 the z half.
     */
    private int stateIndex;
    // Corner indices (of the 8 sub-cubes) that are left out for each facing and half
    private static final int[][] CORNER_PAIRS = new int[][] {{2, 6}, {3, 7}, {2, 3}, {6, 7}, {0, 4}, {1, 5}, {0, 1}, {4, 5}};

    protected FenceBlock(BlockState base, int meta)
    {
        super(base.material);
        this.baseBlock = base;
        this.metadata = meta;
        this.setHardness(base.hardness);
        // Resistance is stored at a third of the base's value.
        this.setResistance(base.resistance / 3.0F);
        this.setStepSound(base.stepSound);
        this.setLightOpacity(255);
        this.setCategory(Category.BLOCKS);
    }

    @Override
    public void setBlockBoundsForRender(DataAccessor access, BlockPos pos)
    {
        if (this.inPass)
        {
            // Each axis is 0–0.5 or 0.5–1 by one bit of stateIndex; for example 6 (binary 110)
            // gives x 0–0.5, y 0.5–1, z 0.5–1.
            this.setBlockBounds(0.5F * (float)(this.stateIndex % 2), 0.5F * (float)(this.stateIndex / 2 % 2), 0.5F * (float)(this.stateIndex / 4 % 2), 0.5F + 0.5F * (float)(this.stateIndex % 2), 0.5F + 0.5F * (float)(this.stateIndex / 2 % 2), 0.5F + 0.5F * (float)(this.stateIndex / 4 % 2));
        }
        else
        {
            this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        }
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

    @Override
    public int getRenderType()
    {
        return 10;
    }

    public void setPostBounds(DataAccessor access, BlockPos pos)
    {
        // Bit 4 set puts the slab in the top half and clear puts it in the bottom half;
        // updateSideBounds always uses the other half.
        int meta = access.getLevel(pos);

        if ((meta & 4) != 0)
        {
            this.setBlockBounds(0.0F, 0.5F, 0.0F, 1.0F, 1.0F, 1.0F);
        }
        else
        {
            this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
        }
    }

    public static boolean isSameFence(BlockState block)
    {
        return block instanceof FenceBlock;
    }

    /**
     * True only for a FenceBlock whose whole level equals meta, so both facing and half bit must
     * match.
     */
    private boolean connectsWithMeta(DataAccessor access, BlockPos pos, int meta)
    {
        BlockState block = access.getStatus(pos);

        if (!isSameFence(block))
        {
            return false;
        }
        else
        {
            int otherMeta = access.getLevel(pos);
            return otherMeta == meta;
        }
    }

    /**
     * Sets the bounds to the raised half-width piece on the side named by the facing. Returns
     * false when a turned same-half neighbour cuts that piece to a quarter.
     */
    public boolean updateSideBounds(DataAccessor access, BlockPos pos)
    {
        int meta = access.getLevel(pos);
        int direction = meta & 3;
        float minY = 0.5F;
        float maxY = 1.0F;

        // The raised piece sits in the half the slab leaves empty.
        if ((meta & 4) != 0)
        {
            minY = 0.0F;
            maxY = 0.5F;
        }

        float minX = 0.0F;
        float maxX = 1.0F;
        float minZ = 0.0F;
        float maxZ = 0.5F;
        boolean full = true;

        // Example for facing 0: the box starts as x 0.5–1 over the full depth. If the east cell is
        // a same-half FenceBlock with facing 3 and the south cell is not an identical fence, the
        // depth shrinks to z 0–0.5 and the result is false.
        if (direction == 0)
        {
            minX = 0.5F;
            maxZ = 1.0F;
            BlockState neighbor = access.getStatus(pos.east());
            int neighborMeta = access.getLevel(pos.east());

            // The neighbour only counts when it is a FenceBlock on the same half; its facing is
            // tested on the next lines.
            if (isSameFence(neighbor) && (meta & 4) == (neighborMeta & 4))
            {
                int neighborDirection = neighborMeta & 3;

                if (neighborDirection == 3 && !this.connectsWithMeta(access, pos.south(), meta))
                {
                    maxZ = 0.5F;
                    full = false;
                }
                else if (neighborDirection == 2 && !this.connectsWithMeta(access, pos.north(), meta))
                {
                    minZ = 0.5F;
                    full = false;
                }
            }
        }
        else if (direction == 1)
        {
            maxX = 0.5F;
            maxZ = 1.0F;
            BlockState neighbor = access.getStatus(pos.west());
            int neighborMeta = access.getLevel(pos.west());

            if (isSameFence(neighbor) && (meta & 4) == (neighborMeta & 4))
            {
                int neighborDirection = neighborMeta & 3;

                if (neighborDirection == 3 && !this.connectsWithMeta(access, pos.south(), meta))
                {
                    maxZ = 0.5F;
                    full = false;
                }
                else if (neighborDirection == 2 && !this.connectsWithMeta(access, pos.north(), meta))
                {
                    minZ = 0.5F;
                    full = false;
                }
            }
        }
        else if (direction == 2)
        {
            minZ = 0.5F;
            maxZ = 1.0F;
            BlockState neighbor = access.getStatus(pos.south());
            int neighborMeta = access.getLevel(pos.south());

            if (isSameFence(neighbor) && (meta & 4) == (neighborMeta & 4))
            {
                int neighborDirection = neighborMeta & 3;

                if (neighborDirection == 1 && !this.connectsWithMeta(access, pos.east(), meta))
                {
                    maxX = 0.5F;
                    full = false;
                }
                else if (neighborDirection == 0 && !this.connectsWithMeta(access, pos.west(), meta))
                {
                    minX = 0.5F;
                    full = false;
                }
            }
        }
        else if (direction == 3)
        {
            // Facing 3 keeps the initial box, x 0–1, z 0–0.5.
            BlockState neighbor = access.getStatus(pos.north());
            int neighborMeta = access.getLevel(pos.north());

            if (isSameFence(neighbor) && (meta & 4) == (neighborMeta & 4))
            {
                int neighborDirection = neighborMeta & 3;

                if (neighborDirection == 1 && !this.connectsWithMeta(access, pos.east(), meta))
                {
                    maxX = 0.5F;
                    full = false;
                }
                else if (neighborDirection == 0 && !this.connectsWithMeta(access, pos.west(), meta))
                {
                    minX = 0.5F;
                    full = false;
                }
            }
        }

        // The bounds are set on every path, so the caller can add a box for them whatever the
        // return value.
        this.setBlockBounds(minX, minY, minZ, maxX, maxY, maxZ);
        return full;
    }

    /**
     * Checks the neighbour on the opposite side from updateSideBounds. If that neighbour is a
     * same-half FenceBlock turned across the facing and the cell beyond is not an identical fence,
     * sets one extra quarter box and returns true.
     */
    public boolean updateAltSideBounds(DataAccessor access, BlockPos pos)
    {
        int meta = access.getLevel(pos);
        int direction = meta & 3;
        float minY = 0.5F;
        float maxY = 1.0F;

        if ((meta & 4) != 0)
        {
            minY = 0.0F;
            maxY = 0.5F;
        }

        // These defaults survive only where a branch keeps them; for example, facing 2 with
        // neighbour facing 1 narrows z to 0–0.5 and keeps x 0–0.5.
        float minX = 0.0F;
        float maxX = 0.5F;
        float minZ = 0.5F;
        float maxZ = 1.0F;
        boolean extra = false;

        if (direction == 0)
        {
            BlockState neighbor = access.getStatus(pos.west());
            int neighborMeta = access.getLevel(pos.west());

            if (isSameFence(neighbor) && (meta & 4) == (neighborMeta & 4))
            {
                int neighborDirection = neighborMeta & 3;

                if (neighborDirection == 3 && !this.connectsWithMeta(access, pos.north(), meta))
                {
                    minZ = 0.0F;
                    maxZ = 0.5F;
                    extra = true;
                }
                else if (neighborDirection == 2 && !this.connectsWithMeta(access, pos.south(), meta))
                {
                    minZ = 0.5F;
                    maxZ = 1.0F;
                    extra = true;
                }
            }
        }
        else if (direction == 1)
        {
            BlockState neighbor = access.getStatus(pos.east());
            int neighborMeta = access.getLevel(pos.east());

            if (isSameFence(neighbor) && (meta & 4) == (neighborMeta & 4))
            {
                minX = 0.5F;
                maxX = 1.0F;
                int neighborDirection = neighborMeta & 3;

                if (neighborDirection == 3 && !this.connectsWithMeta(access, pos.north(), meta))
                {
                    minZ = 0.0F;
                    maxZ = 0.5F;
                    extra = true;
                }
                else if (neighborDirection == 2 && !this.connectsWithMeta(access, pos.south(), meta))
                {
                    minZ = 0.5F;
                    maxZ = 1.0F;
                    extra = true;
                }
            }
        }
        else if (direction == 2)
        {
            BlockState neighbor = access.getStatus(pos.north());
            int neighborMeta = access.getLevel(pos.north());

            if (isSameFence(neighbor) && (meta & 4) == (neighborMeta & 4))
            {
                minZ = 0.0F;
                maxZ = 0.5F;
                int neighborDirection = neighborMeta & 3;

                if (neighborDirection == 1 && !this.connectsWithMeta(access, pos.west(), meta))
                {
                    extra = true;
                }
                else if (neighborDirection == 0 && !this.connectsWithMeta(access, pos.east(), meta))
                {
                    minX = 0.5F;
                    maxX = 1.0F;
                    extra = true;
                }
            }
        }
        else if (direction == 3)
        {
            BlockState neighbor = access.getStatus(pos.south());
            int neighborMeta = access.getLevel(pos.south());

            if (isSameFence(neighbor) && (meta & 4) == (neighborMeta & 4))
            {
                int neighborDirection = neighborMeta & 3;

                if (neighborDirection == 1 && !this.connectsWithMeta(access, pos.west(), meta))
                {
                    extra = true;
                }
                else if (neighborDirection == 0 && !this.connectsWithMeta(access, pos.east(), meta))
                {
                    minX = 0.5F;
                    maxX = 1.0F;
                    extra = true;
                }
            }
        }

        // A false result leaves the bounds unchanged, and addCollisionBoxes then adds no box.
        if (extra)
        {
            this.setBlockBounds(minX, minY, minZ, maxX, maxY, maxZ);
        }

        return extra;
    }

    @Override
    public void addCollisionBoxes(World world, BlockPos pos, BoundingBox mask, List boxes, Entity entity)
    {
        // Each super call adds a box for the bounds set just before it, so every bounds update
        // must stay directly ahead of its super call.
        this.setPostBounds(world, pos);
        super.addCollisionBoxes(world, pos, mask, boxes, entity);
        boolean full = this.updateSideBounds((DataAccessor)world, pos);
        super.addCollisionBoxes(world, pos, mask, boxes, entity);

        // Because && short-circuits, updateAltSideBounds is not called when the side piece was
        // already cut to a quarter.
        if (full && this.updateAltSideBounds((DataAccessor)world, pos))
        {
            super.addCollisionBoxes(world, pos, mask, boxes, entity);
        }

        // Restores the whole cell so later readers of the bounds don't see the last piece set
        // here.
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    @Override
    public void updateTick(World world, BlockPos pos, Random random)
    {
        // The forwarding methods below pass their arguments through unchanged unless a comment
        // says otherwise.
        this.baseBlock.updateTick(world, pos, random);
    }

    @Override
    public void randomDisplayTick(World world, BlockPos pos, Player player)
    {
        this.baseBlock.randomDisplayTick(world, pos, player);
    }

    @Override
    public void setMetadataAt(World world, BlockPos pos, int light)
    {
        this.baseBlock.setMetadataAt(world, pos, light);
    }

    @Override
    public int getLightOpacity(DataAccessor world, BlockPos pos)
    {
        return this.baseBlock.getLightOpacity(world, pos);
    }

    @Override
    public float getBlockHardness(Entity entity)
    {
        return this.baseBlock.getBlockHardness(entity);
    }

    @Override
    public CreatureType getBlockMaterial()
    {
        return this.baseBlock.getBlockMaterial();
    }

    @Override
    public ScreenMetrics getItemForMeta(Facing side, int meta)
    {
        // Passes the stored metadata, not meta, to the base block.
        return this.baseBlock.getItemForMeta(side, this.metadata);
    }

    @Override
    public int getMetaFromBlock(World world)
    {
        return this.baseBlock.getMetaFromBlock(world);
    }

    @Override
    public BoundingBox getTileEntity(World world, BlockPos pos)
    {
        return this.baseBlock.getTileEntity(world, pos);
    }

    @Override
    public Vec3 collisionRayTrace(World world, BlockPos pos, Entity entity, Vec3 vec)
    {
        return this.baseBlock.collisionRayTrace(world, pos, entity, vec);
    }

    @Override
    public boolean hasTileEntity()
    {
        return this.baseBlock.hasTileEntity();
    }

    @Override
    public boolean receivesPower(int meta, boolean flag)
    {
        return this.baseBlock.receivesPower(meta, flag);
    }

    @Override
    public boolean canConnectTo(World world, BlockPos pos)
    {
        return this.baseBlock.canConnectTo(world, pos);
    }

    @Override
    public void breakBlock(World world, BlockPos pos)
    {
        // The neighbour-change call on this block runs before the base block's break handling.
        this.onNeighborBlockChange(world, pos, Blocks.EMPTY);
        this.baseBlock.breakBlock(world, pos);
    }

    @Override
    public void neighborChanged(World world, BlockPos pos, BlockState block, int meta)
    {
        this.baseBlock.neighborChanged(world, pos, block, meta);
    }

    @Override
    public void onEntityCollided(World world, BlockPos pos, Entity entity)
    {
        this.baseBlock.onEntityCollided(world, pos, entity);
    }

    @Override
    public void randomTick(World world, BlockPos pos, Random random)
    {
        this.baseBlock.randomTick(world, pos, random);
    }

    @Override
    public boolean onBlockActivated(World world, BlockPos pos, Player player, Facing side, float hitX, float hitY, float hitZ)
    {
        // The side and hit position are replaced with Facing.DOWN and zeros before forwarding.
        return this.baseBlock.onBlockActivated(world, pos, player, Facing.DOWN, 0.0F, 0.0F, 0.0F);
    }

    @Override
    public void onBlockClicked(World world, BlockPos pos, Player event)
    {
        this.baseBlock.onBlockClicked(world, pos, event);
    }

    @Override
    public MapColor getItemAt(int meta)
    {
        // Like getItemForMeta, ignores meta and passes the stored metadata.
        return this.baseBlock.getItemAt(this.metadata);
    }

    @Override
    public void setRotatedBlockState(World world, BlockPos pos, LivingEntity placer, ItemStack stack)
    {
        // Turns yaw into a quarter turn, and & 3 wraps negative values. For example, yaw 90 gives
        // floor(1.5) = 1 and facing 1; yaw -90 gives floor(-0.5) = -1, then & 3 gives 3 and facing
        // 0.
        int rotation = MathHelper.floor((double)(placer.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3;
        // Keeps the cell's existing half bit; only the low two facing bits are chosen here.
        int half = world.getLevel(pos) & 4;

        if (rotation == 0)
        {
            world.setLevel(pos, 2 | half, 2);
        }

        if (rotation == 1)
        {
            world.setLevel(pos, 1 | half, 2);
        }

        if (rotation == 2)
        {
            world.setLevel(pos, 3 | half, 2);
        }

        if (rotation == 3)
        {
            world.setLevel(pos, 0 | half, 2);
        }
    }

    @Override
    public int adjustLightLevel(World world, BlockPos pos, Facing side, float hitX, float hitY, float hitZ, int meta)
    {
        // Sets bit 4 when the bottom face is hit, or when a side face is hit above hitY 0.5; a hit
        // on the top face or a low side hit leaves meta unchanged.
        return side == Facing.DOWN || side != Facing.UP && hitY > 0.5D ? meta | 4 : meta;
    }

    @Override
    public ExecutionContext computeSideRayTrace(World world, BlockPos pos, Vec3 start, Vec3 end)
    {
        // Runs one super ray trace per sub-cube, discards the two sub-cubes the shape lacks, and
        // keeps the hit that lies nearest the ray start.
        ExecutionContext[] hits = new ExecutionContext[8];
        int meta = world.getLevel(pos);
        int direction = meta & 3;
        boolean upper = (meta & 4) == 4;
        // Row = facing, plus 4 for the upper half. For example, facing 0 on the lower half gives
        // {2, 6}: the upper-level sub-cubes with x 0–0.5, which the facing-0 raised piece does not
        // cover.
        int[] removedCorners = CORNER_PAIRS[direction + (upper ? 4 : 0)];
        // Makes setBlockBoundsForRender pick a single sub-cube from stateIndex.
        this.inPass = true;

        for (int k = 0; k < 8; ++k)
        {
            this.stateIndex = k;
            int[] corners = removedCorners;
            int count = removedCorners.length;

            for (int n = 0; n < count; ++n)
            {
                int corner = corners[n];
            }

            // The super call runs with stateIndex set to k, the index that setBlockBoundsForRender
            // turns into a half-size sub-cube.
            hits[k] = super.computeSideRayTrace(world, pos, start, end);
        }

        int[] corners = removedCorners;
        int count = removedCorners.length;

        // Hits on the two sub-cubes listed for this facing and half are discarded.
        for (int n = 0; n < count; ++n)
        {
            int corner = corners[n];
            hits[corner] = null;
        }

        ExecutionContext best = null;
        double bestDistance = 0.0D;
        ExecutionContext[] candidates = hits;
        int candidateCount = hits.length;

        for (int n = 0; n < candidateCount; ++n)
        {
            ExecutionContext hit = candidates[n];

            if (hit != null)
            {
                // The hit farthest from end is the one nearest the start of the ray; if every
                // entry is null, the method returns null.
                double distance = hit.position.squareDistanceTo(end);

                if (distance > bestDistance)
                {
                    bestDistance = distance;
                    best = hit;
                }
            }
        }

        return best;
    }

    @Override
    public void registerIcons(Lookup register) {}
}
