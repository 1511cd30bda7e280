package CysaRen;

import com.google.common.collect.Maps;

import java.util.Map;

public class ResourceKey {
    /** The flower kinds by lower-case name. */
    private static final Map<String, ResourceKey> KINDS = Maps.newHashMap();
    public final String name;
    private final String lowerName;
    public int index;
    private BlockState block;

    public ResourceKey(String name) {
        this.name = name;
        this.lowerName = name.toLowerCase();
    }

    private static void register(BlockState block, String[] names) {
        for (int i = 0; i < names.length; ++i) {
            ResourceKey kind = new ResourceKey(names[i]);
            kind.index = i;
            kind.block = block;
            KINDS.put(kind.lowerName, kind);
        }
    }

    /** The flower block of the named kind; air for a name no kind has. */
    public static BlockState byName(String name) {
        ResourceKey kind = KINDS.get(name.toLowerCase());
        return kind != null ? kind.block : Blocks.AIR;
    }

    /** The metadata of the named kind on its flower block; 0 for a name no kind has. */
    public static int variantByName(String name) {
        ResourceKey kind = KINDS.get(name.toLowerCase());
        return kind != null ? kind.index : 0;
    }

    static {
        register(Blocks.YELLOW_FLOWER, BiomeNames.DEFAULT_BLOCK_NAMES);
        register(Blocks.redFlower, BiomeNames.BLOCK_NAMES);
    }
}
