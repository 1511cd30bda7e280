package CysaRen;

import java.util.List;
import java.util.Random;

/**
 * A village road: a straight strip of path three blocks wide. Houses are set along both its sides,
 * and at its far end the road goes on, straight ahead and now and then off to one side.
 */
public class TowerPieceType extends StructurePiece {
    public TowerPieceType() {
    }

    public TowerPieceType(DungeonPiece start, int componentType, Random random, StructureBoundingBox box, Facing facing) {
        super(start, componentType);
        this.facing = facing;
        this.boundingBox = box;
    }

    /** The box of the longest road that fits from the given entrance without meeting another piece, or null. */
    public static StructureBoundingBox createBounds(DungeonPiece start, List pieces, Random random, int x, int y, int z, Facing facing) {
        for (int length = 7 * (random.nextInt(3) + 2); length >= 7; length -= 7) {
            StructureBoundingBox box = StructureBoundingBox.rotate(x, y, z, 0, 0, 0, 3, 3, length, facing);
            if (StructurePiece.findIntersecting(pieces, box) == null) {
                return box;
            }
        }
        return null;
    }

    @Override
    public void buildComponent(StructurePiece start, List pieces, Random random) {
        DungeonPiece village = (DungeonPiece) start;
        StructureBoundingBox box = this.boundingBox;
        int y = box.minY;
        boolean alongZ = this.facing == Facing.NORTH || this.facing == Facing.SOUTH;
        int first = alongZ ? box.minZ : box.minX;
        int last = alongZ ? box.maxZ : box.maxX;

        for (int side = 0; side < 2; ++side) {
            int at = first + random.nextInt(3);
            while (at <= last - 2) {
                StructurePiece house;
                if (alongZ) {
                    house = side == 0
                            ? PieceRegistry.tryExtendPiece(village, pieces, random, box.minX - 1, y, at, Facing.WEST, this.componentType)
                            : PieceRegistry.tryExtendPiece(village, pieces, random, box.maxX + 1, y, at, Facing.EAST, this.componentType);
                } else {
                    house = side == 0
                            ? PieceRegistry.tryExtendPiece(village, pieces, random, at, y, box.minZ - 1, Facing.NORTH, this.componentType)
                            : PieceRegistry.tryExtendPiece(village, pieces, random, at, y, box.maxZ + 1, Facing.SOUTH, this.componentType);
                }
                if (house != null) {
                    at = (alongZ ? house.boundingBox.maxZ : house.boundingBox.maxX) + 2;
                } else {
                    at += 2;
                }
            }
        }

        int endX;
        int endZ;
        switch (this.facing) {
            case NORTH:
                endX = box.minX;
                endZ = box.minZ - 1;
                break;
            case SOUTH:
                endX = box.minX;
                endZ = box.maxZ + 1;
                break;
            case WEST:
                endX = box.minX - 1;
                endZ = box.minZ;
                break;
            default:
                endX = box.maxX + 1;
                endZ = box.minZ;
                break;
        }
        PieceRegistry.tryExtendPieceFromEnd(village, pieces, random, endX, y, endZ, this.facing, this.componentType + 1);

        if (random.nextInt(3) == 0) {
            Facing turn = random.nextBoolean() ? this.facing.rotate() : this.facing.rotate().getOpposite();
            int sideX;
            int sideZ;
            if (alongZ) {
                sideX = turn == Facing.WEST ? box.minX - 1 : box.maxX + 1;
                sideZ = this.facing == Facing.NORTH ? box.minZ : box.maxZ - 2;
            } else {
                sideX = this.facing == Facing.WEST ? box.minX : box.maxX - 2;
                sideZ = turn == Facing.NORTH ? box.minZ - 1 : box.maxZ + 1;
            }
            PieceRegistry.tryExtendPieceFromEnd(village, pieces, random, sideX, y, sideZ, turn, this.componentType + 1);
        }
    }

    /** Lays path on the ground under the road, keeping clear of water. */
    @Override
    public boolean generate(World world, Random random, StructureBoundingBox box) {
        for (int x = this.boundingBox.minX; x <= this.boundingBox.maxX; ++x) {
            for (int z = this.boundingBox.minZ; z <= this.boundingBox.maxZ; ++z) {
                BlockPos top = world.getTopSolidOrLiquidBlock(new BlockPos(x, 64, z));
                BlockPos ground = new BlockPos(x, top.getY() - 1, z);
                if (box.contains(ground)) {
                    BlockState block = world.getBlockState(ground);
                    if (block != Blocks.WATER && block != Blocks.FLOWING_WATER) {
                        world.setBlock(ground, Blocks.GRAVEL, 0, 2);
                    }
                }
            }
        }
        return true;
    }
}
