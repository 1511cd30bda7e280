package CysaRen;

/**
 * The game's view: finds what the camera entity points at (the block or entity first hit within reach) for the
 * client's mouseOver, and keeps the post-processing shader chain drawn over the view, if one is loaded.
 */
public class GameRenderer {
    /** How far the view reaches for what it points at, in blocks. */
    private static final double REACH = 5.0D;
    private final GameClient client;
    private TextureAtlasLoader shaderGroup;

    public GameRenderer(GameClient client) {
        this.client = client;
    }

    /** Ray traces from the camera entity's eyes along its look; mouseOver is null with no world or nothing hit. */
    public void getMouseOver() {
        Entity view = this.client.getCameraEntity();
        if (view == null || this.client.world == null) {
            this.client.mouseOver = null;
            return;
        }
        Vec3 eyes = Vec3.create(view.posX, view.posY + view.getEyeHeight(), view.posZ);
        Vec3 look = view.getLookVec();
        this.client.mouseOver = this.client.world.rayTrace(eyes, eyes.add(look.x * REACH, look.y * REACH, look.z * REACH));
    }

    public boolean isShaderActive() {
        return this.shaderGroup != null;
    }

    public TextureAtlasLoader getShaderGroup() {
        return this.shaderGroup;
    }
}
