package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * What a mob spawner does: while a player is near it counts down a random delay, then places a few entities
 * of its kind around itself, unless too many of them are about already. The kind is its entity name, or one
 * picked by weight from its list of spawn entries, each with the tag the spawned entity gets.
 */
public abstract class BehaviorController {
    private static final int MIN_DELAY = 240;
    private static final int MAX_DELAY = 600;
    private static final int SPAWN_COUNT = 3;
    private static final int MAX_NEARBY = 5;
    private static final int PLAYER_RANGE = 14;
    private static final int SPAWN_RANGE = 3;
    private int spawnDelay = 30;
    private String entityName = "";
    private final List spawnEntries = Lists.newArrayList();
    private TaggedEntry spawnData;

    /** Tells the world around the spawner of an event (1: it has spawned). */
    public abstract void onSlotChanged(int event);

    public abstract World getLevel();

    public abstract BlockPos getPosition();

    /** The name of the kind of entity spawned next. */
    public String getEntityName() {
        return this.spawnData == null ? this.entityName : this.spawnData.name;
    }

    public void setEntityName(String name) {
        this.entityName = name;
    }

    public void setSpawnType(String name) {
        this.setEntityName(name);
    }

    /** Whether a player is near enough for the spawner to work. */
    private boolean isActivated() {
        BlockPos pos = this.getPosition();
        return this.getLevel().getClosestPlayer(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, PLAYER_RANGE) != null;
    }

    /** One tick of the spawner: counts down, then spawns and starts a new delay. */
    public void cleanup() {
        World world = this.getLevel();
        if (world.isRemote || !this.isActivated()) {
            return;
        }
        if (this.spawnDelay == -1) {
            this.resetTimer();
        }
        if (this.spawnDelay > 0) {
            --this.spawnDelay;
            return;
        }
        BlockPos pos = this.getPosition();
        boolean spawned = false;
        for (int i = 0; i < SPAWN_COUNT; ++i) {
            Entity entity = EntityLoader.createEntityByName(this.getEntityName(), world);
            if (entity == null) {
                return;
            }
            BoundingBox area = new BoundingBox(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1).inflate(SPAWN_RANGE, SPAWN_RANGE, SPAWN_RANGE);
            if (world.getEntitiesOfClass(entity.getClass(), area).size() >= MAX_NEARBY) {
                this.resetTimer();
                return;
            }
            double x = pos.getX() + (world.random.nextDouble() - world.random.nextDouble()) * SPAWN_RANGE + 0.5D;
            double y = pos.getY() + world.random.nextInt(3) - 1;
            double z = pos.getZ() + (world.random.nextDouble() - world.random.nextDouble()) * SPAWN_RANGE + 0.5D;
            entity.setLocationAndAngles(x, y, z, world.random.nextFloat() * 360.0F, 0.0F);
            if (!(entity instanceof Attachable) || ((Attachable) entity).canSpawn()) {
                if (this.spawnData != null && this.spawnData.tag != null) {
                    NbtCompound data = new NbtCompound();
                    entity.writeToNBT(data);
                    data.merge(this.spawnData.tag);
                    entity.readFromNBT(data);
                }
                world.spawnEntity(entity);
                spawned = true;
            }
        }
        if (spawned) {
            this.resetTimer();
        }
    }

    /** Starts a new random delay and picks the next entry to spawn. */
    private void resetTimer() {
        this.spawnDelay = MIN_DELAY + this.getLevel().random.nextInt(MAX_DELAY - MIN_DELAY);
        if (!this.spawnEntries.isEmpty()) {
            this.onEvent((TaggedEntry) WeightedRandom.pickWeighted(this.getLevel().random, this.spawnEntries));
        }
        this.onSlotChanged(1);
    }

    /** Takes the entry as the next one to spawn. */
    public void onEvent(TaggedEntry data) {
        this.spawnData = data;
    }

    /** Event 1 (the spawner has spawned) starts the shortest delay; true where the event was this one's. */
    public boolean allowsAction(int event) {
        if (event == 1 && this.getLevel().isRemote) {
            this.spawnDelay = MIN_DELAY;
            return true;
        }
        return false;
    }

    public void readFromNbt(NbtCompound nbt) {
        this.entityName = nbt.getString("EntityName");
        this.spawnDelay = nbt.getShort("SpawnDelay");
        this.spawnEntries.clear();
        if (nbt.hasKey("SpawnEntries", 9)) {
            ListTag entries = nbt.getList("SpawnEntries", 10);
            for (int i = 0; i < entries.size(); ++i) {
                this.spawnEntries.add(new TaggedEntry(this, entries.getCompound(i)));
            }
        }
        this.spawnData = nbt.hasKey("NextSpawn", 10) ? new TaggedEntry(this, nbt.getCompound("NextSpawn"), this.entityName) : null;
    }

    public void writeToNbt(NbtCompound nbt) {
        nbt.put("EntityName", this.getEntityName());
        nbt.putShort("SpawnDelay", (short) this.spawnDelay);
        if (this.spawnData != null && this.spawnData.tag != null) {
            nbt.setTag("NextSpawn", this.spawnData.tag.copy());
        }
        if (!this.spawnEntries.isEmpty()) {
            ListTag entries = new ListTag();
            for (Object entry : this.spawnEntries) {
                entries.add(((TaggedEntry) entry).toTag());
            }
            nbt.setTag("SpawnEntries", entries);
        }
    }
}
