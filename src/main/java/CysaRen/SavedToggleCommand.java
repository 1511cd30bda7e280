/*
 * Flips Config.toggleSetting and then writes settings through the host client, ignoring its
 * arguments and always reporting success. The constructor adds the alias built in the static
 * initializer to its values.
 */
package CysaRen;

public final class SavedToggleCommand extends CommandBase {
   public SavedToggleCommand(GameClient host) {
      super(host);
      this.host = host;
      this.getValues().add(alias);
   }

   @Override
   public boolean execute(String[] args) {
      // Saving after the toggle makes the stored settings hold the new state.
      Config.toggleSetting.toggle();
      this.host.saveSettings();
      return true;
   }

   static {
      // Decodes the alias with a repeating five-character XOR mask.
      char[] chars = "".toCharArray();
      for (int i = 0; i < chars.length; i++) {
         chars[i] ^= switch (i % 5) {
            case 0 -> '8';
            case 1 -> '|';
            case 2 -> '5';
            case 3 -> '\'';
            default -> 'K';
         };
      }
      alias = new String(chars).intern();
   }

   private static final String alias;
   final GameClient host;
}
