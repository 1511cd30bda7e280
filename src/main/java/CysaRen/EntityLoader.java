package CysaRen;

import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The kinds of entity under the names and numbers they are saved and sent with: makes an entity of a
 * kind, and saves and loads entities through their tags (the kind's name under "id"). Spawn eggs stand
 * under the kind's number with their two colours and the statistics of the kind.
 */
public class EntityLoader {
    private static final Map nameToClass = new LinkedHashMap();
    private static final Map classToName = new HashMap();
    private static final Map idToClass = new HashMap();
    private static final Map classToId = new HashMap();
    public static final Map entityPositions = new LinkedHashMap();
    public static final Map REGISTRY = entityPositions;

    static {
        String[] kinds = {"ItemEntity", "ExperienceOrb", "EntityFallingBlock", "ThrownProjectile", "HomingMissile", "Projectile", "ProjectileEntity", "SeekerEntity", "SeekingBolt", "TeleportProjectile", "SpawnEffectEntity", "GridEntity", "HostileMob", "HostileMobEntity", "AngryMob", "ChargedMob", "ShieldedMob", "ChargingMob", "WraithEntity", "GhostEntity", "FireSpiritEntity", "BatEntity", "Squid", "Zombie", "HostileEntity", "MonsterEntity", "TypedEntity", "Passenger", "Inventory", "Expirable", "ArrowEntity", "PrimedTnt", "ItemFrameEntity", "PowerWire", "VehicleEntity", "TrackedEntity", "CountdownEntity", "SpawnableEntity", "TetherableEntity", "TimedEntity", "BrushStrokeNode", "TimedSpawnEntity", "SoundEmitter", "SwarmSpawner", "MobEntity", "EntityMob", "Creature", "AttributedMob", "ColorTable", "CountedEntity", "PassiveMob", "StagedZombie", "TargetContext", "WitchEntity", "ZombieEntity", "HoundEntity", "AnimatedLivingEntity"};
        int id = 1;
        for (String kind : kinds) {
            try {
                Class type = Class.forName("CysaRen." + kind, false, EntityLoader.class.getClassLoader());
                addMapping(type, kind, id);
                if (LivingEntity.class.isAssignableFrom(type) && !Modifier.isAbstract(type.getModifiers())) {
                    // a living kind gets its spawn-egg entry (id, egg colours of our own) and its kill statistics
                    entityPositions.put(id, new ChunkPos(id, 0xFFFFFF, 0x808080));
                }
            } catch (ClassNotFoundException e) {
                // a kind left out of the build keeps its number free
            }
            ++id;
        }
    }

    public static void addMapping(Class type, String name, int id) {
        nameToClass.put(name, type);
        classToName.put(type, name);
        idToClass.put(id, type);
        classToId.put(type, id);
    }

    private static Entity create(Class type, World world) {
        if (type == null) {
            return null;
        }
        try {
            return (Entity) type.getConstructor(World.class).newInstance(world);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new entity of the kind numbered id, or null for an unknown number. */
    public static Entity createEntity(int id, World world) {
        return create((Class) idToClass.get(id), world);
    }

    public static Entity createEntityByName(String name, World world) {
        return create((Class) nameToClass.get(name), world);
    }

    /** Makes the entity the tag names and loads it from the tag; null for an unknown kind. */
    public static Entity loadEntity(NbtCompound tag, World world) {
        Entity entity = createEntityByName(tag.getString("id"), world);
        if (entity != null) {
            entity.readFromNBT(tag);
        }
        return entity;
    }

    public static Entity load(NbtCompound tag, World world) {
        return loadEntity(tag, world);
    }

    public static String nameOf(Entity entity) {
        return (String) classToName.get(entity.getClass());
    }

    public static String getEntityName(Entity entity) {
        return nameOf(entity);
    }

    public static String getNameById(int id) {
        Class type = (Class) idToClass.get(id);
        return type == null ? null : (String) classToName.get(type);
    }

    public static String getEntityName(int id) {
        return getNameById(id);
    }

    /** The number of the entity's kind, 0 for none. */
    public static int getTypeId(Entity entity) {
        Integer id = (Integer) classToId.get(entity.getClass());
        return id == null ? 0 : id;
    }

    public static Set getNames() {
        return nameToClass.keySet();
    }
}
