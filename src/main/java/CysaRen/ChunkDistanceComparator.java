package CysaRen;

import java.util.Comparator;

public class ChunkDistanceComparator implements Comparator {
   private double offsetX;
   private double offsetY;
   private double offsetZ;

   public ChunkDistanceComparator(Entity entity) {
      this.offsetX = -entity.posX;
      this.offsetY = -entity.posY;
      this.offsetZ = -entity.posZ;
   }

   public int compareDistance(ChunkDisplayList first, ChunkDisplayList second) {
      double x1 = first.centerX + this.offsetX;
      double y1 = first.centerY + this.offsetY;
      double z1 = first.centerZ + this.offsetZ;
      double x2 = second.centerX + this.offsetX;
      double y2 = second.centerY + this.offsetY;
      double z2 = second.centerZ + this.offsetZ;
      return (int)((x1 * x1 + y1 * y1 + z1 * z1 - (x2 * x2 + y2 * y2 + z2 * z2)) * 1024.0D);
   }

   @Override
   public int compare(Object first, Object second) {
      return this.compareDistance((ChunkDisplayList)first, (ChunkDisplayList)second);
   }
}
