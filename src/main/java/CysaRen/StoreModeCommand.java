/*
 * A client command that switches a stored mode in Config.store. With no arguments it toggles the
 * store. With one keyword plus a second word it sets integer 0 to 0, 1 or 2 and refreshes the
 * owner. With another keyword it cycles that value without refreshing. Every keyword comes from an
 * eight-entry string table built once when the class loads.
 */
package CysaRen;

public final class StoreModeCommand extends CommandBase {
   private static final String[] STRINGS;
   final GameClient owner;

   public StoreModeCommand(GameClient owner) {
      super(owner);
      this.owner = owner;
      // Registers three table entries, in reverse index order 7, 6, 5, as the command's values.
      this.getValues().add(STRINGS[7]);
      this.getValues().add(STRINGS[6]);
      this.getValues().add(STRINGS[5]);
   }

   @Override
   public boolean execute(String[] args) {
      try {
         if (args.length < 1) {
            Config.store.toggle();
            return true;
         }

         boolean result;
         decided: {
            if (args[0].equalsIgnoreCase(STRINGS[3])) {
               if (args.length < 2) {
                  // The set form needs a second argument; without one the command fails.
                  return false;
               }

               if (args[1].equalsIgnoreCase(STRINGS[2])) {
                  Config.store.setInt(0, 0);
                  this.owner.refresh();
                  result = true;
                  break decided;
               }

               if (args[1].equalsIgnoreCase(STRINGS[4])) {
                  Config.store.setInt(0, 1);
                  this.owner.refresh();
                  result = true;
                  break decided;
               }

               if (args[1].equalsIgnoreCase(STRINGS[1])) {
                  Config.store.setInt(0, 2);
                  this.owner.refresh();
                  result = true;
                  break decided;
               }

               // A second argument that matches none of the three mode words sets nothing and
               // fails.
               result = false;
               break decided;
            }

            if (args[0].equalsIgnoreCase(STRINGS[0])) {
               int pos = Config.store.getInt(0);
               // Cycles 0 to 1 to 2 and back to 0; a stored 2 becomes 3 and resets to 0, and so
               // does any value above 2.
               if (++pos > 2) {
                  pos = 0;
               }

               Config.store.setInt(0, pos);
               return true;
            }

            // A first argument that matches neither keyword fails.
            result = false;
         }

         return result;
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   static {
      // Decodes the XOR-masked string table
      String[] values = new String[8];
      // Entries are looked up by index, so their order fixes which word selects which action.
      String[] encoded = new String[]{"", "", "", "", "", "", "", ""};

      for(int n = 0; n < encoded.length; ++n) {
         char[] chars = encoded[n].toCharArray();
         // The key position restarts at 0 for each entry, so every string is decoded
         // independently.
         int i = 0;

         while (i < chars.length) {
            int key;
            switch(i % 5) {
            case 0:
               key = 10;
               break;
            case 1:
               key = 126;
               break;
            case 2:
               key = 19;
               break;
            case 3:
               key = 98;
               break;
            default:
               key = 79;
            }

            chars[i] = (char)(chars[i] ^ key);
            ++i;
         }

         values[n] = (new String(chars)).intern();
      }

      STRINGS = values;
   }
}
