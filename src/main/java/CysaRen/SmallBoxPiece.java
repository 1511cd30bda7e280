/*
 * Builds one box-shaped structure piece. create rotates a box from the given point by facing and
 * returns null if the box is out of bounds or overlaps an existing piece. buildComponent asks for
 * a forward piece and a branch on each side. generate lays a floor, fills the volume, adds corner
 * pillars and wall bands, then extends the outer block downward under the columns.
 */
package CysaRen;

import java.util.List;
import java.util.Random;

public class SmallBoxPiece extends StructurePiece {
   public SmallBoxPiece() {
   }

   public SmallBoxPiece(int type, Random random, StructureBoundingBox box, Facing facing) {
      super(type);
      this.facing = facing;
      this.boundingBox = box;
   }

   @Override
   public void buildComponent(StructurePiece start, List pieces, Random random) {
      // start must be an ItemPool or the cast throws; the forward piece gets offsets 2, 0 and each
      // branch gets 0, 2.
      this.addNextPiece((ItemPool)start, pieces, random, 2, 0, false);
      this.addLeftBranch((ItemPool)start, pieces, random, 0, 2, false);
      this.addRightBranch((ItemPool)start, pieces, random, 0, 2, false);
   }

   public static SmallBoxPiece create(List pieces, Random random, int x, int y, int z, Facing facing, int type) {
      StructureBoundingBox box = StructureBoundingBox.rotate(x, y, z, -2, 0, 0, 7, 9, 7, facing);

      // Callers must handle a null result, which means this spot is rejected.
      if (!isValidBounds(box) || StructurePiece.findIntersecting(pieces, box) != null) {
         return null;
      } else {
         return new SmallBoxPiece(type, random, box, facing);
      }
   }

   @Override
   public boolean generate(World world, Random random, StructureBoundingBox box) {
      // a nonzero flag cuts the foundation loop short
      int earlyExit = Config.exitFlag;
      this.fillWithBlocks(world, box, 0, 0, 0, 6, 1, 6, Blocks.OUTER_BLOCK, Blocks.OUTER_BLOCK, false);
      // The interior block fills the whole volume above the floor, y 2 to 7. This runs before the
      // outer and accent fills that share those cells.
      this.fillWithBlocks(world, box, 0, 2, 0, 6, 7, 6, Blocks.INTERIOR_BLOCK, Blocks.INTERIOR_BLOCK, false);
      // These eight fills form an L-shaped outer pillar from y 2 to 6 at each corner, two blocks
      // along each wall; corner (0,0) uses x 0–1 at z 0 and z 0–1 at x 0.
      this.fillWithBlocks(world, box, 0, 2, 0, 1, 6, 0, Blocks.OUTER_BLOCK, Blocks.OUTER_BLOCK, false);
      this.fillWithBlocks(world, box, 0, 2, 6, 1, 6, 6, Blocks.OUTER_BLOCK, Blocks.OUTER_BLOCK, false);
      this.fillWithBlocks(world, box, 5, 2, 0, 6, 6, 0, Blocks.OUTER_BLOCK, Blocks.OUTER_BLOCK, false);
      this.fillWithBlocks(world, box, 5, 2, 6, 6, 6, 6, Blocks.OUTER_BLOCK, Blocks.OUTER_BLOCK, false);
      this.fillWithBlocks(world, box, 0, 2, 0, 0, 6, 1, Blocks.OUTER_BLOCK, Blocks.OUTER_BLOCK, false);
      this.fillWithBlocks(world, box, 0, 2, 5, 0, 6, 6, Blocks.OUTER_BLOCK, Blocks.OUTER_BLOCK, false);
      this.fillWithBlocks(world, box, 6, 2, 0, 6, 6, 1, Blocks.OUTER_BLOCK, Blocks.OUTER_BLOCK, false);
      this.fillWithBlocks(world, box, 6, 2, 5, 6, 6, 6, Blocks.OUTER_BLOCK, Blocks.OUTER_BLOCK, false);
      // On the middle three blocks of each wall (2 to 4), y 6 gets the outer block and y 5 the
      // accent block just below it.
      this.fillWithBlocks(world, box, 2, 6, 0, 4, 6, 0, Blocks.OUTER_BLOCK, Blocks.OUTER_BLOCK, false);
      this.fillWithBlocks(world, box, 2, 5, 0, 4, 5, 0, Blocks.ACCENT_BLOCK, Blocks.ACCENT_BLOCK, false);
      this.fillWithBlocks(world, box, 2, 6, 6, 4, 6, 6, Blocks.OUTER_BLOCK, Blocks.OUTER_BLOCK, false);
      this.fillWithBlocks(world, box, 2, 5, 6, 4, 5, 6, Blocks.ACCENT_BLOCK, Blocks.ACCENT_BLOCK, false);
      this.fillWithBlocks(world, box, 0, 6, 2, 0, 6, 4, Blocks.OUTER_BLOCK, Blocks.OUTER_BLOCK, false);
      this.fillWithBlocks(world, box, 0, 5, 2, 0, 5, 4, Blocks.ACCENT_BLOCK, Blocks.ACCENT_BLOCK, false);
      this.fillWithBlocks(world, box, 6, 6, 2, 6, 6, 4, Blocks.OUTER_BLOCK, Blocks.OUTER_BLOCK, false);
      this.fillWithBlocks(world, box, 6, 5, 2, 6, 5, 4, Blocks.ACCENT_BLOCK, Blocks.ACCENT_BLOCK, false);

      // With earlyExit 0, each of the 49 columns (x and z from 0 to 6) calls fillDownwards at y
      // -1. With a nonzero flag, the inner loop breaks after z 0 and the method returns after x 0,
      // so only column (0,0) is filled.
      int x = 0;
      while (x <= 6) {
         int z = 0;
         while (z <= 6) {
            this.fillDownwards(world, Blocks.OUTER_BLOCK, 0, x, -1, z, box);
            ++z;
            if (earlyExit != 0) {
               break;
            }
         }

         ++x;
         if (earlyExit != 0) {
            return true;
         }
      }

      return true;
   }
}
