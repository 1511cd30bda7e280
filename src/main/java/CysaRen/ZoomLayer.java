package CysaRen;

public class ZoomLayer extends GenLayer
{
   public ZoomLayer(long l, GenLayer layer)
   {
      super(l);
      this.parent = layer;
   }
   
   @Override
   public int[] getInts(int areaX, int areaY, int areaWidth, int areaHeight)
   {
      int flag = Config.checkValue;
      int i = areaX >> 1;
      int j = areaY >> 1;
      int k = (areaWidth >> 1) + 2;
      int l = (areaHeight >> 1) + 2;
      int[] parentValues = this.parent.getInts(i, j, k, l);
      int i1 = (k - 1) << 1;
      int j1 = (l - 1) << 1;
      int[] zoomed = IntArrayPool.allocate(i1 * j1);

      for (int k1 = 0; k1 < l - 1; ++k1)
      {
         int l1 = (k1 << 1) * i1;
         int i2 = 0;
         int j2 = parentValues[i2 + 0 + (k1 + 0) * k];
         int k2 = parentValues[i2 + 0 + (k1 + 1) * k];

         for (; i2 < k - 1; ++i2)
         {
            this.initChunkSeed((long)((i2 + i) << 1), (long)((k1 + j) << 1));
            int l2 = parentValues[i2 + 1 + (k1 + 0) * k];
            int i3 = parentValues[i2 + 1 + (k1 + 1) * k];
            zoomed[l1] = j2;
            zoomed[l1++ + i1] = lookup(j2, k2);
            zoomed[l1] = lookup(j2, l2);
            zoomed[l1++ + i1] = hash(j2, l2, k2, i3);
            j2 = l2;
            k2 = i3;

            if (flag != 0)
            {
               break;
            }
         }

         if (flag != 0)
         {
            break;
         }
      }

      int j3 = areaWidth * areaHeight;
      int[] result = IntArrayPool.allocate(j3);
      
      for (int k3 = 0; k3 < areaHeight; ++k3)
      {
         System.arraycopy(zoomed, (k3 + (areaY & 1)) * i1 + (areaX & 1), result, k3 * areaWidth, areaWidth);

         if (flag != 0)
         {
            break;
         }
      }

      return result;
   }
   
   public static GenLayer stack(long seed, GenLayer parent, int count)
   {
      int flag = Config.checkValue;
      GenLayer layer = parent;

      for (int i = 0; i < count; ++i)
      {
         layer = new ZoomLayer(seed + i, layer);

         if (flag != 0)
         {
            break;
         }
      }

      return layer;
   }
}
