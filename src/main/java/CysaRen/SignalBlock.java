/*
 * A container block with lava-dependent behaviour. Random ticks are switched on only for lava.
 * onTick may swap the block for the state one meta value lower, keeping the stored metadata, and
 * schedule an update for it. randomTick, for lava only, probes nearby positions and places
 * Blocks.spreadBlock next to flammable material.
 */
package CysaRen;

import java.util.Random;

public class SignalBlock extends ContainerBlock {
   protected SignalBlock(Material m) {
      super(m);
      this.setTicking(false);
      // Ticking is first switched off for every material, then switched back on for lava alone.
      if (m == Material.lava) {
         this.setTicking(true);
      }

   }

   @Override
   public void onTick(World w, BlockPos pos, BlockState state) {
      try {
         super.onTick(w, pos, state);
         if (w.getBlockState(pos) == this) {
            this.relocate(w, pos);
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   private void relocate(World w, BlockPos pos) {
      int power = w.getBlockMetadata(pos);
      // The new state is the one whose meta is one below this block's meta. The old metadata is
      // passed on as the power value, with flag 2.
      w.setBlockState(pos, BlockState.getByMetaEx(BlockState.getMeta(this) - 1), power, 2);
      // Schedules the replacement state to tick after this block's tick rate.
      w.scheduleUpdate(pos, BlockState.getByMetaEx(BlockState.getMeta(this) - 1), this.tickRate(w));
   }

   @Override
   public void randomTick(World w, BlockPos pos, Random r) {
      int loopFlag = Config.loopFlag;
      if (this.material == Material.lava) {
         // Between 0 and 2 upward steps; with 0, the upward search is skipped and the code goes
         // straight to the same-level pass.
         int steps = r.nextInt(3);
         int i;
         BlockPos target;
         BlockState composite;
         if (steps > 0) {
            i = 0;

            for(target = pos; i < steps; ++i) {
               // Each step climbs one block and shifts x and z by -1, 0 or 1 each.
               target = target.offset(r.nextInt(3) - 1, 1, r.nextInt(3) - 1);

               try {
                  composite = w.getBlockState(target);
                  // A cutoutState target gets spreadBlock only if a face neighbour is flammable. A
                  // target whose material reports isCompatible stops the whole tick.
                  if (composite.material == Material.cutoutState) {
                     try {
                        if (this.hasFlammableNeighbor(w, target)) {
                           w.setBlock(target, Blocks.spreadBlock);
                           return;
                        }
                     } catch (FormattedArgumentException e) {
                        throw e;
                     }
                  } else if (composite.material.isCompatible()) {
                     return;
                  }

                  if (loopFlag != 0) {
                     break;
                  }
               } catch (FormattedArgumentException e) {
                  throw e;
               }
            }

            // When loopFlag is zero, a tick that took any upward steps ends here without the
            // same-level pass.
            if (loopFlag == 0) {
               return;
            }
         }

         i = 0;

         while(i < 3) {
            // Picks one of the nine columns around pos (pos included) at the same height; a column
            // may be picked more than once.
            target = pos.offset(r.nextInt(3) - 1, 0, r.nextInt(3) - 1);

            try {
               if (w.isAir(target.stepUp())) {
                  try {
                     if (this.isFlammable(w, target)) {
                        // Places spreadBlock in the air block above a flammable target, not in the
                        // target itself.
                        w.setBlock(target.stepUp(), Blocks.spreadBlock);
                     }
                  } catch (FormattedArgumentException e) {
                     throw e;
                  }
               }
            } catch (FormattedArgumentException e) {
               throw e;
            }

            ++i;
            if (loopFlag != 0) {
               break;
            }
         }

      }
   }

   /**
    * Checks the neighbour in each Facing direction and returns true at the first flammable one.
    * When Config.loopFlag is nonzero, only the first direction is checked.
    */
   protected boolean hasFlammableNeighbor(World w, BlockPos pos) {
      int loopFlag = Config.loopFlag;
      Facing[] directions = Facing.values();
      int count = directions.length;
      int index = 0;

      while(true) {
         if (index < count) {
            Facing dir = directions[index];

            try {
               if (this.isFlammable(w, pos.offsetByDirectionOne(dir))) {
                  return true;
               }
            } catch (FormattedArgumentException e) {
               throw e;
            }

            ++index;
            if (loopFlag == 0) {
               continue;
            }
         }

         return false;
      }
   }

   private boolean isFlammable(World w, BlockPos pos) {
      return w.getBlockState(pos).getMaterial().isFlammable();
   }
}
