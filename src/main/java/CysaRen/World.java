package CysaRen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;

/**
 * A world of 16x256x16 columns of {@link ChunkSection}s holding blocks and their metadata, with the
 * block entities, entities and players in it, its time and random, and the listeners that hear of each
 * change. Columns are made as the first block is set in them.
 */
public abstract class World implements IBlockAccess {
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
    private final Map columns = new HashMap();
    private final Map blockEntities = new HashMap();
    private final Map entitiesById = new HashMap();
    private final TreeSet scheduledTicks = new TreeSet((a, b) -> {
        ScheduledTick first = (ScheduledTick) a;
        ScheduledTick second = (ScheduledTick) b;
        int order = Long.compare(first.tick, second.tick);
        return order != 0 ? order : Long.compare(first.pos.toLong(), second.pos.toLong());
    });
    private final List blockEvents = new ArrayList();
    private long seed;
    private long totalTime;
    private long dayTime;
    private int skylightSubtracted;
    private Difficulty difficulty;
    private final GameRules gameRules = new GameRules();

    protected World(boolean isRemote) {
        this.isRemote = isRemote;
        this.isClientSide = isRemote;
        this.isClient = isRemote;
    }

    private static long columnKey(int chunkX, int chunkZ) {
        return (long) chunkX & 4294967295L | ((long) chunkZ & 4294967295L) << 32;
    }

    public boolean isValidPosition(BlockPos pos) {
        return pos.getX() >= -30000000 && pos.getZ() >= -30000000 && pos.getX() < 30000000 && pos.getZ() < 30000000 && pos.getY() >= 0 && pos.getY() < 256;
    }

    public boolean isChunkLoaded(int chunkX, int chunkZ) {
        return this.columns.containsKey(columnKey(chunkX, chunkZ));
    }

    public boolean isLoaded(BlockPos pos) {
        return this.isValidPosition(pos) && this.isChunkLoaded(pos.getX() >> 4, pos.getZ() >> 4);
    }

    public boolean isBlockLoaded(BlockPos pos) {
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

    private ChunkSection getSection(BlockPos pos, boolean create) {
        if (!this.isValidPosition(pos)) {
            return null;
        }
        long key = columnKey(pos.getX() >> 4, pos.getZ() >> 4);
        ChunkSection[] column = (ChunkSection[]) this.columns.get(key);
        if (column == null) {
            if (!create) {
                return null;
            }
            column = new ChunkSection[16];
            this.columns.put(key, column);
        }
        int index = pos.getY() >> 4;
        if (column[index] == null && create) {
            column[index] = new ChunkSection(index << 4, true);
        }
        return column[index];
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        ChunkSection section = this.getSection(pos, false);
        return section == null ? Blocks.air : section.getBlockState(pos.getX() & 15, pos.getY() & 15, pos.getZ() & 15);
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
        ChunkSection section = this.getSection(pos, false);
        return section == null ? 0 : section.getMetadata(pos.getX() & 15, pos.getY() & 15, pos.getZ() & 15);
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

    public boolean isAir(BlockPos pos) {
        return this.getBlockState(pos) == Blocks.air;
    }

    public boolean isAirBlock(BlockPos pos) {
        return this.isAir(pos);
    }

    public boolean isEmpty(BlockPos pos) {
        return this.isAir(pos);
    }

    public boolean hasBlock(BlockPos pos) {
        return !this.isAir(pos);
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
        ChunkSection section = this.getSection(pos, true);
        int x = pos.getX() & 15;
        int y = pos.getY() & 15;
        int z = pos.getZ() & 15;
        BlockState previous = section.getBlockState(x, y, z);
        int previousMeta = section.getMetadata(x, y, z);
        if (previous == state && previousMeta == meta) {
            return false;
        }
        section.setBlock(x, y, z, state);
        section.setMetadata(x, y, z, meta);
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
        ChunkSection section = this.getSection(pos, false);
        if (section == null) {
            return false;
        }
        int x = pos.getX() & 15;
        int y = pos.getY() & 15;
        int z = pos.getZ() & 15;
        if (section.getMetadata(x, y, z) == (meta & 15)) {
            return false;
        }
        section.setMetadata(x, y, z, meta);
        if ((flags & 2) != 0) {
            this.markBlockForUpdate(pos);
        }
        if ((flags & 1) != 0 && !this.isRemote) {
            this.notifyNeighbors(pos, section.getBlockState(x, y, z));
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
        return (BlockEntity) this.blockEntities.get(pos.toLong());
    }

    @Override
    public BlockEntity getTileEntity(BlockPos pos) {
        return this.getBlockEntity(pos);
    }

    public void setBlockEntity(BlockPos pos, BlockEntity blockEntity) {
        this.removeBlockEntity(pos);
        blockEntity.setWorld(this);
        blockEntity.setPos(pos);
        blockEntity.validate();
        this.blockEntities.put(pos.toLong(), blockEntity);
        this.blockEntityList.add(blockEntity);
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity blockEntity = (BlockEntity) this.blockEntities.remove(pos.toLong());
        if (blockEntity != null) {
            blockEntity.invalidate();
            this.blockEntityList.remove(blockEntity);
        }
    }

    /** Tells the six neighbours of pos that the block there changed. */
    public void notifyNeighbors(BlockPos pos, BlockState changed) {
        this.notifyBlockOfStateChange(pos.offsetByOneNegX(), changed);
        this.notifyBlockOfStateChange(pos.offsetByOneX(), changed);
        this.notifyBlockOfStateChange(pos.offsetByOneNegY(), changed);
        this.notifyBlockOfStateChange(pos.offsetByOneY(), changed);
        this.notifyBlockOfStateChange(pos.offsetAlongNegZ(1), changed);
        this.notifyBlockOfStateChange(pos.offsetByOneZ(), changed);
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
        int y = 255;
        while (y >= 0 && this.isAir(new BlockPos(pos.getX(), y, pos.getZ()))) {
            --y;
        }
        return new BlockPos(pos.getX(), y + 1, pos.getZ());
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
            BlockPos below = current.offsetByOneNegY();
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

    public int getSkylightSubtracted() {
        return this.skylightSubtracted;
    }

    /** Light at pos: full sky light under open sky less the time of day's dimming, else the brightest block around. */
    public int getLightLevel(BlockPos pos) {
        if (pos.getY() >= 256) {
            return 15 - this.skylightSubtracted;
        }
        int light = this.canSeeSky(pos) ? 15 - this.skylightSubtracted : 0;
        light = Math.max(light, this.getBlockState(pos).getLightValue());
        BlockPos[] around = {pos.offsetByOneNegX(), pos.offsetByOneX(), pos.offsetByOneNegY(), pos.offsetByOneY(), pos.offsetAlongNegZ(1), pos.offsetByOneZ()};
        for (BlockPos neighbor : around) {
            light = Math.max(light, this.getBlockState(neighbor).getLightValue() - 1);
        }
        return light;
    }

    public boolean isDaytime() {
        return this.skylightSubtracted < 4;
    }

    public long getSeed() {
        return this.seed;
    }

    public void setSeed(long seed) {
        this.seed = seed;
    }

    public long getTotalTime() {
        return this.totalTime;
    }

    public void setTotalTime(long time) {
        this.totalTime = time;
    }

    public long getTime() {
        return this.totalTime;
    }

    public long getDayTime() {
        return this.dayTime;
    }

    public void setDayTime(long time) {
        this.dayTime = time;
    }

    public Difficulty getDifficulty() {
        return this.difficulty;
    }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    public GameRules getGameRules() {
        return this.gameRules;
    }

    /** Asks for pos's block to be ticked after delay ticks, unless one is already waiting there. */
    public void scheduleUpdate(BlockPos pos, BlockState state, int delay) {
        if (this.isLoaded(pos) && !this.isRemote) {
            this.scheduledTicks.add(new ScheduledTick(pos, this.totalTime + delay));
        }
    }

    public void scheduleBlockUpdateWithPriority(BlockPos pos, BlockState state, int delay, int priority) {
        this.scheduleUpdate(pos, state, delay);
    }

    /** Queues a block event, handed to the block at pos at the end of the tick. */
    public void addBlockEvent(BlockPos pos, int id, int data) {
        this.blockEvents.add(new Object[]{pos, this.getBlockState(pos), id, data});
    }

    public void addBlockEvent(BlockPos pos, BlockState state, int id, int data) {
        this.blockEvents.add(new Object[]{pos, state, id, data});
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

    public Player getPlayerByName(String name) {
        for (Object each : this.playerEntities) {
            Player player = (Player) each;
            if (name.equals(player.getName())) {
                return player;
            }
        }
        return null;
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
        for (Object each : this.getEntitiesWithin(entity, box.expand(0.25D, 0.25D, 0.25D))) {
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

    public void addParticle(String name, double x, double y, double z, double motionX, double motionY, double motionZ) {
        this.spawnParticle(name, x, y, z, motionX, motionY, motionZ);
    }

    /** Plays event type at pos for every listener except the one of player, who caused it. */
    public void playAuxSFX(Player player, int type, BlockPos pos, int data) {
        for (Object listener : this.worldListeners) {
            ((GuiGraphics) listener).drawPlayerSlot(player, type, pos, data);
        }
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

    /** One tick: time moves on, due block ticks and random block ticks run, and queued block events are handed out. */
    public void tick() {
        ++this.totalTime;
        ++this.dayTime;
        float sun = (float) Math.cos((double) ((this.dayTime % 24000L) / 24000.0F) * Math.PI * 2.0D) * 2.0F + 0.5F;
        this.skylightSubtracted = (int) ((1.0F - Math.max(0.0F, Math.min(1.0F, sun))) * 11.0F);
        while (!this.scheduledTicks.isEmpty()) {
            ScheduledTick due = (ScheduledTick) this.scheduledTicks.first();
            if (due.tick > this.totalTime) {
                break;
            }
            this.scheduledTicks.remove(due);
            if (this.isLoaded(due.pos)) {
                this.getBlockState(due.pos).updateTick(this, due.pos, this.random);
            }
        }
        this.tickRandomBlocks();
        List events = new ArrayList(this.blockEvents);
        this.blockEvents.clear();
        for (Object each : events) {
            Object[] event = (Object[]) each;
            BlockPos pos = (BlockPos) event[0];
            if (this.getBlockState(pos) == event[1]) {
                ((BlockState) event[1]).onBlockEvent(this, pos, (BlockState) event[1], (Integer) event[2] << 4 | (Integer) event[3]);
            }
        }
    }

    /** Three blocks a tick in each loaded section get a random tick, if their block takes them. */
    protected void tickRandomBlocks() {
        for (Iterator iterator = new ArrayList(this.columns.entrySet()).iterator(); iterator.hasNext(); ) {
            Map.Entry entry = (Map.Entry) iterator.next();
            long key = (Long) entry.getKey();
            int baseX = (int) key << 4;
            int baseZ = (int) (key >> 32) << 4;
            for (ChunkSection section : (ChunkSection[]) entry.getValue()) {
                if (section == null || section.isEmpty()) {
                    continue;
                }
                for (int count = 0; count < 3; ++count) {
                    int packed = this.random.nextInt(4096);
                    BlockPos pos = new BlockPos(baseX + (packed & 15), section.getYLocation() + (packed >> 8 & 15), baseZ + (packed >> 4 & 15));
                    BlockState state = this.getBlockState(pos);
                    if (state.getTickRandomly()) {
                        state.randomTick(this, pos, this.random);
                    }
                }
            }
        }
    }

    /** Moves every entity a tick, then drops the dead ones and those queued for unloading. */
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
    }
}
