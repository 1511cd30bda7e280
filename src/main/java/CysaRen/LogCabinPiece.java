package CysaRen;

import java.util.List;
import java.util.Random;

public class LogCabinPiece extends StructurePiece {
   private boolean chestPlaced;

   public LogCabinPiece() {
   }

   public LogCabinPiece(int type, Random random, StructureBoundingBox boundingBox, Facing facing) {
      super(type);
      this.facing = facing;
      this.boundingBox = boundingBox;
   }

   @Override
   protected void readNbt(NbtCompound tagCompound) {
      super.readNbt(tagCompound);
      this.chestPlaced = tagCompound.getBoolean(strings[0]);
   }

   @Override
   protected void writeNbt(NbtCompound tagCompound) {
      super.writeNbt(tagCompound);
      tagCompound.putBoolean(strings[0], this.chestPlaced);
   }

   public static LogCabinPiece create(List pieces, Random random, int x, int y, int z, int type, Facing facing) {
      StructureBoundingBox box = StructureBoundingBox.rotate(x, y, z, -2, 0, 0, 7, 8, 9, facing);

      try {
         if (!isValidBounds(box)) {
            return null;
         }

         try {
            if (StructurePiece.findIntersecting(pieces, box) != null) {
               return null;
            }
         } catch (FormattedArgumentException e) {
            throw e;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      return new LogCabinPiece(type, random, box, facing);
   }

   @Override
   public boolean generate(World world, Random random, StructureBoundingBox box) {
      int flag = Config.debugFlag;
      fillWithBlocks(world, box, 0, 2, 0, 6, 7, 7, Blocks.planks, Blocks.planks, false);
      fillWithBlocks(world, box, 1, 0, 0, 5, 1, 7, Blocks.log, Blocks.log, false);
      fillWithBlocks(world, box, 1, 2, 1, 5, 2, 7, Blocks.log, Blocks.log, false);
      fillWithBlocks(world, box, 1, 3, 2, 5, 3, 7, Blocks.log, Blocks.log, false);
      fillWithBlocks(world, box, 1, 4, 3, 5, 4, 7, Blocks.log, Blocks.log, false);
      fillWithBlocks(world, box, 1, 2, 0, 1, 4, 2, Blocks.log, Blocks.log, false);
      fillWithBlocks(world, box, 5, 2, 0, 5, 4, 2, Blocks.log, Blocks.log, false);
      fillWithBlocks(world, box, 1, 5, 2, 1, 5, 3, Blocks.log, Blocks.log, false);
      fillWithBlocks(world, box, 5, 5, 2, 5, 5, 3, Blocks.log, Blocks.log, false);
      fillWithBlocks(world, box, 0, 5, 3, 0, 5, 8, Blocks.log, Blocks.log, false);
      fillWithBlocks(world, box, 6, 5, 3, 6, 5, 8, Blocks.log, Blocks.log, false);
      fillWithBlocks(world, box, 1, 5, 8, 5, 5, 8, Blocks.log, Blocks.log, false);
      placeBlock(world, Blocks.glassPane, 0, 1, 6, 3, box);
      placeBlock(world, Blocks.glassPane, 0, 5, 6, 3, box);
      fillWithBlocks(world, box, 0, 6, 3, 0, 6, 8, Blocks.glassPane, Blocks.glassPane, false);
      fillWithBlocks(world, box, 6, 6, 3, 6, 6, 8, Blocks.glassPane, Blocks.glassPane, false);
      fillWithBlocks(world, box, 1, 6, 8, 5, 7, 8, Blocks.glassPane, Blocks.glassPane, false);
      fillWithBlocks(world, box, 2, 8, 8, 4, 8, 8, Blocks.glassPane, Blocks.glassPane, false);
      if (!this.chestPlaced) {
         BlockPos chestPos = new BlockPos(this.getXWithOffset(3, 5), this.getYWithOffset(5), this.getZWithOffset(3, 5));
         if (box.contains(chestPos)) {
            this.chestPlaced = true;
            world.setBlock(chestPos, Blocks.MOB_SPAWNER, 0, 2);
            ManagedEntity chest = (ManagedEntity)world.getTileEntity(chestPos);

            try {
               if (chest != null) {
                  chest.getBehavior().setEntityName(strings[1]);
               }
            } catch (FormattedArgumentException e) {
               throw e;
            }
         }
      }

      for(int x = 0; x <= 6; ++x) {
         for(int z = 0; z <= 6; ++z) {
            this.fillDownwards(world, Blocks.log, 0, x, -1, z, box);
            if (flag != 0) {
               break;
            }
         }

         if (flag != 0) {
            break;
         }
      }

      return true;
   }

   private static final String[] strings;

   // Decodes the string table
   static {
      String[] decoded = new String[2];
      String[] target = decoded;
      int index = 0;
      String encoded = "";
      int stage = -1;

      outer:
      while(true) {
         int currentStage = stage;
         char[] chars = encoded.toCharArray();
         int length = chars.length;
         int pos = 0;
         int limit = length;
         char[] buffer = chars;
         int done;
         if (length == 1) {
            done = 0;
         } else {
            done = 1;
         }

         while(true) {
            if (done == 0) {
               char[] work = buffer;
               int at = pos;

               while(true) {
                  char c = work[at];
                  int key;
                  switch(pos % 5) {
                  case 0:
                     key = 33;
                     break;
                  case 1:
                     key = 20;
                     break;
                  case 2:
                     key = 121;
                     break;
                  case 3:
                     key = 78;
                     break;
                  default:
                     key = 115;
                     break;
                  }

                  work[at] = (char)(c ^ key);
                  ++pos;
                  if (limit != 0) {
                     break;
                  }

                  work = buffer;
                  at = limit;
               }

               done = 1;
               continue;
            }

            if (limit <= pos) {
               String value = new String(buffer).intern();
               switch(currentStage) {
               case 0:
                  target[index] = value;
                  break outer;
               default:
                  target[index] = value;
                  target = decoded;
                  index = 1;
                  encoded = "";
                  stage = 0;
                  continue outer;
               }
            }

            done = 0;
         }
      }

      strings = decoded;
   }
}
