/*
 * Command that either toggles a shared setting or writes a float into its slot 0. The constructor
 * registers two of the three decoded names as values. execute checks its arguments in order: no
 * arguments toggles the setting. Otherwise the first argument must match the remaining decoded
 * name and the second must parse as a float before the setting is written and the host refreshed.
 */
package CysaRen;

public final class FloatSettingCommand extends CommandBase {
   final GameClient host;
   private static final String[] commandNames;

   static {
      String[] names = new String[3];
      names[0] = decode("");
      names[1] = decode("");
      names[2] = decode("");
      commandNames = names;
   }

   // Encoded string constants are XOR-ed with a repeating five-value key
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();

      for(int i = 0; i < chars.length; ++i) {
         int key;
         switch(i % 5) {
            case 0:
               key = 22;
               break;
            case 1:
               key = 102;
               break;
            case 2:
               key = 117;
               break;
            case 3:
               key = 22;
               break;
            default:
               key = 91;
               break;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      return new String(chars).intern();
   }

   public FloatSettingCommand(GameClient host) {
      super(host);
      this.host = host;
      this.getValues().add(commandNames[2]);
      this.getValues().add(commandNames[1]);
   }

   @Override
   public boolean execute(String[] args) {
      try {
         // With no arguments the toggle runs and success is reported, so args[0] is read only when
         // at least one argument exists.
         if (args.length < 1) {
            Config.setting.toggle();
            return true;
         }
      } catch (Exception e) {
         throw e;
      }

      try {
         // Matching ignores case, so any casing of that name is accepted.
         if (!args[0].equalsIgnoreCase(commandNames[0])) {
            return false;
         }
      } catch (Exception e) {
         throw e;
      }

      try {
         if (args.length < 2) {
            return false;
         }
      } catch (Exception e) {
         throw e;
      }

      float value;
      try {
         // A non-numeric argument such as "abc" makes parseFloat throw; the catch turns that into
         // a false result and leaves the setting unchanged.
         value = Float.parseFloat(args[1]);
      } catch (Exception e) {
         return false;
      }

      Config.setting.setFloat(0, value);
      // Refresh follows the write and is skipped on every rejected input.
      this.host.refresh();
      return true;
   }
}
