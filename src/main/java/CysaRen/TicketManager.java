/*
 * Keeps a cache of loaded texture objects keyed by location, shared by every method through the
 * textures map. Attach loads an object against the stored resource manager and records it, or
 * records the missing-texture fallback when loading fails with an IOException. Activate loads on
 * first use and then binds, and create makes numbered locations for new textures. Add and
 * addTracked also register objects for per-tick updates and id lookup, and onChanged reloads every
 * cached entry.
 */
package CysaRen;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TicketManager extends TextureManager implements TickListener, Listener {
    private static final Logger logger = LogManager.getLogger();
    /**
     * Location to loaded object; attach writes it, and getEntry, deactivate and onChanged read it.
     */
    private final Map textures = Maps.newHashMap();
    /**
     * Filled only by add after a successful attach; a repeated id replaces the earlier location.
     */
    private final Map keysById = Maps.newHashMap();
    /**
     * Ticked in insertion order, so each element must be a TickListener or tick throws
     * ClassCastException.
     */
    private final List listeners = Lists.newArrayList();
    /**
     * Last number handed out per name by create.
     */
    private final Map nameCounts = Maps.newHashMap();
    private ResourceManager context;

    public TicketManager(ResourceManager manager) {
        context = manager;
    }

    public void activate(NamespacedId location) {
        // Only an absent location triggers a load, so later calls bind the cached object without
        // reloading.
        StructureSink texture = (StructureSink) textures.get(location);
        if (texture == null) {
            texture = new ImageTextureLoader(location);
            attach(location, texture);
        }

        TextureUtil.bindTexture(texture.getPriority());
    }

    @Override
    public void bindTexture(NamespacedId location) {
        activate(location);
    }

    public StructureSink getTexture(NamespacedId location) {
        return getEntry(location);
    }

    public NamespacedId findById(int id) {
        return (NamespacedId) keysById.get(id);
    }

    public boolean add(NamespacedId location, HeadTextures headTextures) {
        try {
            // The argument must also be a SerializablePieceType, or the cast throws before
            // anything is stored.
            if (addTracked(location, (SerializablePieceType) headTextures)) {
                keysById.put(headTextures.getId(), location);
                return true;
            } else {
                return false;
            }
        } catch (CrashReportException throwable1) {
            throw throwable1;
        }
    }

    public boolean addTracked(NamespacedId location, SerializablePieceType piece) {
        try {
            // When attach returns false, the piece is not ticked, though the missing-texture
            // fallback stays cached under its location.
            if (attach(location, (StructureSink) piece)) {
                listeners.add(piece);
                return true;
            } else {
                return false;
            }
        } catch (CrashReportException resourceException1) {
            throw resourceException1;
        }
    }

    public boolean attach(NamespacedId location, StructureSink texture) {
        boolean flag = true;

        try {
            // An IOException gives a soft failure with a warning and the fallback; any other
            // Throwable becomes a CrashReportException that carries the location and a
            // ClassNameTask detail, and nothing is stored.
            texture.apply(context);
        } catch (IOException ioexception) {
            logger.warn(messages[5] + location, ioexception);
            texture = TextureUtil.missingTexture;
            textures.put(location, texture);
            flag = false;
        } catch (Throwable throwable) {
            CrashReport crashreport = CrashReport.fromThrowable(throwable, messages[3]);
            CrashReportCategory crashreportcategory = crashreport.makeCategory(messages[1]);
            final StructureSink texture1 = texture;
            crashreportcategory.addDetail(messages[2], location);
            crashreportcategory.addDetail(messages[4], new ClassNameTask(this, texture1));
            throw new CrashReportException(crashreport);
        }

        textures.put(location, texture);
        return flag;
    }

    public StructureSink getEntry(NamespacedId location) {
        return (StructureSink) textures.get(location);
    }

    public NamespacedId create(String name, ImageTexture texture) {
        // For example, the first create("x") gives 1, or 2 when Config.flags is nonzero, and the
        // next create("x") gives one more than the last number.
        Integer integer = (Integer) nameCounts.get(name);
        if (integer == null) {
            integer = 1;
            if (Config.flags != 0) {
                integer = Integer.valueOf(integer.intValue() + 1);
            }
        } else {
            integer = Integer.valueOf(integer.intValue() + 1);
        }

        nameCounts.put(name, integer);
        // the name's format is a hidden (empty) string: the name and count as the namespace keep each texture's
        // location apart from the empty one that textures of hidden paths (the buttons') stand under
        NamespacedId resourcelocation = new NamespacedId(name + integer, String.format(messages[0], new Object[]{name, integer}));
        // The result of attach is ignored, so a failed load still returns the new location, mapped
        // to the fallback.
        attach(resourcelocation, texture);
        return resourcelocation;
    }

    @Override
    public void tick() {
        int flags = Config.flags;
        for (Object listener : listeners) {
            ((TickListener) listener).tick();
            // When flags is nonzero, only the first listener ticks.
            if (flags != 0) {
                break;
            }
        }
    }

    public void deactivate(NamespacedId location) {
        StructureSink texture = getEntry(location);

        try {
            // Unknown locations are ignored, and the entry stays cached after its texture is
            // deleted.
            if (texture != null) {
                TextureUtil.deleteTexture(texture.getPriority());
            }
        } catch (CrashReportException throwable1) {
            throw throwable1;
        }
    }

    @Override
    public void onChanged(ResourceLookup manager) {
        int flags = Config.flags;
        for (Map.Entry entry : (Set<Map.Entry>) textures.entrySet()) {
            // Putting under a key that is already present changes no map structure, so the
            // iteration can continue. The stored context is used, not the argument.
            attach((NamespacedId) entry.getKey(), (StructureSink) entry.getValue());
            if (flags != 0) {
                break;
            }
        }
    }

    // XOR-decodes an encrypted string literal with a repeating five-value key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 20;
                    break;
                case 1:
                    key = 103;
                    break;
                case 2:
                    key = 122;
                    break;
                case 3:
                    key = 53;
                    break;
                default:
                    key = 39;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning makes equal decoded texts share one String instance.
        return new String(chars).intern();
    }

    /**
     * Decoded once, at class initialization. Index 0 is the location format in create, 5 is the
     * load warning, and 1 to 4 label the crash report.
     */
    private static final String[] messages = new String[]{decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),};
}
