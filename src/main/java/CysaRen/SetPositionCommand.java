/*
 * A server command with permission level 2 that sets a player's position and reports the result to
 * operators. With no arguments it targets the sender, otherwise the player named by the first
 * argument. Four arguments give an explicit block position, while zero or one reuse the target's
 * current position. The name, usage text and notification format come from a three-slot array
 * filled once at class load.
 */
package CysaRen;

import java.util.List;

public class SetPositionCommand extends ServerCommand {
   private static final String[] messages;

   static {
      // decodes the three command strings, one slot per pass
      String[] decoded = new String[3];
      // Three passes of the outer loop each xor one string with five repeating keys. Stage -1
      // writes slot 0, stage 0 writes slot 1, and stage 1 writes slot 2, then assigns messages and
      // exits.
      String[] slots = decoded;
      int slot = 0;
      String encoded = "";
      int stage = -1;

      decode:
      while(true) {
         char[] chars;
         int length = (chars = encoded.toCharArray()).length;

         for(int index = 0; index < length; ++index) {
            char[] buffer = chars;
            int position = index;

            while(true) {
               char c = buffer[position];
               byte key;
               switch(index % 5) {
               case 0:
                  key = 80;
                  break;
               case 1:
                  key = 50;
                  break;
               case 2:
                  key = 82;
                  break;
               case 3:
                  key = 57;
                  break;
               default:
                  key = 79;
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

         String value = (new String(chars)).intern();
         switch(stage) {
         case 0:
            slots[slot] = value;
            slots = decoded;
            slot = 2;
            encoded = "";
            stage = 1;
            break;
         case 1:
            slots[slot] = value;
            messages = decoded;
            break decode;
         default:
            slots[slot] = value;
            slots = decoded;
            slot = 1;
            encoded = "";
            stage = 0;
         }
      }
   }

   @Override
   public String getName() {
      return messages[0];
   }

   @Override
   public int getRequiredPermissionLevel() {
      return 2;
   }

   @Override
   public String getUsage(CommandSender sender) {
      return messages[1];
   }

   @Override
   public void execute(CommandSender sender, String[] args) {
      // Read once so every branch tests the same value. When it is zero, a handled branch returns;
      // otherwise control continues to the next check.
      int flag = Config.controlFlag;

      NamedTarget target;
      if(args.length == 0) {
         target = getCommandSenderAsPlayer(sender);
      } else {
         target = getPlayer(sender, args[0]);
      }

      if(args.length == 4) {
         // A target with no world ends the command without a notification or a usage error.
         if(target.world == null) {
            return;
         }

         // Parsing starts at index 1. For example, args {name, 10, 64, -5} give block position
         // (10, 64, -5).
         BlockPos position = parseBlockPos(sender, args, 1, true);
         target.setPosition(position, true);
         notifyOperators(sender, this, messages[2], new Object[]{target.getName(), Integer.valueOf(position.getX()), Integer.valueOf(position.getY()), Integer.valueOf(position.getZ())});
         if(flag == 0) {
            return;
         }
      }

      // With zero or one argument, the target's own current position is applied again. For
      // example, args {name} sets that player to where it already stands.
      if(args.length <= 1) {
         BlockPos position = target.getPosition();
         target.setPosition(position, true);
         notifyOperators(sender, this, messages[2], new Object[]{target.getName(), Integer.valueOf(position.getX()), Integer.valueOf(position.getY()), Integer.valueOf(position.getZ())});
         if(flag == 0) {
            return;
         }
      }

      // Reached with two or three arguments, with more than four, or when flag is nonzero after a
      // handled branch. The usage text becomes the error message.
      throw new FormattedException(messages[1]);
   }

   @Override
   public List tabComplete(CommandSender sender, String[] args) {
      // Completion applies only at argument counts 1 and 2. It filters online player names against
      // the last word typed.
      if(args.length != 1) {
         if(args.length != 2) {
            return null;
         }
      }

      return getListOfStringsMatchingLastWord(args, MinecraftServer.getInstance().getOnlinePlayerNames());
   }

   @Override
   public boolean isUsernameIndex(String[] args, int index) {
      // Only the first argument is treated as a username.
      return index == 0;
   }
}
