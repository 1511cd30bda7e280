/*
 * Wraps a block state as a Callable whose result is a one-line description of it. The world passed
 * in is stored but not used by describe. describe formats the state's id, display name and
 * canonical class name through the first table string. If any of that throws, it falls back to the
 * second table string followed by the id. Both strings come from the static initializer.
 */
package CysaRen;

import java.util.concurrent.Callable;

class DescriptionReporter implements Callable {
   final BlockState target;
   final World world;
   private static final String[] STRINGS;

   DescriptionReporter(World world, BlockState target) {
      this.world = world;
      this.target = target;
   }

   public String describe() {
      try {
         return String.format(STRINGS[0], BlockState.getId(this.target), this.target.getDisplayName(), this.target.getClass().getCanonicalName());
      } catch (Throwable e) {
         return STRINGS[1] + BlockState.getId(this.target);
      }
   }

   @Override
   public Object call() {
      // Delegates to describe, so the Callable always returns a String.
      return this.describe();
   }

   // Decodes the XOR-obfuscated string table.
   static {
      // Two slots: the default branch fills slot 0, then case 0 fills slot 1 and publishes the
      // table to STRINGS.
      String[] table = new String[2];
      String[] slots = table;
      int slot = 0;
      String encoded = "";
      int nextCase = -1;
      decode: while (true) {
         int currentCase = nextCase;
         char[] chars = encoded.toCharArray();
         int length = chars.length;
         int pos = 0;
         int end = length;
         char[] buffer = chars;
         int state;
         if (length == 1) {
            state = 0;
         } else {
            state = 1;
         }
         while (true) {
            if (state == 0) {
               char[] work = buffer;
               int at = pos;
               while (true) {
                  char ch = work[at];
                  int key;
                  // The key repeats every five characters and is picked from these constants by
                  // position.
                  switch (pos % 5) {
                     case 0:
                        key = 69;
                        break;
                     case 1:
                        key = 49;
                        break;
                     case 2:
                        key = 91;
                        break;
                     case 3:
                        key = 38;
                        break;
                     default:
                        key = 64;
                        break;
                  }
                  work[at] = (char) (ch ^ key);
                  pos++;
                  if ((end = end) != 0) {
                     break;
                  }
                  work = buffer;
                  at = end;
               }
               state = 1;
               continue;
            }
            if ((end = end) <= pos) {
               String decoded = new String(buffer).intern();
               int endCopy = end;
               switch (currentCase) {
                  case 0:
                     slots[slot] = decoded;
                     STRINGS = table;
                     break decode;
                  default:
                     slots[slot] = decoded;
                     slots = table;
                     slot = 1;
                     encoded = "";
                     nextCase = 0;
                     continue decode;
               }
            }
            state = 0;
         }
      }
   }
}
