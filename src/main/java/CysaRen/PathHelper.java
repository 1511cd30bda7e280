package CysaRen;

import org.apache.commons.lang3.tuple.ImmutablePair;

/**
 * The block a small burrowing creature hides in: which blocks it may take over, the data value the taken-over
 * block keeps to tell what it was, and the block it turns back into. Callers name no host blocks, so the
 * hosts below (stone and cobblestone, data 0 and 1) are a plain choice of this project's own.
 */
public class PathHelper {
   private static final BlockState[] HOSTS = {Blocks.stone, Blocks.cobblestone};

   /** Whether the block state with data meta may be taken over: a host block in its plain form. */
   public static boolean canInfest(BlockState state, int meta) {
      return meta == 0 && indexOf(state) >= 0;
   }

   /** The data value of the taken-over form of state: the host's index. */
   public static int getInfestedMeta(BlockState state, int meta) {
      return Math.max(indexOf(state), 0);
   }

   /** The host block, and its data, that a taken-over block of data value meta turns back into. */
   public static ImmutablePair convert(int meta) {
      BlockState host = meta >= 0 && meta < HOSTS.length ? HOSTS[meta] : HOSTS[0];
      return new ImmutablePair(host, Integer.valueOf(0));
   }

   private static int indexOf(BlockState state) {
      for (int i = 0; i < HOSTS.length; ++i) {
         if (HOSTS[i] == state) {
            return i;
         }
      }
      return -1;
   }
}
