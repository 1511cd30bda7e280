package CysaRen;

/**
 * A plant two blocks high: bit 8 of the metadata marks the top half, which takes its kind from the block below it;
 * the low three bits of the bottom half hold the kind of plant. Each kind has an icon for each half; the first kind
 * also shows two icons on a turned face of its marked half.
 */
public class DoublePlantBlock extends BlockState {
    private static final int KINDS = 8;
    private final ScreenMetrics[] plainIcons = new ScreenMetrics[KINDS];
    private final ScreenMetrics[] markedIcons = new ScreenMetrics[KINDS];
    public final ScreenMetrics[] sideIcons = new ScreenMetrics[2];

    public DoublePlantBlock(RenderStateBuilder material) {
        super(material);
    }

    /** Whether the metadata is that of the half marked by bit 8. */
    public static boolean usesTint(int meta) {
        return (meta & 8) != 0;
    }

    /** The kind of plant kept in the low three bits of the metadata. */
    public static int tintIndexOf(int meta) {
        return meta & 7;
    }

    /** The icon of the given half (the marked one or the other) of the given kind. */
    public ScreenMetrics getIcon(boolean marked, int kind) {
        return marked ? this.markedIcons[kind] : this.plainIcons[kind];
    }

    @Override
    public void registerBlockIcons(Lookup lookup) {
        for (int i = 0; i < KINDS; ++i) {
            this.plainIcons[i] = lookup.load(this.getIconName() + "_plain_" + i);
            this.markedIcons[i] = lookup.load(this.getIconName() + "_marked_" + i);
        }
        this.sideIcons[0] = lookup.load(this.getIconName() + "_front");
        this.sideIcons[1] = lookup.load(this.getIconName() + "_back");
        this.blockIcon = this.plainIcons[0];
    }

    /** The packed light the plant is drawn with: the light level at pos in both halves of the value. */
    public int getBrightness(World access, BlockPos pos) {
        int light = access.getLightLevel(pos);
        return light << 16 | light;
    }

    /** The colour the plant's icons are tinted with: the block's colour for the metadata at pos. */
    public int getColorMultiplier(World access, BlockPos pos) {
        return this.getRenderColor(access.getMetadata(pos));
    }
}
