package CysaRen;

public class PlaySoundCommand extends ServerCommand {
   @Override
   public String getName() {
      return messages[1];
   }

   @Override
   public int getRequiredPermissionLevel() {
      return 2;
   }

   @Override
   public String getUsage(CommandSender sender) {
      return messages[0];
   }

   @Override
   public void execute(CommandSender sender, String[] args) {
      if(args.length < 2) {
         throw new FormattedException(this.getUsage(sender));
      } else {
         int index = 0;
         String name = args[index++];
         NamedTarget target = getPlayer(sender, args[index++]);
         double x = target.getPosition().getX();
         if(args.length > index) {
            x = parseCoordinate(x, args[index++], true);
         }

         double y = target.getPosition().getY();
         if(args.length > index) {
            y = parseCoordinate(y, args[index++], 0, 0, false);
         }

         double z = target.getPosition().getZ();
         if(args.length > index) {
            z = parseCoordinate(z, args[index++], true);
         }

         double volume = 1.0D;
         if(args.length > index) {
            volume = this.parseDouble(args[index++], 0.0D, 3.4028234663852886E38D);
         }

         double pitch = 1.0D;
         if(args.length > index) {
            pitch = this.parseDouble(args[index++], 0.0D, 2.0D);
         }

         double minVolume = 0.0D;
         if(args.length > index) {
            minVolume = this.parseDouble(args[index++], 0.0D, 1.0D);
         }

         double maxDistance = 16.0D;
         if(volume > 1.0D) {
            maxDistance *= volume;
         }

         double distance = Math.sqrt(target.getDistanceSq(x, y, z));
         if(distance > maxDistance) {
            if(minVolume <= 0.0D) {
               throw new CommandError(messages[2], target.getName());
            }

            // Out of range: move the point 2 blocks from the target towards it and use the minimum volume
            double dx = x - target.prevPosX;
            double dy = y - target.prevPosY;
            double dz = z - target.prevPosZ;
            double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
            if(length > 0.0D) {
               x = target.prevPosX + dx / length * 2.0D;
               y = target.prevPosY + dy / length * 2.0D;
               z = target.prevPosZ + dz / length * 2.0D;
            }

            volume = minVolume;
         }

         target.connection.sendPacket(new TileSnapshot(name, x, y, z, (float)volume, (float)pitch));
         this.notifyOperators(sender, this, messages[3], new Object[]{name, target.getName()});
      }
   }

   @Override
   public boolean isUsernameIndex(String[] args, int index) {
      return index == 1;
   }

   private static final String[] messages;

   static {
      // Decodes the obfuscated string table
      String[] encoded = new String[]{"", "", "", ""};
      messages = new String[encoded.length];
      for(int n = 0; n < encoded.length; n++) {
         char[] chars = encoded[n].toCharArray();
         for(int k = 0; k < chars.length; k++) {
            int mask;
            switch(k % 5) {
            case 0:
               mask = 73;
               break;
            case 1:
               mask = 78;
               break;
            case 2:
               mask = 37;
               break;
            case 3:
               mask = 49;
               break;
            default:
               mask = 119;
               break;
            }
            chars[k] = (char)(chars[k] ^ mask);
         }
         messages[n] = new String(chars).intern();
      }
   }
}
