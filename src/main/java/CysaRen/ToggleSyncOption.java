/*
 * A command that toggles Config.sync. When sync turns on, it snapshots values from the client's
 * body into numbered slots of the sync store. Otherwise it writes the stored slots back onto the
 * body.
 */
package CysaRen;

public final class ToggleSyncOption extends CommandBase {
   final GameClient owner13;
   private static final String label;

   public ToggleSyncOption(GameClient client) {
      super(client);
      this.owner13 = client;
      // The interned label becomes one of this command's values at construction time.
      this.getValues().add(label);
   }

   @Override
   public boolean execute(String[] args) {
      try {
         Config.sync.toggle();
         if (Config.sync.getState()) {
            // The slot layout is shared with the restore below: doubles 0 to 2 get Y, width and
            // isActive; floats 0 and 1 get the velocity components; int 0 gets the body id.
            Config.sync.setDouble(0, this.owner13.body.getY());
            Config.sync.setDouble(1, this.owner13.body.getWidth());
            Config.sync.setDouble(2, this.owner13.body.isActive());
            Config.sync.setFloat(0, this.owner13.body.getVelocity().getX());
            Config.sync.setFloat(1, this.owner13.body.getVelocity().getY());
            Config.sync.setInt(0, this.owner13.body.getBodyId(this.owner13.body.getVelocity()));
            // With a non-zero GameClient.flag, the restore below also runs straight after the
            // snapshot.
            if (GameClient.flag == 0) {
               return true;
            }
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      // This branch is reached when the toggle turned sync off. X takes int slot 0, and the five
      // stored values go to setBounds in slot order.
      this.owner13.body.setX(Config.sync.getInt(0));
      double first = Config.sync.getDouble(0);
      double second = Config.sync.getDouble(1);
      double third = Config.sync.getDouble(2);
      // Float slots are widened to double for the setBounds call.
      double fourth = Config.sync.getFloat(0);
      double fifth = Config.sync.getFloat(1);
      this.owner13.body.getVelocity().setBounds(first, second, third, fourth, fifth);
      return true;
   }

   static {
      // XOR-decodes the string constant with a five-value key
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;

      do {
         int key;
         switch(index % 5) {
         case 0:
            key = 106;
            break;
         case 1:
            key = 56;
            break;
         case 2:
            key = 102;
            break;
         case 3:
            key = 114;
            break;
         default:
            key = 51;
         }

         chars[index] = (char)(chars[index] ^ key);
         ++index;
      } while(index < length);

      label = (new String(chars)).intern();
   }
}
