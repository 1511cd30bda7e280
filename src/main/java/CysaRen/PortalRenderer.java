/*
 * Draws a layered, animated surface over one block's top face. renderPortal stacks 16 quads at
 * height y + 0.75, and each gets generated texture coordinates, its own offset, scale and
 * rotation, and a tint. The random generator is reseeded on every call, so the tints repeat from
 * frame to frame. draw only forwards to renderPortal. fillMatrixBuffer reuses one shared buffer
 * for every plane vector, so each returned buffer stays valid only until the next call.
 */
package CysaRen;

import render.Tessellator;

import java.nio.FloatBuffer;
import java.util.Random;

import org.lwjgl.opengl.GL11;

public class PortalRenderer extends Renderable {

    private static final String[] textureNames = {
            "",
            ""
    };

    private static final NamespacedId frameTextureA = new NamespacedId(textureNames[1]);
    private static final NamespacedId frameTextureB = new NamespacedId(textureNames[0]);
    private static final Random seededRandom = new Random(31100L);
    /**
     * Shared scratch buffer; only its first four slots are filled per call.
     */
    FloatBuffer matrixBuffer = DisplayListCache.createFloatBuffer(16);

    public void renderPortal(BlockEntity entity, double x, double y, double z, float partialTicks) {
        float viewX = (float) EntityRenderDispatcher.renderPosX;
        float viewY = (float) EntityRenderDispatcher.renderPosY;
        float viewZ = (float) EntityRenderDispatcher.renderPosZ;
        GL11.glDisable(2896);
        // Reseeding gives the same colour sequence each frame; without it the tints would change
        // every frame.
        seededRandom.setSeed(31100L);
        float surfaceOffset = 0.75F;
        // Draws 16 stacked layers, each with its own texture offset, rotation and tint
        for (int layer = 0; layer < 16; layer++) {
            GL11.glPushMatrix();
            // depth runs from 16 down to 1, so brightness 1/(depth+1) is 0.0588 at layer 1 and 0.5
            // at layer 15.
            float depth = 16 - layer;
            float brightness = 1.0F / (depth + 1.0F);
            float textureScale = 0.0625F;
            // Layer 0 is the base: the first texture, source-alpha blending, a fixed brightness of
            // 0.1, depth 65 and scale 0.125.
            if (layer == 0) {
                bindTexture(frameTextureA);
                GL11.glEnable(3042);
                GL11.glBlendFunc(770, 771);
                brightness = 0.1F;
                depth = 65F;
                textureScale = 0.125F;
            }
            if (layer >= 1) {
                bindTexture(frameTextureB);
            }
            // Layer 1 switches to additive blending, which later layers keep because they set no
            // new blend function.
            if (layer == 1) {
                GL11.glEnable(3042);
                GL11.glBlendFunc(1, 1);
                textureScale = 0.5F;
            }
            float surfaceDepth = (float) (-(y + surfaceOffset));
            // The vertical offset is the ratio of (surfaceDepth + look y) to that sum plus depth,
            // so a larger depth gives a smaller fraction.
            GL11.glTranslatef(viewX, (float) (y + surfaceOffset) + (surfaceDepth + (float) CameraMath.getLookVec().y) / (surfaceDepth + depth + (float) CameraMath.getLookVec().y), viewZ);
            // The planes are set while the translated matrix is current, then that matrix is
            // popped.
            GL11.glTexGeni(8192, 9472, 9217);
            GL11.glTexGeni(8193, 9472, 9217);
            GL11.glTexGeni(8194, 9472, 9217);
            GL11.glTexGeni(8195, 9472, 9216);
            GL11.glTexGen(8192, 9473, fillMatrixBuffer(1.0F, 0.0F, 0.0F, 0.0F));
            GL11.glTexGen(8193, 9473, fillMatrixBuffer(0.0F, 0.0F, 1.0F, 0.0F));
            GL11.glTexGen(8194, 9473, fillMatrixBuffer(0.0F, 0.0F, 0.0F, 1.0F));
            GL11.glTexGen(8195, 9474, fillMatrixBuffer(0.0F, 1.0F, 0.0F, 0.0F));
            GL11.glEnable(3168);
            GL11.glEnable(3169);
            GL11.glEnable(3170);
            GL11.glEnable(3171);
            GL11.glPopMatrix();
            // The matrix is reset to identity so each layer's transform starts fresh; it is popped
            // and the mode restored at the end of the layer.
            GL11.glMatrixMode(5890);
            GL11.glPushMatrix();
            GL11.glLoadIdentity();
            // System time modulo 700000, divided by 700000, gives a scroll fraction in [0, 1) that
            // wraps every 700000 time units.
            GL11.glTranslatef(0.0F, (float) (GameClient.getSystemTime() % 700000L) / 700000F, 0.0F);
            GL11.glScalef(textureScale, textureScale, textureScale);
            GL11.glTranslatef(0.5F, 0.5F, 0.0F);
            // Rotates about the texture centre by (layer²·4321 + layer·9)·2 degrees, for example 0
            // at layer 0 and 8660 at layer 1.
            GL11.glRotatef((float) ((layer * layer * 4321 + layer * 9) * 2), 0.0F, 0.0F, 1.0F);
            GL11.glTranslatef(-0.5F, -0.5F, 0.0F);
            GL11.glTranslatef(-viewX, -viewZ, -viewY);
            float relativeY = surfaceDepth + (float) CameraMath.getLookVec().y;
            GL11.glTranslatef((float) CameraMath.getLookVec().x * depth / relativeY, (float) CameraMath.getLookVec().z * depth / relativeY, -viewY);
            Tessellator tessellator = Tessellator.instance;
            tessellator.beginQuads();
            // Layer 0 still draws three floats, which keeps the sequence aligned for later layers.
            // The ranges are red 0.1–0.6, green 0.4–0.9 and blue 0.5–1.0.
            float red = seededRandom.nextFloat() * 0.5F + 0.1F;
            float green = seededRandom.nextFloat() * 0.5F + 0.4F;
            float blue = seededRandom.nextFloat() * 0.5F + 0.5F;
            if (layer == 0) {
                blue = 1.0F;
                green = 1.0F;
                red = 1.0F;
            }
            tessellator.setColorRgbaF(red * brightness, green * brightness, blue * brightness, 1.0F);
            // One quad spans x to x+1 and z to z+1 at the fixed surface height.
            tessellator.addVertex(x, y + surfaceOffset, z);
            tessellator.addVertex(x, y + surfaceOffset, z + 1.0D);
            tessellator.addVertex(x + 1.0D, y + surfaceOffset, z + 1.0D);
            tessellator.addVertex(x + 1.0D, y + surfaceOffset, z);
            tessellator.draw();
            GL11.glPopMatrix();
            GL11.glMatrixMode(5888);
            // When Config.flag is nonzero, only layer 0 is drawn.
            if (Config.flag != 0)
                break;
        }

        // Blending and texture generation are switched off and the first state is re-enabled
        // whatever number of layers was drawn.
        GL11.glDisable(3042);
        GL11.glDisable(3168);
        GL11.glDisable(3169);
        GL11.glDisable(3170);
        GL11.glDisable(3171);
        GL11.glEnable(2896);
    }

    /**
     * Clears the buffer, writes four values, then flips it so reading starts at 0 with limit 4.
     */
    private FloatBuffer fillMatrixBuffer(float x, float y, float z, float w) {
        matrixBuffer.clear();
        matrixBuffer.put(x).put(y).put(z).put(w);
        matrixBuffer.flip();
        return matrixBuffer;
    }

    @Override
    public void draw(BlockEntity entity, double x, double y, double z, float partialTicks) {
        renderPortal(entity, x, y, z, partialTicks);
    }
}
