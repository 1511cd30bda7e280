package CysaRen;

public final class SettingModeCommand extends CommandBase
{
   final GameClient host;

   public SettingModeCommand(final GameClient host) {
      super(host);
      this.host = host;
      this.getValues().add(SettingModeCommand.aliases[5]);
      this.getValues().add(SettingModeCommand.aliases[7]);
      this.getValues().add(SettingModeCommand.aliases[6]);
   }
   
   @Override
   public boolean execute(final String[] args) {
      if (args.length < 1) {
         Config.toggleSetting.toggle();
         return true;
      }
      if (args[0].equalsIgnoreCase(SettingModeCommand.aliases[3])) {
         if (args.length < 2) {
            return false;
         }
         if (args[1].equalsIgnoreCase(SettingModeCommand.aliases[2])) {
            Config.toggleSetting.setInt(0, 0);
            this.host.refresh();
            return true;
         }
         else if (args[1].equalsIgnoreCase(SettingModeCommand.aliases[1])) {
            Config.toggleSetting.setInt(0, 1);
            this.host.refresh();
            return true;
         }
         else {
            if (args[1].equalsIgnoreCase(SettingModeCommand.aliases[0])) {
               Config.toggleSetting.setInt(0, 2);
               this.host.refresh();
               return true;
            }
            return false;
         }
      }
      else {
         if (args[0].equalsIgnoreCase(SettingModeCommand.aliases[4])) {
            int newVal = Config.toggleSetting.getInt(0) + 1;
            if (newVal > 2) {
               newVal = 0;
            }
            Config.toggleSetting.setInt(0, newVal);
            return true;
         }
         return false;
      }
   }
   
   private static final String[] aliases;
   
   static {
      // each alias is XOR-decoded with a repeating five-value key; the first character is decoded before the length is checked
      final String[] encoded = { "", "", "", "", "", "", "", "" };
      final String[] decoded = new String[8];
      for (int slot = 0; slot < 8; slot++)
      {
         char[] chars = encoded[slot].toCharArray();
         int length = chars.length;
         int index = 0;
         while (index < length)
         {
            int key;
            switch(index % 5)
            {
               case 0:
                  key = 36;
                  break;
               case 1:
                  key = 32;
                  break;
               case 2:
                  key = 36;
                  break;
               case 3:
                  key = 36;
                  break;
               default:
                  key = 51;
            }
            chars[index] = (char)(chars[index] ^ key);
            ++index;
         }
         decoded[slot] = new String(chars).intern();
      }
      aliases = decoded;
   }
}
