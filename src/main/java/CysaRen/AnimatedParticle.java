/*
 * Draws a short-lived, camera-facing particle whose texture steps through a 4x4 grid of sixteen
 * frames. The constructor picks a random lifetime and a gray tint. tick advances frameAge and
 * kills the particle when frameAge reaches lifetime. renderParticle turns frameAge plus
 * partialTicks into a frame index and a cell of the sheet. The particle never moves, because tick
 * copies the position into the prev fields and the constructor passes zero motion to the
 * superclass.
 */
package CysaRen;

import render.Tessellator;

import org.lwjgl.opengl.GL11;

public class AnimatedParticle extends Particle {
    private static final String texturePath;
    private static final NamespacedId TEXTURE;
    private int frameAge;
    private int lifetime;
    private TicketManager sprites;
    private float sizeScale;

    /**
     * The last two parameters are not read; sizeParam only shrinks the quad, so 0 gives full size
     * and 1 gives half size.
     */
    public AnimatedParticle(final TicketManager sprites, final World world, final double x, final double y, final double z, final double sizeParam, final double ignoredY, final double ignoredZ) {
        super(world, x, y, z, 0.0, 0.0, 0.0);
        this.sprites = sprites;
        // nextInt(4) yields 0 to 3, so the particle lives for 6 to 9 ticks.
        this.lifetime = 6 + this.random.nextInt(4);
        // One random value is shared by all three channels, giving a gray between 0.4 and just
        // under 1.0.
        this.red = (this.green = (this.blue = this.random.nextFloat() * 0.6f + 0.4f));
        this.sizeScale = 1.0f - (float)sizeParam * 0.5f;
    }
    
    @Override
    public void renderParticle(final Tessellator tessellator, final float partialTicks, final float rotationX, final float rotationZ, final float rotationYZ, final float rotationXY, final float rotationXZ) {
        // Maps the life span onto frames 0 to 15; with lifetime 8, frameAge 4 and partialTicks 0.5
        // the result is (4.5 * 15) / 8 = 8.4375, which truncates to frame 8.
        final int frame = (int)((this.frameAge + partialTicks) * 15.0f / this.lifetime);
        if (frame > 15) {
            return;
        }
        this.sprites.activate(AnimatedParticle.TEXTURE);
        // The texture is a 4x4 grid of animation frames
        final float minU = frame % 4 / 4.0f;
        // Spans slightly less than the 0.25 cell width, so sampling stays inside one cell.
        final float maxU = minU + 0.24975f;
        // Integer division picks the row: frame 8 gives row 2, so V runs from 0.5 to 0.74975.
        final float minV = frame / 4 / 4.0f;
        final float maxV = minV + 0.24975f;
        final float size = 2.0f * this.sizeScale;
        // The position is interpolated between the last tick and this tick, then made relative to
        // the camera; since tick copies pos into prev, this equals the current position.
        final float renderX = (float)(this.prevPosX + (this.posX - this.prevPosX) * partialTicks - AnimatedParticle.cameraX);
        final float renderY = (float)(this.prevPosY + (this.posY - this.prevPosY) * partialTicks - AnimatedParticle.cameraY);
        final float renderZ = (float)(this.prevPosZ + (this.posZ - this.prevPosZ) * partialTicks - AnimatedParticle.cameraZ);
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        // Lighting is switched off for the draw and switched back on at the end.
        GL11.glDisable(GL11.GL_LIGHTING);
        LightingHelper.disableLighting();
        tessellator.beginQuads();
        tessellator.setColorRgbaF(this.red, this.green, this.blue, 1.0f);
        tessellator.setNormal(0.0f, 1.0f, 0.0f);
        tessellator.setTextureSlot(240);
        // The four corners reach size along each camera-facing rotation vector on either side of
        // the centre, and each corner takes the matching UV corner of the chosen cell.
        tessellator.addTexVertex(renderX - rotationX * size - rotationXY * size, renderY - rotationZ * size, renderZ - rotationYZ * size - rotationXZ * size, maxU, maxV);
        tessellator.addTexVertex(renderX - rotationX * size + rotationXY * size, renderY + rotationZ * size, renderZ - rotationYZ * size + rotationXZ * size, maxU, minV);
        tessellator.addTexVertex(renderX + rotationX * size + rotationXY * size, renderY + rotationZ * size, renderZ + rotationYZ * size + rotationXZ * size, minU, minV);
        tessellator.addTexVertex(renderX + rotationX * size - rotationXY * size, renderY - rotationZ * size, renderZ + rotationYZ * size - rotationXZ * size, minU, maxV);
        tessellator.draw();
        GL11.glPolygonOffset(0.0f, 0.0f);
        GL11.glEnable(GL11.GL_LIGHTING);
    }
    
    @Override
    public int getBrightnessForRender(final float partialTicks) {
        // Fixed brightness, independent of partialTicks and of the world's light.
        return 61680;
    }
    
    @Override
    public void tick() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        ++this.frameAge;
        // The check runs after the increment, so frameAge never exceeds lifetime while the
        // particle is alive.
        if (this.frameAge == this.lifetime) {
            this.setDead();
        }
    }
    
    @Override
    public int getRenderType() {
        return 3;
    }
    
    static {
        // Builds the texture path by XORing each character with a key that cycles every five
        // positions.
        final char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            final int key;
            switch (i % 5) {
                case 0:
                    key = 56;
                    break;
                case 1:
                    key = 66;
                    break;
                case 2:
                    key = 126;
                    break;
                case 3:
                    key = 107;
                    break;
                default:
                    key = 5;
                    break;
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        texturePath = new String(chars).intern();
        TEXTURE = new NamespacedId(AnimatedParticle.texturePath);
    }
}
