/*
 * Draws a WanderingMob through the block-entity draw hook. It moves to the block centre with a
 * slow bob, turns by the interpolated head yaw and binds one texture. It then hands the wing model
 * the age, two clamped wobble values and an interpolated excitement value. All transforms sit
 * between one matrix push and pop, so none of them carry over into later drawing.
 */
package CysaRen;

import org.lwjgl.opengl.GL11;

public class ArrowRenderer extends Renderable {

    private static final NamespacedId arrowModel;
    private WingModel particleModel = new WingModel();

    public void renderArrow(WanderingMob arrow, double x, double y, double z, float tickDelta) {
        int flag = Config.controlFlag;
        GL11.glPushMatrix();
        GL11.glTranslatef((float)x + 0.5f, (float)y + 0.75f, (float)z + 0.5f);
        float age = (float)arrow.ticksAlive + tickDelta;
        // Bob: age times 0.1 goes through sine, so the offset swings by at most 0.01 around a
        // fixed lift of 0.1.
        GL11.glTranslatef(0.0f, 0.1f + MathHelper.sin(age * 0.1f) * 0.01f, 0.0f);
        float velocityX;
        // The yaw change is wrapped into [-π, π) so the interpolation takes the short way round;
        // for example, a change of 6.0 rad becomes 6.0 − 2π ≈ −0.28. With a nonzero control flag
        // each loop runs at most once.
        velocityX = arrow.headYaw - arrow.prevHeadYaw;
        while (velocityX >= (float)Math.PI) {
            velocityX -= (float)Math.PI * 2;
            if (flag != 0) break;
        }
        while (velocityX < (float)(-Math.PI)) {
            velocityX += (float)Math.PI * 2;
            if (flag != 0) break;
        }
        // The interpolated yaw is in radians, so it is converted to degrees and negated for
        // glRotatef.
        GL11.glRotatef(-(arrow.prevHeadYaw + velocityX * tickDelta) * 180.0f / (float)Math.PI, 0.0f, 1.0f, 0.0f);
        GL11.glRotatef(80.0f, 0.0f, 0.0f, 1.0f);
        bindTexture(ArrowRenderer.arrowModel);
        float shakeX = arrow.prevWanderYaw + (arrow.wanderYaw - arrow.prevWanderYaw) * tickDelta + 0.25f;
        float shakeY = arrow.prevWanderYaw + (arrow.wanderYaw - arrow.prevWanderYaw) * tickDelta + 0.75f;
        // Keeps the fractional part, scales it by 1.6 and shifts it by −0.3, which gives −0.3..1.3
        // before the clamps below. For example, a fraction of 0.5 stays 0.5. The two values start
        // 0.5 apart, so they sit half a cycle apart.
        shakeX = (shakeX - MathHelper.floor((double)shakeX)) * 1.6f - 0.3f;
        shakeY = (shakeY - MathHelper.floor((double)shakeY)) * 1.6f - 0.3f;
        if (shakeX < 0.0f) {
            shakeX = 0.0f;
        }
        if (shakeY < 0.0f) {
            shakeY = 0.0f;
        }
        if (shakeX > 1.0f) {
            shakeX = 1.0f;
        }
        if (shakeY > 1.0f) {
            shakeY = 1.0f;
        }
        float progress = arrow.prevExcitement + (arrow.excitement - arrow.prevExcitement) * tickDelta;
        GL11.glEnable(GL11.GL_CULL_FACE);
        // No entity is passed; the last argument is a scale of 0.0625 (1/16).
        this.particleModel.render(null, age, shakeX, shakeY, progress, 0.0f, 0.0625f);
        GL11.glPopMatrix();
    }

    @Override
    public void draw(final BlockEntity bow, final double n, final double n2, final double n3, final float n4) {
        // The cast assumes that draw only receives WanderingMob instances; any other block entity
        // throws ClassCastException.
        this.renderArrow((WanderingMob)bow, n, n2, n3, n4);
    }
    
    private static final String texturePath;
    
    static {
        // XOR-decodes the texture path
        char[] chars = "".toCharArray();
        int pos = 0;
        // an empty text has nothing to decode
        while (pos < chars.length) {
            int key;
            switch (pos % 5) {
                case 0:
                    key = 11;
                    break;
                case 1:
                    key = 56;
                    break;
                case 2:
                    key = 3;
                    break;
                case 3:
                    key = 83;
                    break;
                default:
                    key = 59;
                    break;
            }
            chars[pos] = (char) (chars[pos] ^ key);
            pos++;
        }
        texturePath = new String(chars).intern();
        arrowModel = new NamespacedId(texturePath);
    }
}
