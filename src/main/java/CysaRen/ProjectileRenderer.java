/*
 * Draws an arrow entity from textured quads under OpenGL. doRender casts to ArrowEntity and calls
 * renderArrow, which binds the single static texture, pushes a matrix and applies position and
 * interpolated rotation. It then adds the shake wobble, draws two end quads and four side quads,
 * and pops the matrix. The texture path is decoded once at class load.
 */
package CysaRen;

import render.Tessellator;

import org.lwjgl.opengl.GL11;

public class ProjectileRenderer extends EntityRenderer {

    private static final NamespacedId texture;
    private static final String path;

    static {
        // Each character is XORed with a five-value key by position modulo 5; the resulting path
        // builds the one shared texture id.
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= switch (i % 5) {
                case 0 -> 42;
                case 1 -> 8;
                case 2 -> 79;
                case 3 -> 116;
                default -> 15;
            };
        }
        path = new String(chars).intern();
        texture = new NamespacedId(path);
    }

    public ProjectileRenderer(RenderManager renderManager) {
        super(renderManager);
    }

    public void renderArrow(ArrowEntity arrow, double x, double y, double z, float entityYaw, float partialTicks) {
        // loop guard flag; the loops stop after one pass when it is set
        int flowFlag = Config.flowFlag;

        this.bindEntityTexture(arrow);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glPushMatrix();
        GL11.glTranslatef((float) x, (float) y, (float) z);
        // Yaw is interpolated between ticks; for example, prev 10, current 20 and partialTicks 0.5
        // give 15, minus 90 gives -75 degrees.
        GL11.glRotatef(arrow.prevRotationYaw + (arrow.rotationYaw - arrow.prevRotationYaw) * partialTicks - 90.0F, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(arrow.prevRotationPitch + (arrow.rotationPitch - arrow.prevRotationPitch) * partialTicks, 0.0F, 0.0F, 1.0F);
        Tessellator tessellator = Tessellator.instance;
        int variant = 0;
        float sideMinU = 0.0F;
        float sideMaxU = 0.5F;
        // With variant 0, the sides use V from 0 to 5/32 and the ends use V from 5/32 to 10/32,
        // with U spanning 0.5 and 0.15625 (5/32) of the texture width.
        float sideMinV = (float) (0 + variant * 10) / 32.0F;
        float sideMaxV = (float) (5 + variant * 10) / 32.0F;
        float endMinU = 0.0F;
        float endMaxU = 0.15625F;
        float endMinV = (float) (5 + variant * 10) / 32.0F;
        float endMaxV = (float) (10 + variant * 10) / 32.0F;
        float scale = 0.05625F;
        GL11.glEnable(32826);
        // Shake fades with remaining shake time; for example, shake 2 gives about -sin(6)*2,
        // roughly 0.56 degrees.
        float shake = (float) arrow.shakeTime - partialTicks;
        if (shake > 0.0F) {
            float shakeAngle = -MathHelper.sin(shake * 3.0F) * shake;
            GL11.glRotatef(shakeAngle, 0.0F, 0.0F, 1.0F);
        }

        GL11.glRotatef(45.0F, 1.0F, 0.0F, 0.0F);
        // Model units are scaled so that the 16-unit shaft becomes 16*0.05625 = 0.9 blocks long.
        GL11.glScalef(scale, scale, scale);
        GL11.glTranslatef(-4.0F, 0.0F, 0.0F);
        GL11.glNormal3f(scale, 0.0F, 0.0F);
        tessellator.beginQuads();
        
        // The two end quads share the 4-by-4 square at x = -7 but wind in opposite orders with
        // opposite normals, so one faces each way.
        tessellator.addTexVertex(-7.0D, -2.0D, -2.0D, endMinU, endMinV);
        tessellator.addTexVertex(-7.0D, -2.0D, 2.0D, endMaxU, endMinV);
        tessellator.addTexVertex(-7.0D, 2.0D, 2.0D, endMaxU, endMaxV);
        tessellator.addTexVertex(-7.0D, 2.0D, -2.0D, endMinU, endMaxV);
        tessellator.draw();
        GL11.glNormal3f(-scale, 0.0F, 0.0F);
        tessellator.beginQuads();
        tessellator.addTexVertex(-7.0D, 2.0D, -2.0D, endMinU, endMinV);
        tessellator.addTexVertex(-7.0D, 2.0D, 2.0D, endMaxU, endMinV);
        tessellator.addTexVertex(-7.0D, -2.0D, 2.0D, endMaxU, endMaxV);
        tessellator.addTexVertex(-7.0D, -2.0D, -2.0D, endMinU, endMaxV);
        tessellator.draw();

        // Each pass turns a further 90 degrees about the shaft axis before drawing a 16-by-4 quad,
        // so the four quads sit around the shaft.
        for (int side = 0; side < 4; side++) {
            GL11.glRotatef(90.0F, 1.0F, 0.0F, 0.0F);
            GL11.glNormal3f(0.0F, 0.0F, scale);
            tessellator.beginQuads();
            tessellator.addTexVertex(-8.0D, -2.0D, 0.0D, sideMinU, sideMinV);
            tessellator.addTexVertex(8.0D, -2.0D, 0.0D, sideMaxU, sideMinV);
            tessellator.addTexVertex(8.0D, 2.0D, 0.0D, sideMaxU, sideMaxV);
            tessellator.addTexVertex(-8.0D, 2.0D, 0.0D, sideMinU, sideMaxV);
            tessellator.draw();
            if (flowFlag != 0) {
                break;
            }
        }

        GL11.glDisable(32826);
        GL11.glPopMatrix();
    }

    protected NamespacedId getArrowTexture(ArrowEntity arrow) {
        return texture;
    }

    @Override
    protected NamespacedId getEntityTexture(Entity entity) {
        // Assumes every entity given to this renderer is an ArrowEntity; anything else fails the
        // cast.
        return this.getArrowTexture((ArrowEntity) entity);
    }

    @Override
    public void doRender(Entity entity, double x, double y, double z, float entityYaw, float partialTicks) {
        this.renderArrow((ArrowEntity) entity, x, y, z, entityYaw, partialTicks);
    }
}
