/*
 * Seeds a structure for one chunk with a root piece, then builds randomly picked pending pieces
 * until the root's pending list is empty. Finally it merges bounds and offsets the structure
 * vertically.
 */
package CysaRen;

import java.util.List;
import java.util.Random;

public class MazeLevel extends ModelGroup {

    public MazeLevel() {}

    public MazeLevel(World worldIn, Random random, int chunkX, int chunkZ) {
        super(chunkX, chunkZ);
        BlockSet.init();
        // Chunk 3 maps to block 3 * 16 + 2 = 50.
        ChildPiece ChildPiece = new ChildPiece(0, random, (chunkX << 4) + 2, (chunkZ << 4) + 2);
        this.children.add(ChildPiece);
        ChildPiece.buildComponent(ChildPiece, this.children, random);
        List pieces = ChildPiece.pieces;

        while(!pieces.isEmpty()) {
            int j = random.nextInt(pieces.size());
            StructurePiece piece = (StructurePiece)pieces.remove(j);
            piece.buildComponent(ChildPiece, this.children, random);
        }

        this.mergeChildBounds();
        this.randomizeOffsetY(worldIn, random, 10);
    }

}
