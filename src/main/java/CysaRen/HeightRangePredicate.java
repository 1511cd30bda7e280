/*
 * Matches entities by the block row under their feet, floor(posY), against a Y range; apply casts
 * its argument to Entity and delegates to inRange.
 */
package CysaRen;

import com.google.common.base.Predicate;

final class HeightRangePredicate implements Predicate {
   final int minY;
   final int maxY;

   HeightRangePredicate(int minY, int maxY) {
      this.minY = minY;
      this.maxY = maxY;
   }

   public boolean inRange(Entity obj) {
      int blockY = (int)Math.floor(obj.posY);
      // Normal range, inclusive at both ends: 10..20 accepts 10 and 20 and rejects 21.
      if (minY <= maxY) {
         if(blockY < minY)
            return false;
         
         return blockY <= maxY;
      } else {
         // wrapped range: everything outside (maxY, minY) matches
         return blockY < minY && blockY > maxY ? false : true;
      }
   }

   @Override
   public boolean apply(Object object) {
      // An argument that is not an Entity throws ClassCastException.
      return inRange((Entity)object);
   }
}
