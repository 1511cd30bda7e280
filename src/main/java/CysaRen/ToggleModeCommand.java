/*
 * Command for Config.toggleMode, used here as a 0 or 1 value: no arguments toggles it, labels[3]
 * followed by labels[5] or labels[4] sets 0 or 1, and labels[6] steps it forward, wrapping past 1
 * to 0. Only the explicit set branches call manager.refresh; the toggle and step paths change the
 * value without it, and false means a missing or unmatched argument.
 */
package CysaRen;

public final class ToggleModeCommand extends CommandBase {
   final GameClient manager;
   private static final String[] labels;

   public ToggleModeCommand(GameClient context) {
      super(context);
      this.manager = context;
      // Adds three labels to the values list held by CommandBase.
      this.getValues().add(labels[0]);
      this.getValues().add(labels[2]);
      this.getValues().add(labels[1]);
   }

   @Override
   public boolean execute(String[] args) {
      if (args.length < 1) {
         Config.toggleMode.toggle();
         return true;
      } else if (args[0].equalsIgnoreCase(labels[3])) {
         if (args.length < 2) {
            return false;
         } else if (args[1].equalsIgnoreCase(labels[5])) {
            Config.toggleMode.setInt(0, 0);
            this.manager.refresh();
            return true;
         } else if (args[1].equalsIgnoreCase(labels[4])) {
            Config.toggleMode.setInt(0, 1);
            this.manager.refresh();
            return true;
         } else {
            return false;
         }
      } else if (args[0].equalsIgnoreCase(labels[6])) {
         // From 1 the step gives 2, which wraps to 0; from 0 it gives 1.
         int mode = Config.toggleMode.getInt(0) + 1;
         if (mode > 1) {
            mode = 0;
         }

         Config.toggleMode.setInt(0, mode);
         return true;
      } else {
         return false;
      }
   }

   static {
      // Decodes the label table with a repeating five-value XOR key.
      String[] encoded = new String[]{"", "", "", "", "", "", ""};
      String[] decoded = new String[encoded.length];
      for (int slot = 0; slot < encoded.length; slot++) {
         char[] chars = encoded[slot].toCharArray();
         int index = 0;
         while (index < chars.length) {
            int key;
            switch (index % 5) {
            case 0:
               key = 37;
               break;
            case 1:
               key = 36;
               break;
            case 2:
               key = 8;
               break;
            case 3:
               key = 119;
               break;
            default:
               key = 16;
               break;
            }

            chars[index] = (char)(chars[index] ^ key);
            index++;
         }

         // Each decoded label stays at the slot index that execute and the constructor refer to.
         decoded[slot] = (new String(chars)).intern();
      }

      labels = decoded;
   }
}
