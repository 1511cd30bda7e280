/*
 * Turns the number of entities in the search area into a signal strength from 0 to 15, scaled
 * against maxCount, and stores that strength unchanged as metadata.
 */
package CysaRen;

public class EntityCountSignal extends Ability {
   private final int maxCount;

   protected EntityCountSignal(String name, RenderStateBuilder stateBuilder, int maxCount) {
      super(name, stateBuilder);
      this.maxCount = maxCount;
   }

   @Override
   protected int getSignalStrength(World world, BlockPos pos) {
      int count = Math.min(world.getEntitiesOfClass(Entity.class, this.getSearchArea(pos)).size(), this.maxCount);

      try {
         // The count is capped at maxCount and rounded up by ceil, so a single entity gives at
         // least 1; e.g. maxCount 10 with 3 entities gives ceil(4.5) = 5. A maxCount of 0 caps the
         // count at 0, so this branch returns before dividing.
         if (count <= 0) {
            return 0;
         } else {
            int clamped = Math.min(this.maxCount, count);
            return MathHelper.ceil((float)clamped / (float)this.maxCount * 15.0F);
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   @Override
   protected int getPowerFromMeta(int meta) {
      return meta;
   }

   @Override
   protected int getMetaFromPower(int power) {
      return power;
   }

   @Override
   public int tickRate(World world) {
      return 10;
   }
}
