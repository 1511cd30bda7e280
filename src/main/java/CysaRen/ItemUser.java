package CysaRen;

import java.util.HashMap;
import java.util.Map;

/**
 * The pushing block: its metadata holds the facing in the low three bits and bit 8 while it is pushed out. Its
 * face icon is handed to the head while the head moves, and icons are kept by name for the arm drawn beside it.
 */
public class ItemUser extends BlockState {
    private static final Map<String, ScreenMetrics> icons = new HashMap<String, ScreenMetrics>();
    private static Lookup atlas;

    public ItemUser(RenderStateBuilder material) {
        super(material);
    }

    /** The facing kept in the low three bits of the metadata. */
    public static Facing facingFor(int meta) {
        return Facing.fromIndex(meta & 7);
    }

    /** The icon of the given name, loaded from the atlas the block icons were registered with. */
    public static ScreenMetrics getIcon(String name) {
        ScreenMetrics icon = icons.get(name);
        if (icon == null) {
            icon = atlas.load(name);
            icons.put(name, icon);
        }
        return icon;
    }

    @Override
    public void registerBlockIcons(Lookup lookup) {
        atlas = lookup;
        this.blockIcon = lookup.load(this.getIconName());
        icons.put(this.getIconName(), this.blockIcon);
    }

    /** Sets the bounds the block is drawn with. */
    public void setRenderBounds(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        this.setBlockBounds(minX, minY, minZ, maxX, maxY, maxZ);
    }

    /** The face icon the head shows while it moves out of this block. */
    public ScreenMetrics getUserValue() {
        return this.blockIcon;
    }
}
