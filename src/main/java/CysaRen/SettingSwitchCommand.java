/*
 * A client command, registered under one alias, that flips a shared toggle in Config each time it
 * runs and always reports success.
 */
package CysaRen;

public final class SettingSwitchCommand extends CommandBase {
   private static final String alias;
   final GameClient client;

   static {
      // decodes the alias with a repeating five-key xor
      char[] chars;
      // Each character is xored with a key chosen by its position mod 5, so the five keys repeat
      // in order. The result is interned into alias.
      int length = (chars = "".toCharArray()).length;

      for(int index = 0; index < length; ++index) {
         char[] buffer = chars;
         int position = index;

         while(true) {
            char c = buffer[position];
            byte key;
            switch(index % 5) {
            case 0:
               key = 21;
               break;
            case 1:
               key = 26;
               break;
            case 2:
               key = 91;
               break;
            case 3:
               key = 111;
               break;
            default:
               key = 55;
            }

            buffer[position] = (char)(c ^ key);
            ++index;
            if(length <= index) {
               break;
            }

            buffer = chars;
            position = index;
         }
      }

      alias = (new String(chars)).intern();
   }

   public SettingSwitchCommand(GameClient client) {
      super(client);
      this.client = client;
      // Adds the alias to the inherited value list. The static initializer has already set it
      // before any constructor runs.
      this.getValues().add(alias);
   }

   @Override
   public boolean execute(String[] args) {
      Config.toggleSetting.toggle();
      // Returns true on every call, and no argument is read.
      return true;
   }
}
