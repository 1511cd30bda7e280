package CysaRen;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

// Holds every server command by name and alias, runs command lines and tells operators what was done.
public class ServerCommandManager implements CommandManager, MessageLogger {
   private static final Logger LOGGER = LogManager.getLogger();
   private final Map commands = Maps.newHashMap();

   public ServerCommandManager() {
      this.registerCommand(new TimeCommand());
      this.registerCommand(new WeatherCommand());
      this.registerCommand(new SeedCommand());
      this.registerCommand(new GameModeCommand());
      this.registerCommand(new DifficultyCommand());
      this.registerCommand(new GameRuleCommand());
      this.registerCommand(new KillCommand());
      this.registerCommand(new SayCommand());
      this.registerCommand(new MessageCommand());
      this.registerCommand(new SwapCommand());
      this.registerCommand(new GiveCommand());
      this.registerCommand(new TeleportCommand());
      this.registerCommand(new SetPositionCommand());
      this.registerCommand(new PlaySoundCommand());
      this.registerCommand(new ExecuteCommand());
      this.registerCommand(new SetBlockCommand());
      this.registerCommand(new ForceLoadCommand());
      this.registerCommand(new FillCommand());
      this.registerCommand(new CommandDataCheck());
      this.registerCommand(new CommandDataSet());
      this.registerCommand(new CoordinatesCommand());
      this.registerCommand(new StepCommand());
      this.registerCommand(new DebugCommand());
      this.registerCommand(new WorldCommand());
      this.registerCommand(new ServerHelpCommand());
      this.registerCommand(new OpCommand());
      this.registerCommand(new DeopCommand());
      this.registerCommand(new BanCommand());
      this.registerCommand(new WhitelistAddCommand());
      this.registerCommand(new StatsCommand());
      this.registerCommand(new PlayerCommand());
      this.registerCommand(new WhitelistCommand());
      this.registerCommand(new SaveCommand());
      ServerCommand.setOperatorLog(this);
   }

   public ServerCommand registerCommand(ServerCommand command) {
      this.commands.put(command.getName(), command);
      Iterator iterator = command.getAliases().iterator();
      while (iterator.hasNext()) {
         String alias = (String)iterator.next();
         if (!this.commands.containsKey(alias)) {
            this.commands.put(alias, command);
         }
      }
      return command;
   }

   @Override
   public int executeCommand(CommandSender sender, String line) {
      String[] parts = line.trim().split(" ");
      String[] args = new String[parts.length - 1];
      System.arraycopy(parts, 1, args, 0, args.length);
      ServerCommand command = (ServerCommand)this.commands.get(parts[0]);
      try {
         if (command == null) {
            throw new DefaultCommandName();
         }
         if (!command.canCommandSenderUseCommand(sender)) {
            throw new LocalizedMessageException();
         }
         command.execute(sender, args);
         return 1;
      } catch (CommandError error) {
         sender.sendMessage(new ChatMessage(error.getMessage(), error.getArgs()));
      } catch (Throwable throwable) {
         LOGGER.error(line, throwable);
      }
      return 0;
   }

   @Override
   public List complete(CommandSender sender, String line) {
      String[] parts = line.split(" ", -1);
      if (parts.length == 1) {
         List names = Lists.newArrayList();
         Iterator iterator = this.commands.entrySet().iterator();
         while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            if (ServerCommand.doesMatch(parts[0], (String)entry.getKey()) && ((ServerCommand)entry.getValue()).canCommandSenderUseCommand(sender)) {
               names.add(entry.getKey());
            }
         }
         return names;
      }
      ServerCommand command = (ServerCommand)this.commands.get(parts[0]);
      if (command == null || !command.canCommandSenderUseCommand(sender)) {
         return null;
      }
      String[] args = new String[parts.length - 1];
      System.arraycopy(parts, 1, args, 0, args.length);
      return command.tabComplete(sender, args);
   }

   // flags bit 1: do not echo the notice back to the sender
   @Override
   public void log(CommandSender sender, ServerCommand command, int flags, String key, Object... args) {
      ChatMessage message = new ChatMessage(key, args);
      MinecraftServer server = MinecraftServer.getInstance();
      if (server != null && server.getPlayerList() != null) {
         PlayerList list = server.getPlayerList();
         Iterator iterator = list.players.iterator();
         while (iterator.hasNext()) {
            NamedTarget player = (NamedTarget)iterator.next();
            if (player != sender && list.contains(player.getGameProfile())) {
               player.sendMessage(message);
            }
         }
      }
      if (server != null && sender != server) {
         server.sendMessage(message);
      }
      if ((flags & 1) != 1 && sender.isFeedbackEnabled()) {
         sender.sendMessage(message);
      }
   }
}
