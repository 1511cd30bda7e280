package CysaRen;

import java.util.List;
import java.util.Random;

/**
 * The open crossing of two bridges the fortress starts from: 19 x 10 x 19, its deck three blocks up, with ways
 * out ahead and to both sides, each leading on to a bridge piece.
 */
public class RoomStructurePiece extends StructurePiece {

    public RoomStructurePiece() {
    }

    public RoomStructurePiece(Random random, int x, int z) {
        super(0);
        this.facing = Facing.fromHorizontal(random.nextInt(4));
        this.boundingBox = new StructureBoundingBox(x, 64, z, x + 18, 73, z + 18);
    }

    @Override
    public void buildComponent(StructurePiece start, List pieces, Random random) {
        ItemPool pool = (ItemPool) start;
        StructureBoundingBox box = this.boundingBox;
        int y = box.minY + 3;
        int depth = this.getComponentType();
        // ahead the way it faces, then out at both sides across it
        if (this.facing == Facing.NORTH || this.facing == Facing.SOUTH) {
            if (this.facing == Facing.NORTH) {
                ItemRegistry.addNextPiece(pool, pieces, random, box.minX + 8, y, box.minZ - 1, Facing.NORTH, depth, false);
            } else {
                ItemRegistry.addNextPiece(pool, pieces, random, box.minX + 8, y, box.maxZ + 1, Facing.SOUTH, depth, false);
            }
            ItemRegistry.addNextPiece(pool, pieces, random, box.minX - 1, y, box.minZ + 8, Facing.WEST, depth, false);
            ItemRegistry.addNextPiece(pool, pieces, random, box.maxX + 1, y, box.minZ + 8, Facing.EAST, depth, false);
        } else {
            if (this.facing == Facing.WEST) {
                ItemRegistry.addNextPiece(pool, pieces, random, box.minX - 1, y, box.minZ + 8, Facing.WEST, depth, false);
            } else {
                ItemRegistry.addNextPiece(pool, pieces, random, box.maxX + 1, y, box.minZ + 8, Facing.EAST, depth, false);
            }
            ItemRegistry.addNextPiece(pool, pieces, random, box.minX + 8, y, box.minZ - 1, Facing.NORTH, depth, false);
            ItemRegistry.addNextPiece(pool, pieces, random, box.minX + 8, y, box.maxZ + 1, Facing.SOUTH, depth, false);
        }
    }

    @Override
    public boolean generate(World world, Random random, StructureBoundingBox box) {
        // the two decks, five wide, crossing in the middle, with room above them
        this.fillWithBlocks(world, box, 7, 3, 0, 11, 4, 18, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillWithBlocks(world, box, 0, 3, 7, 18, 4, 11, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillWithBlocks(world, box, 8, 5, 0, 10, 7, 18, Blocks.airBlock, Blocks.airBlock, false);
        this.fillWithBlocks(world, box, 0, 5, 8, 18, 7, 10, Blocks.airBlock, Blocks.airBlock, false);
        // the low walls along the decks' edges, open where the decks meet
        this.fillWithBlocks(world, box, 7, 5, 0, 7, 5, 7, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillWithBlocks(world, box, 11, 5, 0, 11, 5, 7, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillWithBlocks(world, box, 7, 5, 11, 7, 5, 18, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillWithBlocks(world, box, 11, 5, 11, 11, 5, 18, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillWithBlocks(world, box, 0, 5, 7, 7, 5, 7, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillWithBlocks(world, box, 11, 5, 7, 18, 5, 7, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillWithBlocks(world, box, 0, 5, 11, 7, 5, 11, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillWithBlocks(world, box, 11, 5, 11, 18, 5, 11, Blocks.wallBlock, Blocks.wallBlock, false);
        // the middle stands on a pillar down to the ground
        for (int x = 7; x <= 11; ++x) {
            for (int z = 7; z <= 11; ++z) {
                this.fillDownwards(world, Blocks.wallBlock, 0, x, 2, z, box);
            }
        }
        return true;
    }
}
