/*
 * Maps FieldKind ordinals to case numbers: DEFAULT 1, ALTERNATE 2, and any other constant 0. A
 * missing constant is skipped.
 */
package CysaRen;

class TypeSwitchMap {
   static final int[] typeOrdinals = new int[FieldKind.values().length];

   static {
      try {
         typeOrdinals[FieldKind.DEFAULT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         typeOrdinals[FieldKind.ALTERNATE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

   }
}
