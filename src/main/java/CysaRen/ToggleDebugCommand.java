/*
 * A client command that changes the first integer slot of Config.DEBUG_OPTION. With no arguments
 * it toggles the option. ARGUMENTS[3] followed by ARGUMENTS[1] or ARGUMENTS[0] sets slot 0 to 0 or
 * 1 and refreshes the owner. ARGUMENTS[2] cycles slot 0 without a refresh. Any other input returns
 * false.
 */
package CysaRen;

public final class ToggleDebugCommand extends CommandBase {
   private static final String[] ARGUMENTS;
   final GameClient owner;

   public ToggleDebugCommand(GameClient owner) {
      super(owner);
      this.owner = owner;
      // Adds three of the decoded strings to the base command's value list, in the order 6, 5, 4.
      this.getValues().add(ARGUMENTS[6]);
      this.getValues().add(ARGUMENTS[5]);
      this.getValues().add(ARGUMENTS[4]);
   }

   @Override
   public boolean execute(String[] args) {
      if (args.length < 1) {
         Config.DEBUG_OPTION.toggle();
         return true;
      }

      // All matches ignore case, and a missing or unknown second word returns false without
      // changing anything.
      if (args[0].equalsIgnoreCase(ARGUMENTS[3])) {
         if (args.length < 2) {
            return false;
         } else if (args[1].equalsIgnoreCase(ARGUMENTS[1])) {
            Config.DEBUG_OPTION.setInt(0, 0);
            this.owner.refresh();
            return true;
         } else if (args[1].equalsIgnoreCase(ARGUMENTS[0])) {
            Config.DEBUG_OPTION.setInt(0, 1);
            this.owner.refresh();
            return true;
         } else {
            return false;
         }
      }

      if (args[0].equalsIgnoreCase(ARGUMENTS[2])) {
         int value = Config.DEBUG_OPTION.getInt(0);
         // Cycle rule: 0 becomes 1, any value above 0 becomes 0, and a negative value goes up by
         // one, so -1 becomes 0.
         if (value + 1 > 1) {
            value = 0;
         } else {
            ++value;
         }

         Config.DEBUG_OPTION.setInt(0, value);
         return true;
      }

      return false;
   }

   // strings are stored XOR-masked and unmasked on class load
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      for (int index = 0; index < chars.length; index++) {
         int mask;
         switch (index % 5) {
            case 0:
               mask = 63;
               break;
            case 1:
               mask = 51;
               break;
            case 2:
               mask = 92;
               break;
            case 3:
               mask = 106;
               break;
            default:
               mask = 31;
               break;
         }
         chars[index] = (char) (chars[index] ^ mask);
      }
      return new String(chars).intern();
   }

   static {
      // execute and the constructor read entries by index, so each entry must keep its position.
      ARGUMENTS = new String[] {
         decode(""),
         decode(""),
         decode(""),
         decode(""),
         decode(""),
         decode(""),
         decode("")
      };
   }
}
