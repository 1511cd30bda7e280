package CysaRen;

import java.util.List;
import java.util.Random;

public class PassageChamberPiece extends VariantStructurePiece {
   private boolean hasLeftWing;
   private boolean hasRightWing;
   private static final String[] keys;

   static {
      // the key names are stored XOR-encoded and decoded one character at a time
      String[] decoded = new String[2];
      String[] encoded = new String[]{"", ""};
      for(int n = 0; n < encoded.length; ++n) {
         char[] chars = encoded[n].toCharArray();
         int length = chars.length;
         int pos = 0;
         boolean decodeNext = length == 1;
         while(true) {
            if(decodeNext) {
               int key;
               switch(pos % 5) {
               case 0:
                  key = 58;
                  break;
               case 1:
                  key = 32;
                  break;
               case 2:
                  key = 31;
                  break;
               case 3:
                  key = 86;
                  break;
               default:
                  key = 97;
                  break;
               }
               chars[pos] = (char)(chars[pos] ^ key);
               ++pos;
               decodeNext = false;
               continue;
            }
            if(length <= pos) {
               decoded[n] = new String(chars).intern();
               break;
            }
            decodeNext = true;
         }
      }
      keys = decoded;
   }

   public PassageChamberPiece() {
   }

   public PassageChamberPiece(int type, Random random, StructureBoundingBox box, Facing facing) {
      super(type);
      this.facing = facing;
      this.variant = this.pickVariant(random);
      this.boundingBox = box;
      this.hasLeftWing = random.nextInt(2) == 0;

      try {
         this.hasRightWing = random.nextInt(2) == 0;
      } catch(FormattedArgumentException e) {
         throw e;
      }
   }

   @Override
   protected void writeNbt(NbtCompound tag) {
      super.writeNbt(tag);
      tag.putBoolean(keys[1], this.hasLeftWing);
      tag.putBoolean(keys[0], this.hasRightWing);
   }

   @Override
   protected void readNbt(NbtCompound tag) {
      super.readNbt(tag);
      this.hasLeftWing = tag.getBoolean(keys[1]);
      this.hasRightWing = tag.getBoolean(keys[0]);
   }

   @Override
   public void buildComponent(StructurePiece start, List pieces, Random random) {
      try {
         this.addChildPiece((ChildPiece)start, pieces, random, 1, 1);
         if(this.hasLeftWing) {
            this.addLeftChild((ChildPiece)start, pieces, random, 1, 2);
         }
      } catch(FormattedArgumentException e) {
         throw e;
      }

      try {
         if(this.hasRightWing) {
            this.addRightChild((ChildPiece)start, pieces, random, 1, 2);
         }

      } catch(FormattedArgumentException e) {
         throw e;
      }
   }

   public static PassageChamberPiece createStart(List pieces, Random random, int x, int y, int z, Facing facing, int type) {
      StructureBoundingBox box = StructureBoundingBox.rotate(x, y, z, -1, -1, 0, 5, 5, 7, facing);

      try {
         if(isValidBounds(box) && StructurePiece.findIntersecting(pieces, box) == null) {
            return new PassageChamberPiece(type, random, box, facing);
         } else {
            return null;
         }
      } catch(FormattedArgumentException e) {
         throw e;
      }
   }

   @Override
   public boolean generate(World world, Random random, StructureBoundingBox box) {
      try {
         if(this.isOverlapping(world, box)) {
            return false;
         }
      } catch(FormattedArgumentException e) {
         throw e;
      }

      try {
         this.fillWithRandomizedBlocks(world, box, 0, 0, 0, 4, 4, 6, true, random, BlockSet.DEFAULT_SET);
         this.placeBlock(world, random, box, this.variant, 1, 1, 0);
         this.placeBlock(world, random, box, BlockRegistry.DEFAULT, 1, 1, 6);
         this.randomlyPlaceBlock(world, box, random, 0.1F, 1, 2, 1, Blocks.RARE_BLOCK, 0);
         this.randomlyPlaceBlock(world, box, random, 0.1F, 3, 2, 1, Blocks.RARE_BLOCK, 0);
         this.randomlyPlaceBlock(world, box, random, 0.1F, 1, 2, 5, Blocks.RARE_BLOCK, 0);
         this.randomlyPlaceBlock(world, box, random, 0.1F, 3, 2, 5, Blocks.RARE_BLOCK, 0);
         if(this.hasLeftWing) {
            this.fillWithBlocks(world, box, 0, 1, 2, 0, 3, 4, Blocks.PASSAGE_BLOCK, Blocks.PASSAGE_BLOCK, false);
         }
      } catch(FormattedArgumentException e) {
         throw e;
      }

      try {
         if(this.hasRightWing) {
            this.fillWithBlocks(world, box, 4, 1, 2, 4, 3, 4, Blocks.PASSAGE_BLOCK, Blocks.PASSAGE_BLOCK, false);
         }

         return true;
      } catch(FormattedArgumentException e) {
         throw e;
      }
   }
}
