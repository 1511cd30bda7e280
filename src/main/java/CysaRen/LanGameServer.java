/*
 * Runs an integrated game server for the local client that owns it, keeping pause state, view
 * distance and difficulty in step with that client. The constructor picks the world settings,
 * init() sets the server flags and calls loadLevel(), which builds three linked worlds. Each
 * tick() then mirrors the client's state into the server, saving once when play pauses.
 * openToLan() binds a port and starts an advertiser thread, which stopServer() and halt()
 * interrupt. Log text and crash-report labels come from the messages table filled in by the static
 * initializer.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LanGameServer extends MinecraftServer {
   private static final Logger logger = LogManager.getLogger();
   private final GameClient owner;
   /**
    * Fixed at construction: the shared ChestRoomPiece.sharedType in online mode, otherwise the
    * caller's params. Seed, world type, structures, game mode and hardcore are all read from here.
    */
   private final ComponentParams settings;
   /**
    * Holds the client's pause state from the previous tick, so tick() can detect the moment play
    * becomes paused.
    */
   private boolean gamePaused;
   private boolean portOpened;
   /**
    * Non-null only while a LAN advertiser thread started by openToLan() has not yet been stopped.
    */
   private PortAdvertiser lanThread;
   /**
    * Twelve entries, filled in order by the static initializer and used as log and crash-detail
    * text.
    */
   private static final String[] messages;

   public LanGameServer(GameClient client, String levelName, String worldName, ComponentParams params) {
      super(new File(client.saveDirectory, messages[3]), client.getProxy());
      this.setServerOwner(client.username);
      this.setFolderName(levelName);
      this.setWorldName(worldName);
      this.setOnlineMode(client.getMode());
      this.setBonusChestEnabled(params.isBonusChestEnabled());
      this.setBuildLimit(256);
      this.owner = client;
      this.setPlayerList(new LoginHandler(this));
      // Online mode is set a few lines earlier, so this reads the flag the client supplied.
      this.settings = this.isOnlineMode() ? ChestRoomPiece.sharedType : params;
   }

   @Override
   protected void loadLevel(String worldId, String displayName, long seed, Category category, String extra) {
      this.convertMap(worldId);
      // Three slots: index 0 is dimension 0, index 1 is dimension -1 and index 2 is dimension 1.
      // The tick-time table gets one row of 100 entries per world.
      this.worlds = new BasePiece[3];
      this.worldTickTimes = new long[this.worlds.length][100];
      WorldSaveSource saveSource = this.getWorldStorage().openStore(worldId, true);
      this.loadWorldIcon(this.getFolderName(), saveSource);
      DataRecord record = saveSource.getLevelData();
      // With no stored level data, a fresh record is built from the settings and the display name.
      // Otherwise the stored record is kept and only retitled.
      if (record == null) {
         record = new DataRecord(this.settings, displayName);
      } else {
         record.setTitle(displayName);
      }

      for(int index = 0; index < this.worlds.length; ++index) {
         int dimension = 0;
         if (index == 1) {
            dimension = -1;
         }

         if (index == 2) {
            dimension = 1;
         }

         // The main world must be built first, because the other two are ChildResolverNode
         // instances built around worlds[0].
         if (index == 0) {
            if (this.isOnlineMode()) {
               this.worlds[index] = (BasePiece) new ChestRoomPiece(this, saveSource, record, dimension, this.profiler).resolveChild();
            } else {
               this.worlds[index] = (BasePiece) new BasePiece(this, saveSource, record, dimension, this.profiler).resolveChild();
            }

            this.worlds[index].init(this.settings);
         } else {
            this.worlds[index] = (BasePiece) new ChildResolverNode(this, saveSource, dimension, this.worlds[0], this.profiler).resolveChild();
         }

         this.worlds[index].setListener(new WorldEffectsListener(this, this.worlds[index]));
         // Runs on every pass, so the player list briefly sees an array whose later slots are
         // still null.
         this.getPlayerList().setWorlds(this.worlds);
      }

      // When the main world has no stored difficulty, the client's settings.graphicsMode value is
      // used instead.
      if (this.worlds[0].getLevelData().getDifficulty() == null) {
         this.setDifficulty(this.owner.settings.graphicsMode);
      }

      this.prepareSpawnArea();
   }

   @Override
   protected boolean init() {
      logger.info(messages[1]);
      // Online mode is switched off before loadLevel(), which branches on it. The settings field,
      // chosen in the constructor, keeps its earlier choice.
      this.setOnlineMode(false);
      this.setSpawnAnimals(true);
      this.setSpawnMonsters(true);
      this.setPvpEnabled(true);
      this.setFlightAllowed(true);
      logger.info(messages[2]);
      this.setKeyPair(CryptoUtil.generateKeyPair());
      this.loadLevel(this.getFolderName(), this.getWorldName(), this.settings.getSeed(), this.settings.getWorldType(), this.settings.getGeneratorOptions());
      // Must follow loadLevel(), since it reads the title of worlds[0].
      this.setServerTitle(this.getServerOwner() + messages[0] + this.worlds[0].getLevelData().getTitle());
      return true;
   }

   @Override
   public void tick() {
      boolean wasPaused = this.gamePaused;
      // Counts as paused only while the client has a world loaded and reports itself paused.
      boolean paused = GameClient.getInstance().world != null && GameClient.getInstance().isGamePaused();
      this.gamePaused = paused;
      // Saves players and worlds once, on the tick where play goes from running to paused, not on
      // every paused tick.
      if (!wasPaused && this.gamePaused) {
         logger.info(messages[9]);
         this.getPlayerList().saveAll();
         this.saveWorlds(false);
      }

      // While paused, the whole server tick is skipped, so nothing advances.
      if (!this.gamePaused) {
         super.tick();
         if (this.owner.settings.renderDistance != this.getPlayerList().getViewDistance()) {
            logger.info(messages[8], this.owner.settings.renderDistance, this.getPlayerList().getViewDistance());
            this.getPlayerList().setViewDistance(this.owner.settings.renderDistance);
         }

         if (this.owner.world != null) {
            DataRecord localRecord = this.worlds[0].getLevelData();
            DataRecord remoteInfo = this.owner.world.getLevelData();
            // A difficulty change is copied from the client only while the server's main world is
            // unlocked. The early return skips the lock check until the next tick.
            if (!localRecord.isDifficultyLocked() && remoteInfo.getDifficulty() != localRecord.getDifficulty()) {
               logger.info(messages[7], remoteInfo.getDifficulty(), localRecord.getDifficulty());
               this.setDifficulty(remoteInfo.getDifficulty());
               return;
            }

            // Once the client's world is locked, every non-null server world is locked too, which
            // also stops the difficulty copy above.
            if (remoteInfo.isDifficultyLocked() && !localRecord.isDifficultyLocked()) {
               logger.info(messages[6], remoteInfo.getDifficulty());
               BasePiece[] worldArray = this.worlds;
               int count = worldArray.length;

               for(int index = 0; index < count; ++index) {
                  BasePiece world = worldArray[index];
                  if (world != null) {
                     world.getLevelData().setDifficultyLocked(true);
                  }
               }
            }
         }
      }

   }

   @Override
   public boolean hasBonusChest() {
      return false;
   }

   @Override
   public boolean shouldGenerateStructures() {
      return this.settings.areStructuresEnabled();
   }

   @Override
   public DifficultyMode getGameMode() {
      return this.settings.getGameMode();
   }

   @Override
   public Difficulty getDifficulty() {
      // Reads the difficulty live from the client's world, or from settings.graphicsMode when the
      // client has no world.
      return this.owner.world == null ? this.owner.settings.graphicsMode : this.owner.world.getLevelData().getDifficulty();
   }

   @Override
   public boolean isHardcore() {
      return this.settings.isHardcore();
   }

   @Override
   protected File getDataDirectory() {
      return this.owner.saveDirectory;
   }

   @Override
   public boolean isDemo() {
      return false;
   }

   @Override
   protected void onServerCrash(CrashReport crashReport) {
      this.owner.registerHandler(crashReport);
   }

   @Override
   public CrashReport enhanceCrashReport(CrashReport crashReport) {
      CrashReport report = super.enhanceCrashReport(crashReport);
      report.getSystemDetails().addDetail(messages[11], new TextCallable(this));
      report.getSystemDetails().addDetail(messages[10], new JvmInfoCallable(this));
      return report;
   }

   @Override
   public void setDifficulty(Difficulty difficulty) {
      // Also writes the value into the client's world, so the next tick() sees no mismatch to copy
      // back.
      super.setDifficulty(difficulty);
      if (this.owner.world != null) {
         this.owner.world.getLevelData().setDifficulty(difficulty);
      }

   }

   @Override
   public void onAdded(MetricsReporter reporter) {
      super.onAdded(reporter);
      // Reports the current player count as a stat under the messages[5] label.
      reporter.setStat(messages[5], this.getPlayerList().getPlayerCount());
   }

   @Override
   public boolean isActive() {
      return super.isActive();
   }

   @Override
   public String openToLan(DifficultyMode mode, boolean allowCheats) {
      try {
         // Starts at -1, so a failed or non-positive port lookup falls back to 25564. For example,
         // if findFreePort throws, port stays -1 and 25564 is used.
         int port = -1;

         try {
            port = LogFactory.findFreePort();
         } catch (IOException ignored) {
            ;
         }

         if (port <= 0) {
            port = 25564;
         }

         // A null host binds on all local addresses. If this throws, the method returns null and
         // portOpened stays false.
         this.getNetworkServer().bind((String)null, port);
         logger.info(messages[4] + port);
         this.portOpened = true;
         // The advertiser gets the server title and the port as a string.
         this.lanThread = new PortAdvertiser(this.getServerTitle(), port + "");
         this.lanThread.start();
         this.getPlayerList().addPlayer(mode);
         this.getPlayerList().setPublic(allowCheats);
         return port + "";
      } catch (IOException e) {
         return null;
      }
   }

   @Override
   public void stopServer() {
      super.stopServer();
      // The reference is cleared after interrupting, so a later stopServer() or halt() skips it.
      if (this.lanThread != null) {
         this.lanThread.interrupt();
         this.lanThread = null;
      }

   }

   @Override
   public void halt() {
      super.halt();
      if (this.lanThread != null) {
         this.lanThread.interrupt();
         this.lanThread = null;
      }

      // Iterates over a copy, because removeEntity changes the live player list, which would
      // otherwise change while being looped over.
      for (Entity entity : (ArrayList<Entity>) (ArrayList) Lists.newArrayList(this.getPlayerList().players)) {
         this.getPlayerList().removeEntity(entity);
      }

   }

   public boolean getPortOpened() {
      return this.portOpened;
   }

   @Override
   public void setGameMode(DifficultyMode difficultyMode) {
      // Passes the mode to the player list's addPlayer, the same call openToLan() makes.
      this.getPlayerList().addPlayer(difficultyMode);
   }

   @Override
   public boolean isNetworkEnabled() {
      return true;
   }

   @Override
   public int getMaxBuildHeight() {
      return 4;
   }

   static {
      // A small state machine fills the table. The first pass runs with state -1 and hits the
      // default case, which stores entry 0. States 0 to 9 then store entries 1 to 10. State 10
      // stores entry 11, publishes the array to messages and leaves the loop.
      String[] decoded = new String[12];
      String[] out = decoded;
      int idx = 0;
      String cur = "";
      int state = -1;

      decode:
      while (true) {
         char[] chars = cur.toCharArray();
         int end = chars.length;
         int pos = 0;

         // each character is XORed with a five-value repeating key
         while (pos < end) {
            char ch = chars[pos];
            int key;
            switch(pos % 5) {
            case 0:
               key = 82;
               break;
            case 1:
               key = 46;
               break;
            case 2:
               key = 96;
               break;
            case 3:
               key = 71;
               break;
            default:
               key = 17;
               break;
            }

            chars[pos] = (char)(ch ^ key);
            ++pos;
         }

         String finalPart = (new String(chars)).intern();
         switch(state) {
         case 0:
            out[idx] = finalPart;
            state = 1;
            idx = 2;
            out = decoded;
            cur = "";
            continue decode;
         case 1:
            out[idx] = finalPart;
            state = 2;
            idx = 3;
            out = decoded;
            cur = "";
            continue decode;
         case 2:
            out[idx] = finalPart;
            state = 3;
            idx = 4;
            out = decoded;
            cur = "";
            continue decode;
         case 3:
            out[idx] = finalPart;
            state = 4;
            idx = 5;
            out = decoded;
            cur = "";
            continue decode;
         case 4:
            out[idx] = finalPart;
            state = 5;
            idx = 6;
            out = decoded;
            cur = "";
            continue decode;
         case 5:
            out[idx] = finalPart;
            state = 6;
            idx = 7;
            out = decoded;
            cur = "";
            continue decode;
         case 6:
            out[idx] = finalPart;
            state = 7;
            idx = 8;
            out = decoded;
            cur = "";
            continue decode;
         case 7:
            out[idx] = finalPart;
            state = 8;
            idx = 9;
            out = decoded;
            cur = "";
            continue decode;
         case 8:
            out[idx] = finalPart;
            state = 9;
            idx = 10;
            out = decoded;
            cur = "";
            continue decode;
         case 9:
            out[idx] = finalPart;
            state = 10;
            idx = 11;
            out = decoded;
            cur = "";
            continue decode;
         case 10:
            out[idx] = finalPart;
            messages = decoded;
            break decode;
         default:
            out[idx] = finalPart;
            state = 0;
            idx = 1;
            out = decoded;
            cur = "";
            continue decode;
         }
      }
   }
}
