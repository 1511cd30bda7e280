/*
 * Connects a BehaviorController to a ManagedEntity by reading the world and position from the
 * entity on every call. A slot change becomes a block event on Blocks.hostBlock, with the slot
 * number as the first parameter. After the base handling of each event, the block is marked for
 * update.
 */
package CysaRen;

class SlotListener extends BehaviorController {
   final ManagedEntity outer;

   SlotListener(ManagedEntity entity) {
      super();
      this.outer = entity;
   }

   @Override
   public void onSlotChanged(int slot) {
      this.outer.world.addBlockEvent(this.outer.pos, Blocks.hostBlock, slot, 0);
   }

   @Override
   public World getLevel() {
      return this.outer.world;
   }

   @Override
   public BlockPos getPosition() {
      return this.outer.pos;
   }

   @Override
   public void onEvent(TaggedEntry data) {
      try {
         super.onEvent(data);
         // The world can be null, so the update mark is skipped then, but super.onEvent has
         // already run.
         if (this.getLevel() != null) {
            this.getLevel().markBlockForUpdate(this.outer.pos);
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }
}
