/*
 * Command that, when run, switches Config.SOURCE on and stores a start and end angle based on the
 * local player's current yaw. The command name is read from a masked string at class load and
 * added to the command's value list in the constructor. Running it while the setting is already on
 * leaves every value as it is.
 */
package CysaRen;

public final class SourceSpinCommand extends CommandBase {
   final GameClient gameContext;
   private static final String COMMAND_NAME;

   public SourceSpinCommand(GameClient context) {
        super(context);
        this.gameContext = context;
      // Adds the command name to the list returned by getValues.
      this.getValues().add(SourceSpinCommand.COMMAND_NAME);
   }

   @Override
   public boolean execute(String[] args) {
      try {
         // Only an inactive setting is changed; arguments are ignored and the call returns true
         // either way.
         if (!Config.SOURCE.getState()) {
            Config.SOURCE.toggle();
            Config.SOURCE.setFloat(0, this.gameContext.player.rotationYaw);
            // Stores yaw and yaw plus a full turn: a yaw of 90 gives 90 and 450.
            Config.SOURCE.setFloat(1, this.gameContext.player.rotationYaw + 360.0F);
         }

         return true;
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   // Strings are stored XOR-masked with a five-step key
   private static String decode(String masked) {
      char[] chars = masked.toCharArray();
      int index = 0;
      while(index < chars.length) {
         int key;
         switch(index % 5) {
         case 0:
            key = 107;
            break;
         case 1:
            key = 117;
            break;
         case 2:
            key = 126;
            break;
         case 3:
            key = 66;
            break;
         default:
            key = 13;
         }

         // Each character is XORed with the key chosen by its position mod 5; applying it twice
         // gives back the input.
         chars[index] = (char)(chars[index] ^ key);
         ++index;
      }

      return (new String(chars)).intern();
   }

   static {
      COMMAND_NAME = decode("");
   }
}
