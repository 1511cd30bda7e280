package CysaRen;

import render.Tessellator;

public class PortalSparkParticle extends Particle {
    private float baseScale;
    private double startX;
    private double startY;
    private double startZ;

    public PortalSparkParticle(World world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        this.motionX = velocityX;
        this.motionY = velocityY;
        this.motionZ = velocityZ;
        this.posX = x;
        this.startX = x;
        this.posY = y;
        this.startY = y;
        this.posZ = z;
        this.startZ = z;
        float brightness = this.rand.nextFloat() * 0.6F + 0.4F;
        this.baseScale = this.scale = this.rand.nextFloat() * 0.2F + 0.5F;
        this.blue = 1.0F * brightness;
        this.green = 1.0F * brightness;
        this.red = 1.0F * brightness;
        this.green *= 0.3F;
        this.red *= 0.9F;
        this.maxAge = (int)(Math.random() * 10.0D) + 40;
        this.noPhysics = true;
        this.setTileIndex((int)(Math.random() * 8.0D));
    }

    @Override
    public void renderParticle(Tessellator tessellator, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
        float remaining = 1.0F - ((float)this.age + partialTicks) / (float)this.maxAge;
        this.scale = this.baseScale * (1.0F - remaining * remaining);
        super.renderParticle(tessellator, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
    }

    @Override
    public int getBrightnessForRender(float partialTicks) {
        int color = super.getBrightnessForRender(partialTicks);
        float progress = (float)this.age / (float)this.maxAge;
        progress *= progress;
        progress *= progress;
        int blockLight = color & 255;
        int skyLight = color >> 16 & 255;
        skyLight += (int)(progress * 15.0F * 16.0F);
        if(skyLight > 240) {
            skyLight = 240;
        }

        return blockLight | skyLight << 16;
    }

    @Override
    public float getBrightness(float partialTicks) {
        float brightness = super.getBrightness(partialTicks);
        float progress = (float)this.age / (float)this.maxAge;
        progress = progress * progress * progress * progress;
        return brightness * (1.0F - progress) + progress;
    }

    @Override
    public void tick() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        float factor = (float)this.age / (float)this.maxAge;
        float progress = factor;
        factor = -factor + factor * factor * 2.0F;
        factor = 1.0F - factor;

        try {
            this.posX = this.startX + this.motionX * (double)factor;
            this.posY = this.startY + this.motionY * (double)factor + (double)(1.0F - progress);
            this.posZ = this.startZ + this.motionZ * (double)factor;
            if(this.age++ >= this.maxAge) {
                this.setDead();
            }

        } catch (FormattedArgumentException e) {
            throw e;
        }
    }
}
