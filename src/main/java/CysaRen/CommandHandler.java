/*
 * Registers a command whose execution shuts the game client down, adding the class's single static
 * alias to the values collection that CommandBase supplies. The alias is built once, in the static
 * block, before any instance exists.
 */
package CysaRen;

public final class CommandHandler extends CommandBase {
   private static final String ALIAS;
   final GameClient client;

   public CommandHandler(GameClient client) {
      super(client);
      this.client = client;
      // super(client) runs first, so the inherited values collection is in place when the alias is
      // added; ALIAS is already set because static initialization finishes before any constructor
      // runs.
      this.getValues().add(ALIAS);
   }

   @Override
   public boolean execute(String[] args) {
      // The arguments are ignored, and success is reported once shutdown returns.
      this.client.shutdown();
      return true;
   }

   static {
      // decodes the alias with a rotating five-value XOR key
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      // a one-character string is decoded before the length check
      boolean checked = length != 1;

      while(true) {
         if(!checked) {
            do {
               int key;
               // The key depends only on the position modulo 5; for example, index 7 gives 7 % 5 =
               // 2 and key 103.
               switch(index % 5) {
                  case 0:
                     key = 23;
                     break;
                  case 1:
                     key = 34;
                     break;
                  case 2:
                     key = 103;
                     break;
                  case 3:
                     key = 54;
                     break;
                  default:
                     key = 47;
               }

               chars[index] = (char)(chars[index] ^ key);
               ++index;
            } while(length == 0);

            checked = true;
            continue;
         }

         if(length <= index) {
            // Interning the result makes equal strings share one instance.
            ALIAS = (new String(chars)).intern();
            break;
         }

         checked = false;
      }
   }
}
