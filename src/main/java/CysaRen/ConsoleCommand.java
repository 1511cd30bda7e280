/*
 * A command that registers one label, built at class load by a character-wise XOR loop, and on
 * execution triggers its owner client's action, ignoring any arguments.
 */
package CysaRen;

public final class ConsoleCommand extends CommandBase {
   final GameClient owner;
   private static final String label;


   public ConsoleCommand(GameClient owner) {
      super(owner);
      this.owner = owner;
      this.getValues().add(label);
   }

   @Override
   public boolean execute(String[] args) {
      this.owner.action.perform();
      return true;
   }

   static {
      // each character is XOR-ed with a repeating five-value key
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;

      while (index < length) {
         int key;
         // The key cycles with the character position: index 7 gives 7 % 5 = 2, so key 15.
         switch(index % 5) {
         case 0:
            key = 51;
            break;
         case 1:
            key = 104;
            break;
         case 2:
            key = 15;
            break;
         case 3:
            key = 16;
            break;
         default:
            key = 110;
         }

         chars[index] = (char)(chars[index] ^ key);
         ++index;
      }

      // Interning makes the label share the pooled String instance.
      label = (new String(chars)).intern();
   }
}
