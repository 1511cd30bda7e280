/*
 * Maps each Facing constant's ordinal to a case number: NORTH 1, SOUTH 2, WEST 3, EAST 4, and any
 * other constant 0. Each entry is guarded, so a missing constant is skipped instead of failing
 * class loading.
 */
package CysaRen;

class ModeSwitchMap {
   static final int[] modeOrdinals = new int[Facing.values().length];

   static {
      try {
         modeOrdinals[Facing.NORTH.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         modeOrdinals[Facing.SOUTH.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         modeOrdinals[Facing.WEST.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         modeOrdinals[Facing.EAST.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

   }
}
