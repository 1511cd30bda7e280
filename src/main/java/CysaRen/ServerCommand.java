package CysaRen;

import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

// Base of the server commands: name, usage, permission level, argument parsing and operator notices.
public abstract class ServerCommand implements Comparable {
   private static MessageLogger operatorLog;

   public abstract String getName();

   public abstract String getUsage(CommandSender sender);

   public abstract void execute(CommandSender sender, String[] args);

   public int getRequiredPermissionLevel() {
      return 4;
   }

   public List getAliases() {
      return Collections.emptyList();
   }

   public boolean canCommandSenderUseCommand(CommandSender sender) {
      return sender.applyOption(this.getRequiredPermissionLevel(), this.getName());
   }

   public List tabComplete(CommandSender sender, String[] args) {
      return null;
   }

   public boolean isUsernameIndex(String[] args, int index) {
      return false;
   }

   public static int parseInt(String text) {
      try {
         return Integer.parseInt(text);
      } catch (NumberFormatException e) {
         throw new LocalizedMessageException();
      }
   }

   public static int parseInt(String text, int min) {
      return parseIntBounded(text, min, Integer.MAX_VALUE);
   }

   public static int parseIntBounded(String text, int min, int max) {
      int value = parseInt(text);
      if (value < min || value > max) {
         throw new LocalizedMessageException();
      }
      return value;
   }

   public static double parseDouble(String text) {
      try {
         double value = Double.parseDouble(text);
         if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw new LocalizedMessageException();
         }
         return value;
      } catch (NumberFormatException e) {
         throw new LocalizedMessageException();
      }
   }

   public static double parseDouble(String text, double min, double max) {
      double value = parseDouble(text);
      if (value < min || value > max) {
         throw new LocalizedMessageException();
      }
      return value;
   }

   public static double parseCoordinate(double base, String text, int min, int max, boolean centerBlock) {
      return parseRange(base, text, min, max, centerBlock).getX();
   }

   // the value with the offset read and whether it was relative ("~")
   public static RangeParams parseRange(double base, String text, boolean centerBlock) {
      return parseRange(base, text, 0, 0, centerBlock);
   }

   public static RangeParams parseRange(double base, String text, int min, int max, boolean centerBlock) {
      boolean relative = text.startsWith("~");
      double amount = 0.0D;
      if (!relative || text.length() > 1) {
         boolean fraction = text.contains(".");
         if (relative) {
            text = text.substring(1);
         }
         amount += parseDouble(text);
         if (!fraction && !relative && centerBlock) {
            amount += 0.5D;
         }
      }
      if ((min != 0 || max != 0) && (amount < min || amount > max)) {
         throw new LocalizedMessageException();
      }
      return new RangeParams(amount + (relative ? base : 0.0D), amount, relative);
   }

   public static BlockPos parseBlockPos(CommandSender sender, String[] args, int index, boolean centerBlock) {
      BlockPos origin = sender.getSenderPosition();
      return new BlockPos(parseCoordinate(origin.getX(), args[index], centerBlock), parseCoordinate(origin.getY(), args[index + 1], false), parseCoordinate(origin.getZ(), args[index + 2], centerBlock));
   }

   // "~" and "~n" are relative to base; a whole number gets .5 added when centerBlock is set
   public static double parseCoordinate(double base, String text, boolean centerBlock) {
      return parseRange(base, text, centerBlock).getX();
   }

   public static NamedTarget getCommandSenderAsPlayer(CommandSender sender) {
      if (sender instanceof NamedTarget) {
         return (NamedTarget)sender;
      }
      throw new DefaultCommandName();
   }

   public static NamedTarget getPlayer(CommandSender sender, String name) {
      NamedTarget player = MinecraftServer.getInstance().getPlayerList().getPlayer(name);
      if (player == null) {
         throw new DefaultCommandName();
      }
      return player;
   }

   public static BlockState getBlockByText(CommandSender sender, String id) {
      if (!BlockState.REGISTRY.containsName(id)) {
         throw new LocalizedMessageException();
      }
      return (BlockState)BlockState.REGISTRY.get(id);
   }

   public static ItemType getItem(CommandSender sender, String id) {
      if (!ItemType.REGISTRY.containsName(id)) {
         throw new LocalizedMessageException();
      }
      return (ItemType)ItemType.REGISTRY.get(id);
   }

   // a player by name, else an entity by its UUID
   public static Entity getEntity(CommandSender sender, String name, Class type) {
      Entity entity = MinecraftServer.getInstance().getPlayerList().getPlayer(name);
      if (entity == null) {
         try {
            entity = MinecraftServer.getInstance().findEntity(UUID.fromString(name));
         } catch (IllegalArgumentException e) {
            entity = null;
         }
      }
      if (entity == null || !type.isAssignableFrom(entity.getClass())) {
         throw new DefaultCommandName();
      }
      return entity;
   }

   public static String joinArguments(String[] args, int start) {
      StringBuilder builder = new StringBuilder();
      for (int i = start; i < args.length; ++i) {
         if (i > start) {
            builder.append(" ");
         }
         builder.append(args[i]);
      }
      return builder.toString();
   }

   public static ChatComponent getChatComponentFromArgs(CommandSender sender, String[] args, int start) {
      return new ChatComponentText(joinArguments(args, start));
   }

   public static String joinNames(Object[] names) {
      StringBuilder builder = new StringBuilder();
      for (int i = 0; i < names.length; ++i) {
         if (i > 0) {
            builder.append(", ");
         }
         builder.append(names[i]);
      }
      return builder.toString();
   }

   public static boolean doesMatch(String prefix, String name) {
      return name.regionMatches(true, 0, prefix, 0, prefix.length());
   }

   public static List getListOfStringsMatchingLastWord(String[] args, String... options) {
      return getListOfStringsMatchingLastWord(args, (Collection)Lists.newArrayList(options));
   }

   public static List getListOfStringsMatchingLastWord(String[] args, Collection options) {
      String last = args[args.length - 1];
      List matches = Lists.newArrayList();
      Iterator iterator = options.iterator();
      while (iterator.hasNext()) {
         String option = String.valueOf(iterator.next());
         if (doesMatch(last, option)) {
            matches.add(option);
         }
      }
      return matches;
   }

   public static void notifyOperators(CommandSender sender, ServerCommand command, String key, Object... args) {
      notifyOperators(sender, command, 0, key, args);
   }

   public static void notifyOperators(CommandSender sender, ServerCommand command, int flags, String key, Object... args) {
      if (operatorLog != null) {
         operatorLog.log(sender, command, flags, key, args);
      }
   }

   public static void setOperatorLog(MessageLogger manager) {
      operatorLog = manager;
   }

   @Override
   public int compareTo(Object other) {
      return this.getName().compareTo(((ServerCommand)other).getName());
   }
}
