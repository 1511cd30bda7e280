/*
 * Runs a game server: the constructor wires up networking, commands, world storage, authentication
 * and metrics; loadLevel builds three dimension worlds and preloads chunks around the spawn; run
 * calls init and then ticks at a 50 ms target until halt clears running. Each tick drives
 * tickWorlds, a status refresh every five seconds, an autosave every 900 ticks and the tick-time
 * ring buffers. The fields worlds, playerList and tickCounter are shared by all of these, so
 * setPlayerList must be called before loadLevel, which hands the worlds to the player list. The
 * static block fills the string table that supplies the messages, section names and stat keys read
 * by index throughout, then sets LOGGER and serverDir.
 */
package CysaRen;

import com.google.common.base.Charsets;
import com.google.common.collect.Lists;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.GameProfileRepository;
import com.mojang.authlib.minecraft.MinecraftSessionService;
import com.mojang.authlib.yggdrasil.YggdrasilAuthenticationService;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.base64.Base64;

import java.awt.GraphicsEnvironment;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.Proxy;
import java.security.KeyPair;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

import org.apache.commons.lang3.Validate;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Acts as a command sender so the console can issue commands, as the Runnable body of the server
 * thread, and as the ChangeListener that receives onAdded and onRemoved calls with a
 * MetricsReporter.
 */
public abstract class MinecraftServer implements CommandSender, Runnable, ChangeListener {
	private static final Logger LOGGER;
	public static final File serverDir;
	/**
	 * Set by each constructor, so getInstance and setGameMode see the most recently constructed
	 * server.
	 */
	private static MinecraftServer instance;
	private final DataStore worldStorage;
	private final MetricsReporter snooper;
	private final File file;
	/**
	 * Raw list whose entries are cast to Tickable and ticked in order at the end of every
	 * tickWorlds pass, after the player list.
	 */
	private final List tickables = Lists.newArrayList();
	private final CommandManager commandManager;
	/**
	 * Sections are opened and closed in nested pairs by tick and tickWorlds; an unmatched start
	 * would leave the profiler nested one level too deep.
	 */
	public final SectionProfiler profiler = new SectionProfiler();
	private final ChannelServer networkServer;
	/**
	 * Status data for pings; tick rebuilds its player info at most once per five seconds.
	 */
	private final ItemSlotHolder statusResponse = new ItemSlotHolder();
	private final Random random = new Random();
	private int ticks = -1;
	/**
	 * Index 0 holds dimension 0, index 1 holds dimension -1 and index 2 holds dimension 1, the
	 * same mapping getWorld uses.
	 */
	public BasePiece[] worlds;
	private PlayerList playerList;
	private boolean running = true;
	private boolean stopped;
	private int tickCounter;
	protected final Proxy proxy;
	public String progressMessage;
	public int progress;
	private boolean spawnAnimals;
	private boolean spawnMonsters;
	private boolean pvpEnabled;
	private boolean flightAllowed;
	private boolean commandBlocksEnabled;
	private int buildLimit;
	private String serverTitle;
	private int viewDistance;
	private int playerIdleTimeout;
	/**
	 * Ring buffer of the last 100 tick durations in nanoseconds, written at tickCounter % 100.
	 */
	public final long[] tickTimes;
	/**
	 * One 100-slot ring buffer per world, indexed like tickTimes.
	 */
	public long[][] worldTickTimes;
	private KeyPair keyPair;
	private String serverOwner;
	private String folderName;
	private String worldName;
	private boolean onlineMode;
	private boolean bonusChestEnabled;
	/**
	 * Once unloadWorlds sets this, saveWorlds and stopServer do nothing.
	 */
	private boolean worldsUnloaded;
	private String lastSavedMessage;
	private boolean hasTickedPlayers;
	/**
	 * Wall-clock millis of the last overload warning; run logs at most one warning per 15 seconds.
	 */
	private long lastOverloadWarning;
	private String stage;
	/**
	 * One-shot flag: the next tick clears it, turns the profiler on and clears the profiler's
	 * data.
	 */
	private boolean saveRequested;
	private boolean resourcePackRequired;
	private final YggdrasilAuthenticationService authService;
	private final MinecraftSessionService sessionService;
	/**
	 * System.nanoTime value of the last status refresh; resetStatusTime sets it back to zero.
	 */
	private long lastStatusTime;
	private final GameProfileRepository profileRepository;
	private final UserCache userCache;
   public static boolean spinFlag;
	/**
	 * Filled once by the static block; every index read in this class lies between 0 and 79.
	 */
	private static final String[] strings;

   public MinecraftServer(File file, Proxy proxy) {
      boolean flag = spinFlag;
      ticks = -1;
      running = true;
      playerIdleTimeout = 0;
      tickTimes = new long[100];
      lastSavedMessage = "";
      lastStatusTime = 0L;
      // The metrics reporter is created with this server as its listener and with the construction
      // time in millis.
      snooper = new MetricsReporter(strings[78], this, currentTimeMillis());
      // Reads the static serverDir, which the static block has already set before any constructor
      // runs.
      userCache = new UserCache(this, serverDir);
      instance = this;
      this.proxy = proxy;
      this.file = file;
      networkServer = new ChannelServer(this);
      commandManager = new ServerCommandManager();
      worldStorage = new FileDataStore(file);
      // One authentication service per server, given a random UUID string as its client token; the
      // session service and the profile repository are both derived from it and share its proxy.
      authService = new YggdrasilAuthenticationService(proxy, UUID.randomUUID().toString());
      sessionService = authService.createMinecraftSessionService();
      profileRepository = authService.createProfileRepository();
      if (flag) {
         ++Entity.sharedCounter;
      }
   }

   /**
    * Called once by run; returning false skips the tick loop, calls onServerCrash with null and
    * goes straight to shutdown.
    */
   protected abstract boolean init();

   /**
    * Only when the store's removeKey reports true for the folder does this log, change the stage
    * and register a WorldLoadListener under that folder name.
    */
   protected void convertMap(String s) {
      if (getWorldStorage().removeKey(s)) {
         LOGGER.info(strings[53]);
         setStage(strings[52]);
         getWorldStorage().addEntry(s, new WorldLoadListener(this));
      }

   }

   /**
    * Both stage accessors synchronize on the server, so a stage set on the server thread is
    * visible to other threads calling getStage.
    */
   protected synchronized void setStage(String stage) {
      this.stage = stage;
   }

   public synchronized String getStage() {
      return stage;
   }

   /**
    * Must run after setPlayerList, because each pass of the world loop hands the array to
    * playerList; seed, category and tag are used only when the folder holds no level data yet.
    */
   protected void loadLevel(String folder, String name, long seed, Category category, String tag) {
      boolean flag = spinFlag;
      convertMap(folder);
      setStage(strings[0]);
      worlds = new BasePiece[3];
      worldTickTimes = new long[worlds.length][100];
      // Opens the folder's save source, the single source that all three worlds read from and
      // write to.
      WorldSaveSource saveSource = worldStorage.openStore(folder, true);
      loadWorldIcon(getFolderName(), saveSource);
      DataRecord levelData = saveSource.getLevelData();
      ComponentParams settings;
      // No saved level data means a new world: online mode takes the shared preset params from
      // ChestRoomPiece, otherwise params are built from the seed, game mode, structure and
      // hardcore settings and the generator tag.
      if (levelData == null) {
         if (isOnlineMode()) {
            settings = ChestRoomPiece.sharedType;
         } else {
            settings = new ComponentParams(seed, getGameMode(), shouldGenerateStructures(), isHardcore(), category);
            settings.setGeneratorOptions(tag);
            if (bonusChestEnabled) {
               settings.enableBonusChest();
            }
         }

         levelData = new DataRecord(settings, name);
      } else {
         // An existing save keeps its own settings and only takes the new title, so the seed and
         // tag arguments are ignored here.
         levelData.setTitle(name);
         settings = new ComponentParams(levelData);
      }

      // Loop mapping, traced: index 0 gets dimension 0, index 1 gets -1 and index 2 gets 1.
      for(int index = 0; index < worlds.length; ++index) {
         byte dimension = 0;
         if (index == 1) {
            dimension = -1;
         }

         if (index == 2) {
            dimension = 1;
         }

         // Only index 0 is built from the level data and initialised with the settings; the other
         // two are built as children of worlds[0], so index 0 has to be filled first.
         if (index == 0) {
            if (isOnlineMode()) {
                  worlds[index] = (BasePiece) (new ChestRoomPiece(this, saveSource, levelData, dimension, profiler)).resolveChild();
            } else {
                  worlds[index] = (BasePiece) (new BasePiece(this, saveSource, levelData, dimension, profiler)).resolveChild();
            }

               worlds[index].init(settings);
         } else {
               worlds[index] = (BasePiece) (new ChildResolverNode(this, saveSource, dimension, worlds[0], profiler)).resolveChild();
         }

         worlds[index].addListener(new WorldEffectsListener(this, worlds[index]));
         // Without a server owner, every world's level data takes the game mode from getGameMode.
         if (!hasServerOwner()) {
            worlds[index].getLevelData().setGameMode(getGameMode());
         }

         // Runs on every pass, so the player list briefly sees an array with null slots still in
         // it.
         playerList.setWorlds(worlds);
         if (flag)
            break;
      }

      // Difficulty is applied only after all three worlds exist, and the spawn preload runs last.
      setDifficulty(getDifficulty());
      prepareSpawnArea();
   }

   /**
    * Marks the chunks in a square around world 0's spawn as used: radius 192 with step 16 gives 25
    * offsets per axis, so 25 times 25 gives the 625 in total.
    */
   protected void prepareSpawnArea() {
      boolean flag = spinFlag;
      int step = 16;
      int j = 4;
      int radius = 192;
      int total = 625;
      int done = 0;
      setStage(strings[37]);
      int j1 = 0;
      LOGGER.info(strings[39] + j1);
      BasePiece world = worlds[j1];
      BlockPos spawn = world.getSpawnPoint();
      long lastReport = currentTimeMillis();

      // Both loops also stop as soon as halt clears running, so a shutdown during startup cuts the
      // preload short.
      for(int dx = -radius; dx <= radius && isRunning(); dx += step) {
         for(int dz = -radius; dz <= radius && isRunning(); dz += step) {
            long now = currentTimeMillis();
            // Progress is logged at most about once a second, as done*100/625; for example, 312
            // chunks done gives 49 percent.
            if (now - lastReport > 1000L) {
               setProgress(strings[38], done * 100 / total);
               lastReport = now;
            }

            ++done;
            // Addition binds tighter than the shift, so block x plus offset is shifted to a chunk
            // index; spawn x 100 with dx -192 gives -92 >> 4 = -6, since the arithmetic shift
            // rounds down.
            world.chunkSource.markUsed(spawn.getX() + dx >> 4, spawn.getZ() + dz >> 4);
            if (flag)
               break;
         }
         if (flag)
            break;
      }

      clearProgress();
   }

   /**
    * Only when the icon file exists in the save folder does the last-saved message become a table
    * prefix plus the folder name and the file's name.
    */
   protected void loadWorldIcon(String s, WorldSaveSource m) {
      File file = new File(m.getSaveFolder(), strings[17]);
      if (file.isFile()) {
         setLastSavedMessage(strings[18] + s + "" + file.getName());
      }

   }

   public abstract boolean shouldGenerateStructures();

   public abstract DifficultyMode getGameMode();

   public abstract Difficulty getDifficulty();

   public abstract boolean isHardcore();

   public abstract int getMaxBuildHeight();

   /**
    * Progress fields are public so other threads can read the current step; clearProgress resets
    * them to null and zero.
    */
   protected void setProgress(String message, int percent) {
      progressMessage = message;
      progress = percent;
      LOGGER.info(message + strings[20] + percent + "");
   }

   protected void clearProgress() {
      progressMessage = null;
      progress = 0;
   }

   /**
    * With silent set, nothing is logged per world; a LoadException from one world is logged as a
    * warning and the loop goes on to save the rest.
    */
   protected void saveWorlds(boolean silent) {
      boolean flag2 = spinFlag;
      if (!worldsUnloaded) {
         BasePiece[] allWorlds = worlds;
         int length = allWorlds.length;

         for(int index = 0; index < length; ++index) {
            BasePiece t = allWorlds[index];
            if (t != null) {
               if (!silent) {
                  LOGGER.info(strings[51] + t.getLevelData().getTitle() + strings[50] + t.dimension.getDimensionName());
               }

               try {
                  t.save(true, null);
               } catch (LoadException exception) {
                  LOGGER.warn(exception.getMessage());
               }
            }
            if (flag2)
            	break;
         }

      }
   }

   /**
    * Shutdown order: stop the network first, then save and remove players, then save and flush
    * worlds, then stop the metrics reporter; worldsUnloaded turns the whole method into a no-op.
    */
   public void stopServer() {
	   boolean flag2 = spinFlag;
      if (!worldsUnloaded) {
         LOGGER.info(strings[56]);
         if (getNetworkServer() != null) {
            getNetworkServer().stop();
         }

         if (playerList != null) {
            LOGGER.info(strings[55]);
            playerList.saveAll();
            playerList.removeAll();
         }

         if (worlds != null) {
            LOGGER.info(strings[54]);
            saveWorlds(false);

            for(int i = 0; i < worlds.length; ++i) {
               BasePiece t = worlds[i];
               t.flush();
               if (flag2)
            	   break;
            }
         }

         if (snooper.isStarted()) {
            snooper.stop();
         }

      }
   }

   public boolean isRunning() {
      return running;
   }

   /**
    * Only clears the flag; run leaves its loop after the current tick and sleep finish.
    */
   public void halt() {
      running = false;
   }

   /**
    * Runs on the server thread and keeps the main loop, crash handling and shutdown.
    */
   @Override
   public void run() {
	   boolean flag = spinFlag;
      try {
         if (init()) {
            long i = currentTimeMillis();
            statusResponse.setDescription(new ChatComponentText(serverTitle));
            // Advertises the server name from the table with protocol number 14 in the status
            // response.
            statusResponse.setVersion(new NameIndexPair(strings[12], 14));
            loadFavicon(statusResponse);

            // The loop update marks hasTickedPlayers true after each pass; i holds the previous
            // pass's time and j the unspent millis.
            for(long j = 0L; running; hasTickedPlayers = true) {
               long k = currentTimeMillis();
               long l = k - i;
               // A gap above 2000 ms is logged with the number of 50 ms ticks behind (3000 ms
               // gives 60), and is capped to 2000 ms only when the warning is actually logged.
               if (l > 2000L && i - lastOverloadWarning >= 15000L) {
                  LOGGER.warn(strings[6], new Object[]{l, l / 50L});
                  l = 2000L;
                  lastOverloadWarning = i;
               }

               // A negative gap means the clock went backwards; it is treated as zero.
               if (l < 0L) {
                  LOGGER.warn(strings[7]);
                  l = 0L;
               }

               j += l;
               i = k;
               // While world 0 is paused, exactly one tick runs per pass and the backlog is
               // dropped.
               if (worlds[0].isPaused()) {
                  tick();
                  j = 0L;
               } else {
                  // Catch-up: with j at 120 this runs two ticks and leaves 20, then sleeps 30 ms;
                  // the sleep is at least 1 ms.
                  while(j > 50L) {
                     j -= 50L;
                     tick();
                     if (flag)
                    	 break;
                  }
               }

               Thread.sleep(Math.max(1L, 50L - j));
               if (flag)
            	   break;
            }
         } else {
            onServerCrash((CrashReport)null);
         }
      } catch (Throwable throwable) {
         LOGGER.error(strings[11], throwable);
         CrashReport crashreport;
         // A CrashReportException already carries a report, which is reused; any other throwable
         // gets a new report built around it.
         if (throwable instanceof CrashReportException) {
            crashreport = this.enhanceCrashReport(((CrashReportException)throwable).getPayload());
         } else {
            crashreport = this.enhanceCrashReport(new CrashReport(strings[14], throwable));
         }

         // The crash file goes into a subfolder of the data directory, with a timestamp in its
         // name so runs do not overwrite each other.
         File file = new File(new File(getDataDirectory(), strings[5]), strings[8] + (new SimpleDateFormat(strings[9])).format(new Date()) + strings[4]);
         if (crashreport.saveToFile(file)) {
            LOGGER.error(strings[10] + file.getAbsolutePath());
         } else {
            LOGGER.error(strings[13]);
         }

         onServerCrash(crashreport);
      } finally {
         try {
            stopServer();
            // stopped is set only if stopServer returns normally; onShutdown runs in either case.
            stopped = true;
         } catch (Throwable shutdownError) {
            LOGGER.error(strings[3], shutdownError);
         } finally {
            onShutdown();
         }

      }

   }

   /**
    * Loads an icon file from the data directory into the status response as a text prefix followed
    * by the Base64 of the re-encoded image.
    */
   private void loadFavicon(ItemSlotHolder status) {
      File file = getFile(strings[23]);
      if (file.isFile()) {
         ByteBuf bytebuf = Unpooled.buffer();

         try {
            BufferedImage bufferedimage = ImageIO.read(file);

            // Images that are not 64 by 64 pixels throw IllegalStateException; that, and the null
            // ImageIO returns for a file it cannot read, end in the catch below.
            Validate.validState(bufferedimage.getWidth() == 64, strings[26], new Object[0]);
            Validate.validState(bufferedimage.getHeight() == 64, strings[25], new Object[0]);
            ImageIO.write(bufferedimage, strings[22], new ByteBufOutputStream(bytebuf));
            ByteBuf bytebuf1 = Base64.encode(bytebuf);
            status.setFavicon(strings[21] + bytebuf1.toString(Charsets.UTF_8));
         } catch (Exception exception) {
            LOGGER.error(strings[24], exception);
         } finally {
            // The source buffer is released in every path, including when validation fails.
            bytebuf.release();
         }

      }
   }

   /**
    * Relative to the working directory; getFile and the crash-report path both resolve against
    * this.
    */
   protected File getDataDirectory() {
      return new File(".");
   }

   protected void onServerCrash(CrashReport crashreport) {
   }

   protected void onShutdown() {
   }

   /**
    * Runs one game tick: worlds, network and players through tickWorlds, then status, autosave,
    * timing and metrics, all inside one root profiler section.
    */
   public void tick() {
	   boolean flag2 = spinFlag;
      long i = System.nanoTime();
      ++tickCounter;
      if (saveRequested) {
         saveRequested = false;
         profiler.enabled = true;
         profiler.clearProfiling();
      }

      profiler.startSection(strings[46]);
      tickWorlds();
      // 5,000,000,000 ns is five seconds between status refreshes.
      if (i - lastStatusTime >= 5000000000L) {
         lastStatusTime = i;
         statusResponse.setPlayerInfo(new ServerPingInfo(getMaxPlayers(), getCurrentPlayerCount()));
         // Samples up to 12 online profiles as one contiguous run of the player list starting at a
         // random index; with 30 players the run is 12 long and the start lies between 0 and 18,
         // and with no players the array is empty.
         GameProfile[] agameprofile = new GameProfile[Math.min(getCurrentPlayerCount(), 12)];
         int j = MathHelper.nextInt(random, 0, getCurrentPlayerCount() - agameprofile.length);

         for(int k = 0; k < agameprofile.length; ++k) {
            agameprofile[k] = ((NamedTarget)playerList.players.get(j + k)).getGameProfile();
            if (flag2)
            	break;
         }

         // Arrays.asList is backed by the array, so the shuffle reorders agameprofile itself
         // before it is stored.
         Collections.shuffle(Arrays.asList(agameprofile));
         statusResponse.getPlayerInfo().setPlayers(agameprofile);
      }

      // Every 900 ticks, 45 seconds at 20 ticks per second, players and then worlds are saved
      // without per-world logging.
      if (tickCounter % 900 == 0) {
         profiler.startSection(strings[47]);
         playerList.saveAll();
         saveWorlds(true);
         profiler.endSection();
      }

      profiler.startSection(strings[49]);
      // The stored duration covers everything since i except the metrics work that follows.
      tickTimes[tickCounter % 100] = System.nanoTime() - i;
      profiler.endSection();
      profiler.startSection(strings[48]);
      // The metrics reporter starts once more than 100 ticks have run; after that, memory stats
      // are added every 6000 ticks.
      if (!snooper.isStarted()) {
         if (tickCounter > 100) {
            snooper.start();
         }
      } else if (tickCounter % 6000 == 0) {
         snooper.addMemoryStats();
      }

      profiler.endSection();
      profiler.endSection();
   }

   /**
    * Ticks each world in array order, then the network channels, then the player list, then
    * tickables; endStartSection closes the current section and opens the next.
    */
   public void tickWorlds() {
	   boolean flag2 = spinFlag;
      profiler.startSection(strings[30]);

      for(int i = 0; i < worlds.length; ++i) {
         long k = System.nanoTime();
         // World 0 always ticks; the other dimensions tick only while shouldTickWorld returns
         // true.
         if (i == 0 || shouldTickWorld()) {
            BasePiece t = worlds[i];
            profiler.startSection(t.getLevelData().getTitle());
            // Every 20 ticks, players in this world's dimension are sent its total time, its day
            // time and a game rule flag.
            if (tickCounter % 20 == 0) {
               profiler.startSection(strings[27]);
               playerList.sendPacket(new TimeUpdatePacket(t.getTotalTime(), t.getDayTime(), t.getGameRules().getBoolean(strings[31])), t.dimensionId);
               profiler.endSection();
            }

            profiler.startSection(strings[34]);

            try {
               t.updateEntities();
            } catch (Throwable throwable) {
               // A failure in entity update or world tick gets the world's details added and is
               // rethrown as a CrashReportException, which run turns into a crash file.
               CrashReport crashreport = CrashReport.fromThrowable(throwable, strings[32]);
               t.addReport(crashreport);
               throw new CrashReportException(crashreport);
            }

            try {
               t.tick();
            } catch (Throwable throwable1) {
               CrashReport crashreport1 = CrashReport.fromThrowable(throwable1, strings[36]);
               t.addReport(crashreport1);
               throw new CrashReportException(crashreport1);
            }

            profiler.endSection();
            profiler.startSection(strings[33]);
            t.getEntityTracker().tick();
            profiler.endSection();
            profiler.endSection();
         }

         // Recorded for skipped worlds as well, which then get close to zero.
         worldTickTimes[i][tickCounter % 100] = System.nanoTime() - k;
         if (flag2)
        	 break;
      }

      profiler.endStartSection(strings[35]);
      getNetworkServer().tickChannels();
      profiler.endStartSection(strings[28]);
      playerList.tick();
      profiler.endStartSection(strings[29]);

      for(int j = 0; j < tickables.size(); ++j) {
         ((Tickable)tickables.get(j)).tick();
         if (flag2)
        	 break;
      }

      profiler.endSection();
   }

   /**
    * Default lets every dimension tick; an override returning false leaves only world 0 ticking.
    */
   public boolean shouldTickWorld() {
      return true;
   }

   /**
    * The thread runs this server's run method under a name from the string table.
    */
   public void startServerThread() {
      (new NamedThread(this, strings[16])).start();
   }

   public File getFile(String s) {
      return new File(getDataDirectory(), s);
   }

   public void logWarning(String s) {
      LOGGER.warn(s);
   }

   /**
    * Maps a dimension id to its array slot: -1 gives slot 1, 1 gives slot 2 and any other id, for
    * example 7, falls back to slot 0.
    */
   public BasePiece getWorld(int i) {
      return i == -1 ? worlds[1] : (i == 1 ? worlds[2] : worlds[0]);
   }

   public String getServerName() {
      return strings[12];
   }

   // the name of the server's make, as the crash report of the integrated server gives it
   public String getModName() {
      return getServerName();
   }

   public int getCurrentPlayerCount() {
      return playerList.getPlayerCount();
   }

   public int getMaxPlayers() {
      return playerList.getMaxPlayerCount();
   }

   public String[] getOnlinePlayerNames() {
      return playerList.getNames();
   }

   public GameProfile[] getOnlineProfiles() {
      return playerList.getProfiles();
   }

   public String getVersion() {
      return strings[15];
   }

   /**
    * Adds one detail entry to the report's system details, and a second only once a player list
    * has been set.
    */
   public CrashReport enhanceCrashReport(CrashReport crashreport) {
      crashreport.getSystemDetails().addDetail(strings[1], new StatusNameTask(this));
      if (playerList != null) {
         crashreport.getSystemDetails().addDetail(strings[2], new SystemInfoCallable(this));
      }

      return crashreport;
   }

   /**
    * Returns completions for console or chat input: one branch asks the command manager about the
    * text after its first character, the other completes player names.
    */
   public List tabComplete(CommandSender icommandsender, String s) {
	   boolean flag2 = spinFlag;
      List arraylist = Lists.newArrayList();
      if (s.startsWith("")) {
         String s1 = s.substring(1);
         // True while the text holds no space yet, meaning the command name itself is being
         // completed.
         boolean flag = !s1.contains(" ");
         List list = commandManager.complete(icommandsender, s1);
         if (list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
               String s2 = (String)iterator.next();
               arraylist.add(flag ? "" + s2 : s2);
               if (flag2)
            	   break;
            }
         }

         return arraylist;
      } else {
         // The limit of -1 keeps trailing empty tokens, so "tell Ste" completes "Ste" while "tell
         // " completes the empty last token.
         String[] astring = s.split(" ", -1);
         String s3 = astring[astring.length - 1];
         String[] astring1 = playerList.getNames();
         int i = astring1.length;

         for(int j = 0; j < i; ++j) {
            String s4 = astring1[j];
            if (ServerCommand.doesMatch(s3, s4)) {
               arraylist.add(s4);
            }
            if (flag2)
            	break;
         }

         return arraylist;
      }
   }

   public static MinecraftServer getInstance() {
      return instance;
   }

   @Override
   public String getName() {
      return strings[19];
   }

   @Override
   public void sendMessage(ChatComponent ichatcomponent) {
      // Messages sent to the server as a command sender go to the log as plain text.
      LOGGER.info(ichatcomponent.getPlainText());
   }

   @Override
   public boolean applyOption(int i, String s) {
      return true;
   }

   public CommandManager getCommandManager() {
      return commandManager;
   }

   public KeyPair getKeyPair() {
      return keyPair;
   }

   public String getServerOwner() {
      return serverOwner;
   }

   public void setServerOwner(String s) {
      serverOwner = s;
   }

   public boolean hasServerOwner() {
      return serverOwner != null;
   }

   public String getFolderName() {
      return folderName;
   }

   public void setFolderName(String s) {
      folderName = s;
   }

   public void setWorldName(String s) {
      worldName = s;
   }

   public String getWorldName() {
      return worldName;
   }

   public void setKeyPair(KeyPair keypair) {
      keyPair = keypair;
   }

   /**
    * Level data marked hidden is forced to HARD with both spawn flags set; with an owner the first
    * flag is whether the world's resulting difficulty is not PEACEFUL; otherwise the flags come
    * from shouldSaveOnStop and spawnMonsters.
    */
   public void setDifficulty(Difficulty difficulty) {
      boolean flag2 = spinFlag;
      for(int i = 0; i < worlds.length; ++i) {
         BasePiece world = worlds[i];
         if (world != null) {
            if (world.getLevelData().isHidden()) {
               world.getLevelData().setDifficulty(Difficulty.HARD);
               world.setSpawnFlags(true, true);
            } else {
               if (hasServerOwner()) {
                  world.getLevelData().setDifficulty(difficulty);
                  boolean flag = world.getDifficulty() != Difficulty.PEACEFUL;
                  world.setSpawnFlags(flag, true);
               } else {
                  world.getLevelData().setDifficulty(difficulty);
                  world.setSpawnFlags(shouldSaveOnStop(), spawnMonsters);
               }
            }
         }
         if (flag2)
        	 break;
      }
   }

   protected boolean shouldSaveOnStop() {
      return true;
   }

   public boolean isOnlineMode() {
      return onlineMode;
   }

   public void setOnlineMode(boolean flag) {
      onlineMode = flag;
   }

   public void setBonusChestEnabled(boolean enabled) {
      bonusChestEnabled = enabled;
   }

   public DataStore getWorldStorage() {
      return worldStorage;
   }

   /**
    * Sets worldsUnloaded first so later saves and stopServer skip, clears the world store, flushes
    * each world and then halts the run loop.
    */
   public void unloadWorlds() {
	   boolean flag2 = spinFlag;
      worldsUnloaded = true;
      getWorldStorage().clearAll();

      for(int i = 0; i < worlds.length; ++i) {
         BasePiece t = worlds[i];
         if (t != null) {
            t.flush();
         }
         if (flag2)
        	 break;
      }

      getWorldStorage().containsKey(worlds[0].getSaveHandler().getWorldName());
      halt();
   }

   public String getLastSavedMessage() {
      return lastSavedMessage;
   }

   public void setLastSavedMessage(String s) {
      lastSavedMessage = s;
   }

   /**
    * Fills the reporter with server-wide stats and then one set per world, whose keys combine a
    * prefix, a running index and a suffix from the string table.
    */
   @Override
   public void onAdded(MetricsReporter reporter) {
	   boolean flag2 = spinFlag;
      reporter.setStat(strings[74], false);
      reporter.setStat(strings[65], 0);
      reporter.setStat(strings[62], getCurrentPlayerCount());
      reporter.setStat(strings[67], getMaxPlayers());
      reporter.setStat(strings[72], playerList.getAllProfiles().length);
      reporter.setStat(strings[60], spawnAnimals);
      reporter.setStat(strings[61], isSaving() ? strings[66] : strings[70]);
      reporter.setStat(strings[63], (currentTimeMillis() - reporter.getInterval()) / 60L * 1000L);
      // Averages the nanosecond ring buffer and scales to milliseconds: 25,000,000 ns becomes 25.
      reporter.setStat(strings[59], (int)(MathHelper.average(tickTimes) * 1.0E-6));
      int i = 0;

      // The index i counts only non-null worlds, so per-world keys stay dense, and the final value
      // is stored as the world count.
      for(int j = 0; j < worlds.length; ++j) {
         if (worlds[j] != null) {
            BasePiece t = worlds[j];
            DataRecord levelData = t.getLevelData();
            reporter.setStat(strings[64] + i + strings[71], t.dimensionId);
            reporter.setStat(strings[64] + i + strings[68], levelData.getGameMode());
            reporter.setStat(strings[64] + i + strings[77], t.getDifficulty());
            reporter.setStat(strings[64] + i + strings[76], levelData.isHidden());
            reporter.setStat(strings[64] + i + strings[58], levelData.getWorldType().getLabel());
            reporter.setStat(strings[64] + i + strings[75], levelData.getWorldType().getLevel());
            reporter.setStat(strings[64] + i + strings[57], viewDistance);
            reporter.setStat(strings[64] + i + strings[73], t.chunkSource.getDifficulty());
            ++i;
         }
         if (flag2)
        	 break;
      }

      reporter.setStat(strings[69], i);
      if (Entity.sharedCounter == 0) {
         return;
      }
      spinFlag = !flag2;
   }

   /**
    * Queues stats describing the host: whether there is an owner, the version, whether the
    * graphics environment is headless, and demo mode.
    */
   @Override
   public void onRemoved(MetricsReporter reporter) {
      reporter.setPendingStat(strings[44], hasServerOwner());
      reporter.setPendingStat(strings[41], getVersion());
      reporter.setPendingStat(strings[45], GraphicsEnvironment.isHeadless() ? strings[42] : strings[40]);
      reporter.setPendingStat(strings[43], isDemo());
   }

   @Override
   public boolean isActive() {
      return true;
   }

   public abstract boolean isDemo();

   public boolean isSpawnAnimals() {
      return spawnAnimals;
   }

   public void setSpawnAnimals(boolean flag) {
      spawnAnimals = flag;
   }

   public boolean isSpawnMonsters() {
      return spawnMonsters;
   }

   public void setSpawnMonsters(boolean flag) {
      spawnMonsters = flag;
   }

   public boolean isPvpEnabled() {
      return pvpEnabled;
   }

   public void setPvpEnabled(boolean flag) {
      pvpEnabled = flag;
   }

   public boolean isFlightAllowed() {
      return flightAllowed;
   }

   public void setFlightAllowed(boolean flag) {
      flightAllowed = flag;
   }

   public boolean isCommandBlockEnabled() {
      return commandBlocksEnabled;
   }

   public void setCommandBlocksEnabled(boolean flag) {
      commandBlocksEnabled = flag;
   }

   public abstract boolean hasBonusChest();

   public void setBuildLimit(int buildLimit) {
      this.buildLimit = buildLimit;
   }

   public String getServerTitle() {
      return serverTitle;
   }

   public void setServerTitle(String s) {
      serverTitle = s;
   }

   public int getViewDistance() {
      return viewDistance;
   }

   public void setViewDistance(int i) {
      viewDistance = i;
   }

   public PlayerList getPlayerList() {
      return playerList;
   }

   public void setPlayerList(PlayerList playerlist) {
      playerList = playerlist;
   }

   /**
    * Goes through getInstance rather than this, so it changes the worlds of the most recently
    * constructed server.
    */
   public void setGameMode(DifficultyMode gameMode) {
	   boolean flag2 = spinFlag;
      for(int i = 0; i < worlds.length; ++i) {
         getInstance().worlds[i].getLevelData().setGameMode(gameMode);
         if (flag2)
        	 break;
      }

   }

   public ChannelServer getNetworkServer() {
      return networkServer;
   }

   public boolean hasTickedPlayers() {
      return hasTickedPlayers;
   }

   public boolean isSaving() {
      return false;
   }

   public abstract String openToLan(DifficultyMode gameMode, boolean allowCheats);

   public int getTickCounter() {
      return tickCounter;
   }

   public void requestSave() {
      saveRequested = true;
   }

   public MetricsReporter getSnooper() {
      return snooper;
   }

   @Override
   public BlockPos getSenderPosition() {
      return BlockPos.ORIGIN;
   }

   @Override
   public World getSenderWorld() {
      return worlds[0];
   }

   @Override
   public Entity getSenderEntity() {
      return null;
   }

   public int getSpawnProtection() {
      return 16;
   }

   public boolean canPlaceAt(World world, BlockPos blockpos, Player entityhuman) {
      return false;
   }

   public boolean isResourcePackRequired() {
      return resourcePackRequired;
   }

   public Proxy getProxy() {
      return proxy;
   }

   /**
    * Wall-clock source for the run loop, spawn preload progress and metrics; tick timing uses
    * System.nanoTime instead.
    */
   public static long currentTimeMillis() {
      return System.currentTimeMillis();
   }

   public int getPlayerIdleTimeout() {
      return playerIdleTimeout;
   }

   public void setPlayerIdleTimeout(int i) {
      playerIdleTimeout = i;
   }

   @Override
   public ChatComponent getSenderDisplayName() {
      return new ChatComponentText(getName());
   }

   public boolean isNetworkEnabled() {
      return true;
   }

   public MinecraftSessionService getSessionService() {
      return sessionService;
   }

   public GameProfileRepository getProfileRepository() {
      return profileRepository;
   }

   public UserCache getUserCache() {
      return userCache;
   }

   public ItemSlotHolder getStatusResponse() {
      return statusResponse;
   }

   public void resetStatusTime() {
      lastStatusTime = 0L;
   }

   /**
    * Asks worlds 0, 1 and 2 in turn and returns the first match, or null when none holds the UUID.
    */
   public Entity findEntity(UUID uuid) {
	   boolean flag2 = spinFlag;
      BasePiece[] allWorlds = worlds;
      int length = allWorlds.length;

      for(int index = 0; index < length; ++index) {
         BasePiece world = allWorlds[index];
         if (world != null) {
            Entity entity = world.findEntity(uuid);
            if (entity != null) {
               return entity;
            }
         }
         if (flag2)
        	 break;
      }

      return null;
   }

   @Override
   public boolean isFeedbackEnabled() {
      return true;
   }

public static Logger getLogger() {
	return LOGGER;
}

public static PlayerList getPlayerListOf(MinecraftServer server) {
	return server.playerList;
}
   
   static {
      // Runs before any constructor; strings must be assigned before serverDir reads index 79, and
      // LOGGER before the first instance logs.
      String[] encoded = new String[] {
         "", "", "", "", "", "", "", "", "", "",
         "", "", "", "", "", "", "", "", "", "",
         "", "", "", "", "", "", "", "", "", "",
         "", "", "", "", "", "", "", "", "", "",
         "", "", "", "", "", "", "", "", "", "",
         "", "", "", "", "", "", "", "", "", "",
         "", "", "", "", "", "", "", "", "", "",
         "", "", "", "", "", "", "", "", "", ""
      };
      // Eighty slots, one per encoded entry; the loop reads encoded[index] for each, so both
      // arrays must keep that length.
      String[] decoded = new String[80];

      for(int index = 0; index < decoded.length; ++index) {
         char[] chars = encoded[index].toCharArray();
         int position = 0;

         // XOR with a five-value rolling key
         while (position < chars.length) {
            int key;
            switch(position % 5) {
            case 0:
               key = 20;
               break;
            case 1:
               key = 50;
               break;
            case 2:
               key = 68;
               break;
            case 3:
               key = 47;
               break;
            default:
               key = 93;
            }

            chars[position] = (char)(chars[position] ^ key);
            ++position;
         }

         // Interned so that equal table entries share a single String instance.
         decoded[index] = (new String(chars)).intern();
      }

      strings = decoded;
      LOGGER = LogManager.getLogger();
      serverDir = new File(strings[79]);
   }
}
