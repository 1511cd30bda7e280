package CysaRen;

import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

/**
 * A world of {@link Chunk}s, got from its chunk provider, holding blocks and their metadata and block
 * entities, with the entities and players in it, its time and random, and the listeners that hear of each
 * change.
 */
public abstract class World implements DataAccessor {
    public final Random random = new Random();
    public final Random rand = this.random;
    public final Random rng = this.random;
    public final Random randomUtil = this.random;
    public final boolean isRemote;
    public final boolean isClientSide;
    public final boolean isClient;
    public final List entityList = new ArrayList();
    public final List playerEntities = new ArrayList();
    protected final List pendingRemoval = new ArrayList();
    public final List blockEntityList = new ArrayList();
    protected final List worldListeners = new ArrayList();
    protected final Set chunkCells = new HashSet();
    protected WorldAccess worldAccess;
    public final SectionProfiler profiler;
    protected final Map entitiesById = new HashMap();
    private final TreeSet scheduledTicks = new TreeSet((a, b) -> {
        ScheduledTick first = (ScheduledTick) a;
        ScheduledTick second = (ScheduledTick) b;
        int order = Long.compare(first.tick, second.tick);
        return order != 0 ? order : Long.compare(first.pos.toLong(), second.pos.toLong());
    });
    private final List blockEvents = new ArrayList();
    protected final WorldSaveSource saveHandler;
    /** The dimension this world is: its sky, light levels, biomes and chunk generator. */
    public final SkyRenderer dimension;
    /** Data of this world saved under a name beside its chunks, as the state of its structures. */
    protected FileBackedRegistry mapStorage;
    /** The villages of this world, found by their doors. */
    protected ClusterManager clusterManager;
    protected DataRecord worldInfo;
    private int skylightSubtracted;
    protected ScoreAggregate scoreboard = new ScoreAggregate();

    protected World(WorldSaveSource saveHandler, DataRecord worldInfo, SkyRenderer dimension, SectionProfiler profiler, boolean isRemote) {
        this.saveHandler = saveHandler;
        this.worldInfo = worldInfo;
        this.dimension = dimension;
        this.profiler = profiler;
        this.isRemote = isRemote;
        this.isClientSide = isRemote;
        this.isClient = isRemote;
        this.dimension.registerWorld(this);
    }

    /** The data saved under the name; null where there is none yet. */
    public NamedToggle loadSavedData(Class type, String name) {
        return this.mapStorage.loadEntry(type, name);
    }

    public void setSavedData(String name, NamedToggle data) {
        this.mapStorage.register(name, data);
    }

    /** Where this world's biomes come from. */
    public CloudRenderer getBiomeSource() {
        return this.dimension.cloudRenderer;
    }

    /** Where the sun stands now, as a share of a full turn. */
    public float getCelestialAngle(float partialTicks) {
        return this.dimension.getCelestialAngle(this.getDayTime(), partialTicks);
    }

    /**
     * The world's random, seeded from the world seed, a region's coordinates and a salt: a region always draws
     * the same numbers.
     */
    public Random getChunkRandom(int x, int z, int salt) {
        this.random.setSeed((long) x * 0x4F9939F508L + (long) z * 0x1EF1565BD5L + this.getSeed() + (long) salt);
        return this.random;
    }

    /** Gives the block at pos its tick now, not when it is due. */
    public void tickBlock(BlockState block, BlockPos pos, Random rand) {
        block.updateTick(this, pos, rand);
    }

    /** The top block of pos's column, looking up from sea level to the first block with air above it. */
    public BlockState getGroundBlock(BlockPos pos) {
        BlockPos ground = new BlockPos(pos.getX(), 63, pos.getZ());
        while (!this.isAir(ground.up())) {
            ground = ground.up();
        }
        return this.getBlockState(ground);
    }

    /** Makes the provider that loads or generates this world's chunks. */
    protected abstract WorldAccess createChunkProvider();

    public boolean isRemote() {
        return this.isRemote;
    }

    /** Whether the block at pos has a solid top to stand or rest things on: an opaque full cube. */
    public static boolean doesBlockHaveSolidTopSurface(IBlockAccess world, BlockPos pos) {
        BlockState state = world.getBlockState(pos);
        return state.isOpaqueCube() && state.isFullCube();
    }

    public static boolean hasSolidTop(IBlockAccess world, BlockPos pos) {
        return doesBlockHaveSolidTopSurface(world, pos);
    }

    public static boolean isSolidAt(IBlockAccess world, BlockPos pos) {
        return doesBlockHaveSolidTopSurface(world, pos);
    }

    public static boolean isSolidBelow(IBlockAccess world, BlockPos pos) {
        return doesBlockHaveSolidTopSurface(world, pos);
    }

    public static boolean isSolidGround(IBlockAccess world, BlockPos pos) {
        return doesBlockHaveSolidTopSurface(world, pos);
    }

    public static boolean isSafe(IBlockAccess world, BlockPos pos) {
        return doesBlockHaveSolidTopSurface(world, pos);
    }

    public static boolean isSpaceFree(IBlockAccess world, BlockPos pos) {
        return doesBlockHaveSolidTopSurface(world, pos);
    }

    public static boolean canPlaceAt(IBlockAccess world, BlockPos pos) {
        return doesBlockHaveSolidTopSurface(world, pos);
    }

    public boolean isValidPosition(BlockPos pos) {
        return pos.getX() >= -30000000 && pos.getZ() >= -30000000 && pos.getX() < 30000000 && pos.getZ() < 30000000 && pos.getY() >= 0 && pos.getY() < 256;
    }

    public boolean isChunkLoaded(int chunkX, int chunkZ) {
        return this.worldAccess.isChunkLoaded(chunkX, chunkZ);
    }

    public Chunk getChunk(int chunkX, int chunkZ) {
        return this.worldAccess.getChunk(chunkX, chunkZ);
    }

    public Chunk getChunk(BlockPos pos) {
        return this.getChunk(pos.getX() >> 4, pos.getZ() >> 4);
    }

    public Chunk getChunkAt(BlockPos pos) {
        return this.getChunk(pos);
    }

    public boolean isLoaded(BlockPos pos) {
        return this.isValidPosition(pos) && this.isChunkLoaded(pos.getX() >> 4, pos.getZ() >> 4);
    }

    public boolean isBlockLoaded(BlockPos pos) {
        return this.isLoaded(pos);
    }

    public boolean isAreaLoaded(BlockPos pos) {
        return this.isLoaded(pos);
    }

    public boolean isAreaLoaded(BlockPos from, BlockPos to) {
        if (to.getY() < 0 || from.getY() >= 256) {
            return false;
        }
        for (int chunkX = from.getX() >> 4; chunkX <= to.getX() >> 4; ++chunkX) {
            for (int chunkZ = from.getZ() >> 4; chunkZ <= to.getZ() >> 4; ++chunkZ) {
                if (!this.isChunkLoaded(chunkX, chunkZ)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return this.isValidPosition(pos) ? this.getChunk(pos).getBlockState(pos) : Blocks.air;
    }

    @Override
    public BlockState getBlock(BlockPos pos) {
        return this.getBlockState(pos);
    }

    public BlockState getBlockAt(BlockPos pos) {
        return this.getBlockState(pos);
    }

    public BlockState getState(BlockPos pos) {
        return this.getBlockState(pos);
    }

    @Override
    public BlockState getStatus(BlockPos pos) {
        return this.getBlockState(pos);
    }

    @Override
    public int getMetadata(BlockPos pos) {
        return this.isValidPosition(pos) ? this.getChunk(pos).getMetadata(pos) : 0;
    }

    public int getBlockMeta(BlockPos pos) {
        return this.getMetadata(pos);
    }

    public int getBlockMetadata(BlockPos pos) {
        return this.getMetadata(pos);
    }

    public int getData(BlockPos pos) {
        return this.getMetadata(pos);
    }

    public int getMeta(BlockPos pos) {
        return this.getMetadata(pos);
    }

    @Override
    public int getLevel(BlockPos pos) {
        return this.getMetadata(pos);
    }

    @Override
    public BlockEntity getContents(BlockPos pos) {
        return this.getBlockEntity(pos);
    }

    @Override
    public boolean hasValue(BlockPos pos) {
        return this.isAir(pos);
    }

    /** Packed light at pos: sky light in bits 20 up, block light (at least minBlockLight) in bits 4 up. */
    @Override
    public int setValue(BlockPos pos, int minBlockLight) {
        int sky = this.canSeeSky(pos) ? 15 - this.skylightSubtracted : 0;
        int block = Math.max(minBlockLight, this.getBlockState(pos).getLightValue());
        return sky << 20 | block << 4;
    }

    /** The biome of pos's column, as its chunk holds it. */
    public Biome getBiome(BlockPos pos) {
        return Biome.getById(this.getChunk(pos).getBiomeArray()[(pos.getZ() & 15) << 4 | pos.getX() & 15] & 255);
    }

    @Override
    public Biome getKind(BlockPos pos) {
        return this.getBiome(pos);
    }

    /** Whether this world keeps block levels beyond those of its chunks; it does not. */
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public int getStrongPower(BlockPos pos, Facing side) {
        return this.getBlockState(pos).isProvidingStrongPower(this, pos, side);
    }

    /** The strongest power any neighbour gives pos directly. */
    public int getStrongPower(BlockPos pos) {
        int power = 0;
        for (Facing side : Facing.values()) {
            power = Math.max(power, this.getStrongPower(pos.offsetByDirectionOne(side), side));
        }
        return power;
    }

    public int getPower(BlockPos pos) {
        return this.getStrongPower(pos);
    }

    /** Power the block at pos gives towards side: a full cube passes on the power it gets, others their own. */
    public int getRedstonePower(BlockPos pos, Facing side) {
        BlockState state = this.getBlockState(pos);
        return state.isNormalCube() ? this.getStrongPower(pos) : state.isProvidingWeakPower(this, pos, side);
    }

    @Override
    public int compareWith(BlockPos pos, Facing side) {
        return this.getRedstonePower(pos, side);
    }

    /** The strongest power reaching pos from any side. */
    public int getRedstonePower(BlockPos pos) {
        int power = 0;
        for (Facing side : Facing.values()) {
            power = Math.max(power, this.getRedstonePower(pos.offsetByDirectionOne(side), side));
        }
        return power;
    }

    public boolean isBlockPowered(BlockPos pos) {
        return this.getRedstonePower(pos) > 0;
    }

    /** Whether the block at pos is a full cube; fallback answers for a position not loaded. */
    public boolean isSidePowered(BlockPos pos, boolean fallback) {
        return this.isLoaded(pos) ? this.getBlockState(pos).isNormalCube() : fallback;
    }

    public boolean isAir(BlockPos pos) {
        return this.getBlockState(pos) == Blocks.air;
    }

    public boolean isAirBlock(BlockPos pos) {
        return this.isAir(pos);
    }

    public boolean isEmpty(BlockPos pos) {
        return this.isAir(pos);
    }

    /** Whether the block at pos gets redstone power (the TNT block primes on it). */
    public boolean hasBlock(BlockPos pos) {
        return this.isBlockPowered(pos);
    }

    /**
     * Sets the block and its metadata. Flag 1 notifies the neighbours, flag 2 tells the listeners so that
     * the change is sent and redrawn. The old block is broken and the new one added; a block that has a
     * block entity gets a new one.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int meta, int flags) {
        if (!this.isValidPosition(pos)) {
            return false;
        }
        Chunk chunk = this.getChunk(pos);
        BlockState previous = chunk.getBlockState(pos);
        int previousMeta = chunk.getMetadata(pos);
        if (previous == state && previousMeta == meta) {
            return false;
        }
        chunk.setBlock(pos, state, meta);
        if (previous != state) {
            if (!this.isRemote) {
                previous.breakBlock(this, pos, previous, previousMeta);
            }
            this.removeBlockEntity(pos);
            if (!this.isRemote) {
                state.onBlockAdded(this, pos);
            }
            if (state.hasTileEntity()) {
                BlockEntity blockEntity = state.createNewTileEntity(this, meta);
                if (blockEntity != null) {
                    this.setBlockEntity(pos, blockEntity);
                }
            }
        }
        if ((flags & 2) != 0) {
            this.markBlockForUpdate(pos);
        }
        if ((flags & 1) != 0 && !this.isRemote) {
            this.notifyNeighbors(pos, state);
        }
        return true;
    }

    public boolean setBlock(BlockPos pos, BlockState state, int meta) {
        return this.setBlock(pos, state, meta, 3);
    }

    public boolean setBlock(BlockPos pos, BlockState state) {
        return this.setBlock(pos, state, 0, 3);
    }

    public boolean setBlockState(BlockPos pos, BlockState state, int meta, int flags) {
        return this.setBlock(pos, state, meta, flags);
    }

    public boolean setBlockState(BlockPos pos, BlockState state) {
        return this.setBlock(pos, state, 0, 3);
    }

    public boolean setMetadata(BlockPos pos, int meta, int flags) {
        if (!this.isValidPosition(pos) || this.getMetadata(pos) == (meta & 15)) {
            return false;
        }
        Chunk chunk = this.getChunk(pos);
        chunk.setMetadata(pos, meta);
        if ((flags & 2) != 0) {
            this.markBlockForUpdate(pos);
        }
        if ((flags & 1) != 0 && !this.isRemote) {
            this.notifyNeighbors(pos, chunk.getBlockState(pos));
        }
        return true;
    }

    public boolean setBlockMetadata(BlockPos pos, int meta, int flags) {
        return this.setMetadata(pos, meta, flags);
    }

    public boolean setMeta(BlockPos pos, int meta, int flags) {
        return this.setMetadata(pos, meta, flags);
    }

    public boolean setBlockMeta(BlockPos pos, int meta, int flags) {
        return this.setMetadata(pos, meta, flags);
    }

    public boolean setLevel(BlockPos pos, int meta, int flags) {
        return this.setMetadata(pos, meta, flags);
    }

    public boolean setAir(BlockPos pos) {
        return this.setBlock(pos, Blocks.air, 0, 3);
    }

    public boolean removeBlock(BlockPos pos) {
        return this.setAir(pos);
    }

    public boolean setBlockToAir(BlockPos pos) {
        return this.setAir(pos);
    }

    public boolean clearBlock(BlockPos pos) {
        return this.setAir(pos);
    }

    /** Breaks the block with its sound and particles (event 2001), dropping it as items if asked. */
    public boolean destroyBlock(BlockPos pos, boolean drop) {
        BlockState state = this.getBlockState(pos);
        if (state == Blocks.air) {
            return false;
        }
        int meta = this.getMetadata(pos);
        this.playAuxSFX(2001, pos, BlockState.getId(state) + (meta << 12));
        if (drop) {
            state.dropBlockAsItem(this, pos, meta, 0);
        }
        return this.setAir(pos);
    }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) {
        return this.isValidPosition(pos) ? this.getChunk(pos).getBlockEntity(pos) : null;
    }

    @Override
    public BlockEntity getTileEntity(BlockPos pos) {
        return this.getBlockEntity(pos);
    }

    public void setBlockEntity(BlockPos pos, BlockEntity blockEntity) {
        this.removeBlockEntity(pos);
        blockEntity.setPos(pos);
        blockEntity.validate();
        this.getChunk(pos).addTileEntity(blockEntity);
        this.blockEntityList.add(blockEntity);
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity blockEntity = this.getChunk(pos).removeBlockEntity(pos);
        if (blockEntity != null) {
            blockEntity.invalidate();
            this.blockEntityList.remove(blockEntity);
        }
    }

    /** Tells the six neighbours of pos that the block there changed. */
    public void notifyNeighbors(BlockPos pos, BlockState changed) {
        for (Facing side : Facing.values()) {
            this.notifyBlockOfStateChange(pos.offsetByDirectionOne(side), changed);
        }
    }

    /** Tells the neighbours of pos, all but the one on the skipped side, that the block there changed. */
    public void notifyNeighborsOfStateExcept(BlockPos pos, BlockState changed, Facing skipped) {
        for (Facing side : Facing.values()) {
            if (side != skipped) {
                this.notifyBlockOfStateChange(pos.offsetByDirectionOne(side), changed);
            }
        }
    }

    /** Tells the neighbours of pos that the block there changed. */
    public void notifyNeighbors(BlockPos pos) {
        this.notifyNeighbors(pos, this.getBlockState(pos));
    }

    public void notifyNeighborsOfStateChange(BlockPos pos, BlockState changed) {
        this.notifyNeighbors(pos, changed);
    }

    public void notifyBlockChange(BlockPos pos, BlockState changed) {
        this.notifyNeighbors(pos, changed);
    }

    public void notifyBlockOfStateChange(BlockPos pos, BlockState changed) {
        if (!this.isRemote && this.isLoaded(pos)) {
            this.getBlockState(pos).onNeighborBlockChange(this, pos, changed);
        }
    }

    public void addListener(GuiGraphics listener) {
        this.worldListeners.add(listener);
    }

    public void setListener(GuiGraphics listener) {
        this.worldListeners.add(listener);
    }

    public void removeListener(GuiGraphics listener) {
        this.worldListeners.remove(listener);
    }

    public void markBlockForUpdate(BlockPos pos) {
        for (Object listener : this.worldListeners) {
            ((GuiGraphics) listener).pushState(pos);
        }
    }

    public void markRangeDirty(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        for (Object listener : this.worldListeners) {
            ((GuiGraphics) listener).setViewport(minX, minY, minZ, maxX, maxY, maxZ);
        }
    }

    /** Highest y whose block is not air in the column of pos, as a position one above it. */
    public BlockPos getHeight(BlockPos pos) {
        int y = this.isChunkLoaded(pos.getX() >> 4, pos.getZ() >> 4) ? this.getChunk(pos).getHeight(pos.getX(), pos.getZ()) : 0;
        return new BlockPos(pos.getX(), y, pos.getZ());
    }

    public BlockPos getTopPos(BlockPos pos) {
        return this.getHeight(pos);
    }

    public BlockPos getHighestBlock(BlockPos pos) {
        return this.getHeight(pos);
    }

    /** First position above the topmost block that blocks movement. */
    public BlockPos getTopSolidOrLiquidBlock(BlockPos pos) {
        BlockPos current = this.getHeight(pos);
        while (current.getY() > 0) {
            BlockPos below = current.offsetByDirectionOne(Facing.DOWN);
            if (this.getBlockState(below).getMaterial().blocksMovement()) {
                break;
            }
            current = below;
        }
        return current;
    }

    public boolean canSeeSky(BlockPos pos) {
        return pos.getY() >= this.getHeight(pos).getY();
    }

    /** Whether it rains in this world now: the weather kept in its level data (the weather command sets it). */
    public boolean isRaining() {
        return this.worldInfo.isRaining();
    }

    /** Whether rain falls on pos: it rains, pos is open to the sky and its biome has rainfall. */
    public boolean isRainingAt(BlockPos pos) {
        return this.isRaining() && this.canSeeSky(pos) && this.getBiome(pos).canRain();
    }

    public int getSkylightSubtracted() {
        return this.skylightSubtracted;
    }

    /** The light of the kind at pos: full sky light where nothing stands above it (before the time of day's dimming), or the brightest block light around. */
    public int getLightValue(LightType type, BlockPos pos) {
        if (type == LightType.SKY) {
            return this.canSeeSky(pos.up()) ? 15 : 0;
        }
        int light = this.getBlockState(pos).getLightValue();
        for (Facing side : Facing.values()) {
            light = Math.max(light, this.getBlockState(pos.offsetByDirectionOne(side)).getLightValue() - 1);
        }
        return light;
    }

    /** The sun's angle in radians: the celestial angle as a share of a full turn. */
    public float getSunAngle(float partialTicks) {
        return this.getCelestialAngle(partialTicks) * (float) Math.PI * 2.0F;
    }

    /** Light at pos: full sky light under open sky less the time of day's dimming, else the brightest block around. */
    public int getLightLevel(BlockPos pos) {
        if (pos.getY() >= 256) {
            return 15 - this.skylightSubtracted;
        }
        int light = this.canSeeSky(pos) ? 15 - this.skylightSubtracted : 0;
        light = Math.max(light, this.getBlockState(pos).getLightValue());
        for (Facing side : Facing.values()) {
            light = Math.max(light, this.getBlockState(pos.offsetByDirectionOne(side)).getLightValue() - 1);
        }
        return light;
    }

    /** The light at pos as a share of full light, 0 to 1. */
    public float getBrightness(BlockPos pos) {
        return this.getLightLevel(pos) / 15.0F;
    }

    public int getBlockLightValue(BlockPos pos) {
        return this.getLightLevel(pos);
    }

    public boolean isDaytime() {
        return this.skylightSubtracted < 4;
    }

    /** Whether the player may change the block at pos: in a plain world every block; a server's world may guard some. */
    public boolean canInteract(Player player, BlockPos pos) {
        return true;
    }

    /** The world's saved facts: seed, spawn point, time of the world and of day, difficulty. */
    public ClusterManager getVillageCollection() {
        return this.clusterManager;
    }

    public java.util.Calendar getCalendar() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        return calendar;
    }

    public ScoreAggregate getScoreboard() {
        return this.scoreboard;
    }

    public DataRecord getWorldInfo() {
        return this.worldInfo;
    }

    public DataRecord getLevelData() {
        return this.worldInfo;
    }

    public long getSeed() {
        return this.worldInfo.getSeed();
    }

    public BlockPos getSpawnPoint() {
        return new BlockPos(this.worldInfo.getSpawnX(), this.worldInfo.getSpawnY(), this.worldInfo.getSpawnZ());
    }

    public void setSpawnPoint(BlockPos pos) {
        this.worldInfo.setSpawn(pos);
    }

    public long getTotalTime() {
        return this.worldInfo.getTotalTime();
    }

    public void setTotalTime(long time) {
        this.worldInfo.setTotalTime(time);
    }

    public long getTime() {
        return this.getTotalTime();
    }

    public long getDayTime() {
        return this.worldInfo.getDayTime();
    }

    public long getTickInterval() {
        return this.getDayTime();
    }

    public void setDayTime(long time) {
        this.worldInfo.setDayTime(time);
    }

    /** How hard the world is at a place, for a creature spawned there. */
    public ComfortScore getRegionInfo(BlockPos pos) {
        return new ComfortScore(this.getDifficulty());
    }

    /** The count of entities in the world, as the debug screen shows it. */
    public String getLoadedEntityInfo() {
        return "Entities: " + this.entityList.size();
    }

    public Difficulty getDifficulty() {
        return this.worldInfo.getDifficulty();
    }

    public GameRules getGameRules() {
        return new GameRules(this.worldInfo.getGameRules());
    }

    /** Asks for pos's block to be ticked after delay ticks, unless one is already waiting there. */
    public void scheduleUpdate(BlockPos pos, BlockState state, int delay) {
        if (this.isLoaded(pos) && !this.isRemote) {
            this.scheduledTicks.add(new ScheduledTick(pos, this.getTotalTime() + delay));
        }
    }

    /** Whether a tick is waiting at pos. */
    public boolean isBlockTickPending(BlockPos pos, BlockState state) {
        for (Object scheduled : this.scheduledTicks) {
            if (((ScheduledTick) scheduled).pos.equals(pos)) {
                return true;
            }
        }
        return false;
    }

    public void scheduleBlockUpdateWithPriority(BlockPos pos, BlockState state, int delay, int priority) {
        this.scheduleUpdate(pos, state, delay);
    }

    /** The ticks waiting in the chunk's columns (for saving it); taken off the queue when remove is set. */
    public List getEntityEntries(Chunk chunk, boolean remove) {
        List found = null;
        for (Iterator iterator = this.scheduledTicks.iterator(); iterator.hasNext(); ) {
            ScheduledTick scheduled = (ScheduledTick) iterator.next();
            if (scheduled.pos.getX() >> 4 == chunk.xPosition && scheduled.pos.getZ() >> 4 == chunk.zPosition) {
                if (found == null) {
                    found = new ArrayList();
                }
                found.add(scheduled);
                if (remove) {
                    iterator.remove();
                }
            }
        }
        return found;
    }

    /** Queues a block event, handed to the block at pos at the end of the tick. */
    public void addBlockEvent(BlockPos pos, int id, int data) {
        this.addBlockEvent(pos, this.getBlockState(pos), id, data);
    }

    public void addBlockEvent(BlockPos pos, BlockState state, int id, int data) {
        this.blockEvents.add(new PlacementKey(pos, state, id, data));
    }

    public boolean spawnEntity(Entity entity) {
        return this.addEntity(entity);
    }

    public boolean addFreshEntity(Entity entity) {
        return this.addEntity(entity);
    }

    public boolean addEntity(Entity entity) {
        if (entity instanceof Player) {
            this.playerEntities.add(entity);
        }
        entity.world = this;
        entity.level = this;
        this.getChunk((int) Math.floor(entity.posX / 16.0D), (int) Math.floor(entity.posZ / 16.0D)).addEntity(entity);
        this.entityList.add(entity);
        this.entitiesById.put(entity.getEntityId(), entity);
        for (Object listener : this.worldListeners) {
            ((GuiGraphics) listener).drawEntity(entity);
        }
        return true;
    }

    /** Marks the entity dead; it leaves the lists when the entities are next ticked. */
    public void removeEntity(Entity entity) {
        entity.setDead();
        if (entity instanceof Player) {
            this.playerEntities.remove(entity);
        }
    }

    protected void unloadEntity(Entity entity) {
        this.pendingRemoval.add(entity);
    }

    protected void onEntityRemoved(Entity entity) {
        if (entity.addedToChunk && this.isChunkLoaded(entity.chunkX, entity.chunkZ)) {
            this.getChunk(entity.chunkX, entity.chunkZ).removeEntity(entity);
        }
        this.entitiesById.remove(entity.getEntityId());
        for (Object listener : this.worldListeners) {
            ((GuiGraphics) listener).drawEntityShadow(entity);
        }
    }

    public Entity getEntityById(int id) {
        return (Entity) this.entitiesById.get(id);
    }

    public Entity getEntity(int id) {
        return this.getEntityById(id);
    }

    public void setEntityState(Entity entity, byte state) {
        entity.handleStatus(state);
    }

    public void broadcastStatus(Entity entity, byte state) {
        this.setEntityState(entity, state);
    }

    public void broadcastEntityEvent(Entity entity, byte state) {
        this.setEntityState(entity, state);
    }

    /** Every entity other than except whose box meets box. */
    public List getEntitiesWithin(Entity except, BoundingBox box) {
        List found = new ArrayList();
        for (Object each : this.entityList) {
            Entity entity = (Entity) each;
            if (entity != except && !entity.dead && entity.getBoundingBox().intersects(box)) {
                found.add(entity);
            }
        }
        return found;
    }

    public List getEntitiesInBox(Entity except, BoundingBox box) {
        return this.getEntitiesWithin(except, box);
    }

    /** The entities other than except whose box meets box and that filter lets through. */
    public List getEntities(Entity except, BoundingBox box, Predicate filter) {
        List found = new ArrayList();
        for (Object each : this.getEntitiesWithin(except, box)) {
            if (filter == null || filter.apply(each)) {
                found.add(each);
            }
        }
        return found;
    }

    /** The entities of the type whose box meets box and that filter lets through. */
    public List getEntities(Class type, BoundingBox box, Predicate filter) {
        List found = new ArrayList();
        for (Object each : this.getEntitiesOfClass(type, box)) {
            if (filter == null || filter.apply(each)) {
                found.add(each);
            }
        }
        return found;
    }

    public List getEntities(Class type, BoundingBox box) {
        return this.getEntitiesOfClass(type, box);
    }

    /** Of the entities of the type in box, the one nearest to entity, or null. */
    public Entity findNearestEntity(Class type, BoundingBox box, Entity entity) {
        Entity nearest = null;
        double best = Double.MAX_VALUE;
        for (Object each : this.getEntitiesOfClass(type, box)) {
            Entity other = (Entity) each;
            double dist = entity.getDistanceSq(other);
            if (other != entity && dist <= best) {
                nearest = other;
                best = dist;
            }
        }
        return nearest;
    }

    public boolean checkNoEntityCollision(BoundingBox box) {
        return this.checkNoEntityCollision(box, null);
    }

    public List getCollidingBoxes(Entity entity, BoundingBox box) {
        return this.getCollidingBoundingBoxes(entity, box);
    }

    /** Whether any block the box touches is water or lava. */
    public boolean containsLiquid(BoundingBox box) {
        for (int x = (int) Math.floor(box.minX); x < (int) Math.floor(box.maxX + 1.0D); ++x) {
            for (int y = (int) Math.floor(box.minY); y < (int) Math.floor(box.maxY + 1.0D); ++y) {
                for (int z = (int) Math.floor(box.minZ); z < (int) Math.floor(box.maxZ + 1.0D); ++z) {
                    BlockState state = this.getBlockState(new BlockPos(x, y, z));
                    if (state == Blocks.water || state == Blocks.FLOWING_WATER || state == Blocks.lava || state == Blocks.flowingLava) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Whether no solid entity other than except stands in box. */
    public boolean checkNoEntityCollision(BoundingBox box, Entity except) {
        for (Object each : this.getEntitiesWithin(null, box)) {
            Entity entity = (Entity) each;
            if (!entity.dead && entity != except && entity.preventSpawn) {
                return false;
            }
        }
        return true;
    }

    /**
     * Whether block may be placed at pos against side: the block there must give way, the new block's box
     * must be free of entities (unless collisions are ignored), and the block must stand on that side.
     */
    public boolean canPlace(BlockState block, BlockPos pos, boolean ignoreCollision, Facing side, Entity entity, ItemStack stack) {
        BlockState present = this.getBlockState(pos);
        BoundingBox box = ignoreCollision ? null : block.getCollisionBoundingBox(this, pos);
        if (box != null && !this.checkNoEntityCollision(box, entity)) {
            return false;
        }
        return present.isReplaceable() && block.canPlaceBlockOnSide(this, pos, side);
    }

    public List getEntitiesOfClass(Class type, BoundingBox box) {
        List found = new ArrayList();
        for (Object each : this.getEntitiesWithin(null, box)) {
            if (type.isInstance(each)) {
                found.add(each);
            }
        }
        return found;
    }

    /** The nearest player within distance of the point (any distance if it is negative), or null. */
    public Player getClosestPlayer(double x, double y, double z, double distance) {
        Player closest = null;
        double best = -1.0D;
        for (Object each : this.playerEntities) {
            Player player = (Player) each;
            double dist = player.getDistanceSq(x, y, z);
            if ((distance < 0.0D || dist < distance * distance) && (best == -1.0D || dist < best)) {
                best = dist;
                closest = player;
            }
        }
        return closest;
    }

    public Player getClosestPlayer(Entity entity, double distance) {
        return this.getClosestPlayer(entity.posX, entity.posY, entity.posZ, distance);
    }

    public Player getClosestPlayerToEntity(Entity entity, double distance) {
        return this.getClosestPlayer(entity, distance);
    }

    public Player findNearestPlayer(Entity entity, double distance) {
        return this.getClosestPlayer(entity, distance);
    }

    /** The player in this world with the profile id, or null. */
    public Player findPlayer(UUID id) {
        for (Object player : this.playerEntities) {
            if (id.equals(((Player) player).getUuid())) {
                return (Player) player;
            }
        }
        return null;
    }

    public Player getPlayerByName(String name) {
        for (Object each : this.playerEntities) {
            Player player = (Player) each;
            if (name.equals(player.getName())) {
                return player;
            }
        }
        return null;
    }

    /**
     * A walkable way for entity to pos, searched no farther than range from it; null when it cannot get
     * nearer. Doors count as the blocks they are, open or shut.
     */
    public PathIterator2 findPath(Entity entity, BlockPos pos, float range, boolean canOpenDoors, boolean canSwim, boolean avoidWater, boolean canFloat) {
        return new PathSearch(this, entity, canSwim, avoidWater).find(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D, range);
    }

    /** A walkable way for entity to where target stands; see the form taking a position. */
    public PathIterator2 findPath(Entity entity, Entity target, float range, boolean canOpenDoors, boolean canSwim, boolean avoidWater, boolean canFloat) {
        return new PathSearch(this, entity, canSwim, avoidWater).find(target.posX, target.getBoundingBox().minY, target.posZ, range);
    }

    /** The boxes of blocks and of colliding entities that meet box, for moving entity. */
    public List getCollidingBoundingBoxes(Entity entity, BoundingBox box) {
        List boxes = new ArrayList();
        int minX = (int) Math.floor(box.minX);
        int maxX = (int) Math.floor(box.maxX + 1.0D);
        int minY = (int) Math.floor(box.minY);
        int maxY = (int) Math.floor(box.maxY + 1.0D);
        int minZ = (int) Math.floor(box.minZ);
        int maxZ = (int) Math.floor(box.maxZ + 1.0D);
        for (int x = minX; x < maxX; ++x) {
            for (int z = minZ; z < maxZ; ++z) {
                for (int y = minY - 1; y < maxY; ++y) {
                    BlockPos pos = new BlockPos(x, y, z);
                    this.getBlockState(pos).addCollisionBoxesToList(this, pos, box, boxes, entity);
                }
            }
        }
        for (Object each : this.getEntitiesWithin(entity, box.inflate(0.25D, 0.25D, 0.25D))) {
            Entity other = (Entity) each;
            if (other.canBeCollidedWith() && other.getBoundingBox().intersects(box)) {
                boxes.add(other.getBoundingBox());
            }
        }
        return boxes;
    }

    public void playSound(double x, double y, double z, String sound, float volume, float pitch) {
        for (Object listener : this.worldListeners) {
            ((GuiGraphics) listener).drawText(sound, x, y, z, volume, pitch);
        }
    }

    public void playSound(Entity entity, String sound, float volume, float pitch) {
        for (Object listener : this.worldListeners) {
            ((GuiGraphics) listener).drawText(sound, entity.posX, entity.posY, entity.posZ, volume, pitch);
        }
    }

    public void playSoundAtEntity(Entity entity, String sound, float volume, float pitch) {
        this.playSound(entity, sound, volume, pitch);
    }

    public void playSoundAtPos(double x, double y, double z, String sound, float volume, float pitch, boolean distanceDelay) {
        this.playSound(x, y, z, sound, volume, pitch);
    }

    public void spawnParticle(String name, double x, double y, double z, double motionX, double motionY, double motionZ) {
        for (Object listener : this.worldListeners) {
            ((GuiGraphics) listener).drawLabel(name, x, y, z, motionX, motionY, motionZ);
        }
    }

    /** Starts the burst a tag describes (a firework's); only a client world has anything to show. */
    public void spawnParticle(double x, double y, double z, double motionX, double motionY, double motionZ, NbtCompound tag) {
    }

    public void addParticle(String name, double x, double y, double z, double motionX, double motionY, double motionZ) {
        this.spawnParticle(name, x, y, z, motionX, motionY, motionZ);
    }

    /** Plays event type at pos for every listener except the one of player, who caused it. */
    public void playAuxSFX(Player player, int type, BlockPos pos, int data) {
        for (Object listener : this.worldListeners) {
            ((GuiGraphics) listener).drawPlayerSlot(player, type, pos, data);
        }
    }

    public void playAuxEffect(Player player, int type, BlockPos pos, int data) {
        this.playAuxSFX(player, type, pos, data);
    }

    public void playAuxSFX(int type, BlockPos pos, int data) {
        this.playAuxSFX(null, type, pos, data);
    }

    public void playEvent(int type, BlockPos pos, int data) {
        this.playAuxSFX(null, type, pos, data);
    }

    public void playEvent(Player player, int type, BlockPos pos, int data) {
        this.playAuxSFX(player, type, pos, data);
    }

    public void worldEvent(int type, BlockPos pos, int data) {
        this.playAuxSFX(null, type, pos, data);
    }

    public void levelEvent(int type, BlockPos pos, int data) {
        this.playAuxSFX(null, type, pos, data);
    }

    public void sendBlockBreakProgress(int breakerId, BlockPos pos, int progress) {
        for (Object listener : this.worldListeners) {
            ((GuiGraphics) listener).drawOverlay(breakerId, pos, progress);
        }
    }

    /**
     * The first block face the segment from start to end passes through, walking the blocks it crosses in
     * order; liquids count as full blocks when stopOnLiquid. Null when it meets none.
     */
    public ExecutionContext rayTrace(Vec3 start, Vec3 end, boolean stopOnLiquid) {
        int x = (int) Math.floor(start.x);
        int y = (int) Math.floor(start.y);
        int z = (int) Math.floor(start.z);
        int endX = (int) Math.floor(end.x);
        int endY = (int) Math.floor(end.y);
        int endZ = (int) Math.floor(end.z);
        double dx = end.x - start.x;
        double dy = end.y - start.y;
        double dz = end.z - start.z;
        int stepX = dx > 0.0D ? 1 : -1;
        int stepY = dy > 0.0D ? 1 : -1;
        int stepZ = dz > 0.0D ? 1 : -1;
        double deltaX = dx == 0.0D ? Double.MAX_VALUE : Math.abs(1.0D / dx);
        double deltaY = dy == 0.0D ? Double.MAX_VALUE : Math.abs(1.0D / dy);
        double deltaZ = dz == 0.0D ? Double.MAX_VALUE : Math.abs(1.0D / dz);
        double maxX = dx == 0.0D ? Double.MAX_VALUE : (stepX > 0 ? x + 1 - start.x : start.x - x) * deltaX;
        double maxY = dy == 0.0D ? Double.MAX_VALUE : (stepY > 0 ? y + 1 - start.y : start.y - y) * deltaY;
        double maxZ = dz == 0.0D ? Double.MAX_VALUE : (stepZ > 0 ? z + 1 - start.z : start.z - z) * deltaZ;
        for (int count = 0; count <= 256; ++count) {
            BlockPos pos = new BlockPos(x, y, z);
            BlockState state = this.getBlockState(pos);
            BoundingBox box = state.getCollisionBoundingBox(this, pos);
            boolean liquid = state == Blocks.water || state == Blocks.FLOWING_WATER || state == Blocks.lava || state == Blocks.flowingLava;
            if (stopOnLiquid && liquid) {
                box = new BoundingBox(x, y, z, x + 1, y + 1, z + 1);
            }
            if (box != null) {
                ExecutionContext hit = box.clip(start, end);
                if (hit != null) {
                    return new ExecutionContext(hit.position, hit.sideHit, pos);
                }
            }
            if (x == endX && y == endY && z == endZ) {
                break;
            }
            if (maxX < maxY && maxX < maxZ) {
                x += stepX;
                maxX += deltaX;
            } else if (maxY < maxZ) {
                y += stepY;
                maxY += deltaY;
            } else {
                z += stepZ;
                maxZ += deltaZ;
            }
        }
        return null;
    }

    public ExecutionContext rayTrace(Vec3 start, Vec3 end) {
        return this.rayTrace(start, end, false);
    }

    /** Sets how much the sky light is dimmed at the present time of day. */
    protected void initLighting() {
        float sun = (float) Math.cos((double) ((this.getDayTime() % 24000L) / 24000.0F) * Math.PI * 2.0D) * 2.0F + 0.5F;
        this.skylightSubtracted = (int) ((1.0F - Math.max(0.0F, Math.min(1.0F, sun))) * 10.0F);
    }

    /**
     * An explosion of the given strength at x, y, z. Rays from its centre clear every block whose
     * resistance they overcome; entities within twice the strength are hurt and thrown the more, the nearer
     * they are. With breakBlocks the cleared blocks break, each dropping its items with a chance of one in
     * the strength; a flaming explosion lights a third of the cleared places that stand on solid ground.
     */
    public void explode(Entity source, double x, double y, double z, float strength, boolean flaming, boolean breakBlocks) {
        Explosion explosion = new Explosion(source);
        Set cleared = new HashSet();
        for (int i = 0; i < 16; ++i) {
            for (int j = 0; j < 16; ++j) {
                for (int k = 0; k < 16; ++k) {
                    if (i != 0 && i != 15 && j != 0 && j != 15 && k != 0 && k != 15) {
                        continue;
                    }
                    double dx = i / 15.0F * 2.0F - 1.0F;
                    double dy = j / 15.0F * 2.0F - 1.0F;
                    double dz = k / 15.0F * 2.0F - 1.0F;
                    double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
                    dx /= length;
                    dy /= length;
                    dz /= length;
                    float power = strength * (0.75F + this.random.nextFloat() * 0.5F);
                    double px = x;
                    double py = y;
                    double pz = z;
                    for (; power > 0.0F; power -= 0.2F) {
                        BlockPos pos = new BlockPos(px, py, pz);
                        BlockState state = this.getBlockState(pos);
                        if (state != Blocks.air) {
                            power -= ((source != null ? source.getSpeedModifier(explosion, this, pos, state) : state.resistance) / 5.0F + 0.3F) * 0.25F;
                        }
                        if (power > 0.0F && this.isValidPosition(pos)) {
                            cleared.add(pos.toLong());
                        }
                        px += dx * 0.25D;
                        py += dy * 0.25D;
                        pz += dz * 0.25D;
                    }
                }
            }
        }
        double reach = strength * 2.0F;
        BoundingBox area = new BoundingBox(x - reach - 1.0D, y - reach - 1.0D, z - reach - 1.0D, x + reach + 1.0D, y + reach + 1.0D, z + reach + 1.0D);
        for (Object each : this.getEntitiesWithin(source, area)) {
            Entity entity = (Entity) each;
            double distance = Math.sqrt(entity.getDistanceSq(x, y, z)) / reach;
            if (distance <= 1.0D) {
                double dx = entity.posX - x;
                double dy = entity.posY + entity.getEyeHeight() - y;
                double dz = entity.posZ - z;
                double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
                if (length != 0.0D) {
                    double impact = 1.0D - distance;
                    entity.attackEntityFrom(DamageSource.explosion(source), (float) (int) (impact * 7.0D * reach + 1.0D));
                    entity.motionX += dx / length * impact;
                    entity.motionY += dy / length * impact;
                    entity.motionZ += dz / length * impact;
                }
            }
        }
        for (Object each : cleared) {
            BlockPos pos = BlockPos.fromLong((Long) each);
            BlockState state = this.getBlockState(pos);
            if (breakBlocks && state != Blocks.air) {
                if (state.canDropFromExplosion(explosion)) {
                    state.dropBlockAsItemWithChance(this, pos, this.getMetadata(pos), 1.0F / strength, 0);
                }
                state.onBlockExploded(this, pos, explosion);
                this.setAir(pos);
            }
            if (flaming && this.isAir(pos) && this.getBlockState(pos.offsetByDirectionOne(Facing.DOWN)).isOpaqueCube() && this.random.nextInt(3) == 0) {
                this.setBlock(pos, Blocks.fire);
            }
        }
    }

    public void explode(Entity source, double x, double y, double z, float strength, boolean breakBlocks) {
        this.explode(source, x, y, z, strength, false, breakBlocks);
    }

    /**
     * One tick: the sky dims or brightens with the time of day, due block ticks run and queued block events
     * are handed out. The kinds of world move the time on themselves.
     */
    public void tick() {
        this.initLighting();
        while (!this.scheduledTicks.isEmpty()) {
            ScheduledTick due = (ScheduledTick) this.scheduledTicks.first();
            if (due.tick > this.getTotalTime()) {
                break;
            }
            this.scheduledTicks.remove(due);
            if (this.isLoaded(due.pos)) {
                this.getBlockState(due.pos).updateTick(this, due.pos, this.random);
            }
        }
        List events = new ArrayList(this.blockEvents);
        this.blockEvents.clear();
        for (Object each : events) {
            PlacementKey event = (PlacementKey) each;
            BlockPos pos = event.getPos();
            if (this.getBlockState(pos) == event.getSide()) {
                event.getSide().onBlockEvent(this, pos, event.getSide(), event.getRotation() << 4 | event.getDepth());
            }
        }
    }

    /** Gathers the chunks within the tick distance of each player, the ones whose blocks get random ticks. */
    protected void loadNearbyChunks() {
        this.chunkCells.clear();
        int distance = this.getTickChunkRadius();
        for (Object each : this.playerEntities) {
            Entity player = (Entity) each;
            int chunkX = (int) Math.floor(player.posX / 16.0D);
            int chunkZ = (int) Math.floor(player.posZ / 16.0D);
            for (int dx = -distance; dx <= distance; ++dx) {
                for (int dz = -distance; dz <= distance; ++dz) {
                    this.chunkCells.add(new GridCell(chunkX + dx, chunkZ + dz));
                }
            }
        }
    }

    /** How many chunks around each player get random ticks; the client's world takes its view distance. */
    protected int getTickChunkRadius() {
        return 8;
    }

    /** For when the player leaves this world: the client's world closes its connection; other worlds have none. */
    public void disconnect() {
    }

    /** A hook the client's world overrides with nothing; no caller runs it yet. */
    protected void onInitialize() {
    }

    /** Four blocks in each non-empty section of the chunk get a random tick, if their block takes them. */
    protected void tickChunk(int baseX, int baseZ, Chunk chunk) {
        for (ChunkSection section : chunk.getSections()) {
            if (section == null || section.isEmpty()) {
                continue;
            }
            for (int count = 0; count < 4; ++count) {
                int packed = this.random.nextInt(4096);
                int x = packed & 15;
                int y = packed >> 8 & 15;
                int z = packed >> 4 & 15;
                BlockState state = section.getBlockState(x, y, z);
                if (state.getTickRandomly()) {
                    state.randomTick(this, new BlockPos(baseX + x, section.getYLocation() + y, baseZ + z), this.random);
                }
            }
        }
    }

    /**
     * Moves every entity a tick, dropping the dead ones and those queued for unloading, then updates the
     * block entities that are still valid and loaded, dropping the invalid ones.
     */
    public void updateEntities() {
        for (Object each : this.pendingRemoval) {
            Entity entity = (Entity) each;
            this.entityList.remove(entity);
            this.onEntityRemoved(entity);
        }
        this.pendingRemoval.clear();
        for (int index = 0; index < this.entityList.size(); ++index) {
            Entity entity = (Entity) this.entityList.get(index);
            if (!entity.dead) {
                entity.onUpdate();
            }
            if (entity.dead) {
                this.entityList.remove(index--);
                this.playerEntities.remove(entity);
                this.onEntityRemoved(entity);
            }
        }
        for (Object each : new ArrayList(this.blockEntityList)) {
            BlockEntity blockEntity = (BlockEntity) each;
            if (blockEntity.isInvalid()) {
                this.blockEntityList.remove(blockEntity);
            } else if (this.isLoaded(blockEntity.pos)) {
                blockEntity.update();
            }
        }
    }

    /** Adds a section on this world to the crash report: its name, players and chunks; kinds of world add more. */
    public CrashReportCategory createEventListeners(CrashReport report) {
        CrashReportCategory category = report.makeCategoryAtDepth("World", 1);
        category.addDetail("World name", this.worldInfo == null ? "unknown" : this.worldInfo.getTitle());
        category.addDetail("Players", this.playerEntities.size() + " of " + this.entityList.size() + " entities");
        category.addDetail("Chunks", this.worldAccess == null ? "none" : this.worldAccess.getName());
        return category;
    }

    /** Throws a LoadException when another program has taken this world's save folder since it was opened. */
    public void checkSessionLock() {
        this.saveHandler.flush();
    }
}
