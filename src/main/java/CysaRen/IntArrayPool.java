/*
 * Pools int arrays in two size classes behind static synchronized methods. Requests up to 256 get
 * a 256-element array, and larger requests get an array of the current maxSize. allocate moves an
 * array from a free list to the matching in-use list, or creates one. releaseAll moves every
 * in-use array back to its free list, so callers take arrays during a pass and release them all
 * together afterwards. Recycled arrays keep their old contents.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;

public class IntArrayPool {
   /**
    * Length of every large array; it only grows. It starts at 256, so the first request above 256
    * always takes the growing branch.
    */
   private static int maxSize = 256;
   private static List freeSmall = Lists.newArrayList();
   private static List inUseSmall = Lists.newArrayList();
   private static List freeLarge = Lists.newArrayList();
   private static List inUseLarge = Lists.newArrayList();

   public static synchronized int[] allocate(int size) {
      if (size <= 256) {
         int[] array;
         if (freeSmall.isEmpty()) {
            array = new int[256];
            inUseSmall.add(array);
            return array;
         } else {
            array = (int[])freeSmall.remove(freeSmall.size() - 1);
            inUseSmall.add(array);
            return array;
         }
      } else if (size > maxSize) {
         maxSize = size;
         freeLarge.clear();
         inUseLarge.clear();
         int[] array = new int[maxSize];
         inUseLarge.add(array);
         return array;
      } else if (freeLarge.isEmpty()) {
         int[] array = new int[maxSize];
         inUseLarge.add(array);
         return array;
      } else {
         int[] array = (int[])freeLarge.remove(freeLarge.size() - 1);
         inUseLarge.add(array);
         return array;
      }
   }

   /**
    * One array is dropped from each non-empty free list before recycling, so each call shrinks
    * each size class by at most one array. All in-use arrays then become free.
    */
   public static synchronized void releaseAll() {
      try {
         if (!freeLarge.isEmpty()) {
            freeLarge.remove(freeLarge.size() - 1);
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      try {
         if (!freeSmall.isEmpty()) {
            freeSmall.remove(freeSmall.size() - 1);
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      freeLarge.addAll(inUseLarge);
      freeSmall.addAll(inUseSmall);
      inUseLarge.clear();
      inUseSmall.clear();
   }

   /**
    * Interleaves the four list sizes with the labels entries in this order: free large, free
    * small, in-use large, in-use small.
    */
   public static synchronized String getStats() {
      return labels[2]
         + freeLarge.size()
         + labels[1]
         + freeSmall.size()
         + labels[0]
         + inUseLarge.size()
         + labels[3]
         + inUseSmall.size();
   }

   private static final String[] labels = new String[4];

   static {
      labels[0] = decode("");
      labels[1] = decode("");
      labels[2] = decode("");
      labels[3] = decode("");
   }

   // Reverses the XOR applied to obfuscated string literals
   private static String decode(String encoded) {
      // Each char is XORed with one of five keys chosen by its index modulo 5, and the result is
      // interned.
      char[] chars = encoded.toCharArray();
      int index = 0;

      while (index < chars.length) {
         int key;
         switch (index % 5) {
            case 0:
               key = 34;
               break;
            case 1:
               key = 102;
               break;
            case 2:
               key = 49;
               break;
            case 3:
               key = 90;
               break;
            default:
               key = 106;
               break;
         }

         chars[index] = (char)(chars[index] ^ key);
         index++;
      }

      return new String(chars).intern();
   }
}
