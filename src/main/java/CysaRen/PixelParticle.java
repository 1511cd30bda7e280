/*
 * A particle that holds still, has no gravity and stays white, showing an item's icon. It draws as
 * a camera-facing textured quad centred on its interpolated position.
 */
package CysaRen;

import render.Tessellator;

public class PixelParticle extends Particle {
    
    public PixelParticle(World world, double x, double y, double z, ItemType stack) {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        // The sprite is taken from the item's icon at index 0.
        this.setSprite(stack.getIcon(0));
        this.blue = 1.0F;
        this.green = 1.0F;
        this.red = 1.0F;
        this.motionX = 0.0D;
        this.motionY = 0.0D;
        this.motionZ = 0.0D;
        this.gravity = 0.0F;
        this.maxAge = 80;
    }
    
    @Override
    public int getRenderType() {
        return 2;
    }
    
    @Override
    public void renderParticle(Tessellator tessellator, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
        float maxU = this.sprite.getMaxU(),
              minU = this.sprite.getMinU(),
              maxV = this.sprite.getMaxV(),
              minV = this.sprite.getMinV();
        // Interpolates between the last and current positions, then offsets by the camera. With
        // prevPosX 10, posX 12 and partialTicks 0.5, this gives 11 - cameraX.
        float x = (float)(this.prevPosX + (this.posX - this.prevPosX) * partialTicks - cameraX),
              y = (float)(this.prevPosY + (this.posY - this.prevPosY) * partialTicks - cameraY),
              z = (float)(this.prevPosZ + (this.posZ - this.prevPosZ) * partialTicks - cameraZ);
        tessellator.setColor(this.red, this.green, this.blue);
        // Each corner sits half a unit either side of the centre along both rotation vectors.
        float half = 0.5F;
        // The corners go in order with UVs (minU,minV), (minU,maxV), (maxU,maxV) and (maxU,minV),
        // so the whole sprite covers the quad.
        tessellator.addTexVertex(x - rotationX * half - rotationXY * half, y - rotationZ * half, z - rotationYZ * half - rotationXZ * half, minU, minV);
        tessellator.addTexVertex(x - rotationX * half + rotationXY * half, y + rotationZ * half, z - rotationYZ * half + rotationXZ * half, minU, maxV);
        tessellator.addTexVertex(x + rotationX * half + rotationXY * half, y + rotationZ * half, z + rotationYZ * half + rotationXZ * half, maxU, maxV);
        tessellator.addTexVertex(x + rotationX * half - rotationXY * half, y - rotationZ * half, z + rotationYZ * half - rotationXZ * half, maxU, minV);
    }
}
