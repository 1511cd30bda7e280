package CysaRen;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

// A world as the server runs it: one dimension of the save, its chunks read from the save or generated,
// its time moved on each tick, and its level data, map data and chunks written back.
public class BasePiece extends World {
   protected final MinecraftServer server;
   public final int dimensionId;
   public ServerChunkProvider chunkSource;
   private final EntityTracker entityTracker = new EntityTracker(this);
   private final PlayerChunkMap playerChunkMap = new PlayerChunkMap(this);
   // set while saving is turned off: nothing of the world is written
   public boolean suspended;
   private boolean spawnMonsters = true;
   private boolean spawnAnimals = true;

   public BasePiece(MinecraftServer server, WorldSaveSource saveHandler, DataRecord info, int dimension, SectionProfiler profiler) {
      super(saveHandler, info, SkyRenderer.createForType(dimension), profiler, false);
      this.server = server;
      this.dimensionId = dimension;
      this.worldAccess = this.createChunkProvider();
   }

   @Override
   protected WorldAccess createChunkProvider() {
      this.chunkSource = new ServerChunkProvider(this, this.saveHandler.getChunkLoader(this.dimension), this.dimension.createRenderer());
      return this.chunkSource;
   }

   // opens the world's map data and its village clusters
   public World resolveChild() {
      this.mapStorage = new FileBackedRegistry(this.saveHandler);
      String key = ClusterManager.nameFor(this.dimension);
      ClusterManager clusters = (ClusterManager)this.mapStorage.loadEntry(ClusterManager.class, key);
      if (clusters == null) {
         this.clusterManager = new ClusterManager(this);
         this.mapStorage.register(key, this.clusterManager);
      } else {
         this.clusterManager = clusters;
         this.clusterManager.setWorld(this);
      }
      return this;
   }

   // a world whose level data is not yet marked initialised gets its spawn point, once
   public void init(ComponentParams settings) {
      if (!this.worldInfo.isInitialized()) {
         this.setSpawnPoint(this.getTopSolidOrLiquidBlock(new BlockPos(0, 0, 0)));
         this.worldInfo.setInitialized(true);
      }
   }

   public WorldSaveSource getSaveHandler() {
      return this.saveHandler;
   }

   public EntityTracker getEntityTracker() {
      return this.entityTracker;
   }

   public PlayerChunkMap getBlockTracker() {
      return this.playerChunkMap;
   }

   // the block entities standing within the box, its upper corner not included
   public List getBlockEntitiesIn(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
      List found = new ArrayList();
      Iterator iterator = this.blockEntityList.iterator();
      while (iterator.hasNext()) {
         BlockEntity blockEntity = (BlockEntity)iterator.next();
         BlockPos pos = blockEntity.pos;
         if (pos.getX() >= minX && pos.getY() >= minY && pos.getZ() >= minZ && pos.getX() < maxX && pos.getY() < maxY && pos.getZ() < maxZ) {
            found.add(blockEntity);
         }
      }
      return found;
   }

   public FileBackedRegistry getMapStorage() {
      return this.mapStorage;
   }

   public void setSpawnFlags(boolean monsters, boolean animals) {
      this.spawnMonsters = monsters;
      this.spawnAnimals = animals;
   }

   // true when there are players and all of them sleep, so the night may pass
   public boolean isPaused() {
      if (this.playerEntities.isEmpty()) {
         return false;
      }
      Iterator iterator = this.playerEntities.iterator();
      while (iterator.hasNext()) {
         if (!((Player)iterator.next()).isPlayerSleeping()) {
            return false;
         }
      }
      return true;
   }

   public Entity findEntity(UUID id) {
      return this.findPlayer(id);
   }

   // block ticks, then the clock moves on, the chunks near players get random ticks, the villages are kept and unused chunks go
   @Override
   public void tick() {
      super.tick();
      this.setTotalTime(this.getTotalTime() + 1L);
      this.setDayTime(this.getDayTime() + 1L);
      this.loadNearbyChunks();
      Iterator iterator = this.chunkCells.iterator();
      while (iterator.hasNext()) {
         GridCell cell = (GridCell)iterator.next();
         this.tickChunk(cell.cellX * 16, cell.cellZ * 16, this.getChunk(cell.cellX, cell.cellZ));
      }
      this.clusterManager.tick();
      this.playerChunkMap.tick();
      this.chunkSource.tick();
   }

   public CrashReportCategory addReport(CrashReport report) {
      CrashReportCategory category = report.makeCategory("World in use");
      category.addDetail("World name", this.worldInfo.getTitle());
      category.addDetail("Dimension", Integer.valueOf(this.dimensionId));
      category.addDetail("Players", this.playerEntities.size() + " in this world");
      category.addDetail("Chunk source", this.chunkSource.getName());
      return category;
   }

   // writes the level data, with the host player's data where there is a host, and the map data
   protected void onLoad() {
      this.saveHandler.saveLevelDataWithTag(this.worldInfo, this.server.getPlayerList().getHostPlayerData());
      this.mapStorage.updateAll();
   }

   // writes the level and its chunks (all of them, or a share) unless saving is off
   public void save(boolean all, ChatListener progress) throws LoadException {
      if (!this.suspended) {
         this.checkSessionLock();
         this.onLoad();
         this.chunkSource.canPlaceAt(all, progress);
      }
   }

   // writes out what is still queued for the save
   public void flush() {
      this.chunkSource.flush();
      this.saveHandler.flush();
   }
}
