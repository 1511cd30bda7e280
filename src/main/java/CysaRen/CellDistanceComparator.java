package CysaRen;

import com.google.common.collect.ComparisonChain;

import java.util.Comparator;

public class CellDistanceComparator implements Comparator {
   int centerX;
   int centerY;

   public CellDistanceComparator(int centerX, int centerY) {
      this.centerX = centerX;
      this.centerY = centerY;
   }

   public int compareByDistance(DisplayListBatch listA, DisplayListBatch listB) {
      int _dx = listA.cellX - this.centerX;
      int _dz = listA.cellY - this.centerY;
      int _ddx = listB.cellX - this.centerX;
      int _ddz = listB.cellY - this.centerY;
      return ComparisonChain.start().compare(_ddx * _ddx + _ddz * _ddz, _dx * _dx + _dz * _dz).result();
   }

   public int compare(Object listA, Object listB) {
      return this.compareByDistance((DisplayListBatch)listA, (DisplayListBatch)listB);
   }
}
