package CysaRen;

import java.util.List;
import java.util.Random;

public class SmallHouseStructure extends BuildingPiece {

   public SmallHouseStructure() {
   }

   public SmallHouseStructure(int type, Random random, StructureBoundingBox box, Facing facing) {
      super(type);
      this.facing =  facing;
      this.boundingBox = box;
   }

   @Override
   public void buildComponent(StructurePiece start, List pieces, Random random) {
      this.addNextPiece((ItemPool)start, pieces, random, 1, 0, true);
      this.addLeftBranch((ItemPool)start, pieces, random, 0, 1, true);
      this.addRightBranch((ItemPool)start, pieces, random, 0, 1, true);
   }

   public static SmallHouseStructure create(List pieces, Random random, int x, int y, int z, Facing facing, int type) {
      StructureBoundingBox box = StructureBoundingBox.rotate(x, y, z, -1, 0, 0, 5, 7, 5, facing);
      if (!isValidBounds(box) || StructurePiece.findIntersecting(pieces, box) != null) {
         return null;
      }

      return new SmallHouseStructure(type, random, box, facing);
   }

   @Override
   public boolean generate(World world, Random random, StructureBoundingBox box) {
      int flag = Config.flag;
      this.fillWithBlocks(world, box, 0, 0, 0, 4, 1, 4, Blocks.PLANKS, Blocks.PLANKS, false);
      this.fillWithBlocks(world, box, 0, 2, 0, 4, 5, 4, Blocks.AIR, Blocks.AIR, false);
      this.fillWithBlocks(world, box, 0, 2, 0, 0, 5, 0, Blocks.PLANKS, Blocks.PLANKS, false);
      this.fillWithBlocks(world, box, 4, 2, 0, 4, 5, 0, Blocks.PLANKS, Blocks.PLANKS, false);
      this.fillWithBlocks(world, box, 0, 2, 4, 0, 5, 4, Blocks.PLANKS, Blocks.PLANKS, false);
      this.fillWithBlocks(world, box, 4, 2, 4, 4, 5, 4, Blocks.PLANKS, Blocks.PLANKS, false);
      this.fillWithBlocks(world, box, 0, 6, 0, 4, 6, 4, Blocks.PLANKS, Blocks.PLANKS, false);

      int blockX = 0;

      while(blockX <= 4) {
         int blockZ = 0;

         while(blockZ <= 4) {
            this.placeBlock(world, Blocks.PLANKS, 0, blockX, -1, blockZ, box);
            ++blockZ;
            if (flag != 0) {
               break;
            }
         }

         ++blockX;
         if (flag != 0) {
            return true;
         }
      }

      return true;
   }
}
