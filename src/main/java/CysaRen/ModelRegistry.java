/*
 * Builds weighted pools from JSON resources in every namespace whenever the resource lookup
 * changes, caches them by id in modelCache, and passes playback and target calls straight to a
 * ModelManager that it creates with itself. onChanged resets the manager, clears the cache, parses
 * each resource into a map of id to StateHolder and hands every entry to loadEntry. loadEntry
 * either creates a pool or extends an existing one. getModel and findModel only read the cache, so
 * they see nothing until onChanged has run.
 */
package CysaRen;

import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.ParameterizedType;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ModelRegistry implements Listener, Tickable {
    private static final Logger logger;
    private static final Gson gson;
    private static final ParameterizedType mapType;
    public static final RangeSpec defaultTransform;
    /**
     * Holds one WeightedPool per NamespacedId; it is filled only by loadEntry and emptied at the
     * start of each onChanged.
     */
    final MapRegistry modelCache = new MapRegistry();
    private final ModelManager modelManager;
    private final ResourceLookup resourceManager;
    /**
     * The decoded table is read by fixed index for the resource path, the path prefix and suffix,
     * the log messages and the defaultTransform id.
     */
    private static final String[] strings;


    public ModelRegistry(ResourceLookup rm, GameSettings viewingDistanceSettings) {
        this.resourceManager = rm;
        // The manager gets a reference back to this registry, so the two are built together and
        // share a lifetime.
        this.modelManager = new ModelManager(this, viewingDistanceSettings);
    }

    @Override
    public void onChanged(ResourceLookup rm) {
        // Clearing before loading means no pool from the previous resource set survives a reload.
        this.modelManager.reset();
        this.modelCache.clear();
        Iterator namespaces = rm.keys().iterator();

        while (namespaces.hasNext()) {
            String namespace = (String) namespaces.next();

            try {
                // An IOException while listing a namespace skips that whole namespace without
                // logging anything.
                List resources = rm.findAll(new NamespacedId(namespace, ModelRegistry.strings[0]));

                // Resources are walked from last to first. With [A, B], B builds the pool first;
                // A's entries are then appended to it, or replace it if A's entry is dirty.
                for (int index = resources.size() - 1; index >= 0; --index) {
                    ResourceSource resource = (ResourceSource) resources.get(index);

                    try {
                        // A RuntimeException while parsing or loading one resource is logged and
                        // only that resource is abandoned. Entries it already loaded stay in the
                        // cache, and later resources still load.
                        Map map = (Map) ModelRegistry.gson.fromJson(new InputStreamReader(resource.openStream()), ModelRegistry.mapType);
                        Iterator iterator = map.entrySet().iterator();

                        while (iterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) iterator.next();

                            this.loadEntry(new NamespacedId(namespace, (String) entry.getKey()), (StateHolder) entry.getValue());
                        }
                    } catch (RuntimeException runtimeexception) {
                        ModelRegistry.logger.warn(ModelRegistry.strings[1], runtimeexception);
                    }
                }
            } catch (IOException ioexception) {

            }
        }

    }

    private void loadEntry(NamespacedId key, StateHolder entry) {
        WeightedPool pool;

        // A new pool is created when the key is unseen or the entry is dirty; put then registers
        // it in place of any earlier pool. Otherwise the items are appended to the cached pool.
        if (!this.modelCache.containsKey(key) || entry.isDirty()) {
            pool = new WeightedPool(key, 1.0D, 1.0D, entry.getOwner());
            this.modelCache.put(pool);
        } else {
            pool = (WeightedPool) this.modelCache.get(key);
        }

        Iterator iterator = entry.getItems().iterator();

        while (iterator.hasNext()) {
            SpriteSettings settings = (SpriteSettings) iterator.next();
            String name = settings.getName();
            NamespacedId namespaceresourcelocation1 = new NamespacedId(name);
            String namespace = name.contains("") ? namespaceresourcelocation1.getNamespace() : key.getNamespace();
            IdentifiedValue weightedspriteitem;

            // kindOrder turns the kind's ordinal into a case number. Case 1 builds a file-backed
            // item, case 2 a lazily resolved one, and any other value throws.
            switch (SyntheticClass.kindOrder[settings.getKind().ordinal()]) {
                case 1:
                    NamespacedId namespaceresourcelocation2 = new NamespacedId(namespace, ModelRegistry.strings[7] + namespaceresourcelocation1.getPath() + ModelRegistry.strings[5]);

                    try {
                        // The result of find is discarded; the call only checks that the resource
                        // exists. If it is missing, or an I/O error occurs, the item is logged and
                        // skipped while the rest of the entry still loads.
                        this.resourceManager.find(namespaceresourcelocation2);
                    } catch (FileNotFoundException filenotfoundexception) {
                        ModelRegistry.logger.warn(ModelRegistry.strings[6], new Object[]{namespaceresourcelocation2, key});
                        continue;
                    } catch (IOException ioexception) {
                        ModelRegistry.logger.warn(ModelRegistry.strings[4] + namespaceresourcelocation2 + ModelRegistry.strings[2] + key, ioexception);
                        continue;
                    }

                    // RangeSpec receives scaleY before scaleX, and the item's weight comes from
                    // getLevel.
                    weightedspriteitem = new ItemSnapshot(new RangeSpec(namespaceresourcelocation2, settings.getScaleY(), settings.getScaleX(), settings.isEnabled()), settings.getLevel());
                    break;
                case 2:
                    // Resolution is deferred; the item keeps this registry and the namespace so it
                    // can look them up later.
                    weightedspriteitem = new ModelPartLazy(this, namespace, settings);
                    break;
                default:
                    throw new IllegalStateException(ModelRegistry.strings[3]);
            }

            pool.add(weightedspriteitem);
        }

    }

    public WeightedPool getModel(NamespacedId path) {
        return (WeightedPool) this.modelCache.get(path);
    }

    public void addTarget(StatusProvider sprite) {
        this.modelManager.addTarget(sprite);
    }

    public void addTargetLayer(StatusProvider layer, int tintType) {
        this.modelManager.addTargetLayer(layer, tintType);
    }

    public void playAnimation(Player entity, float partialTicks) {
        this.modelManager.playAnimation(entity, partialTicks);
    }

    public void clearModels() {
        this.modelManager.clearModels();
    }

    public void reload() {
        this.modelManager.reload();
    }

    public void refresh() {
        this.modelManager.refresh();
    }

    @Override
    public void tick() {
        this.modelManager.tick();
    }

    public void flush() {
        this.modelManager.flush();
    }

    public void handleEvent(SoundCategory garmentType, float partialTicks) {
        // A Tier event reloads only when partialTicks is zero or negative: Tier at 0.0 reloads,
        // Tier at 0.5 does not. Every event is forwarded either way.
        if (garmentType == SoundCategory.Tier && partialTicks <= 0.0F) {
            this.reload();
        }

        this.modelManager.handleEvent(garmentType, partialTicks);
    }

    public void removeTarget(StatusProvider sprite) {
        this.modelManager.removeTarget(sprite);
    }

    /**
     * Collects every cached pool whose params appear in parts and picks one uniformly at random
     * with a new Random. Returns null when nothing matches, including when parts is empty.
     */
    public WeightedPool findModel(SoundCategory... parts) {
        List list = Lists.newArrayList();
        Iterator iterator = this.modelCache.keySet().iterator();

        while (iterator.hasNext()) {
            NamespacedId namespaceresourcelocation = (NamespacedId) iterator.next();
            WeightedPool pool = (WeightedPool) this.modelCache.get(namespaceresourcelocation);

            if (ArrayUtils.contains(parts, pool.getParams())) {
                list.add(pool);
            }
        }

        return list.isEmpty() ? null : (WeightedPool) list.get((new Random()).nextInt(list.size()));
    }

    public boolean hasTarget(StatusProvider sprite) {
        return this.modelManager.hasTarget(sprite);
    }

    static {
        // Unmask the string table (XOR with a repeating 5-value key), then set up the other constants.
        String[] encoded = new String[]{"", "", "", "", "", "", "", "", ""};
        String[] decoded = new String[encoded.length];
        for (int k = 0; k < encoded.length; ++k) {
            char[] chars = encoded[k].toCharArray();
            for (int j = 0, len = chars.length; j < len; ++j) {
                // The mask cycles with the position modulo 5 (0→123, 1→99, 2→53, 3→123, 4→123).
                chars[j] = (char) (chars[j] ^ ((j % 5 != 0) ? ((j % 5 != 1) ? ((j % 5 != 2) ? ((j % 5 != 3) ? 123 : 123) : 53) : 99) : 123));
            }
            decoded[k] = (new String(chars)).intern();
        }
        strings = decoded;
        logger = LogManager.getLogger();
        // The custom adapter is what turns each JSON value into the StateHolder that loadEntry
        // expects.
        gson = new GsonBuilder().registerTypeAdapter(StateHolder.class, new ConfigDeserializer()).create();
        mapType = new StateMapType();
        // This must come after strings is assigned, because it reads index 8.
        defaultTransform = new RangeSpec(new NamespacedId(ModelRegistry.strings[8]), 0.0D, 0.0D, false);
    }
}
