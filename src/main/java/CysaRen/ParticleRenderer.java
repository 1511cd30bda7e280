/*
 * Draws an entity's model a second time with additive blending and a fixed lightmap value, as an
 * overlay on top of what is already drawn. The constructor stores the TargetingMob that binds the
 * texture and supplies the model. drawQuad forwards straight to renderEffect. renderEffect changes
 * blend, alpha-test, depth-mask and lightmap state, then sets blending off, alpha test on and
 * depth writes on before returning.
 */
package CysaRen;

import client.BlendState;

import org.lwjgl.opengl.GL11;

public class ParticleRenderer implements QuadRenderer {
    private final TargetingMob targetingMob;
    private static final NamespacedId texture;
    private static final String TEXTURE_PATH;

    public ParticleRenderer(final TargetingMob targetingMob) {
        this.targetingMob = targetingMob;
    }

    public void renderEffect(final LivingEntity entity, final float p1, final float p2, final float p3, final float p4, final float p5, final float p6, final float p7) {
        this.targetingMob.bindTexture(ParticleRenderer.texture);
        // GL_BLEND on, alpha test off and glBlendFunc(GL_ONE, GL_ONE) add the texture's colour to
        // the pixels already there, so black texels change nothing.
        GL11.glEnable(3042);
        GL11.glDisable(3008);
        GL11.glBlendFunc(1, 1);
        // Invisible entities skip depth writes, so the overlay does not hide what is drawn behind
        // it. A nonzero Config.DEBUG_FLAG turns writes back on.
        if (entity.isInvisible()) {
            GL11.glDepthMask(false);
            if (Config.DEBUG_FLAG != 0) {
                GL11.glDepthMask(true);
            }
        } else {
            GL11.glDepthMask(true);
        }
        // Lightmap coordinates packed as low and high 16 bits
        final int value = 61680;
        // 61680 is below 65536, so n is 61680 and n2 is 0.
        final int n = value % 65536;
        final int n2 = value / 65536;
        BlendState.multiTexCoord2f(BlendState.texture1Unit, (float)n, (float)n2);
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        this.targetingMob.getModel().render(entity, p1, p2, p4, p5, p6, p7);
        // Later draws rely on these values, so they are set after the model renders.
        GL11.glDepthMask(true);
        GL11.glDisable(3042);
        GL11.glEnable(3008);
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void drawQuad(final LivingEntity entity, final float p1, final float p2, final float p3, final float p4, final float p5, final float p6, final float p7) {
        this.renderEffect(entity, p1, p2, p3, p4, p5, p6, p7);
    }

    static {
        // Strings are stored XOR-encoded with a repeating five-value key
        final char[] chars = "".toCharArray();
        int i = 0;
        // an empty text has nothing to decode
        while (i < chars.length) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 81;
                    break;
                case 1:
                    key = 85;
                    break;
                case 2:
                    key = 63;
                    break;
                case 3:
                    key = 51;
                    break;
                default:
                    key = 112;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        TEXTURE_PATH = new String(chars).intern();
        // Built once at class load, so every renderEffect call binds this same texture.
        texture = new NamespacedId(TEXTURE_PATH);
    }
}
