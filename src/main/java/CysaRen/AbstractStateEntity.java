/*
 * Base block state for blocks that carry a block entity. It marks itself as a container and
 * reports zero power. After each update it notifies its neighbors, and it forwards block events to
 * the entity at the position.
 */
package CysaRen;

public abstract class AbstractStateEntity extends BlockState implements EntityFactory {
   protected AbstractStateEntity(RenderStateBuilder state) {
      super(state);
      this.isBlockContainer = true;
   }

   @Override
   public int getPower() {
      return 0;
   }

   @Override
   public void onUpdate(World world, BlockPos pos, BlockState block, int value) {
      super.onUpdate(world, pos, block, value);
      world.notifyNeighbors(pos);
   }

   @Override
   public boolean receiveEvent(World world, BlockPos pos, int id, int param) {
      super.receiveEvent(world, pos, id, param);
      BlockEntity blockEntity = world.getBlockEntity(pos);

      try {
         if (blockEntity != null) {
            // The entity's answer decides the return value and the superclass result is ignored;
            // with no entity the event reports false.
            return blockEntity.receiveClientEvent(id, param);
         }

         return false;
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }
}
