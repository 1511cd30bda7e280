/*
 * A client-side world that keeps entities, chunks, sounds and particles in step with the
 * GameClient singleton held in worldHub. Every entity handed to addEntity or addEntityWithId is
 * recorded in loadedEntities. Entities the base world refuses, or that are removed while still
 * alive, wait in pendingEntities, and tick() retries up to ten of them per call. loadNearbyChunks
 * ticks at most ten not-yet-visited chunk cells per call and remembers them in visitedChunks until
 * every current cell has had its turn. Profiler section names, game-rule keys and crash-report
 * labels are read from decodedStrings, which the static initializer fills before any instance
 * exists.
 */
package CysaRen;

import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.Random;
import java.util.Set;

public class ChunkWorld extends World {
    /**
     * Updated once per tick, and its connection is closed by disconnect().
     */
    private GameServer gameServer;
    /**
     * Assigned only by createChunkProvider; it is the same object stored in worldAccess, and it
     * stays null until the constructor reaches that call.
     */
    private ChunkProvider chunkProvider;
    /**
     * Entities this world tracks. onEntityRemoved uses membership here to decide whether a removed
     * entity should be queued again or forgotten.
     */
    private final Set loadedEntities = Sets.newHashSet();
    /**
     * Entities waiting to be added or re-added. tick() drains it, ten at a time at most.
     */
    private final Set pendingEntities = Sets.newHashSet();
    /**
     * Fetched once at construction, so every method here works against the same client instance.
     */
    private final GameClient worldHub = GameClient.getInstance();
    /**
     * Chunk cells already ticked in the current round of loadNearbyChunks. It is reset once it
     * covers every cell in chunkCells.
     */
    private final Set visitedChunks = Sets.newHashSet();
    /**
     * Fifteen strings at indexes 0 to 14, assigned once in the static block at the end of the
     * class.
     */
    private static final String[] decodedStrings;


    public ChunkWorld(GameServer gameServer, ComponentParams params, int skyType, Difficulty difficulty, SectionProfiler sectionProfiler) {
        super(new NullWorldStorage(), new DataRecord(params, decodedStrings[10]), SkyRenderer.createForType(skyType), sectionProfiler, true);
        this.gameServer = gameServer;
        this.getWorldInfo().setDifficulty(difficulty);
        // The spawn point is fixed at block (8, 64, 8), whatever parameters are passed in.
        this.setSpawnPoint(new BlockPos(8, 64, 8));
        this.dimension.registerWorld(this);
        // createChunkProvider stores the provider in chunkProvider as well as returning it. tick()
        // and loadChunk must not run before this line.
        this.worldAccess = this.createChunkProvider();
        this.mapStorage = new ResourceCache();
        this.initLighting();
    }

    /**
     * When Config.timeFreeze is on, a fixed interval of 600 is returned instead of the base value.
     */
    @Override
    public long getTickInterval() {

        try {
            if (Config.timeFreeze.getState()) {
                return 600L;
            }
        } catch (FormattedArgumentException e) {
            throw e;
        }
        return super.getTickInterval();
    }

    @Override
    public void tick() {
        int flag = Config.flag;

        try {
            super.tick();
            // Total time advances by exactly one per tick, after the base tick has run.
            this.setTotalTime(this.getTotalTime() + 1L);

            // While this rule is true, day time is reset every tick to getTickInterval() + 1,
            // which is 601 when time is frozen. The overridden setDayTime then writes the same
            // rule again, to decodedStrings[13], because 601 is not negative.
            if (this.getGameRules().getBoolean(decodedStrings[4])) {
                this.setDayTime(this.getTickInterval() + 1L);
            }
        } catch (FormattedArgumentException e) {
            throw e;
        }

        this.profiler.startSection(decodedStrings[0]);
        // count caps the pending drain at ten per tick. With 25 queued, ten are handled now and
        // the rest wait for later ticks.
        int count = 0;

        Entity entity;

        // a non-zero flag runs the first pass without checking the bound
        for (boolean skipCheck = flag != 0; skipCheck || count < 10 && !this.pendingEntities.isEmpty(); count++) {
            skipCheck = false;
            entity = (Entity) this.pendingEntities.iterator().next();
            // The entity leaves the queue before addEntity runs. If addEntity refuses it,
            // addEntity puts it back, so it is retried on a later tick.
            this.pendingEntities.remove(entity);
            // Entities already in entityList are only dropped from the queue and are not added
            // twice.
            if (!this.entityList.contains(entity)) {
                this.addEntity(entity);
            }
        }

        // endStartSection closes the previous profiler section and opens the next, so the server
        // update, the chunk-provider tick and the chunk pass are each measured apart.
        this.profiler.endStartSection(decodedStrings[2]);
        this.gameServer.update();
        this.profiler.endStartSection(decodedStrings[3]);
        this.chunkProvider.tick();
        this.profiler.endStartSection(decodedStrings[1]);
        this.loadNearbyChunks();
        this.profiler.endSection();
    }

    public void notifyBlockUpdate(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
    }

    @Override
    protected WorldAccess createChunkProvider() {
        // The base world calls this from the constructor. Keeping the field lets chunk loading and
        // unloading reach the concrete provider type.
        this.chunkProvider = new ChunkProvider(this);
        return this.chunkProvider;
    }

    @Override
    protected void loadNearbyChunks() {
        int flag = Config.flag;

        try {
            super.loadNearbyChunks();
            // Cells no longer present in chunkCells are dropped from visitedChunks. After that,
            // visitedChunks holds only current cells.
            this.visitedChunks.retainAll(this.chunkCells);

            // Because visitedChunks is now a subset of chunkCells, equal sizes mean every cell has
            // been ticked, so a new round starts. With 30 cells, three calls tick 10 each and the
            // fourth call clears the set first.
            if (this.visitedChunks.size() == this.chunkCells.size()) {
                this.visitedChunks.clear();
            }
        } catch (FormattedArgumentException e) {
            throw e;
        }

        int count = 0;

        for (Iterator iterator = this.chunkCells.iterator(); flag != 0 || iterator.hasNext(); flag = 0) {
            GridCell cell = (GridCell) iterator.next();
            if (!this.visitedChunks.contains(cell)) {
                // Cell coordinates are scaled by 16 to get the block coordinates of the chunk
                // corner; cell (2, -3) gives (32, -48).
                int chunkX = cell.cellX * 16;
                int chunkZ = cell.cellZ * 16;
                this.profiler.startSection(decodedStrings[11]);

                Chunk chunk = this.getChunk(cell.cellX, cell.cellZ);

                try {
                    this.tickChunk(chunkX, chunkZ, chunk);
                    this.profiler.endSection();
                    // A cell is marked visited only after tickChunk returns, so a chunk whose tick
                    // throws is retried in a later round.
                    this.visitedChunks.add(cell);

                    count += 1;
                    // At most ten chunks are ticked per call; the remaining cells wait for later
                    // calls in the same round.
                    if (count >= 10) {
                        return;
                    }
                } catch (FormattedArgumentException e) {
                    throw e;
                }
            }
        }
    }

    public void loadChunk(int chunkX, int chunkZ, boolean load) {
        try {
            // true loads the chunk through the provider; false unloads it and then marks the whole
            // column dirty.
            if (load) {
                try {
                    this.chunkProvider.loadChunk(chunkX, chunkZ);
                } catch (FormattedArgumentException e) {
                    throw e;
                }
            } else {
                this.chunkProvider.unloadChunk(chunkX, chunkZ);
            }

            if (!load) {
                // Chunk (1, 2) marks x 16 to 31, y 0 to 256 and z 32 to 47.
                this.markRangeDirty(chunkX * 16, 0, chunkZ * 16, chunkX * 16 + 15, 256, chunkZ * 16 + 15);
            }
        } catch (FormattedArgumentException e) {
            throw e;
        }
    }

    @Override
    public boolean addEntity(Entity entity) {
        // The base world decides acceptance first. The entity is tracked either way, and a refused
        // one is queued for tick() to retry.
        boolean added = super.addEntity(entity);

        try {

            this.loadedEntities.add(entity);
            if (!added) {
                this.pendingEntities.add(entity);
            } else if (entity instanceof GameState) {
                this.worldHub.getSoundHandler().addTarget(new AnimatedPanel((GameState) entity));
            }

            return added;

        } catch (FormattedArgumentException e) {
            throw e;
        }
    }

    @Override
    public void removeEntity(Entity entity) {
        super.removeEntity(entity);
        // An entity dropped from loadedEntities is no longer re-queued by onEntityRemoved.
        this.loadedEntities.remove(entity);
    }

    @Override
    protected void unloadEntity(Entity entity) {
        super.unloadEntity(entity);

        try {
            // A pending entity is dropped from the queue when unloaded, so tick() does not add it
            // back.
            if (this.pendingEntities.contains(entity)) {
                this.pendingEntities.remove(entity);
            }

        } catch (FormattedArgumentException e) {
            throw e;
        }
    }

    @Override
    protected void onEntityRemoved(Entity entity) {
        boolean requeued = false;
        super.onEntityRemoved(entity);

        try {

            // A tracked entity that is still alive goes back into the queue to be re-added. A
            // tracked dead one is forgotten. Untracked entities are left alone.
            if (this.loadedEntities.contains(entity)) {
                if (entity.isAlive()) {
                    this.pendingEntities.add(entity);
                    requeued = true;
                } else {
                    this.loadedEntities.remove(entity);
                }
            }

            // The world renderer is marked dirty only when the entity's render object is enabled
            // and the entity was not re-queued.
            if (!RenderManager.entityRenderer.getEntityRenderObject(entity).isEnabled() || requeued) {
                return;
            }

            this.worldHub.worldRenderer.markDirty();

        } catch (FormattedArgumentException e) {
            throw e;
        }
    }

    public void addEntityWithId(int entityId, Entity entity) {
        // getEntityById checks the local player first, so the lookup covers the player's id as
        // well.
        Entity existingEntity = this.getEntityById(entityId);

        try {
            // Any entity already holding this id is removed before the new one takes the id.
            if (existingEntity != null) {
                this.removeEntity(existingEntity);
            }

            this.loadedEntities.add(entity);
            entity.setEntityId(entityId);
            if (!this.addEntity(entity)) {
                this.pendingEntities.add(entity);
            }
        } catch (FormattedArgumentException e) {
            throw e;
        }

        try {
            // The id mapping is written even when addEntity refused the entity, so it can be found
            // by id while it waits in the queue.
            this.entitiesById.put(entityId, entity);
            if (RenderManager.entityRenderer.getEntityRenderObject(entity).isEnabled()) {
                this.worldHub.worldRenderer.markDirty();
            }

        } catch (FormattedArgumentException e) {
            throw e;
        }
    }

    @Override
    public Entity getEntityById(int entityId) {
        try {
            // The local player is answered directly, before the base world's id lookup.
            if (entityId == this.worldHub.player.getEntityId()) {
                return this.worldHub.player;
            }
        } catch (FormattedArgumentException e) {
            throw e;
        }

        return super.getEntityById(entityId);
    }

    public Entity removeEntityById(int entityId) {
        // The id mapping is removed first. An unknown id returns null and changes nothing else.
        Entity entity = (Entity) this.entitiesById.remove(entityId);

        try {

            if (entity != null) {
                this.loadedEntities.remove(entity);
                this.removeEntity(entity);
            }

            return entity;

        } catch (FormattedArgumentException e) {
            throw e;
        }
    }

    public boolean setBlockState(BlockPos pos, BlockState state, int flags) {
        {
            int x = pos.getX();
            int y = pos.getY();
            int z = pos.getZ();
            // A single-block range is reported, with the same coordinates as both corners, before
            // the base setBlock runs with the given flags and 3.
            this.notifyBlockUpdate(x, y, z, x, y, z);
            return super.setBlock(pos, state, flags, 3);
        }
    }

    @Override
    public void disconnect() {
        this.gameServer.getConnection().disconnect(new ChatComponentText(decodedStrings[5]));
    }

    @Override
    protected void onInitialize() {
    }

    @Override
    protected int getTickChunkRadius() {
        // The chunk tick radius follows the client's render-distance setting.
        return this.worldHub.settings.renderDistance;
    }

    public void randomTick(int x, int y, int z) {
        int flag = Config.flag;
        int range = 16;
        // A fresh Random is handed to each block's display tick, apart from randomUtil, which
        // picks the positions.
        Random random = new Random();
        ItemStack stack = this.worldHub.player.inventory.getCurrentItem();
        boolean showMarkers = false;

        try {
            // Marker particles are shown only in BUILD mode while the held item maps to the MARKER
            // block. An empty hand leaves them off.
            if (this.worldHub.modeController.getMode() == DifficultyMode.BUILD && stack != null && BlockState.fromItem(stack.getItem()) == Blocks.MARKER) {
                showMarkers = true;
            }
        } catch (FormattedArgumentException e) {
            throw e;
        }

        int count = 0;

        for (boolean skipCheck = flag != 0; skipCheck || count < 1000; count++) {
            skipCheck = false;
            // Each offset is nextInt(16) - nextInt(16), ranging from -15 to 15 and most often near
            // zero; draws of 12 and 3 give +9.
            int posX = x + this.randomUtil.nextInt(range) - this.randomUtil.nextInt(range);
            int posY = y + this.randomUtil.nextInt(range) - this.randomUtil.nextInt(range);
            int posZ = z + this.randomUtil.nextInt(range) - this.randomUtil.nextInt(range);
            BlockPos pos = new BlockPos(posX, posY, posZ);
            BlockState tile = this.getBlockState(pos);
            tile.randomDisplayTick(this, pos, random);

            try {
                if (showMarkers && tile == Blocks.MARKER) {
                    // The particle is centred in the block by adding 0.5 to each coordinate.
                    this.spawnParticle(decodedStrings[14], (float) posX + 0.5F, (float) posY + 0.5F, (float) posZ + 0.5F, 0.0D, 0.0D, 0.0D);
                }
            } catch (FormattedArgumentException e) {
                throw e;
            }
        }
    }

    public void tickEntities() {
        int flag = Config.flag;
        // Entities queued for removal leave entityList first. They are then detached from any
        // loaded chunk they were added to, and each is passed to onEntityRemoved.
        this.entityList.removeAll(this.pendingRemoval);

        boolean skipCheck = flag != 0;

        for (int index = 0; skipCheck || index < this.pendingRemoval.size(); index++) {
            skipCheck = false;
            Entity removed = (Entity) this.pendingRemoval.get(index);
            int chunkX = removed.chunkX;
            int chunkZ = removed.chunkZ;

            try {
                if (removed.addedToChunk && this.isChunkLoaded(chunkX, chunkZ)) {
                    this.getChunk(chunkX, chunkZ).removeEntity(removed);
                }
            } catch (FormattedArgumentException e) {
                throw e;
            }
        }

        skipCheck = flag != 0;

        for (int index = 0; skipCheck || index < this.pendingRemoval.size(); index++) {
            skipCheck = false;
            this.onEntityRemoved((Entity) this.pendingRemoval.get(index));
        }

        // The queue is cleared only after both passes, so each queued entity gets its chunk detach
        // and its removal callback exactly once.
        this.pendingRemoval.clear();

        skipCheck = flag != 0;

        for (int index = 0; skipCheck || index < this.entityList.size(); index++) {
            skipCheck = false;
            Entity entity = (Entity) this.entityList.get(index);

            if (entity.vehicle != null) {
                try {
                    // A rider whose vehicle is alive and still carries it is left as is. Otherwise
                    // the link is broken on both sides.
                    if (!entity.vehicle.dead && entity.vehicle.passenger == entity && flag == 0) {
                        continue;
                    }
                } catch (FormattedArgumentException e) {
                    throw e;
                }

                entity.vehicle.passenger = null;
                entity.vehicle = null;
            }

            if (entity.dead) {
                int chunkX = entity.chunkX;
                int chunkZ = entity.chunkZ;

                try {
                    if (entity.addedToChunk && this.isChunkLoaded(chunkX, chunkZ)) {
                        this.getChunk(chunkX, chunkZ).removeEntity(entity);
                    }
                } catch (FormattedArgumentException e) {
                    throw e;
                }

                // After a removal the index is stepped back, so the entity that shifts into this
                // slot is not skipped. Removing at index 4 rechecks index 4.
                this.entityList.remove(index--);
                this.onEntityRemoved(entity);
            }
        }
    }

    @Override
    public CrashReportCategory createEventListeners(CrashReport report) {
        // Four more details are added to the base crash category, each computed by a helper given
        // this world.
        CrashReportCategory category = super.createEventListeners(report);
        category.addDetail(decodedStrings[7], new RegistryTask(this));
        category.addDetail(decodedStrings[8], new SizeReportTask(this));
        category.addDetail(decodedStrings[9], new NameCallable(this));
        category.addDetail(decodedStrings[6], new TargetPresenceCheck(this));
        return category;
    }

    public void playSoundAtBlock(BlockPos pos, String sound, float volume, float pitch, boolean distanceDelay) {
        // Sound is placed at the block centre, offset by 0.5 on each axis.
        this.playSoundAtPos((double) pos.getX() + 0.5D, (double) pos.getY() + 0.5D, (double) pos.getZ() + 0.5D, sound, volume, pitch, distanceDelay);
    }

    @Override
    public void playSoundAtPos(double x, double y, double z, String sound, float volume, float pitch, boolean distanceDelay) {
        // getDistanceSq gives the squared distance, so the 100.0 test below means farther than 10
        // blocks.
        double dist = this.worldHub.getCameraEntity().getDistanceSq(x, y, z);
        ParticleBuilder particleBuilder = new ParticleBuilder(new NamespacedId(sound), volume, pitch, (float) x, (float) y, (float) z);


        try {
            if (distanceDelay && dist > 100.0D) {
                // The delay is the distance divided by 40, and 20 is applied to it to give the
                // delay passed to addTargetLayer. A squared distance of 1600 is 40 blocks away,
                // giving 1.0 and a delay of 20.
                double delay = Math.sqrt(dist) / 40.0D;
                this.worldHub.getSoundHandler().addTargetLayer(particleBuilder,
                        (int) (delay * 20.0D));
            } else {
                this.worldHub.getSoundHandler().addTarget(particleBuilder);
            }
        } catch (FormattedArgumentException e) {
            throw e;
        }
    }


    /** Makes the particle a caller names; the other callers' names are hidden (empty) strings, so only the plain one can be told. */
    @Override
    public void spawnParticle(String name, double x, double y, double z, double motionX, double motionY, double motionZ) {
        // Names are compared exactly and case-sensitively. Any name other than this one returns
        // without adding a particle.
        if (name.equals("puff")) {
            this.worldHub.particleManager.addParticle(new LargeSmokeParticle(this, x, y, z, motionX, motionY, motionZ));
        }
    }

    @Override
    public void spawnParticle(double x, double y, double z, double motionX, double motionY, double motionZ, NbtCompound tag) {
        // Particles that carry a tag go through ParticleTask, which is given the particle manager
        // as well as the tag.
        this.worldHub.particleManager.addParticle(new ParticleTask(this, x, y, z, motionX, motionY, motionZ, this.worldHub.particleManager, tag));
    }

    public void setWorldListener(ScoreAggregate listener) {
        // The world's scoreboard field is replaced with the given aggregate.
        this.scoreboard = listener;
    }

    @Override
    public void setDayTime(long time) {
        try {
            // A negative time is stored as its absolute value, with the rule at decodedStrings[4]
            // set to decodedStrings[12]. Any other time sets that rule to decodedStrings[13]. For
            // example, -6000 stores 6000.
            if (time < 0L) {
                time = -time;
                this.getGameRules().setValue(decodedStrings[4], decodedStrings[12]);
            } else {
                this.getGameRules().setValue(decodedStrings[4], decodedStrings[13]);
            }
        } catch (FormattedArgumentException e) {
            throw e;
        }

        super.setDayTime(time);
    }

    static Set getLoadedEntities(ChunkWorld world) {
        // These accessors hand other package classes the live sets and world fields, not copies.
        return world.loadedEntities;
    }

    static Set getPendingEntities(ChunkWorld world) {
        return world.pendingEntities;
    }

    static GameClient getWorldHub(ChunkWorld world) {
        return world.worldHub;
    }

    static {
        // target always refers to strings. index names the slot the next decoded string fills.
        String[] strings = new String[15];
        String[] target = strings;
        int index = 0;
        String encoded = "";
        // step starts at -1, so the first pass takes the default branch and fills slot 0.
        int step = -1;

        // each stored string is XOR-ed with a repeating five-value key
        nextString:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;

            for (int position = 0; position < length; position++) {
                char key;
                // The key depends only on position modulo 5, so positions 0, 5 and 10 share the
                // first case's key.
                switch (position % 5) {
                    case 0:
                        key = 86;
                        break;
                    case 1:
                        key = 116;
                        break;
                    case 2:
                        key = 83;
                        break;
                    case 3:
                        key = 79;
                        break;
                    default:
                        key = 17;
                }

                chars[position] = (char) (chars[position] ^ key);
            }

            // Each decoded string is interned before it is stored.
            String decoded = (new String(chars)).intern();

            // Each case stores the current string, then moves to the next slot and step. Slots are
            // filled in order from 0 to 14.
            switch (step) {
                case 0:
                    target[index] = decoded;
                    target = strings;
                    index = 2;
                    encoded = "";
                    step = 1;
                    continue nextString;
                case 1:
                    target[index] = decoded;
                    target = strings;
                    index = 3;
                    encoded = "";
                    step = 2;
                    continue nextString;
                case 2:
                    target[index] = decoded;
                    target = strings;
                    index = 4;
                    encoded = "";
                    step = 3;
                    continue nextString;
                case 3:
                    target[index] = decoded;
                    target = strings;
                    index = 5;
                    encoded = "";
                    step = 4;
                    continue nextString;
                case 4:
                    target[index] = decoded;
                    target = strings;
                    index = 6;
                    encoded = "";
                    step = 5;
                    continue nextString;
                case 5:
                    target[index] = decoded;
                    target = strings;
                    index = 7;
                    encoded = "";
                    step = 6;
                    continue nextString;
                case 6:
                    target[index] = decoded;
                    target = strings;
                    index = 8;
                    encoded = "";
                    step = 7;
                    continue nextString;
                case 7:
                    target[index] = decoded;
                    target = strings;
                    index = 9;
                    encoded = "";
                    step = 8;
                    continue nextString;
                case 8:
                    target[index] = decoded;
                    target = strings;
                    index = 10;
                    encoded = "";
                    step = 9;
                    continue nextString;
                case 9:
                    target[index] = decoded;
                    target = strings;
                    index = 11;
                    encoded = "";
                    step = 10;
                    continue nextString;
                case 10:
                    target[index] = decoded;
                    target = strings;
                    index = 12;
                    encoded = "";
                    step = 11;
                    continue nextString;
                case 11:
                    target[index] = decoded;
                    target = strings;
                    index = 13;
                    encoded = "";
                    step = 12;
                    continue nextString;
                case 12:
                    target[index] = decoded;
                    target = strings;
                    index = 14;
                    encoded = "";
                    step = 13;
                    continue nextString;
                case 13:
                    target[index] = decoded;
                    // Case 13 fills slot 14 and assigns the completed array to decodedStrings,
                    // which ends the loop.
                    decodedStrings = strings;
                    break nextString;
                default:
                    target[index] = decoded;
                    target = strings;
                    index = 1;
                    encoded = "";
                    step = 0;
                    continue nextString;
            }
        }
    }
}
