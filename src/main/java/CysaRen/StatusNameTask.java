/*
 * Reports the owning server's current profiler section name, falling back to a static name decoded
 * once at class load. getName checks the profiler on every call, so successive calls can return
 * different names, and call just delegates to getName.
 */
package CysaRen;

import java.util.concurrent.Callable;

public class StatusNameTask implements Callable {
   final MinecraftServer owner;
   private static final String fallbackName;

   static {
      // the text is stored XOR-encoded and decoded one character at a time
      char[] chars = "".toCharArray();
      int length = chars.length;
      int pos = 0;
      // decodeNext alternates a check pass, which ends the loop once pos reaches length, with a
      // decode pass, which XORs chars[pos] with a key picked by pos % 5 and advances pos.
      boolean decodeNext = length == 1;
      while(true) {
         if(decodeNext) {
            int key;
            switch(pos % 5) {
            case 0:
               key = 14;
               break;
            case 1:
               key = 112;
               break;
            case 2:
               key = 25;
               break;
            case 3:
               key = 6;
               break;
            default:
               key = 55;
               break;
            }
            chars[pos] = (char)(chars[pos] ^ key);
            ++pos;
            decodeNext = false;
            continue;
         }
         if(length <= pos) {
            fallbackName = new String(chars).intern();
            break;
         }
         decodeNext = true;
      }
   }

   public StatusNameTask(MinecraftServer owner) {
      this.owner = owner;
   }

   public String getName() {
      // With profiling enabled, the name of the last profiler section is returned. Otherwise
      // fallbackName is returned, which does not depend on server state.
      if(this.owner.profiler.enabled) {
         return this.owner.profiler.getNameOfLastSection();
      } else {
         try {
            return fallbackName;
         } catch(FormattedArgumentException e) {
            throw e;
         }
      }
   }

   @Override
   public Object call() {
      return this.getName();
   }
}
