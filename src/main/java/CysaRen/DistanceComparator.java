/*
 * Orders ChunkDisplayList entries relative to an origin entity: visible entries sort after
 * non-visible ones, then nearer after farther, with renderFlags breaking ties.
 */
package CysaRen;

import java.util.Comparator;

public class DistanceComparator implements Comparator {
   private final Entity origin;

   public DistanceComparator(Entity origin) {
      this.origin = origin;
   }

   public int compareDistance(ChunkDisplayList first, ChunkDisplayList second) {
      if(first.visible && !second.visible) {
         return 1;
      } else if(second.visible && !first.visible) {
         return -1;
      } else {
         double firstDistance = first.distanceSqTo(this.origin);
         double secondDistance = second.distanceSqTo(this.origin);
         // Closer lists compare as greater, so an ascending sort puts the farthest first; equal
         // distances fall to renderFlags, and equal flags return -1, so this never yields 0.
         return firstDistance < secondDistance?1:(firstDistance > secondDistance?-1:(first.renderFlags < second.renderFlags?1:-1));
      }
   }

   @Override
   public int compare(Object first, Object second) {
      return this.compareDistance((ChunkDisplayList)first, (ChunkDisplayList)second);
   }
}
