/*
 * A 9 by 5 by 11 structure piece made of a randomized shell with an opening in the far wall and a
 * partition at x = 4. The partition has two doors, and a short wall beside it divides the rooms.
 * createPiece rotates the box by facing and returns null when it falls out of bounds or overlaps
 * an existing piece. generate then builds the blocks in local coordinates 0..8, 0..4, 0..10.
 */
package CysaRen;

import java.util.List;
import java.util.Random;

public class SmallStructurePiece extends VariantStructurePiece {
   public SmallStructurePiece() {
   }

   public SmallStructurePiece(int type, Random random, StructureBoundingBox boundingBox, Facing facing) {
      super(type);
      this.facing = facing;
      // The variant is chosen here from the random source and is placed later at local (1, 1, 0).
      this.variant = pickVariant(random);
      this.boundingBox = boundingBox;
   }

   @Override
   public void buildComponent(StructurePiece start, List pieces, Random random) {
      // The start piece must be a ChildPiece, or the cast throws.
      addChildPiece((ChildPiece)start, pieces, random, 1, 1);
   }

   public static SmallStructurePiece createPiece(List pieces, Random random, int x, int y, int z, Facing facing, int type) {
      // Offsets (-1, -1, 0) and size 9, 5, 11 match the local ranges used in generate.
      StructureBoundingBox box = StructureBoundingBox.rotate(x, y, z, -1, -1, 0, 9, 5, 11, facing);
      return isValidBounds(box) && StructurePiece.findIntersecting(pieces, box) == null?new SmallStructurePiece(type, random, box, facing):null;
   }

   @Override
   public boolean generate(World world, Random random, StructureBoundingBox box) {
      // Returns false and places nothing if the piece overlaps existing terrain.
      if(this.isOverlapping(world, box)) {
         return false;
      } else {
         this.fillWithRandomizedBlocks(world, box, 0, 0, 0, 8, 4, 10, true, random, BlockSet.DEFAULT_SET);
         this.placeBlock(world, random, box, this.variant, 1, 1, 0);
         // Clears a 3 by 3 opening at x 1 to 3, y 1 to 3 in the far wall z = 10.
         this.fillWithBlocks(world, box, 1, 1, 10, 3, 3, 10, Blocks.AIR, Blocks.AIR, false);
         // The x = 4 partition is filled at z 1, 3, 7 and 9 here and 4 to 6 below, leaving gaps at
         // z 2 and 8 for the doors.
         this.fillWithRandomizedBlocks(world, box, 4, 1, 1, 4, 3, 1, false, random, BlockSet.DEFAULT_SET);
         this.fillWithRandomizedBlocks(world, box, 4, 1, 3, 4, 3, 3, false, random, BlockSet.DEFAULT_SET);
         this.fillWithRandomizedBlocks(world, box, 4, 1, 7, 4, 3, 7, false, random, BlockSet.DEFAULT_SET);
         this.fillWithRandomizedBlocks(world, box, 4, 1, 9, 4, 3, 9, false, random, BlockSet.DEFAULT_SET);
         this.fillWithBlocks(world, box, 4, 1, 4, 4, 3, 6, Blocks.WALL_BLOCK, Blocks.WALL_BLOCK, false);
         // A wall at z = 5 from x 5 to 7 splits the area beyond the partition in two.
         this.fillWithBlocks(world, box, 5, 1, 5, 7, 3, 5, Blocks.WALL_BLOCK, Blocks.WALL_BLOCK, false);
         // Wall blocks at y = 3 close the tops of the two door gaps.
         this.placeBlock(world, Blocks.WALL_BLOCK, 0, 4, 3, 2, box);
         this.placeBlock(world, Blocks.WALL_BLOCK, 0, 4, 3, 8, box);
         this.placeBlock(world, Blocks.DOOR, this.getRotatedMetadata(Blocks.DOOR, 3), 4, 1, 2, box);
         // The upper door half uses the lower half's rotated metadata plus 8.
         this.placeBlock(world, Blocks.DOOR, this.getRotatedMetadata(Blocks.DOOR, 3) + 8, 4, 2, 2, box);
         this.placeBlock(world, Blocks.DOOR, this.getRotatedMetadata(Blocks.DOOR, 3), 4, 1, 8, box);
         this.placeBlock(world, Blocks.DOOR, this.getRotatedMetadata(Blocks.DOOR, 3) + 8, 4, 2, 8, box);
         return true;
      }
   }
}
