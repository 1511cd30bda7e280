package CysaRen;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

// The players on the server, with the ops, whitelist and ban lists kept as JSON entry lists.
public class PlayerList {
   private static final Logger LOGGER = LogManager.getLogger();
   private final MinecraftServer server;
   public final List players = Lists.newArrayList();
   private final UserList bannedPlayers;
   private final UserList bannedIps;
   private final UserList ops;
   private final UserList whitelist;
   private NodeVisitor playerData;
   // the statistics file of each player, by the player's id
   private final Map statsFiles = Maps.newHashMap();
   private File statsDir;
   private boolean whitelistEnforced;
   protected int maxPlayers;
   private int viewDistance;
   private DifficultyMode gameMode;
   private boolean commandsAllowedForAll;

   public PlayerList(MinecraftServer server) {
      this.server = server;
      this.bannedPlayers = new UserList(server.getFile("player-bans.json"));
      this.bannedIps = new UserList(server.getFile("address-bans.json"));
      this.ops = new UserList(server.getFile("operators.json"));
      this.whitelist = new UserList(server.getFile("allowed-players.json"));
      this.bannedPlayers.setEnabled(false);
      this.bannedIps.setEnabled(false);
      this.maxPlayers = 10;
      UserList[] lists = {this.bannedPlayers, this.bannedIps, this.ops, this.whitelist};
      for (int i = 0; i < lists.length; ++i) {
         try {
            lists[i].load();
         } catch (IOException e) {
            LOGGER.warn("", e);
         }
      }
   }

   public MinecraftServer getServer() {
      return this.server;
   }

   public void setWorlds(BasePiece[] worlds) {
      this.playerData = worlds[0].getSaveHandler().getNodeVisitor();
      this.statsDir = new File(worlds[0].getSaveHandler().getSaveFolder(), "player-stats");
   }

   protected void readPlayerData(NamedTarget player) {
      this.playerData.visit(player);
   }

   public void saveAll() {
      for (int i = 0; i < this.players.size(); ++i) {
         this.readPlayerData((NamedTarget)this.players.get(i));
         this.getStatsFile(((NamedTarget)this.players.get(i)).getGameProfile()).save();
      }
   }

   // the statistics of the player, read from its file in the world's stats folder the first time they are asked for
   public StatsFileManager getStatsFile(GameProfile profile) {
      UUID id = Player.uuidFromProfile(profile);
      StatsFileManager stats = (StatsFileManager)this.statsFiles.get(id);
      if (stats == null) {
         stats = new StatsFileManager(this.server, new File(this.statsDir, id + ".json"));
         stats.load();
         this.statsFiles.put(id, stats);
      }
      return stats;
   }

   // null when the player may join, else the reason for the refusal
   public String canLogin(SocketAddress address, GameProfile profile) {
      if (this.bannedPlayers.hasEntry(profile)) {
         return String.valueOf(this.bannedPlayers.getEntry(profile).reason);
      }
      if (!this.canJoin(profile)) {
         return "";
      }
      if (address instanceof InetSocketAddress) {
         String ip = ((InetSocketAddress)address).getAddress().getHostAddress();
         if (this.bannedIps.hasEntry(ip)) {
            return String.valueOf(this.bannedIps.getEntry(ip).reason);
         }
      }
      return this.players.size() >= this.maxPlayers ? "" : null;
   }

   private boolean canJoin(GameProfile profile) {
      return !this.whitelistEnforced || this.ops.hasEntry(profile) || this.whitelist.hasEntry(profile);
   }

   // a new player for the profile; a player already on under the same id is disconnected and leaves first
   public NamedTarget createPlayer(GameProfile profile) {
      UUID id = Player.uuidFromProfile(profile);
      for (int i = this.players.size() - 1; i >= 0; --i) {
         NamedTarget player = (NamedTarget)this.players.get(i);
         if (Player.uuidFromProfile(player.getGameProfile()).equals(id)) {
            player.connection.disconnect(new ChatComponentText(""));
            this.removeEntity(player);
         }
      }
      return new NamedTarget(this.server, this.server.getWorld(0), profile, this.getStatsFile(profile));
   }

   // the player joins: its saved data is read, its client is told its world, it is placed in it and gets the chunks around it
   public void login(NetworkConnection connection, NamedTarget player) {
      this.playerData.createNode(player);
      BasePiece world = this.server.getWorld(player.dimension);
      if (this.gameMode != null) {
         player.setGameMode(this.gameMode);
      }
      player.connection = connection;
      connection.setPacketListener(new ServerPlayHandler(this.server, connection, player));
      LOGGER.info(player.getName() + " joined from " + connection.getRemoteAddress());
      connection.sendPacket(new RespawnPacket(player.dimension, world.getDifficulty(), world.getWorldInfo().getWorldType(), player.gameMode));
      connection.sendPacket(new PositionPacket(world.getSpawnPoint()));
      this.players.add(player);
      world.spawnEntity(player);
      world.getBlockTracker().addPlayer(player);
      player.teleport(player.posX, player.posY, player.posZ, player.rotationYaw, player.rotationPitch);
   }

   // each tick the chunks every player watches follow where it now is
   public void tick() {
      for (int i = 0; i < this.players.size(); ++i) {
         NamedTarget player = (NamedTarget)this.players.get(i);
         this.server.getWorld(player.dimension).getBlockTracker().updateMovingPlayer(player);
      }
   }

   // the player leaves: its data is saved and it goes from its world and the chunks it watched
   public void removeEntity(Entity player) {
      this.readPlayerData((NamedTarget)player);
      UUID id = Player.uuidFromProfile(((NamedTarget)player).getGameProfile());
      StatsFileManager stats = (StatsFileManager)this.statsFiles.remove(id);
      if (stats != null) {
         stats.save();
      }
      BasePiece world = this.server.getWorld(((NamedTarget)player).dimension);
      world.removeEntity(player);
      world.getBlockTracker().removePlayer((NamedTarget)player);
      this.players.remove(player);
   }

   public void removeAll() {
      for (int i = 0; i < this.players.size(); ++i) {
         ((NamedTarget)this.players.get(i)).connection.disconnect(new ChatComponentText(""));
      }
   }

   public void broadcast(ChatComponent message) {
      this.server.sendMessage(message);
      for (int i = 0; i < this.players.size(); ++i) {
         ((NamedTarget)this.players.get(i)).sendMessage(message);
      }
   }

   public void sendPacket(Packet packet) {
      for (int i = 0; i < this.players.size(); ++i) {
         ((NamedTarget)this.players.get(i)).connection.sendPacket(packet);
      }
   }

   public void sendPacket(Packet packet, int dimension) {
      for (int i = 0; i < this.players.size(); ++i) {
         NamedTarget player = (NamedTarget)this.players.get(i);
         if (player.dimension == dimension) {
            player.connection.sendPacket(packet);
         }
      }
   }

   public void sendToNearby(Player except, double x, double y, double z, double range, int dimension, Packet packet) {
      for (int i = 0; i < this.players.size(); ++i) {
         NamedTarget player = (NamedTarget)this.players.get(i);
         if (player != except && player.dimension == dimension) {
            double dx = x - player.posX;
            double dy = y - player.posY;
            double dz = z - player.posZ;
            if (dx * dx + dy * dy + dz * dz < range * range) {
               player.connection.sendPacket(packet);
            }
         }
      }
   }

   public void sendEffect(double x, double y, double z, double range, int dimension, Packet packet) {
      this.sendToNearby(null, x, y, z, range, dimension, packet);
   }

   public int getPlayerCount() {
      return this.players.size();
   }

   public int getMaxPlayerCount() {
      return this.maxPlayers;
   }

   public String[] getNames() {
      String[] names = new String[this.players.size()];
      for (int i = 0; i < this.players.size(); ++i) {
         names[i] = ((NamedTarget)this.players.get(i)).getName();
      }
      return names;
   }

   public String[] getAllProfiles() {
      return this.playerData.getNodeNames();
   }

   public GameProfile[] getProfiles() {
      GameProfile[] profiles = new GameProfile[this.players.size()];
      for (int i = 0; i < this.players.size(); ++i) {
         profiles[i] = ((NamedTarget)this.players.get(i)).getGameProfile();
      }
      return profiles;
   }

   public NamedTarget getPlayer(String name) {
      Iterator iterator = this.players.iterator();
      while (iterator.hasNext()) {
         NamedTarget player = (NamedTarget)iterator.next();
         if (player.getName().equalsIgnoreCase(name)) {
            return player;
         }
      }
      return null;
   }

   public UserList getPrimary() {
      return this.bannedIps;
   }

   public UserList getSecondary() {
      return this.bannedPlayers;
   }

   public UserList getOps() {
      return this.ops;
   }

   public UserList getWhitelist() {
      return this.whitelist;
   }

   public void addEntry(GameProfile profile) {
      this.ops.addEntry(new ProfileListEntry(profile));
   }

   public void removeOp(GameProfile profile) {
      this.ops.removeEntry(profile);
   }

   public boolean contains(GameProfile profile) {
      return this.ops.hasEntry(profile) || this.server.hasServerOwner() && this.server.getServerOwner().equalsIgnoreCase(profile.getName()) || this.commandsAllowedForAll;
   }

   public String[] getOppedNames() {
      return this.ops.getEntries();
   }

   public void addToWhitelist(GameProfile profile) {
      this.whitelist.addEntry(new ProfileListEntry(profile));
   }

   public void removeFromWhitelist(GameProfile profile) {
      this.whitelist.removeEntry(profile);
   }

   public String[] getWhitelistedNames() {
      return this.whitelist.getEntries();
   }

   public void setWhitelistEnabled(boolean enforced) {
      this.whitelistEnforced = enforced;
   }

   public void reloadWhitelist() {
      try {
         this.whitelist.load();
      } catch (IOException e) {
         LOGGER.warn("", e);
      }
   }

   // the data of the player hosting the game, kept in the level data; a server on its own has no host
   public NbtCompound getHostPlayerData() {
      return null;
   }

   public int getViewDistance() {
      return this.viewDistance;
   }

   public void setViewDistance(int viewDistance) {
      this.viewDistance = viewDistance;
   }

   public void addPlayer(DifficultyMode gameMode) {
      this.gameMode = gameMode;
   }

   public void setPublic(boolean commandsAllowedForAll) {
      this.commandsAllowedForAll = commandsAllowedForAll;
   }
}
