package CysaRen;

/**
 * One face of a model element: its texture rectangle (and the side of the block whose icon it takes), whether it is
 * hidden when the block on its side hides it, whether it is tinted, and whether an overlay quad (drawn in the block's
 * own icon for the face) goes over it, with its own tint.
 */
public class FaceConfig {
    private final FaceUv sprite;
    private final boolean visible;
    private final boolean tint;
    private final boolean overlay;
    private final boolean overlayTint;

    public FaceConfig(FaceUv sprite, boolean culled, boolean tint, boolean overlay, boolean overlayTint) {
        this.sprite = sprite;
        this.visible = culled;
        this.tint = tint;
        this.overlay = overlay;
        this.overlayTint = overlayTint;
    }

    public FaceUv getSprite() {
        return this.sprite;
    }

    /** Whether the face is left out where the block on its side hides it. */
    public boolean isVisible() {
        return this.visible;
    }

    public boolean getTint() {
        return this.tint;
    }

    public boolean hasOverlay() {
        return this.overlay;
    }

    public boolean getOverlayTint() {
        return this.overlayTint;
    }
}
