package CysaRen;

import render.Tessellator;

public class GreySmokeParticle extends Particle {

    float baseScale;

    public GreySmokeParticle(World world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        this(world, x, y, z, velocityX, velocityY, velocityZ, 1.0f);
    }

    public GreySmokeParticle(World world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, float scale) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        this.motionX *= (double)0.1f;
        this.motionY *= (double)0.1f;
        this.motionZ *= (double)0.1f;
        this.motionX += velocityX;
        this.motionY += velocityY;
        this.motionZ += velocityZ;
        float brightness = 1.0f - (float)(Math.random() * (double)0.3f);
        this.blue = brightness;
        this.green = brightness;
        this.red = brightness;
        this.scale *= 0.75f;
        this.scale *= scale;
        this.baseScale = this.scale;
        this.maxAge = (int)(8.0 / (Math.random() * 0.8 + 0.2));
        this.maxAge = (int)((float)this.maxAge * scale);
        this.noPhysics = false;
    }

    @Override
    public void renderParticle(final Tessellator tessellator, final float partialTicks, final float rotationX, final float rotationZ, final float rotationYZ, final float rotationXY, final float rotationXZ) {
        final float fade = MathHelper.clampFloat((this.age + partialTicks) / this.maxAge * 32.0f, 0.0f, 1.0f);
        this.scale = this.baseScale * fade;
        super.renderParticle(tessellator, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
    }

    @Override
    public void tick() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        if (this.age++ >= this.maxAge) {
            this.setDead();
        }
        this.setTileIndex(7 - this.age * 8 / this.maxAge);
        this.motionY -= 0.03;
        this.move(this.motionX, this.motionY, this.motionZ);
        this.motionX *= (double)0.99f;
        this.motionY *= (double)0.99f;
        this.motionZ *= (double)0.99f;
        if (this.onGround) {
            this.motionX *= (double)0.7f;
            this.motionZ *= (double)0.7f;
        }
    }

}
