/*
 * Registers one command name and, on execution, flips Config.commandToggle. When the owner has no
 * toggleTarget, it sends a message and forces the toggle off. Both names come from a static table
 * built once at class load.
 */
package CysaRen;

public final class TargetToggleCommand extends CommandBase {

   final GameClient owner;
   private static final String[] commandNames;


   public TargetToggleCommand(GameClient context) {
      super(context);
      this.owner = context;
      // Adds the first table entry to the values inherited from CommandBase.
      this.getValues().add(commandNames[0]);
   }

   @Override
   public boolean execute(String[] args) {
      // With no target, the toggle is only ever switched off here, never on.
      if(this.owner.toggleTarget == null) {
         this.owner.sendMessage(commandNames[1]);
         if(Config.commandToggle.getState()) {
            Config.commandToggle.toggle();
         }

         return true;
      } else {
         Config.commandToggle.toggle();
         // The target is cleared only when this flip left the toggle off.
         if(!Config.commandToggle.getState()) {
            this.owner.toggleTarget = null;
         }

         return true;
      }
   }

   static {
      String[] decoded = new String[2];
      int slot = 0;
      String encoded = "";
      int next = -1;

      // XOR-decode each obfuscated string in turn
      while(true) {
         char[] chars = encoded.toCharArray();
         int length = chars.length;
         int index = 0;

         while(index < length) {
            int key;
            // The XOR key repeats every five characters, chosen by index modulo 5.
            switch(index % 5) {
            case 0:
               key = 4;
               break;
            case 1:
               key = 11;
               break;
            case 2:
               key = 45;
               break;
            case 3:
               key = 17;
               break;
            default:
               key = 100;
            }

            chars[index] = (char)(chars[index] ^ key);
            ++index;
         }

         decoded[slot] = (new String(chars)).intern();
         if(next == 0) {
            break;
         }

         slot = 1;
         encoded = "";
         next = 0;
      }

      commandNames = decoded;
   }
}
