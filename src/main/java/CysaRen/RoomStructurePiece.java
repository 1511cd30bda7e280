package CysaRen;

import java.util.List;
import java.util.Random;

/**
 * The open crossing of two bridges the fortress starts from: 15 x 10 x 15, its deck three blocks up, with ways
 * out ahead and to both sides, each leading on to a bridge piece.
 */
public class RoomStructurePiece extends StructurePiece {

    public RoomStructurePiece() {
    }

    public RoomStructurePiece(Random random, int x, int z) {
        super(0);
        this.facing = Facing.fromHorizontal(random.nextInt(4));
        this.boundingBox = new StructureBoundingBox(x, 64, z, x + 14, 73, z + 14);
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
                ItemRegistry.addNextPiece(pool, pieces, random, box.minX + 6, y, box.minZ - 1, Facing.NORTH, depth, false);
            } else {
                ItemRegistry.addNextPiece(pool, pieces, random, box.minX + 6, y, box.maxZ + 1, Facing.SOUTH, depth, false);
            }
            ItemRegistry.addNextPiece(pool, pieces, random, box.minX - 1, y, box.minZ + 6, Facing.WEST, depth, false);
            ItemRegistry.addNextPiece(pool, pieces, random, box.maxX + 1, y, box.minZ + 6, Facing.EAST, depth, false);
        } else {
            if (this.facing == Facing.WEST) {
                ItemRegistry.addNextPiece(pool, pieces, random, box.minX - 1, y, box.minZ + 6, Facing.WEST, depth, false);
            } else {
                ItemRegistry.addNextPiece(pool, pieces, random, box.maxX + 1, y, box.minZ + 6, Facing.EAST, depth, false);
            }
            ItemRegistry.addNextPiece(pool, pieces, random, box.minX + 6, y, box.minZ - 1, Facing.NORTH, depth, false);
            ItemRegistry.addNextPiece(pool, pieces, random, box.minX + 6, y, box.maxZ + 1, Facing.SOUTH, depth, false);
        }
    }

    @Override
    public boolean generate(World world, Random random, StructureBoundingBox box) {
        // the two decks, five wide, crossing in the middle, with room above them
        this.fillWithBlocks(world, box, 5, 3, 0, 9, 4, 14, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillWithBlocks(world, box, 0, 3, 5, 14, 4, 9, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillWithBlocks(world, box, 6, 5, 0, 8, 7, 14, Blocks.airBlock, Blocks.airBlock, false);
        this.fillWithBlocks(world, box, 0, 5, 6, 14, 7, 8, Blocks.airBlock, Blocks.airBlock, false);
        // the low walls along the decks' edges, open where the decks meet
        this.fillWithBlocks(world, box, 5, 5, 0, 5, 5, 5, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillWithBlocks(world, box, 9, 5, 0, 9, 5, 5, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillWithBlocks(world, box, 5, 5, 9, 5, 5, 14, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillWithBlocks(world, box, 9, 5, 9, 9, 5, 14, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillWithBlocks(world, box, 0, 5, 5, 5, 5, 5, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillWithBlocks(world, box, 9, 5, 5, 14, 5, 5, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillWithBlocks(world, box, 0, 5, 9, 5, 5, 9, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillWithBlocks(world, box, 9, 5, 9, 14, 5, 9, Blocks.wallBlock, Blocks.wallBlock, false);
        // the middle stands on a pillar down to the ground
        for (int x = 5; x <= 9; ++x) {
            for (int z = 5; z <= 9; ++z) {
                this.fillDownwards(world, Blocks.wallBlock, 0, x, 2, z, box);
            }
        }
        return true;
    }
}
