/*
 * Command that registers its name in its value list when it is built, and toggles Config.option
 * when it runs. execute ignores its arguments and always returns true. The name comes from a
 * static block, so it is set before any instance exists.
 */
package CysaRen;

public final class OptionFlipCommand extends CommandBase {
   final GameClient owner;
   /**
    * Assigned exactly once, by the static block, during class initialisation.
    */
   private static final String entryName;

   public OptionFlipCommand(GameClient client) {
      super(client);

      this.owner = client;
      // Adds the name that the static block has already produced.
      this.getValues().add(entryName);
   }

   @Override
   public boolean execute(String[] args) {
      // Flips the option no matter what arguments are given.
      Config.option.toggle();
      return true;
   }

   // Decodes the entry name with a rotating five-value XOR key.
   static {
      // Runs a single pass of the same loop used for MenuItem messages, but with its own
      // five-value key cycle.
      char[] chars = "".toCharArray();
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
               char c = work[at];
               int key;
               switch (pos % 5) {
                  case 0:
                     key = 124;
                     break;
                  case 1:
                     key = 74;
                     break;
                  case 2:
                     key = 103;
                     break;
                  case 3:
                     key = 83;
                     break;
                  default:
                     key = 29;
                     break;
               }
               work[at] = (char) (c ^ key);
               pos++;
               if (end != 0) {
                  break;
               }
               work = buffer;
               at = end;
            }
            state = 1;
            continue;
         }
         // The loop ends once every character has been processed, and the interned result is then
         // stored.
         if (end <= pos) {
            String value = new String(buffer).intern();
            entryName = value;
            break;
         }
         state = 0;
      }
   }
}
