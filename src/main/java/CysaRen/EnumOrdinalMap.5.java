package CysaRen;

// Maps Facing ordinals to switch case indices.
class EnumOrdinalMap {
   static final int[] ordinals = new int[Facing.values().length];

   static {
      try {
         ordinals[Facing.FACE1.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         ordinals[Facing.FACE2.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         ordinals[Facing.FACE3.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         ordinals[Facing.FACE4.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         ordinals[Facing.FACE5.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         ordinals[Facing.FACE6.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
         ;
      }

   }
}
