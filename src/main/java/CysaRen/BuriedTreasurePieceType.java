package CysaRen;

import java.util.List;
import java.util.Random;

/**
 * The well at the middle of a village: a walled water shaft under a roof on four posts, on a ring of
 * path. Roads lead off from each of its four sides.
 */
public class BuriedTreasurePieceType extends StructurePiece {
    public BuriedTreasurePieceType() {
    }

    public BuriedTreasurePieceType(DungeonPiece start, int componentType, Random random, int x, int z) {
        super(start, componentType);
        this.facing = Facing.fromHorizontal(random.nextInt(4));
        this.boundingBox = new StructureBoundingBox(x, 64, z, x + 5, 64 + 5, z + 5);
    }

    @Override
    public void buildComponent(StructurePiece start, List pieces, Random random) {
        DungeonPiece village = (DungeonPiece) start;
        int y = this.boundingBox.minY;
        int middleX = this.boundingBox.minX + (this.boundingBox.getXSize() - 3) / 2;
        int middleZ = this.boundingBox.minZ + (this.boundingBox.getZSize() - 3) / 2;
        PieceRegistry.tryExtendPieceFromEnd(village, pieces, random, middleX, y, this.boundingBox.minZ - 1, Facing.NORTH, this.componentType + 1);
        PieceRegistry.tryExtendPieceFromEnd(village, pieces, random, middleX, y, this.boundingBox.maxZ + 1, Facing.SOUTH, this.componentType + 1);
        PieceRegistry.tryExtendPieceFromEnd(village, pieces, random, this.boundingBox.minX - 1, y, middleZ, Facing.WEST, this.componentType + 1);
        PieceRegistry.tryExtendPieceFromEnd(village, pieces, random, this.boundingBox.maxX + 1, y, middleZ, Facing.EAST, this.componentType + 1);
    }

    @Override
    public boolean generate(World world, Random random, StructureBoundingBox box) {
        if (this.groundLevel < 0) {
            this.groundLevel = this.findGroundLevel(world, box);
            if (this.groundLevel < 0) {
                return true;
            }

            this.boundingBox.move(0, this.groundLevel - this.boundingBox.maxY + 6 - 1, 0);
        }

        this.clearBox(world, box, 0, 0, 0, 5, 5, 5);
        this.fillWithBlocks(world, box, 0, -1, 0, 5, -1, 5, Blocks.GRAVEL, Blocks.GRAVEL, false);
        this.fillWithBlocks(world, box, 1, -3, 1, 4, 1, 4, Blocks.COBBLESTONE, Blocks.COBBLESTONE, false);
        this.fillWithBlocks(world, box, 2, -2, 2, 3, 0, 3, Blocks.WATER, Blocks.WATER, false);
        this.clearBox(world, box, 2, 1, 2, 3, 1, 3);

        for (int y = 2; y <= 3; ++y) {
            this.placeBlock(world, Blocks.FENCE, 0, 1, y, 1, box);
            this.placeBlock(world, Blocks.FENCE, 0, 1, y, 4, box);
            this.placeBlock(world, Blocks.FENCE, 0, 4, y, 1, box);
            this.placeBlock(world, Blocks.FENCE, 0, 4, y, 4, box);
        }

        this.fillWithBlocks(world, box, 1, 4, 1, 4, 4, 4, Blocks.COBBLESTONE, Blocks.COBBLESTONE, false);

        for (int z = 0; z <= 5; ++z) {
            for (int x = 0; x <= 5; ++x) {
                this.clearUpwards(world, x, 6, z, box);
                this.fillDownwards(world, Blocks.COBBLESTONE, 0, x, -2, z, box);
            }
        }

        return true;
    }
}
