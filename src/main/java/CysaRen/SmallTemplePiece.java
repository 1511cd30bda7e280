/*
 * A small stepped structure piece. create rotates a fixed local box to the requested facing and
 * builds a piece only if that box is valid and free of existing pieces; otherwise it returns null.
 * Building picks a variant with the shared Random. generate fills the box, places two marker
 * blocks, then lays six rows of wall blocks with floor blocks under the first five.
 */
package CysaRen;

import java.util.List;
import java.util.Random;

public class SmallTemplePiece extends VariantStructurePiece {

    public SmallTemplePiece() {
    }

    public SmallTemplePiece(int type, Random random, StructureBoundingBox box, Facing face) {
        super(type);
        this.facing = face;
        // Draws from the caller's Random, advancing it before anything later uses it.
        this.variant = this.pickVariant(random);
        this.boundingBox = box;
    }

    @Override
    public void buildComponent(StructurePiece holder, List pieces, Random random) {
        // The holder must be a ChildPiece, or the cast throws ClassCastException.
        this.addChildPiece((ChildPiece) holder, (List) pieces, random, 1, 1);
    }

    public static SmallTemplePiece create(List pieces, Random random, int x, int y, int z, Facing face, int type) {
        // The sizes 5, 11 and 8 match the local ranges 0..4, 0..10 and 0..7 that generate fills.
        StructureBoundingBox box = StructureBoundingBox.rotate(x, y, z, -1, -7, 0, 5, 11, 8, face);

        try {
            try {
                // Returns null when the box is out of bounds or overlaps a listed piece, so
                // callers must check the result.
                return isValidBounds(box) && StructurePiece.findIntersecting(pieces, box) == null ? new SmallTemplePiece(type, random, box, face) : null;
            } catch (GameException e) {
                throw e;
            }
        } catch (GameException e) {
            throw e;
        }
    }

    @Override
    public boolean generate(World world, Random random, StructureBoundingBox box) {
        int breakFlag = Config.breakFlag;

        try {
            // Returning false here leaves the world untouched.
            if (this.isOverlapping(world, box)) {
                return false;
            }

            this.fillWithRandomizedBlocks(world, box, 0, 0, 0, 4, 10, 7, true, random, BlockSet.DEFAULT_SET);
        } catch (GameException e) {
            throw e;
        }

        this.placeBlock(world, random, box, this.variant, 1, 7, 0);
        this.placeBlock(world, random, box, BlockRegistry.DEFAULT, 1, 1, 7);
        // Computed once, so every wall block shares the same rotated metadata.
        int facing = getRotatedMetadata(Blocks.wall, 2);

        // stepped rows: walls rising toward the back, floor one level below each
        for (int step = 0; step < 6; ++step) {
            try {
                // Trace: step 0 puts walls at y 6, z 1 with floor at y 5; step 5 puts walls at y
                // 1, z 6. Each row spans x 1 to 3, so the height drops as z grows.
                this.placeBlock(world, Blocks.wall, facing, 1, 6 - step, 1 + step, box);
                this.placeBlock(world, Blocks.wall, facing, 2, 6 - step, 1 + step, box);
                this.placeBlock(world, Blocks.wall, facing, 3, 6 - step, 1 + step, box);

                // Floors therefore cover steps 0 to 4 only, at y 5 down to y 1.
                if (step < 5) {
                    this.placeBlock(world, Blocks.floor, 0, 1, 5 - step, 1 + step, box);
                    this.placeBlock(world, Blocks.floor, 0, 2, 5 - step, 1 + step, box);
                    this.placeBlock(world, Blocks.floor, 0, 3, 5 - step, 1 + step, box);
                }
            } catch (GameException e) {
                throw e;
            }

            if (breakFlag != 0) {
                break;
            }
        }

        return true;
    }
}
