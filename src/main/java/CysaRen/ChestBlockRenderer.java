/*
 * Draws a PowerWire entity as a SmallSkullModel with one fixed texture, using fixed-function
 * OpenGL calls. The doRender override casts the entity and hands it to render, which moves and
 * flips the matrix, enables the GL states it needs, binds the texture that getEntityTexture
 * resolves, and draws the model. All matrix changes sit between one push and one pop.
 */
package CysaRen;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class ChestBlockRenderer extends EntityRenderer {

    private static final String TEXTURE_PATH = decode("");

    private static final NamespacedId texture = new NamespacedId(TEXTURE_PATH);

    private SmallSkullModel model = new SmallSkullModel();

    public ChestBlockRenderer(RenderManager renderManager) {
        super(renderManager);
    }

    public void render(PowerWire wire, double x, double y, double z, float rotationYaw, float partialTicks) {
        GL11.glPushMatrix();
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glTranslatef((float) x, (float) y, (float) z);
        // Passed last to the model's render, this draws model units at 1/16 (0.0625) scale.
        float scale = 0.0625F;
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        // Negating X and Y flips the model; GL_RESCALE_NORMAL, enabled just before, keeps normals
        // unit length under this scale.
        GL11.glScalef(-1.0F, -1.0F, 1.0F);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        this.bindTexture(this.getEntityTexture(wire));
        this.model.render(wire, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, scale);
        // Only the matrix is restored here; the enabled and disabled GL capabilities keep the
        // values set above.
        GL11.glPopMatrix();
    }

    protected NamespacedId getTexture(PowerWire wire) {
        return texture;
    }

    @Override
    protected NamespacedId getEntityTexture(Entity entity) {
        // Throws ClassCastException for any entity that is not a PowerWire; doRender casts the
        // same way.
        return this.getTexture((PowerWire) entity);
    }

    @Override
    public void doRender(Entity entity, double x, double y, double z, float rotationYaw, float partialTicks) {
        this.render((PowerWire) entity, x, y, z, rotationYaw, partialTicks);
    }

    // XORs each character with a repeating five-value key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // Index 7 gives 7 % 5 = 2, so that character uses key 29.
            switch (i % 5) {
                case 0:
                    key = 51;
                    break;
                case 1:
                    key = 45;
                    break;
                case 2:
                    key = 29;
                    break;
                case 3:
                    key = 19;
                    break;
                default:
                    key = 2;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning makes equal results share one String instance.
        return new String(chars).intern();
    }
}
