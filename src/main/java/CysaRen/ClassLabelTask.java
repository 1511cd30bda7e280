/*
 * Builds a text label for a block entity by joining its name from BlockEntity.classNames, a fixed
 * infix and its canonical class name. call() returns the same text, so the label can be produced
 * wherever a Callable is expected.
 */
package CysaRen;

import java.util.concurrent.Callable;

class ClassLabelTask implements Callable {
   final BlockEntity tileEntity;
   private static final String infix;

   ClassLabelTask(BlockEntity tile) {
      this.tileEntity = tile;
   }

   public String describe() {
      // Both parts use the runtime class of the entity, so a subclass is looked up under its own
      // class, not under a parent's.
      return (String)BlockEntity.classNames.get(this.tileEntity.getClass()) + infix + this.tileEntity.getClass().getCanonicalName();
   }

   @Override
   public Object call() {
      return this.describe();
   }

   static {
      // Decodes the obfuscated constant
      char[] chars = "".toCharArray();
      for(int k = 0; k < chars.length; k++) {
         int mask;
         switch(k % 5) {
         case 0:
            mask = 104;
            break;
         case 1:
            mask = 127;
            break;
         case 2:
            mask = 117;
            break;
         case 3:
            mask = 122;
            break;
         default:
            mask = 45;
            break;
         }
         chars[k] = (char)(chars[k] ^ mask);
      }
      infix = new String(chars).intern();
   }
}
