package CysaRen;

public final class ToggleCommand extends CommandBase {
   final GameClient module;
   private static final String[] STRINGS;

   // Decodes the XOR-obfuscated string table
   static {
      String[] decoded = new String[7];
      String[] target = decoded;
      int index = 0;
      String encoded = "";
      int next = -1;
      outer: while (true) {
         int state = next;
         char[] chars = encoded.toCharArray();
         int length = chars.length;
         int pos = 0;
         int limit = length;
         char[] buffer = chars;
         int phase;
         if (length == 1) {
            phase = 0;
         } else {
            phase = 1;
         }
         while (true) {
            if (phase == 0) {
               char[] work = buffer;
               int at = pos;
               while (true) {
                  char ch = work[at];
                  int key;
                  switch (pos % 5) {
                     case 0:
                        key = 124;
                        break;
                     case 1:
                        key = 93;
                        break;
                     case 2:
                        key = 111;
                        break;
                     case 3:
                        key = 9;
                        break;
                     default:
                        key = 60;
                        break;
                  }
                  work[at] = (char) (ch ^ key);
                  pos++;
                  if (limit != 0) {
                     break;
                  }
                  work = buffer;
                  at = limit;
               }
               phase = 1;
               continue;
            }
            if (limit <= pos) {
               String value = new String(buffer).intern();
               switch (state) {
                  case 0:
                     target[index] = value;
                     target = decoded;
                     index = 2;
                     encoded = "";
                     next = 1;
                     continue outer;
                  case 1:
                     target[index] = value;
                     target = decoded;
                     index = 3;
                     encoded = "";
                     next = 2;
                     continue outer;
                  case 2:
                     target[index] = value;
                     target = decoded;
                     index = 4;
                     encoded = "";
                     next = 3;
                     continue outer;
                  case 3:
                     target[index] = value;
                     target = decoded;
                     index = 5;
                     encoded = "";
                     next = 4;
                     continue outer;
                  case 4:
                     target[index] = value;
                     target = decoded;
                     index = 6;
                     encoded = "";
                     next = 5;
                     continue outer;
                  case 5:
                     target[index] = value;
                     STRINGS = decoded;
                     break outer;
                  default:
                     target[index] = value;
                     target = decoded;
                     index = 1;
                     encoded = "";
                     next = 0;
                     continue outer;
               }
            }
            phase = 0;
         }
      }
   }

   public ToggleCommand(GameClient module) {
      super(module);
      this.module = module;
      this.getValues().add(STRINGS[0]);
      this.getValues().add(STRINGS[1]);
      this.getValues().add(STRINGS[2]);
   }

   @Override
   public boolean execute(String[] args) {
      if (args.length < 1) {
         Config.setting.toggle();
         return true;
      } else {
         try {
            if (args[0].equalsIgnoreCase(STRINGS[5])) {
               if (args.length > 1 && args[1].equalsIgnoreCase(STRINGS[4])) {
                  Config.setting.setInt(0, 0);
                  this.module.refresh();
                  return true;
               }

               if (args.length > 1 && args[1].equalsIgnoreCase(STRINGS[3])) {
                  Config.setting.setInt(0, 1);
                  this.module.refresh();
                  return true;
               }

               return false;
            }
         } catch (FormattedArgumentException exception) {
            throw exception;
         }

         if (args[0].equalsIgnoreCase(STRINGS[6])) {
            int i = Config.setting.getInt(0);
            ++i;
            if (i > 1) {
               i = 0;
            }

            Config.setting.setInt(0, i);
            return true;
         } else {
            return false;
         }
      }
   }
}
