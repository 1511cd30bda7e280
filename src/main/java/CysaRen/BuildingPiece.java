/*
 * Defines a small structure piece, 3 by 4 by 2 in local coordinates, that is placed only where no
 * other piece overlaps it. On generation it drops onto the ground and then clears its volume
 * before placing a wall column, a torch and ladders. createIfClear is the placement check;
 * generate finds groundLevel on its first successful call to shift the box vertically.
 */
package CysaRen;

import java.util.List;
import java.util.Random;

public class BuildingPiece extends StructurePiece {
    public BuildingPiece() {}

    public BuildingPiece(int componentType) {
        super(componentType);
    }

    public BuildingPiece(DungeonPiece dungeonPiece2, int n3, Random random4, StructureBoundingBox boundingBox, Facing direction) {
        super(dungeonPiece2, n3);
        this.facing = direction;
        this.boundingBox = boundingBox;
    }

    public static StructureBoundingBox createIfClear(DungeonPiece dungeonPiece, List list, Random random, int n, int n2, int n3, Facing direction) {
        StructureBoundingBox boundingBox = StructureBoundingBox.rotate(n, n2, n3, 0, 0, 0, 3, 4, 2, direction);
        // A null result means some piece in list already intersects the box, so callers must treat
        // null as "cannot place here".
        return StructurePiece.findIntersecting(list, boundingBox) != null ? null : boundingBox;
    }

    @Override
    public boolean generate(World world, Random random, StructureBoundingBox boundingBox) {
        // A negative groundLevel means the ground is not yet known; once found, later calls skip
        // the lookup and the move.
        if (groundLevel < 0) {
            groundLevel = findGroundLevel(world, boundingBox);
            // If no ground is found, report success without placing anything.
            if (groundLevel < 0) {
                return true;
            }

            // Puts the box top at groundLevel + 3, e.g. groundLevel 64 and maxY 70 give a shift of
            // 64 - 70 + 4 - 1 = -3, so maxY becomes 67.
            this.boundingBox.move(0, groundLevel - this.boundingBox.maxY + 4 - 1, 0);
        }

        // Clears local 0..2, 0..3, 0..1 to air first so old terrain does not remain inside the
        // piece.
        fillWithBlocks(world, boundingBox, 0, 0, 0, 2, 3, 1, Blocks.AIR, Blocks.AIR, false);
        // Wall column at local x=1, z=0 for y 0 to 2, with the torch (meta 15) above it.
        placeBlock(world, Blocks.WALL, 0, 1, 0, 0, boundingBox);
        placeBlock(world, Blocks.WALL, 0, 1, 1, 0, boundingBox);
        placeBlock(world, Blocks.WALL, 0, 1, 2, 0, boundingBox);
        placeBlock(world, Blocks.TORCH, 15, 1, 3, 0, boundingBox);
        // Four ladders ring the torch at y=3 on its -x, +z, +x and -z sides.
        placeBlock(world, Blocks.LADDER, 0, 0, 3, 0, boundingBox);
        placeBlock(world, Blocks.LADDER, 0, 1, 3, 1, boundingBox);
        placeBlock(world, Blocks.LADDER, 0, 2, 3, 0, boundingBox);
        placeBlock(world, Blocks.LADDER, 0, 1, 3, -1, boundingBox);
        return true;
    }
}
