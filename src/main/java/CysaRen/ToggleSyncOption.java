package CysaRen;

public final class ToggleSyncOption extends ArgCommand {
   final GameClient owner13;
   private static final String label;

   public ToggleSyncOption(GameClient client) {
      super(client);
      this.owner13 = client;
      this.getValues().add(label);
   }

   @Override
   public boolean execute(String[] args) {
      try {
         Settings.sync.toggle();
         if (Settings.sync.getState()) {
            Settings.sync.setDouble(0, this.owner13.body.getY());
            Settings.sync.setDouble(1, this.owner13.body.getWidth());
            Settings.sync.setDouble(2, this.owner13.body.isActive());
            Settings.sync.setFloat(0, this.owner13.body.getVelocity().getX());
            Settings.sync.setFloat(1, this.owner13.body.getVelocity().getY());
            Settings.sync.setInt(0, this.owner13.body.getBodyId(this.owner13.body.getVelocity()));
            if (GameClient.flag == 0) {
               return true;
            }
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      this.owner13.body.setX(Settings.sync.getInt(0));
      double first = Settings.sync.getDouble(0);
      double second = Settings.sync.getDouble(1);
      double third = Settings.sync.getDouble(2);
      double fourth = Settings.sync.getFloat(0);
      double fifth = Settings.sync.getFloat(1);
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
