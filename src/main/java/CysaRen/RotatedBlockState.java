package CysaRen;

/**
 * The head pushed out of an {@link ItemUser}: its metadata holds the facing in the low three bits. While bound,
 * the face it looks out of shows the icon of the block that pushes it.
 */
public class RotatedBlockState extends BlockState {
    private ScreenMetrics boundIcon;

    public RotatedBlockState(RenderStateBuilder material) {
        super(material);
    }

    /** The facing kept in the low three bits of the metadata. */
    public static Facing getFacing(int meta) {
        return Facing.fromIndex(meta & 7);
    }

    /** Shows the given icon on the front face until {@link #unbind()}. */
    public void bind(ScreenMetrics icon) {
        this.boundIcon = icon;
    }

    public void unbind() {
        this.boundIcon = null;
    }

    @Override
    public ScreenMetrics getIcon(Facing side, int meta) {
        return this.boundIcon != null && side == getFacing(meta) ? this.boundIcon : super.getIcon(side, meta);
    }
}
