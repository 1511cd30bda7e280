package CysaRen;

import java.util.List;
import java.util.Random;

public class PatternBlockPiece
   extends StructurePiece {
   
   private int seed;

   public PatternBlockPiece() {
   }

   public PatternBlockPiece(int componentType, Random random, StructureBoundingBox boundingBox, Facing facing) {
      super(componentType);
      this.facing = facing;
      this.boundingBox = boundingBox;
      this.seed = random.nextInt();
   }

   public static PatternBlockPiece create(List pieces, Random random, int x, int y, int z, Facing facing, int componentType) {
      StructureBoundingBox box = StructureBoundingBox.rotate(x, y, z, -1, -3, 0, 5, 10, 8, facing);
      return (isValidBounds(box) && StructurePiece.findIntersecting(pieces, box) == null) ? new PatternBlockPiece(componentType, random, box, facing) : null;
   }

   @Override
   protected void readNbt(NbtCompound nbtHandler) {
      super.readNbt(nbtHandler);
      this.seed = nbtHandler.getInt(PatternBlockPiece.SEED_TAG);
   }

   @Override
   protected void writeNbt(NbtCompound nbtHandler) {
      super.writeNbt(nbtHandler);
      nbtHandler.setInt(PatternBlockPiece.SEED_TAG, this.seed);
   }

   @Override
   public boolean generate(World world, Random random, StructureBoundingBox structureBoundingBox) {
      int mode = Config.mode;
      Random chunkRandom = new Random(this.seed);

      for (int i = 0; i <= 4; ++i) {
         for (int j = 3; j <= 4; ++j) {
            int k = chunkRandom.nextInt(8);
            fillWithBlocks(world, structureBoundingBox, i, j, 0, i, j, k, Blocks.patternBlock, Blocks.patternBlock, false);
            if (mode != 0) {
               break;
            }
         }
         if (mode != 0) {
            break;
         }
      }
      int l = chunkRandom.nextInt(8);
      fillWithBlocks(world, structureBoundingBox, 0, 5, 0, 0, 5, l, Blocks.patternBlock, Blocks.patternBlock, false);
      int i1 = chunkRandom.nextInt(8);
      fillWithBlocks(world, structureBoundingBox, 4, 5, 0, 4, 5, i1, Blocks.patternBlock, Blocks.patternBlock, false);

      for (int j1 = 0; j1 <= 4; ++j1) {
         int k1 = chunkRandom.nextInt(5);
         fillWithBlocks(world, structureBoundingBox, j1, 2, 0, j1, 2, k1, Blocks.patternBlock, Blocks.patternBlock, false);
         if (mode != 0) {
            break;
         }
      }

      for (int l1 = 0; l1 <= 4; ++l1) {
         for (int i2 = 0; i2 <= 1; ++i2) {
            int j2 = chunkRandom.nextInt(3);
            fillWithBlocks(world, structureBoundingBox, l1, i2, 0, l1, i2, j2, Blocks.patternBlock, Blocks.patternBlock, false);
            if (mode != 0) {
               return true;
            }
         }
      }

      return true;
   }

   
   private static final String SEED_TAG;

   // decodes the XOR-encoded tag name
   static {
      String value = "";
      char[] chars = value.toCharArray();
      for (int i = 0; i < chars.length; i++) {
         int key;
         switch (i % 5) {
         case 0:
            key = 123;
            break;
         case 1:
            key = 99;
            break;
         case 2:
            key = 90;
            break;
         case 3:
            key = 59;
            break;
         default:
            key = 56;
         }
         chars[i] = (char) (chars[i] ^ key);
      }
      SEED_TAG = new String(chars).intern();
   }

}
