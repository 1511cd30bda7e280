package CysaRen;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

import paulscode.sound.SoundSystemConfig;

/**
 * Plays the sounds of a {@link ModelRegistry} through the sound library: starts the library on a thread of its own,
 * gives each playing sound a source, keeps the sources' volume, pitch and place up to date every tick, plays delayed
 * and repeating sounds when their time comes and drops the sources that have stopped.
 */
public class ModelManager {
    static final Logger logger = LogManager.getLogger();
    static final Marker logMarker = MarkerManager.getMarker("AUDIO");
    /** How far a sound of full volume is heard; a louder one further by its volume. */
    private static final float HEARING_DISTANCE = 24.0F;
    private final ModelRegistry registry;
    final GameSettings options;
    volatile ManagedSoundSystem managedSystem;
    volatile boolean loaded;
    private int ticks;
    /** Source name to the sound it plays. */
    private final BiMap<String, StatusProvider> playingSounds = HashBiMap.create();
    /** The file each playing sound picked from its event. */
    private final Map<StatusProvider, RangeSpec> playingSamples = Maps.newHashMap();
    private final Multimap<SoundCategory, String> categorySounds = HashMultimap.create();
    private final List<Activatable> tickableSounds = Lists.newArrayList();
    /** Sound to the tick it is to start at. */
    private final Map<StatusProvider, Integer> delayedSounds = Maps.newHashMap();

    public ModelManager(ModelRegistry registry, GameSettings options) {
        this.registry = registry;
        this.options = options;
    }

    /** Drops the library with all its sources and loads it anew on a thread of its own. */
    public void reset() {
        this.refresh();
        new Thread(new SoundVolumeTask(this), "Sound system start").start();
    }

    /** Shuts the library down: every sound stops and its sources are dropped. */
    public void refresh() {
        if (this.loaded) {
            this.reload();
            this.managedSystem.cleanup();
            this.loaded = false;
        }
    }

    /** Stops every sound, drops its source and forgets the sounds still waiting to start. */
    public void reload() {
        if (this.loaded) {
            Iterator iterator = this.playingSounds.keySet().iterator();

            while (iterator.hasNext()) {
                String name = (String) iterator.next();
                this.managedSystem.stop(name);
                this.managedSystem.removeSource(name);
            }

            this.playingSounds.clear();
            this.playingSamples.clear();
            this.categorySounds.clear();
            this.tickableSounds.clear();
            this.delayedSounds.clear();
        }
    }

    /** Pauses every playing sound. */
    public void clearModels() {
        if (this.loaded) {
            Iterator iterator = this.playingSounds.keySet().iterator();

            while (iterator.hasNext()) {
                this.managedSystem.pause((String) iterator.next());
            }
        }
    }

    /** Plays on the sounds paused by {@link #clearModels()}. */
    public void flush() {
        if (this.loaded) {
            Iterator iterator = this.playingSounds.keySet().iterator();

            while (iterator.hasNext()) {
                this.managedSystem.play((String) iterator.next());
            }
        }
    }

    /** Puts the listener at the player's eyes, looking where the player looks, between the last tick and this one. */
    public void playAnimation(Player player, float partialTicks) {
        if (this.loaded && player != null) {
            float yaw = player.prevRotationYaw + (player.rotationYaw - player.prevRotationYaw) * partialTicks;
            float pitch = player.prevRotationPitch + (player.rotationPitch - player.prevRotationPitch) * partialTicks;
            double x = player.prevPosX + (player.posX - player.prevPosX) * (double) partialTicks;
            double y = player.prevPosY + (player.posY - player.prevPosY) * (double) partialTicks + (double) player.getEyeHeight();
            double z = player.prevPosZ + (player.posZ - player.prevPosZ) * (double) partialTicks;
            double yawAngle = -yaw * Math.PI / 180.0D - Math.PI;
            double lookAngle = -pitch * Math.PI / 180.0D;
            double upAngle = -(pitch - 90.0F) * Math.PI / 180.0D;
            this.managedSystem.setListenerPosition((float) x, (float) y, (float) z);
            this.managedSystem.setListenerOrientation((float) (Math.sin(yawAngle) * -Math.cos(lookAngle)), (float) Math.sin(lookAngle),
                    (float) (Math.cos(yawAngle) * -Math.cos(lookAngle)), (float) (Math.sin(yawAngle) * -Math.cos(upAngle)),
                    (float) Math.sin(upAngle), (float) (Math.cos(yawAngle) * -Math.cos(upAngle)));
        }
    }

    /**
     * One tick: moving sounds update (those done are stopped), the sources that stopped are dropped (a repeating
     * sound waits its delay to start again) and the delayed sounds whose tick has come start.
     */
    public void tick() {
        ++this.ticks;

        if (!this.loaded) {
            return;
        }

        Iterator tickables = this.tickableSounds.iterator();

        while (tickables.hasNext()) {
            Activatable sound = (Activatable) tickables.next();
            sound.tick();

            if (sound.isDonePlaying()) {
                this.removeTarget(sound);
            } else {
                String name = (String) this.playingSounds.inverse().get(sound);
                RangeSpec sample = (RangeSpec) this.playingSamples.get(sound);
                this.managedSystem.setVolume(name, this.volumeOf(sound, sample, this.categoryVolume(this.categoryOf(sound))));
                this.managedSystem.setPitch(name, this.pitchOf(sound, sample));
                this.managedSystem.setPosition(name, sound.getX(), sound.getY(), sound.getZ());
            }
        }

        Iterator playing = this.playingSounds.entrySet().iterator();

        while (playing.hasNext()) {
            Map.Entry entry = (Map.Entry) playing.next();
            String name = (String) entry.getKey();
            StatusProvider sound = (StatusProvider) entry.getValue();

            if (!this.managedSystem.playing(name)) {
                if (sound.canRepeat() && sound.getRepeatDelay() > 0) {
                    this.delayedSounds.put(sound, this.ticks + sound.getRepeatDelay());
                }

                playing.remove();
                this.managedSystem.removeSource(name);
                this.categorySounds.values().remove(name);
                this.playingSamples.remove(sound);
                this.tickableSounds.remove(sound);
            }
        }

        Iterator delayed = this.delayedSounds.entrySet().iterator();

        while (delayed.hasNext()) {
            Map.Entry entry = (Map.Entry) delayed.next();

            if (this.ticks >= ((Integer) entry.getValue()).intValue()) {
                StatusProvider sound = (StatusProvider) entry.getKey();

                if (sound instanceof Activatable) {
                    ((Activatable) sound).tick();
                }

                this.addTarget(sound);
                delayed.remove();
            }
        }
    }

    /** Sets the volume of a category: the master volume, or that of every playing sound of the category. */
    public void handleEvent(SoundCategory category, float volume) {
        if (this.loaded) {
            if (category == SoundCategory.Tier) {
                this.managedSystem.setMasterVolume(volume);
            } else {
                Iterator iterator = Lists.newArrayList(this.categorySounds.get(category)).iterator();

                while (iterator.hasNext()) {
                    String name = (String) iterator.next();
                    StatusProvider sound = (StatusProvider) this.playingSounds.get(name);
                    float soundVolume = this.volumeOf(sound, (RangeSpec) this.playingSamples.get(sound), volume);

                    if (soundVolume <= 0.0F) {
                        this.removeTarget(sound);
                    } else {
                        this.managedSystem.setVolume(name, soundVolume);
                    }
                }
            }
        }
    }

    /** Stops the sound if it plays. */
    public void removeTarget(StatusProvider sound) {
        if (this.loaded) {
            String name = (String) this.playingSounds.inverse().get(sound);

            if (name != null) {
                this.managedSystem.stop(name);
            }
        }
    }

    public boolean hasTarget(StatusProvider sound) {
        if (!this.loaded) {
            return false;
        }

        String name = (String) this.playingSounds.inverse().get(sound);
        return name != null && this.managedSystem.playing(name);
    }

    /**
     * Plays the sound: picks one file of its event and starts a source for it at the sound's place, at the sound's
     * volume and pitch times the file's and at the volume of the event's category. A sound that plays already, of an
     * unknown or empty event, or that would not be heard is not started.
     */
    public void addTarget(StatusProvider sound) {
        if (!this.loaded || this.playingSounds.containsValue(sound)) {
            return;
        }

        WeightedPool pool = this.registry.getModel(sound.getLocation());

        if (pool == null) {
            logger.warn(logMarker, "No such sound to play: {}", sound.getLocation());
            return;
        }

        RangeSpec sample = pool.pick();

        if (sample == ModelRegistry.defaultTransform) {
            logger.warn(logMarker, "The sound {} has nothing to play", sound.getLocation());
            return;
        }

        float volume = this.volumeOf(sound, sample, this.categoryVolume(pool.getParams()));

        if (volume <= 0.0F) {
            logger.debug(logMarker, "Sound {} not played: silent", sample.getOwner());
            return;
        }

        String name = UUID.randomUUID().toString();
        float distance = HEARING_DISTANCE * Math.max(1.0F, sound.getVolume());
        boolean loop = sound.canRepeat() && sound.getRepeatDelay() == 0;

        if (sample.isActive()) {
            this.managedSystem.newStreamingSource(false, name, sample.getOwner().toString(), loop, sound.getX(), sound.getY(), sound.getZ(), SoundSystemConfig.ATTENUATION_LINEAR, distance);
        } else {
            this.managedSystem.newSource(false, name, sample.getOwner().toString(), loop, sound.getX(), sound.getY(), sound.getZ(), SoundSystemConfig.ATTENUATION_LINEAR, distance);
        }

        this.managedSystem.setPitch(name, this.pitchOf(sound, sample));
        this.managedSystem.setVolume(name, volume);
        this.managedSystem.play(name);
        this.playingSounds.put(name, sound);
        this.playingSamples.put(sound, sample);
        this.categorySounds.put(pool.getParams(), name);

        if (sound instanceof Activatable) {
            this.tickableSounds.add((Activatable) sound);
        }
    }

    /** Plays the sound after the given number of ticks. */
    public void addTargetLayer(StatusProvider sound, int delay) {
        this.delayedSounds.put(sound, this.ticks + delay);
    }

    private SoundCategory categoryOf(StatusProvider sound) {
        return this.registry.getModel(sound.getLocation()).getParams();
    }

    /** The master volume is the library's own; the other categories' come from the options. */
    private float categoryVolume(SoundCategory category) {
        return category == SoundCategory.Tier ? 1.0F : this.options.getSoundVolume(category);
    }

    private float volumeOf(StatusProvider sound, RangeSpec sample, float categoryVolume) {
        return MathHelper.clamp(sound.getVolume() * (float) sample.getRangeMax() * categoryVolume, 0.0F, 1.0F);
    }

    private float pitchOf(StatusProvider sound, RangeSpec sample) {
        return MathHelper.clamp(sound.getPitch() * (float) sample.getRangeMin(), 0.5F, 2.0F);
    }
}
