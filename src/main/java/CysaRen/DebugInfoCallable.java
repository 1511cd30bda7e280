/*
 * Produces a text report of an owner record's weather state: call() hands back formatInfo(), which
 * fills the shared FORMAT template with the owner's rain time, raining flag, thunder time and
 * thundering flag. Those values are read through DataRecord's static peek accessors. FORMAT is set
 * once in the static initializer, so it is in place before any instance can format.
 */
package CysaRen;

import java.util.concurrent.Callable;

class DebugInfoCallable implements Callable {
   /**
    * Record whose weather values are read again on every call; it is fixed at construction.
    */
   final DataRecord owner;
   private static final String FORMAT;

   DebugInfoCallable(DataRecord owner) {
      this.owner = owner;
   }

   public String formatInfo() {
      // Values go to the template in this order, so its placeholders must follow it: rain time,
      // raining, thunder time, thundering.
      return String.format(FORMAT, DataRecord.peekRainTime(this.owner), DataRecord.peekRaining(this.owner), DataRecord.peekThunderTime(this.owner), DataRecord.peekThundering(this.owner));
   }

   @Override
   public Object call() {
      return this.formatInfo();
   }

   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      int limit = length;
      char[] buffer = chars;
      int state;
      if (length == 1) {
         state = 0;
      } else {
         state = 1;
      }

      while(true) {
         if (state == 0) {
            char[] target = buffer;
            int position = index;

            while(true) {
               char current = target[position];
               int key;
               switch(index % 5) {
               case 0:
                  key = 50;
                  break;
               case 1:
                  key = 55;
                  break;
               case 2:
                  key = 85;
                  break;
               case 3:
                  key = 66;
                  break;
               default:
                  key = 92;
               }

               target[position] = (char)(current ^ key);
               ++index;
               if (limit != 0) {
                  break;
               }

               target = buffer;
               position = limit;
            }

            state = 1;
            continue;
         }

         if (limit <= index) {
            String decoded = new String(buffer).intern();
            int unusedLimit = limit;
            FORMAT = decoded;
            break;
         }

         state = 0;
      }
   }
}
