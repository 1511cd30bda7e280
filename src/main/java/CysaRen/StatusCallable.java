/*
 * Wraps an entity in a Callable whose result is the entity's name, a decoded suffix, its canonical
 * class name and a closing parenthesis.
 */
package CysaRen;

import java.util.concurrent.Callable;

class StatusCallable implements Callable {

   final Entity owner;
   private static final String suffix;


   StatusCallable(Entity owner) {
      this.owner = owner;
   }

   public String describe() {
      return EntityLoader.getEntityName(this.owner) + suffix + this.owner.getClass().getCanonicalName() + ")";
   }

   @Override
   public Object call() {
      return this.describe();
   }

   static {
      // Runs once at class load, so suffix is set before describe can use it; position 6 takes key
      // 44 since 6 mod 5 is 1.
      char[] chars = "".toCharArray();
      int i = 0;
      // XOR with a five-value repeating key; the first character is always decoded
      while (i < chars.length) {
         int key;
         switch(i % 5) {
         case 0:
            key = 62;
            break;
         case 1:
            key = 44;
            break;
         case 2:
            key = 40;
            break;
         case 3:
            key = 22;
            break;
         default:
            key = 74;
            break;
         }
         chars[i] = (char)(chars[i] ^ key);
         i++;
      }
      suffix = new String(chars).intern();
   }

}
