package CysaRen;

import java.util.List;
import java.util.Random;

public class BrickStairRoomPiece extends StructurePiece {

    public BrickStairRoomPiece() {
    }

    public BrickStairRoomPiece(int i, Random random, StructureBoundingBox boundingbox, Facing enumdirection) {
        super(i);
        this.facing = enumdirection;
        this.boundingBox = boundingbox;
    }

    @Override
    public void buildComponent(StructurePiece componentStart, List structurecomponentlist, Random random) {
        addNextPiece((ItemPool) componentStart, structurecomponentlist, random, 1, 0, true);
    }

    public static BrickStairRoomPiece create(List list, Random random, int i, int j, int k, Facing enumdirection, int l) {
        StructureBoundingBox boundingbox = StructureBoundingBox.rotate(i, j, k, -1, -7, 0, 5, 14, 10, enumdirection);
        return isValidBounds(boundingbox) && StructurePiece.findIntersecting(list, boundingbox) == null ? new BrickStairRoomPiece(l, random, boundingbox, enumdirection) : null;
    }

    @Override
    public boolean generate(World world, Random random, StructureBoundingBox structureboundingboxnew) {
        int i = getRotatedMetadata(Blocks.stairs, 2);
        for (int j = 0; j <= 9; j++) {
            int k = Math.max(1, 7 - j);
            int l = Math.min(Math.max(k + 5, 14 - j), 13);
            int i1 = j;
            fillWithBlocks(world, structureboundingboxnew, 0, 0, j, 4, k, i1, Blocks.brick, Blocks.brick, false);
            fillWithBlocks(world, structureboundingboxnew, 1, k + 1, j, 3, l - 1, i1, Blocks.air, Blocks.air, false);
            if (j <= 6) {
                placeBlock(world, Blocks.stairs, i, 1, k + 1, i1, structureboundingboxnew);
                placeBlock(world, Blocks.stairs, i, 2, k + 1, i1, structureboundingboxnew);
                placeBlock(world, Blocks.stairs, i, 3, k + 1, i1, structureboundingboxnew);
            }
            fillWithBlocks(world, structureboundingboxnew, 0, l, j, 4, l, i1, Blocks.brick, Blocks.brick, false);
            fillWithBlocks(world, structureboundingboxnew, 0, k + 1, j, 0, l - 1, i1, Blocks.brick, Blocks.brick, false);
            fillWithBlocks(world, structureboundingboxnew, 4, k + 1, j, 4, l - 1, i1, Blocks.brick, Blocks.brick, false);
            if ((j & 1) == 0) {
                fillWithBlocks(world, structureboundingboxnew, 0, k + 2, j, 0, k + 3, i1, Blocks.fence, Blocks.fence, false);
                fillWithBlocks(world, structureboundingboxnew, 4, k + 2, j, 4, k + 3, i1, Blocks.fence, Blocks.fence, false);
            }
            for (int j1 = 0; j1 <= 4; j1++) {
                fillDownwards(world, Blocks.brick, 0, j1, -1, i1, structureboundingboxnew);
            }
        }
        return true;
    }
}
