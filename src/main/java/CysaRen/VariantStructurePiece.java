package CysaRen;

import java.util.List;
import java.util.Random;

/**
 * A piece of the maze structure: it keeps the kind of doorway at its entrance and leads on to the
 * next piece through the opening in its far wall.
 */
public abstract class VariantStructurePiece extends StructurePiece {
    protected BlockRegistry variant = BlockRegistry.DEFAULT;

    public VariantStructurePiece() {
    }

    protected VariantStructurePiece(int componentType) {
        super(componentType);
    }

    @Override
    protected void writeNbt(NbtCompound tag) {
        super.writeNbt(tag);
        tag.putString(VARIANT_KEY, this.variant.name());
    }

    @Override
    protected void readNbt(NbtCompound tag) {
        super.readNbt(tag);
        this.variant = BlockRegistry.valueOf(tag.getString(VARIANT_KEY));
    }

    /** An entrance kind, each one as likely as the others. */
    protected BlockRegistry pickVariant(Random random) {
        BlockRegistry[] kinds = BlockRegistry.values();
        return kinds[random.nextInt(kinds.length)];
    }

    /** Builds a doorway three wide and three high whose lower left corner is (x, y, z). */
    protected void placeBlock(World world, Random random, StructureBoundingBox box, BlockRegistry kind, int x, int y, int z) {
        switch (kind) {
            case WOODEN_DOOR:
                this.fillWithBlocks(world, box, x, y, z, x + 2, y + 2, z, Blocks.stoneBrick, Blocks.stoneBrick, false);
                this.placeDoor(world, box, random, x + 1, y, z, Facing.NORTH);
                break;
            case GRATES:
                this.fillWithBlocks(world, box, x, y, z, x + 2, y + 2, z, Blocks.stoneBrick, Blocks.stoneBrick, false);
                this.placeBlock(world, Blocks.IRON_BARS, 0, x + 1, y, z, box);
                this.placeBlock(world, Blocks.IRON_BARS, 0, x + 1, y + 1, z, box);
                break;
            default:
                this.clearBox(world, box, x, y, z, x + 2, y + 2, z);
                break;
        }
    }

    /** Adds the piece that follows on through the far wall, offset across and up from this piece's corner. */
    protected StructurePiece addChildPiece(ChildPiece start, List pieces, Random random, int offsetX, int offsetY) {
        if (this.facing != null) {
            switch (this.facing) {
                case NORTH:
                    return BlockSet.addNextPiece(start, pieces, random, this.boundingBox.minX + offsetX, this.boundingBox.minY + offsetY, this.boundingBox.minZ - 1, this.facing, this.getComponentType());
                case SOUTH:
                    return BlockSet.addNextPiece(start, pieces, random, this.boundingBox.minX + offsetX, this.boundingBox.minY + offsetY, this.boundingBox.maxZ + 1, this.facing, this.getComponentType());
                case WEST:
                    return BlockSet.addNextPiece(start, pieces, random, this.boundingBox.minX - 1, this.boundingBox.minY + offsetY, this.boundingBox.minZ + offsetX, this.facing, this.getComponentType());
                case EAST:
                    return BlockSet.addNextPiece(start, pieces, random, this.boundingBox.maxX + 1, this.boundingBox.minY + offsetY, this.boundingBox.minZ + offsetX, this.facing, this.getComponentType());
                default:
                    break;
            }
        }
        return null;
    }

    /** Adds the piece that leads off the local x = 0 side, from height offset y and offset z along it. */
    protected StructurePiece addLeftChild(ChildPiece start, List pieces, Random random, int offsetY, int offsetZ) {
        if (this.facing != null) {
            switch (this.facing) {
                case NORTH:
                case SOUTH:
                    return BlockSet.addNextPiece(start, pieces, random, this.boundingBox.minX - 1, this.boundingBox.minY + offsetY, this.boundingBox.minZ + offsetZ, Facing.WEST, this.getComponentType());
                case WEST:
                case EAST:
                    return BlockSet.addNextPiece(start, pieces, random, this.boundingBox.minX + offsetZ, this.boundingBox.minY + offsetY, this.boundingBox.minZ - 1, Facing.NORTH, this.getComponentType());
                default:
                    break;
            }
        }
        return null;
    }

    /** Adds the piece that leads off the far local x side, from height offset y and offset z along it. */
    protected StructurePiece addRightChild(ChildPiece start, List pieces, Random random, int offsetY, int offsetZ) {
        if (this.facing != null) {
            switch (this.facing) {
                case NORTH:
                case SOUTH:
                    return BlockSet.addNextPiece(start, pieces, random, this.boundingBox.maxX + 1, this.boundingBox.minY + offsetY, this.boundingBox.minZ + offsetZ, Facing.EAST, this.getComponentType());
                case WEST:
                case EAST:
                    return BlockSet.addNextPiece(start, pieces, random, this.boundingBox.minX + offsetZ, this.boundingBox.minY + offsetY, this.boundingBox.maxZ + 1, Facing.SOUTH, this.getComponentType());
                default:
                    break;
            }
        }
        return null;
    }

    private static final String VARIANT_KEY = "doorway";
}
