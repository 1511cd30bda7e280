package CysaRen;

import java.util.List;
import java.util.Random;

/**
 * One piece of a structure: a box of blocks laid out in the direction the piece faces. Pieces are
 * placed in local coordinates (x across, y up, z into the piece from its entrance), built into the
 * world one chunk's box at a time, and saved with the structure.
 */
public abstract class StructurePiece {
    protected StructureBoundingBox boundingBox;
    protected Facing facing;
    protected int componentType;
    /** Mean ground height under the piece, -1 until it has been measured. */
    protected int groundLevel = -1;
    private int residentsSpawned;

    public StructurePiece() {
    }

    protected StructurePiece(int componentType) {
        this.componentType = componentType;
    }

    protected StructurePiece(DungeonPiece start, int componentType) {
        this(componentType);
    }

    /** Builds the part of this piece that lies inside the box; false where it cannot stand. */
    public abstract boolean generate(World world, Random random, StructureBoundingBox box);

    /** Adds the pieces that lead on from this one; a piece with no exits adds none. */
    public void buildComponent(StructurePiece start, List pieces, Random random) {
    }

    /** Saves what a kind of piece keeps beyond its box, facing and depth; most keep nothing more. */
    protected void writeNbt(NbtCompound tag) {
    }

    /** Reads back what {@link #writeNbt} saved. */
    protected void readNbt(NbtCompound tag) {
    }

    public NbtCompound toNbt() {
        NbtCompound tag = new NbtCompound();
        tag.putString("id", EntityRegistry.getTypeName(this));
        tag.putIntArray("box", this.boundingBox.toArray());
        tag.putInt("facing", this.facing == null ? -1 : this.facing.getHorizontalIndex());
        tag.putInt("depth", this.componentType);
        this.writeNbt(tag);
        return tag;
    }

    public void readFromNbt(World world, NbtCompound tag) {
        if (tag.contains("box")) {
            this.boundingBox = new StructureBoundingBox(tag.getIntArray("box"));
        }
        int horizontalIndex = tag.getInt("facing");
        this.facing = horizontalIndex == -1 ? null : Facing.fromHorizontal(horizontalIndex);
        this.componentType = tag.getInt("depth");
        this.readNbt(tag);
    }

    public StructureBoundingBox getBoundingBox() {
        return this.boundingBox;
    }

    /** The block at the middle of the piece's box. */
    public BlockPos getOrigin() {
        return new BlockPos(this.boundingBox.minX + (this.boundingBox.maxX - this.boundingBox.minX + 1) / 2, this.boundingBox.minY + (this.boundingBox.maxY - this.boundingBox.minY + 1) / 2, this.boundingBox.minZ + (this.boundingBox.maxZ - this.boundingBox.minZ + 1) / 2);
    }

    public int getComponentType() {
        return this.componentType;
    }

    /** The fortress piece leading on straight ahead, from across offset x and height offset y of this piece. */
    protected StructurePiece addNextPiece(ItemPool start, List pieces, Random random, int x, int y, boolean secondary) {
        StructureBoundingBox box = this.boundingBox;
        switch (this.facing) {
            case NORTH:
                return ItemRegistry.addNextPiece(start, pieces, random, box.minX + x, box.minY + y, box.minZ - 1, this.facing, this.componentType, secondary);
            case SOUTH:
                return ItemRegistry.addNextPiece(start, pieces, random, box.minX + x, box.minY + y, box.maxZ + 1, this.facing, this.componentType, secondary);
            case WEST:
                return ItemRegistry.addNextPiece(start, pieces, random, box.minX - 1, box.minY + y, box.minZ + x, this.facing, this.componentType, secondary);
            case EAST:
                return ItemRegistry.addNextPiece(start, pieces, random, box.maxX + 1, box.minY + y, box.minZ + x, this.facing, this.componentType, secondary);
            default:
                return null;
        }
    }

    /** The fortress piece leading off the piece's local x = 0 side, from height offset y and offset z along it. */
    protected StructurePiece addLeftBranch(ItemPool start, List pieces, Random random, int y, int z, boolean secondary) {
        StructureBoundingBox box = this.boundingBox;
        switch (this.facing) {
            case NORTH:
            case SOUTH:
                return ItemRegistry.addNextPiece(start, pieces, random, box.minX - 1, box.minY + y, box.minZ + z, Facing.WEST, this.componentType, secondary);
            case WEST:
            case EAST:
                return ItemRegistry.addNextPiece(start, pieces, random, box.minX + z, box.minY + y, box.minZ - 1, Facing.NORTH, this.componentType, secondary);
            default:
                return null;
        }
    }

    /** The fortress piece leading off the piece's far local x side, from height offset y and offset z along it. */
    protected StructurePiece addRightBranch(ItemPool start, List pieces, Random random, int y, int z, boolean secondary) {
        StructureBoundingBox box = this.boundingBox;
        switch (this.facing) {
            case NORTH:
            case SOUTH:
                return ItemRegistry.addNextPiece(start, pieces, random, box.maxX + 1, box.minY + y, box.minZ + z, Facing.EAST, this.componentType, secondary);
            case WEST:
            case EAST:
                return ItemRegistry.addNextPiece(start, pieces, random, box.minX + z, box.minY + y, box.maxZ + 1, Facing.SOUTH, this.componentType, secondary);
            default:
                return null;
        }
    }

    /** The first piece in the list whose box meets the given box, or null. */
    public static StructurePiece findIntersecting(List pieces, StructureBoundingBox box) {
        for (Object piece : pieces) {
            StructurePiece structurePiece = (StructurePiece) piece;
            if (structurePiece.getBoundingBox() != null && structurePiece.getBoundingBox().intersects(box)) {
                return structurePiece;
            }
        }
        return null;
    }

    /** Whether a new piece may take the box: it must exist and keep above the bottom of the world. */
    protected static boolean isValidBounds(StructureBoundingBox box) {
        return box != null && box.minY > 8;
    }

    /** Whether liquid touches the piece's box from below, above or its sides, within the given box. */
    protected boolean isOverlapping(World world, StructureBoundingBox box) {
        int minX = Math.max(this.boundingBox.minX - 1, box.minX);
        int minY = Math.max(this.boundingBox.minY - 1, box.minY);
        int minZ = Math.max(this.boundingBox.minZ - 1, box.minZ);
        int maxX = Math.min(this.boundingBox.maxX + 1, box.maxX);
        int maxY = Math.min(this.boundingBox.maxY + 1, box.maxY);
        int maxZ = Math.min(this.boundingBox.maxZ + 1, box.maxZ);
        for (int x = minX; x <= maxX; ++x) {
            for (int z = minZ; z <= maxZ; ++z) {
                if (isLiquid(world.getBlockState(new BlockPos(x, minY, z))) || isLiquid(world.getBlockState(new BlockPos(x, maxY, z)))) {
                    return true;
                }
            }
        }
        for (int y = minY; y <= maxY; ++y) {
            for (int x = minX; x <= maxX; ++x) {
                if (isLiquid(world.getBlockState(new BlockPos(x, y, minZ))) || isLiquid(world.getBlockState(new BlockPos(x, y, maxZ)))) {
                    return true;
                }
            }
            for (int z = minZ; z <= maxZ; ++z) {
                if (isLiquid(world.getBlockState(new BlockPos(minX, y, z))) || isLiquid(world.getBlockState(new BlockPos(maxX, y, z)))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isLiquid(BlockState block) {
        return block == Blocks.WATER || block == Blocks.FLOWING_WATER || block == Blocks.LAVA || block == Blocks.FLOWING_LAVA;
    }

    /** World x of the piece's local (x, z). */
    protected int getXWithOffset(int x, int z) {
        if (this.facing == null) {
            return x;
        }
        switch (this.facing) {
            case WEST:
                return this.boundingBox.maxX - z;
            case EAST:
                return this.boundingBox.minX + z;
            default:
                return this.boundingBox.minX + x;
        }
    }

    /** World y of the piece's local y. */
    protected int getYWithOffset(int y) {
        return this.facing == null ? y : y + this.boundingBox.minY;
    }

    /** World z of the piece's local (x, z). */
    protected int getZWithOffset(int x, int z) {
        if (this.facing == null) {
            return z;
        }
        switch (this.facing) {
            case NORTH:
                return this.boundingBox.maxZ - z;
            case WEST:
            case EAST:
                return this.boundingBox.minZ + x;
            default:
                return this.boundingBox.minZ + z;
        }
    }

    private BlockPos toWorld(int x, int y, int z) {
        return new BlockPos(this.getXWithOffset(x, z), this.getYWithOffset(y), this.getZWithOffset(x, z));
    }

    /** The world direction of a direction given in the piece's own frame. */
    private Facing toWorld(Facing local) {
        Facing across = this.facing == Facing.WEST || this.facing == Facing.EAST ? Facing.SOUTH : Facing.EAST;
        Facing inward = this.facing;
        switch (local) {
            case EAST:
                return across;
            case WEST:
                return across.getOpposite();
            case SOUTH:
                return inward;
            case NORTH:
                return inward.getOpposite();
            default:
                return local;
        }
    }

    /**
     * The metadata of a block that faces a direction in the piece's frame, turned to face the same
     * way in the world. Rails keep their axis, stairs and doors carry their direction in the two low
     * bits, other facing blocks carry it as a facing index.
     */
    protected int getRotatedMetadata(BlockState block, int meta) {
        if (this.facing == null || this.facing == Facing.SOUTH) {
            return meta;
        }
        if (block == Blocks.RAIL) {
            return this.facing == Facing.WEST || this.facing == Facing.EAST ? (meta == 1 ? 0 : 1) : meta;
        }
        if (block == Blocks.STAIRS || block == Blocks.WOODEN_STAIRS || block == Blocks.STONE_STAIRS || block == Blocks.DOOR || block == Blocks.WOODEN_DOOR) {
            return this.toWorld(Facing.fromHorizontal(meta & 3)).getHorizontalIndex() | (meta & ~3);
        }
        if (meta >= 2 && meta <= 5) {
            return this.toWorld(Facing.byIndex(meta)).getIndex();
        }
        return meta;
    }

    protected void placeBlock(World world, BlockState block, int meta, int x, int y, int z, StructureBoundingBox box) {
        BlockPos pos = this.toWorld(x, y, z);
        if (box.contains(pos)) {
            world.setBlock(pos, block, meta, 2);
        }
    }

    /** The block at the piece's local position, or air outside the box. */
    protected BlockState getBlockAt(World world, int x, int y, int z, StructureBoundingBox box) {
        BlockPos pos = this.toWorld(x, y, z);
        return box.contains(pos) ? world.getBlockState(pos) : Blocks.AIR;
    }

    /**
     * Fills the local box from (minX, minY, minZ) to (maxX, maxY, maxZ): its outer shell with one block,
     * its inside with the other. With existingOnly, only places that are not air are filled.
     */
    protected void fillWithBlocks(World world, StructureBoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, BlockState boundary, BlockState inside, boolean existingOnly) {
        this.fillWithBlocks(world, box, minX, minY, minZ, maxX, maxY, maxZ, boundary, 0, inside, 0, existingOnly);
    }

    protected void fillWithBlocks(World world, StructureBoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, BlockState boundary, int boundaryMeta, BlockState inside, int insideMeta, boolean existingOnly) {
        for (int y = minY; y <= maxY; ++y) {
            for (int x = minX; x <= maxX; ++x) {
                for (int z = minZ; z <= maxZ; ++z) {
                    if (existingOnly && this.getBlockAt(world, x, y, z, box) == Blocks.AIR) {
                        continue;
                    }
                    if (y == minY || y == maxY || x == minX || x == maxX || z == minZ || z == maxZ) {
                        this.placeBlock(world, boundary, boundaryMeta, x, y, z, box);
                    } else {
                        this.placeBlock(world, inside, insideMeta, x, y, z, box);
                    }
                }
            }
        }
    }

    /** Like {@link #fillWithBlocks}, each place's block picked by the selector. */
    protected void fillWithRandomizedBlocks(World world, StructureBoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, boolean existingOnly, Random random, TerrainDecorator selector) {
        for (int y = minY; y <= maxY; ++y) {
            for (int x = minX; x <= maxX; ++x) {
                for (int z = minZ; z <= maxZ; ++z) {
                    if (existingOnly && this.getBlockAt(world, x, y, z, box) == Blocks.AIR) {
                        continue;
                    }
                    selector.decorate(random, x, y, z, y == minY || y == maxY || x == minX || x == maxX || z == minZ || z == maxZ);
                    this.placeBlock(world, selector.getSurfaceBlock(), selector.getDepth(), x, y, z, box);
                }
            }
        }
    }

    /** Like {@link #fillWithBlocks}, each place filled only with the given chance. */
    protected void fillWithBlocksChance(World world, StructureBoundingBox box, Random random, float chance, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, BlockState boundary, BlockState inside, boolean existingOnly) {
        for (int y = minY; y <= maxY; ++y) {
            for (int x = minX; x <= maxX; ++x) {
                for (int z = minZ; z <= maxZ; ++z) {
                    if (random.nextFloat() > chance || (existingOnly && this.getBlockAt(world, x, y, z, box) == Blocks.AIR)) {
                        continue;
                    }
                    if (y == minY || y == maxY || x == minX || x == maxX || z == minZ || z == maxZ) {
                        this.placeBlock(world, boundary, 0, x, y, z, box);
                    } else {
                        this.placeBlock(world, inside, 0, x, y, z, box);
                    }
                }
            }
        }
    }

    /** Fills the ellipsoid that the local box bounds; with existingOnly, only places that are not air. */
    protected void fill(World world, StructureBoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, BlockState block, boolean existingOnly) {
        float radiusX = (float) (maxX - minX + 1);
        float radiusY = (float) (maxY - minY + 1);
        float radiusZ = (float) (maxZ - minZ + 1);
        float centerX = (float) minX + radiusX / 2.0F;
        float centerZ = (float) minZ + radiusZ / 2.0F;
        for (int y = minY; y <= maxY; ++y) {
            float dy = (float) (y - minY) / radiusY;
            for (int x = minX; x <= maxX; ++x) {
                float dx = ((float) x - centerX) / (radiusX * 0.5F);
                for (int z = minZ; z <= maxZ; ++z) {
                    float dz = ((float) z - centerZ) / (radiusZ * 0.5F);
                    if (existingOnly && this.getBlockAt(world, x, y, z, box) == Blocks.AIR) {
                        continue;
                    }
                    if (dx * dx + dy * dy + dz * dz <= 1.0F) {
                        this.placeBlock(world, block, 0, x, y, z, box);
                    }
                }
            }
        }
    }

    /** Places a door at the local position, its lower half turned to the given side, its upper half above. */
    protected void placeDoor(World world, StructureBoundingBox box, Random random, int x, int y, int z, Facing side) {
        this.placeBlock(world, Blocks.WOODEN_DOOR, this.getRotatedMetadata(Blocks.WOODEN_DOOR, side.getHorizontalIndex()), x, y, z, box);
        this.placeBlock(world, Blocks.WOODEN_DOOR, 8, x, y + 1, z, box);
    }

    /** Fills the local box with air. */
    protected void clearBox(World world, StructureBoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        for (int y = minY; y <= maxY; ++y) {
            for (int x = minX; x <= maxX; ++x) {
                for (int z = minZ; z <= maxZ; ++z) {
                    this.placeBlock(world, Blocks.AIR, 0, x, y, z, box);
                }
            }
        }
    }

    protected void randomlyPlaceBlock(World world, StructureBoundingBox box, Random random, float chance, int x, int y, int z, BlockState block, int meta) {
        if (random.nextFloat() < chance) {
            this.placeBlock(world, block, meta, x, y, z, box);
        }
    }

    /** Places the block at the local position and below it down through air and liquid. */
    protected void fillDownwards(World world, BlockState block, int meta, int x, int y, int z, StructureBoundingBox box) {
        BlockPos pos = this.toWorld(x, y, z);
        if (!box.contains(pos)) {
            return;
        }
        while (pos.getY() > 1) {
            BlockState current = world.getBlockState(pos);
            if (current != Blocks.AIR && !isLiquid(current)) {
                break;
            }
            world.setBlock(pos, block, meta, 2);
            pos = new BlockPos(pos.getX(), pos.getY() - 1, pos.getZ());
        }
    }

    /** Clears the local position and everything above it up to the first air. */
    protected void clearUpwards(World world, int x, int y, int z, StructureBoundingBox box) {
        BlockPos pos = this.toWorld(x, y, z);
        if (!box.contains(pos)) {
            return;
        }
        while (pos.getY() < 255 && world.getBlockState(pos) != Blocks.AIR) {
            world.setBlock(pos, Blocks.AIR, 0, 2);
            pos = new BlockPos(pos.getX(), pos.getY() + 1, pos.getZ());
        }
    }

    /** Places a chest at the local position and fills it from the item groups; false where none was placed. */
    protected boolean placeChest(World world, StructureBoundingBox box, Random random, int x, int y, int z, RandomItemGroup[] items, int count) {
        BlockPos pos = this.toWorld(x, y, z);
        if (!box.contains(pos) || world.getBlockState(pos) == Blocks.chest) {
            return false;
        }
        world.setBlock(pos, Blocks.chest, 0, 2);
        SlotContainer chest = (SlotContainer) world.getBlockEntity(pos);
        if (chest != null) {
            RandomItemGroup.distribute(random, items, chest, count);
        }
        return true;
    }

    /** Places a dispenser turned to the given facing at the local position and fills it from the item groups; false where none was placed. */
    protected boolean placeChest(World world, StructureBoundingBox box, Random random, int x, int y, int z, int facing, RandomItemGroup[] items, int count) {
        BlockPos pos = this.toWorld(x, y, z);
        if (!box.contains(pos) || world.getBlockState(pos) == Blocks.dispenser) {
            return false;
        }
        world.setBlock(pos, Blocks.dispenser, this.getRotatedMetadata(Blocks.dispenser, facing), 2);
        ItemHolder holder = (ItemHolder) world.getBlockEntity(pos);
        if (holder != null) {
            RandomItemGroup.distribute(random, items, holder, count);
        }
        return true;
    }

    /** Spawns up to count residents at the local position, each only once over the piece's life. */
    protected void spawnResidents(World world, StructureBoundingBox box, int x, int y, int z, int count) {
        BlockPos pos = this.toWorld(x, y, z);
        while (this.residentsSpawned < count && box.contains(pos)) {
            ++this.residentsSpawned;
            EntityMob resident = new EntityMob(world);
            resident.setKind(this.getYOffset(this.residentsSpawned - 1, resident.getSize()));
            resident.setPositionAndRotation(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D, 0.0F, 0.0F);
            world.spawnEntity(resident);
        }
    }

    /** The kind given to the index-th resident of the piece; by default the current one. */
    protected int getYOffset(int index, int current) {
        return current;
    }

    /** Mean height of the ground under the piece's columns that lie inside the box, or -1 where none do. */
    protected int findGroundLevel(World world, StructureBoundingBox box) {
        int sum = 0;
        int count = 0;
        for (int z = this.boundingBox.minZ; z <= this.boundingBox.maxZ; ++z) {
            for (int x = this.boundingBox.minX; x <= this.boundingBox.maxX; ++x) {
                BlockPos pos = new BlockPos(x, 64, z);
                if (box.contains(pos)) {
                    sum += world.getTopPos(pos).getY();
                    ++count;
                }
            }
        }
        return count == 0 ? -1 : sum / count;
    }
}
