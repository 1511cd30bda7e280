/*
 * Builds one room piece of a generated structure, with four randomly chosen openings saved to and
 * restored from NBT under four keys decoded when the class loads. create checks a rotated 10 by 9
 * by 11 box against the world limits and existing pieces, and only then builds a piece.
 * buildComponent attaches child pieces for each opening that is set, and generate fills the shell,
 * cuts the chosen openings and lays the fixed interior.
 */
package CysaRen;

import java.util.List;
import java.util.Random;

public class RoomCrossingPiece extends VariantStructurePiece {

   /**
    * Set once by the random constructor or by readNbt; buildComponent and generate both read them.
    */
   private boolean hasLeftRoom;
   private boolean hasRightRoom;
   private boolean hasFrontRoom;
   private boolean hasBackRoom;
   /**
    * Index 0 to 3 maps to left, right, front and back in both writeNbt and readNbt, so the order
    * must match in all three places.
    */
   private static final String[] NBT_KEYS;

   // Decodes the NBT keys with a rotating XOR mask.
   static {
      String[] keys = new String[4];
      String[] target = keys;
      int slot = 0;
      String encoded = "";
      // Starting at -1 sends the first decoded string through the default branch into slot 0;
      // steps 0, 1 and 2 then fill slots 1, 2 and 3, and step 2 publishes the array.
      int nextStep = -1;
      decode:
      while (true) {
         int step = nextStep;
         char[] chars = encoded.toCharArray();
         int length = chars.length;
         int pos = 0;
         int limit = length;
         char[] buffer = chars;
         int phase;
         if (length == 1) {
            phase = 0;
         } else {
            phase = 1;
         }
         while (true) {
            if (phase == 0) {
               char[] current = buffer;
               int at = pos;
               while (true) {
                  char c = current[at];
                  int mask;
                  // Same five-position cycle as the other decoders here, with its own mask values.
                  switch (pos % 5) {
                  case 0:
                     mask = 46;
                     break;
                  case 1:
                     mask = 2;
                     break;
                  case 2:
                     mask = 50;
                     break;
                  case 3:
                     mask = 77;
                     break;
                  default:
                     mask = 104;
                     break;
                  }
                  current[at] = (char) (c ^ mask);
                  pos++;
                  if ((limit = limit) != 0) {
                     break;
                  }
                  current = buffer;
                  at = limit;
               }
               phase = 1;
               continue;
            }
            if ((limit = limit) <= pos) {
               String decoded = new String(buffer).intern();
               int remaining = limit;
               switch (step) {
               case 0:
                  target[slot] = decoded;
                  target = keys;
                  slot = 2;
                  encoded = "";
                  nextStep = 1;
                  continue decode;
               case 1:
                  target[slot] = decoded;
                  target = keys;
                  slot = 3;
                  encoded = "";
                  nextStep = 2;
                  continue decode;
               case 2:
                  target[slot] = decoded;
                  NBT_KEYS = keys;
                  break decode;
               default:
                  target[slot] = decoded;
                  target = keys;
                  slot = 1;
                  encoded = "";
                  nextStep = 0;
                  continue decode;
               }
            }
            phase = 0;
         }
      }
   }

   /**
    * Leaves all four flags false until readNbt sets them.
    */
   public RoomCrossingPiece() {}

   public RoomCrossingPiece(int type, Random random, StructureBoundingBox bounds, Facing facing) {
      super(type);
      this.facing = facing;
      this.variant = pickVariant(random);
      this.boundingBox = bounds;
      this.hasLeftRoom = random.nextBoolean();
      this.hasRightRoom = random.nextBoolean();
      this.hasFrontRoom = random.nextBoolean();
      // nextInt(3) gives 0, 1 or 2, and two of the three are above 0, so the back opening occurs
      // with chance 2/3 where the other three have 1/2.
      this.hasBackRoom = random.nextInt(3) > 0;
   }

   @Override
   protected void writeNbt(NbtCompound tag) {
      super.writeNbt(tag);
      tag.putBoolean(NBT_KEYS[0], this.hasLeftRoom);
      tag.putBoolean(NBT_KEYS[1], this.hasRightRoom);
      tag.putBoolean(NBT_KEYS[2], this.hasFrontRoom);
      tag.putBoolean(NBT_KEYS[3], this.hasBackRoom);
   }

   @Override
   protected void readNbt(NbtCompound tag) {
      super.readNbt(tag);
      this.hasLeftRoom = tag.getBoolean(NBT_KEYS[0]);
      this.hasRightRoom = tag.getBoolean(NBT_KEYS[1]);
      this.hasFrontRoom = tag.getBoolean(NBT_KEYS[2]);
      this.hasBackRoom = tag.getBoolean(NBT_KEYS[3]);
   }

   @Override
   public void buildComponent(StructurePiece start, List pieces, Random random) {
      // For FACING_LOW and FACING_HIGH the offsets are mirrored: 8 - 3 = 5 and 8 - 5 = 3, so the
      // two values swap.
      int lowOffset = 3;
      int highOffset = 5;

      try {
         if(this.facing == Facing.FACING_LOW || this.facing == Facing.FACING_HIGH) {
            lowOffset = 8 - lowOffset;
            highOffset = 8 - highOffset;
         }
      } catch (GameException e) {
         throw e;
      }

      // Added on every call, at offsets 5 and 1, whatever the flags are.
      this.addChildPiece((ChildPiece)start, pieces, random, 5, 1);

      try {
         if(this.hasLeftRoom) {
            // The left and right flags both attach through addLeftChild, at lowOffset with 1 and
            // at highOffset with 7; front and back do the same through addRightChild.
            this.addLeftChild((ChildPiece)start, pieces, random, lowOffset, 1);
         }
      } catch (GameException e) {
         throw e;
      }

      try {
         if(this.hasRightRoom) {
            this.addLeftChild((ChildPiece)start, pieces, random, highOffset, 7);
         }
      } catch (GameException e) {
         throw e;
      }

      try {
         if(this.hasFrontRoom) {
            this.addRightChild((ChildPiece)start, pieces, random, lowOffset, 1);
         }
      } catch (GameException e) {
         throw e;
      }

      try {
         if(this.hasBackRoom) {
            this.addRightChild((ChildPiece)start, pieces, random, highOffset, 7);
         }
      } catch (GameException e) {
         throw e;
      }
   }

   public static RoomCrossingPiece create(List pieces, Random random, int x, int y, int z, Facing facing, int type) {
      // The box starts 4 and 3 back from the given point, spans 10 by 9 by 11 and is turned by
      // facing, which matches the local 0 to 9, 0 to 8, 0 to 10 range used in generate.
      StructureBoundingBox bounds = StructureBoundingBox.rotate(x, y, z, -4, -3, 0, 10, 9, 11, facing);

      try {
         // Returns null when the box fails the check or meets an existing piece, so callers must
         // test for null before using the result.
         if(!isValidBounds(bounds) || StructurePiece.findIntersecting(pieces, bounds) != null) {
            return null;
         }
      } catch (GameException e) {
         throw e;
      }

      return new RoomCrossingPiece(type, random, bounds, facing);
   }

   @Override
   public boolean generate(World world, Random random, StructureBoundingBox bounds) {
      try {
         // If isOverlapping reports true, nothing is placed and the method returns false.
         if(this.isOverlapping(world, bounds)) {
            return false;
         }
      } catch (GameException e) {
         throw e;
      }

      // The whole 10 by 9 by 11 box is filled first; the calls after it place their blocks inside
      // this shell.
      this.fillWithRandomizedBlocks(world, bounds, 0, 0, 0, 9, 8, 10, true, random, BlockSet.DEFAULT_SET);
      // Places the chosen variant at local 4, 3, 0 in the z = 0 wall.
      this.placeBlock(world, random, bounds, this.variant, 4, 3, 0);

      try {
         if(this.hasLeftRoom) {
            // Each opening is a one-block-thick box in an end wall: left at x = 0 and front at x =
            // 9, both over y 3 to 5 and z 1 to 3.
            this.fillWithBlocks(world, bounds, 0, 3, 1, 0, 5, 3, Blocks.BLOCK_A, Blocks.BLOCK_A, false);
         }
      } catch (GameException e) {
         throw e;
      }

      try {
         if(this.hasFrontRoom) {
            this.fillWithBlocks(world, bounds, 9, 3, 1, 9, 5, 3, Blocks.BLOCK_A, Blocks.BLOCK_A, false);
         }
      } catch (GameException e) {
         throw e;
      }

      try {
         if(this.hasRightRoom) {
            // Right at x = 0 and back at x = 9 sit higher, over y 5 to 7 and z 7 to 9.
            this.fillWithBlocks(world, bounds, 0, 5, 7, 0, 7, 9, Blocks.BLOCK_A, Blocks.BLOCK_A, false);
         }
      } catch (GameException e) {
         throw e;
      }

      try {
         if(this.hasBackRoom) {
            this.fillWithBlocks(world, bounds, 9, 5, 7, 9, 7, 9, Blocks.BLOCK_A, Blocks.BLOCK_A, false);
         }
      } catch (GameException e) {
         throw e;
      }

      // Fills x 5 to 7, y 1 to 3 in the far wall at z = 10.
      this.fillWithBlocks(world, bounds, 5, 1, 10, 7, 3, 10, Blocks.BLOCK_A, Blocks.BLOCK_A, false);
      // Fixed interior layout follows; the coordinates are local and are mapped through the
      // piece's facing and clipped to bounds.
      this.fillWithRandomizedBlocks(world, bounds, 1, 2, 1, 8, 2, 6, false, random, BlockSet.DEFAULT_SET);
      this.fillWithRandomizedBlocks(world, bounds, 4, 1, 5, 4, 4, 9, false, random, BlockSet.DEFAULT_SET);
      this.fillWithRandomizedBlocks(world, bounds, 8, 1, 5, 8, 4, 9, false, random, BlockSet.DEFAULT_SET);
      this.fillWithRandomizedBlocks(world, bounds, 1, 4, 7, 3, 4, 9, false, random, BlockSet.DEFAULT_SET);
      this.fillWithRandomizedBlocks(world, bounds, 1, 3, 5, 3, 3, 6, false, random, BlockSet.DEFAULT_SET);
      this.fillWithBlocks(world, bounds, 1, 3, 4, 3, 3, 4, Blocks.BLOCK_B, Blocks.BLOCK_B, false);
      this.fillWithBlocks(world, bounds, 1, 4, 6, 3, 4, 6, Blocks.BLOCK_B, Blocks.BLOCK_B, false);
      this.fillWithRandomizedBlocks(world, bounds, 5, 1, 7, 7, 1, 8, false, random, BlockSet.DEFAULT_SET);
      this.fillWithBlocks(world, bounds, 5, 1, 9, 7, 1, 9, Blocks.BLOCK_B, Blocks.BLOCK_B, false);
      this.fillWithBlocks(world, bounds, 5, 2, 7, 7, 2, 7, Blocks.BLOCK_B, Blocks.BLOCK_B, false);
      this.fillWithBlocks(world, bounds, 4, 5, 7, 4, 5, 9, Blocks.BLOCK_B, Blocks.BLOCK_B, false);
      this.fillWithBlocks(world, bounds, 8, 5, 7, 8, 5, 9, Blocks.BLOCK_B, Blocks.BLOCK_B, false);
      this.fillWithBlocks(world, bounds, 5, 5, 7, 7, 5, 9, Blocks.BLOCK_C, Blocks.BLOCK_C, false);
      // This overload takes the block first and the bounds last, placing BLOCK_D at local 6, 5, 6.
      this.placeBlock(world, Blocks.BLOCK_D, 0, 6, 5, 6, bounds);
      // Reached only when isOverlapping reported false.
      return true;
   }
}
