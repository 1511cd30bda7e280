/*
 * Renders a pig-model mob with a held-item layer and a fixed texture, adding a roll around the Z
 * axis that follows the limb swing. Both overrides cast their argument to HostileMob, so any other
 * entity type fails with a ClassCastException.
 */
package CysaRen;

import org.lwjgl.opengl.GL11;

public class WobbleMobRenderer extends LineRenderer {
    private static final NamespacedId texture;
    private static final String texturePath;

    static {
        // decodes the string, xored with a repeating five-character key
        char[] chars = "".toCharArray();
        int index = 0;
        // an empty text has nothing to decode
        while (index < chars.length) {
            chars[index] = (char) (chars[index] ^ (switch (index % 5) {
                case 0 -> 'w';
                case 1 -> 'S';
                case 2 -> 'E';
                case 3 -> 'q';
                default -> '/';
            }));
            index++;
        }
        texturePath = new String(chars).intern();
        texture = new NamespacedId(texturePath);
    }

    public WobbleMobRenderer(RenderManager renderManager) {
        super(renderManager, new ModelPig(), 0.5F);
        this.addLayer(new HeldItemRenderer(this));
    }

    protected NamespacedId getTexture(HostileMob pigentity) {
        return texture;
    }

    protected void applyWobble(HostileMob pigentity, float f, float f1, float f2) {
        super.applyRotations(pigentity, f, f1, f2);

        // Below 0.01 swing the mob counts as still and keeps only the base rotations.
        if (pigentity.limbSwingAmount < 0.01D) {
            return;
        }

        // f4 folds the swing phase into a 13-unit cycle centred on zero, and for a non-negative
        // phase f5 becomes a triangle wave in [-1, 1], giving a roll of at most 6.5 degrees; e.g.
        // limbSwing 10, amount 0.5, partial 1 gives 16 % 13 - 6.5 = -3.5, then f5 = 0.25 / 3.25 ≈
        // 0.077, about 0.5 degrees.
        float f3 = 13.0F;
        float f4 = (pigentity.limbSwing - pigentity.limbSwingAmount * (1.0F - f2) + 6.0F) % f3 - f3 * 0.5F;
        float f5 = (Math.abs(f4) - f3 * 0.25F) / (f3 * 0.25F);
        GL11.glRotatef(6.5F * f5, 0.0F, 0.0F, 1.0F);
    }

    @Override
    protected void applyRotations(LivingEntity livingbase, float f, float f1, float f2) {
        this.applyWobble((HostileMob) livingbase, f, f1, f2);
    }

    @Override
    protected NamespacedId getEntityTexture(Entity entity) {
        return this.getTexture((HostileMob) entity);
    }
}
