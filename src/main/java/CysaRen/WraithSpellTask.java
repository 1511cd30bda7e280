package CysaRen;

import java.util.Random;

import org.apache.commons.lang3.tuple.ImmutablePair;

class WraithSpellTask extends Goal {
   private static final String targetName;
   private WraithEntity world;
   private int ticksLeft;

   public WraithSpellTask(WraithEntity world) {
      this.world = world;
   }

   public void start() {
      if(this.ticksLeft == 0) {
         this.ticksLeft = 20;
      }

   }

   @Override
   public boolean shouldContinue() {
      return this.ticksLeft > 0;
   }

   @Override
   public void tick() {
      --this.ticksLeft;
      if(this.ticksLeft <= 0) {
         World level = this.world.level;
         Random random = this.world.getRandom();
         BlockPos pos = new BlockPos(this.world);
         boolean y = false;

         // Offsets are visited alternating around zero: 0, 1, -1, 2, -2, ...
         for(int yShift = 0; !y && yShift <= 5 && yShift >= -5; yShift = yShift <= 0?1 - yShift:0 - yShift) {
            boolean x = false;

            for(int xShift = 0; !x && xShift <= 10 && xShift >= -10; xShift = xShift <= 0?1 - xShift:0 - xShift) {
               boolean z = false;

               for(int zShift = 0; !z && zShift <= 10 && zShift >= -10; zShift = zShift <= 0?1 - zShift:0 - zShift) {
                  BlockPos currentPos = pos.offset(xShift, yShift, zShift);
                  if(level.getBlock(currentPos) == Blocks.SPREAD_TARGET) {
                     if(!level.getGameRules().getBoolean(targetName)) {
                        ImmutablePair pair = PathHelper.convert(level.getBlockMetadata(currentPos));
                        level.setBlock(currentPos, (BlockState)pair.getLeft(), ((Integer)pair.getRight()).intValue(), 3);
                     } else {
                        level.destroyBlock(currentPos, true);
                     }

                     z = random.nextBoolean();
                     if(z) {
                        y = true;
                     }
                  }
               }

               if(z) {
                  x = true;
               }
            }

            if(x) {
               y = true;
            }
         }
      }

   }

   // Decodes the XOR-encoded string constant.
   static {
      char[] dc = "".toCharArray();

      for(int i = 0; i < dc.length; ++i) {
         int key;
         switch(i % 5) {
         case 0:
            key = 81;
            break;
         case 1:
            key = 7;
            break;
         case 2:
            key = 6;
            break;
         case 3:
            key = 109;
            break;
         default:
            key = 96;
         }

         dc[i] = (char)(dc[i] ^ key);
      }

      targetName = (new String(dc)).intern();
   }
}
