package CysaRen;

public class LargeSmokeParticle extends Particle {

    public LargeSmokeParticle(World world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        this.motionX = velocityX + (Math.random() * 2.0D - 1.0D) * (double) 0.05F;
        this.motionY = velocityY + (Math.random() * 2.0D - 1.0D) * (double) 0.05F;
        this.motionZ = velocityZ + (Math.random() * 2.0D - 1.0D) * (double) 0.05F;

        {
            float tintR;
            tintR = this.rand.nextFloat() * 0.3F + 0.7F;
            this.green = tintR;
            this.red = tintR;
            this.blue = tintR;
        }

        this.scale = rand.nextFloat() * rand.nextFloat() * 6.0F + 1.0F;
        this.maxAge = (int) (16.0D / (rand.nextFloat() * 0.8D + 0.2D)) + 2;
    }

    /**
     * Called to update the entity's position/logic.
     */
    @Override
    public void tick() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;

        if (this.age++ >= this.maxAge) {
            this.setDead();
        }

        this.setTileIndex(7 - this.age * 8 / this.maxAge);

        this.motionY += 0.004D;
        this.move(this.motionX, this.motionY, this.motionZ);
        this.motionX *= 0.90F;
        this.motionY *= 0.90F;
        this.motionZ *= 0.90F;

        if (this.onGround) {
            this.motionX *= 0.7F;
            this.motionZ *= 0.7F;
        }
    }
}
