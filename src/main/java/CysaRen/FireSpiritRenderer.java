/*
 * Draws an AnglerHook as a camera-facing textured square at half scale. When the hook has an
 * angler, it also draws a 16-segment line curving from the angler to the hook. doRender casts the
 * entity and delegates to renderProjectile, and getEntityTexture supplies the single texture built
 * in the static block. All moving positions are interpolated with partialTicks between previous
 * and current values. The line starts at a hand offset in first person and at a body-relative
 * point in third person or for other players.
 */
package CysaRen;

import render.Tessellator;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class FireSpiritRenderer
extends EntityRenderer {
    /**
     * Built once in the static block from textureName and returned for every hook.
     */
    private static final NamespacedId texture;
    private static final String textureName;

    // Decodes the XOR-obfuscated texture name.
    static {
        // Same five-key cycle over character positions as the entity's string table, producing one
        // name that is then wrapped as the texture id.
        char[] chars = "".toCharArray();
        int length = chars.length;
        int pos = 0;
        int limit = length;
        char[] buffer = chars;
        int checking = length == 1 ? 0 : 1;
        while (true) {
            if (checking == 0) {
                char[] work = buffer;
                int at = pos;
                while (true) {
                    char c = work[at];
                    int key;
                    switch (pos % 5) {
                        case 0: {
                            key = 92;
                            break;
                        }
                        case 1: {
                            key = 36;
                            break;
                        }
                        case 2: {
                            key = 42;
                            break;
                        }
                        case 3: {
                            key = 39;
                            break;
                        }
                        default: {
                            key = 82;
                            break;
                        }
                    }
                    work[at] = (char)(c ^ key);
                    ++pos;
                    if (limit != 0) break;
                    work = buffer;
                    at = limit;
                }
                checking = 1;
                continue;
            }
            if (limit <= pos) {
                String value = new String(buffer).intern();
                textureName = value;
                texture = new NamespacedId(FireSpiritRenderer.textureName);
                break;
            }
            checking = 0;
        }
    }

    public FireSpiritRenderer(RenderManager renderManager) {
        super(renderManager);
    }

    public void renderProjectile(AnglerHook anglerHook, double x, double y, double z, float yaw, float partialTicks) {
        // Selects cell (1, 2) of an 8-pixel grid on a 128-pixel sheet: u runs from 8/128 = 0.0625
        // to 0.125, and v from 16/128 = 0.125 to 0.1875.
        int iconX = 1;
        int iconY = 2;
        GL11.glPushMatrix();
        GL11.glTranslatef((float)x, (float)y, (float)z);
        // Normal rescaling keeps normals unit length under the 0.5 scale that follows.
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        GL11.glScalef((float)0.5f, (float)0.5f, (float)0.5f);
        this.bindEntityTexture(anglerHook);
        Tessellator tessellator = Tessellator.instance;
        float minU = (float)(iconX * 8 + 0) / 128.0f;
        float maxU = (float)(iconX * 8 + 8) / 128.0f;
        float minV = (float)(iconY * 8 + 0) / 128.0f;
        float maxV = (float)(iconY * 8 + 8) / 128.0f;
        float size = 1.0f;
        // Offsets centre the unit quad on the origin, so it spans -0.5 to 0.5 before scaling.
        float offsetX = 0.5f;
        float offsetY = 0.5f;
        // Rotating by the opposite of the viewer's yaw and pitch turns the quad to face the
        // camera.
        GL11.glRotatef((float)(180.0f - this.renderManager.viewYaw), (float)0.0f, (float)1.0f, (float)0.0f);
        GL11.glRotatef((float)(-this.renderManager.viewPitch), (float)1.0f, (float)0.0f, (float)0.0f);
        tessellator.beginQuads();
        tessellator.setNormal(0.0f, 1.0f, 0.0f);
        // Bottom corners take maxV and top corners minV, so the image is upright.
        tessellator.addTexVertex(0.0f - offsetX, 0.0f - offsetY, 0.0, minU, maxV);
        tessellator.addTexVertex(size - offsetX, 0.0f - offsetY, 0.0, maxU, maxV);
        tessellator.addTexVertex(size - offsetX, 1.0f - offsetY, 0.0, maxU, minV);
        tessellator.addTexVertex(0.0f - offsetX, 1.0f - offsetY, 0.0, minU, minV);
        tessellator.draw();
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        // Popping the matrix undoes the translate, scale and rotations, so the line below is drawn
        // in the caller's coordinates around x, y, z.
        GL11.glPopMatrix();
        if (anglerHook.angler != null) {
            float swingProgress = anglerHook.angler.getSwingProgress(partialTicks);
            // The value is sin(sqrt(p)·π): 0 at p = 0 and p = 1, and 1 at p = 0.25.
            float swing = MathHelper.sin(MathHelper.sqrt(swingProgress) * 3.1415927f);
            // The hand offset is turned by the interpolated pitch and then yaw, both converted
            // from degrees to radians, then nudged by the swing.
            Vec3 handOffset = new Vec3(-0.5, 0.03, 0.8).rotateX(-(anglerHook.angler.prevRotationPitch + (anglerHook.angler.rotationPitch - anglerHook.angler.prevRotationPitch) * partialTicks) * 3.1415927f / 180.0f).rotateY(-(anglerHook.angler.prevRotationYaw + (anglerHook.angler.rotationYaw - anglerHook.angler.prevRotationYaw) * partialTicks) * 3.1415927f / 180.0f).rotateY(swing * 0.5f).rotateX(-swing * 0.7f);
            // First-person start point: the interpolated angler position plus the rotated hand
            // offset.
            double lineX = anglerHook.angler.prevPosX + (anglerHook.angler.posX - anglerHook.angler.prevPosX) * (double)partialTicks + handOffset.x;
            double lineY = anglerHook.angler.prevPosY + (anglerHook.angler.posY - anglerHook.angler.prevPosY) * (double)partialTicks + handOffset.y;
            double lineZ = anglerHook.angler.prevPosZ + (anglerHook.angler.posZ - anglerHook.angler.prevPosZ) * (double)partialTicks + handOffset.z;
            double eyeOffset = anglerHook.angler.getEyeHeight();
            try {
                // In third person, or for an angler other than the local player, the start moves
                // to offsets 0.35 and 0.85 on axes rotated by the interpolated body yaw, at eye
                // height minus 0.45.
                if (Angles.settings.thirdPerson > 0 || anglerHook.angler != GameClient.getInstance().player) {
                    float bodyYaw = (anglerHook.angler.prevBodyYaw + (anglerHook.angler.bodyYaw - anglerHook.angler.prevBodyYaw) * partialTicks) * 3.1415927f / 180.0f;
                    double sinYaw = MathHelper.sin(bodyYaw);
                    double cosYaw = MathHelper.cos(bodyYaw);
                    lineX = anglerHook.angler.prevPosX + (anglerHook.angler.posX - anglerHook.angler.prevPosX) * (double)partialTicks - cosYaw * 0.35 - sinYaw * 0.85;
                    lineY = anglerHook.angler.prevPosY + eyeOffset + (anglerHook.angler.posY - anglerHook.angler.prevPosY) * (double)partialTicks - 0.45;
                    lineZ = anglerHook.angler.prevPosZ + (anglerHook.angler.posZ - anglerHook.angler.prevPosZ) * (double)partialTicks - sinYaw * 0.35 + cosYaw * 0.85;
                }
            }
            catch (FormattedArgumentException formattedArgumentException) {
                throw formattedArgumentException;
            }
            // The hook end is interpolated the same way and raised 0.25 to meet the line.
            double hookX = anglerHook.prevPosX + (anglerHook.posX - anglerHook.prevPosX) * (double)partialTicks;
            double hookY = anglerHook.prevPosY + (anglerHook.posY - anglerHook.prevPosY) * (double)partialTicks + 0.25;
            double hookZ = anglerHook.prevPosZ + (anglerHook.posZ - anglerHook.prevPosZ) * (double)partialTicks;
            double deltaX = (float)(lineX - hookX);
            double deltaY = (float)(lineY - hookY) + eyeOffset;
            double deltaZ = (float)(lineZ - hookZ);
            // With texturing and lighting off, the line is drawn in the flat colour 0.
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            GL11.glDisable(GL11.GL_LIGHTING);
            // Mode 3 is GL line strip, so the 17 vertices form 16 joined segments.
            tessellator.begin(3);
            tessellator.setColorInt(0);
            int segments = 16;
            for (int i = 0; i <= segments; ++i) {
                float progress = (float)i / (float)segments;
                // x and z move linearly with t, while y follows (t² + t)/2. That is 0 at t = 0 and
                // 1 at t = 1, and at t = 0.5 it is 0.375, so the line sags below a straight chord.
                tessellator.addVertex(x + deltaX * (double)progress, y + deltaY * (double)(progress * progress + progress) * 0.5 + 0.25, z + deltaZ * (double)progress);
            }
            tessellator.draw();
            // Restores the states disabled above so later rendering is lit and textured.
            GL11.glEnable(GL11.GL_LIGHTING);
            GL11.glEnable(GL11.GL_TEXTURE_2D);
        }
    }

    protected NamespacedId getTexture(AnglerHook anglerHook) {
        return texture;
    }

    @Override
    protected NamespacedId getEntityTexture(Entity entity) {
        // The cast assumes every entity given to this renderer is an AnglerHook; any other type
        // throws ClassCastException.
        return this.getTexture((AnglerHook)entity);
    }

    @Override
    public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        this.renderProjectile((AnglerHook)entity, x, y, z, yaw, partialTicks);
    }
}
