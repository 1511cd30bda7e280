/*
 * Command that sets Config.cycleMode, a value from 0 to 2 here: no arguments toggles it, labels[5]
 * followed by labels[7], labels[6] or labels[3] sets 0, 1 or 2, and labels[4] steps it forward
 * with wrap-around. The toggle and explicit set branches call manager.refresh, while the step
 * branch does not; a false return marks a missing or unmatched argument.
 */
package CysaRen;

public final class CycleModeCommand extends CommandBase {
   public boolean enabled;
   final GameClient manager;
   private static final String[] labels;

   public CycleModeCommand(GameClient context) {
      super(context);
      this.manager = context;
      // Registers three labels with the values list held by CommandBase.
      this.getValues().add(labels[1]);
      this.getValues().add(labels[0]);
      this.getValues().add(labels[2]);
   }

   @Override
   public boolean execute(String[] args) {
      if (args.length < 1) {
         Config.cycleMode.toggle();
         this.manager.refresh();
         return true;
      } else if (args[0].equalsIgnoreCase(labels[5])) {
         if (args.length < 2) {
            return false;
         } else if (args[1].equalsIgnoreCase(labels[7])) {
            Config.cycleMode.setInt(0, 0);
            this.manager.refresh();
            return true;
         } else if (args[1].equalsIgnoreCase(labels[6])) {
            Config.cycleMode.setInt(0, 1);
            this.manager.refresh();
            return true;
         } else if (args[1].equalsIgnoreCase(labels[3])) {
            Config.cycleMode.setInt(0, 2);
            this.manager.refresh();
            return true;
         } else {
            return false;
         }
      } else if (args[0].equalsIgnoreCase(labels[4])) {
         // From 2 the step gives 3, which wraps to 0; 0 and 1 simply go up by one.
         int mode = Config.cycleMode.getInt(0) + 1;
         if (mode > 2) {
            mode = 0;
         }

         Config.cycleMode.setInt(0, mode);
         return true;
      } else {
         return false;
      }
   }

   static {
      // Decodes the label table with a repeating five-value XOR key.
      String[] encoded = new String[]{"", "", "", "", "", "", "", ""};
      String[] decoded = new String[encoded.length];
      for (int slot = 0; slot < encoded.length; slot++) {
         char[] chars = encoded[slot].toCharArray();
         int index = 0;
         while (index < chars.length) {
            int key;
            switch (index % 5) {
            case 0:
               key = 117;
               break;
            case 1:
               key = 115;
               break;
            case 2:
               key = 33;
               break;
            case 3:
               key = 101;
               break;
            default:
               key = 70;
               break;
            }

            chars[index] = (char)(chars[index] ^ key);
            index++;
         }

         // Each decoded label is interned and kept at the same slot index that execute and the
         // constructor refer to.
         decoded[slot] = (new String(chars)).intern();
      }

      labels = decoded;
   }
}
