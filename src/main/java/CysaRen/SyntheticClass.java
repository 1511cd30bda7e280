package CysaRen;

class SyntheticClass {
   static final int[] kindOrder = new int[EntityKind.values().length];

   static {
      try {
         kindOrder[EntityKind.DEFAULT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         kindOrder[EntityKind.EVENT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

   }
}
