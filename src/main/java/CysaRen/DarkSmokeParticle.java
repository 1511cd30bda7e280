package CysaRen;

import render.Tessellator;

public class DarkSmokeParticle extends Particle {

    float baseScale;

    public DarkSmokeParticle(World par1World, double par2, double par4, double par6, double par8, double par10, double par12) {
        this(par1World, par2, par4, par6, par8, par10, par12, 1.0F);
    }

    public DarkSmokeParticle(World par1World, double par2, double par4, double par6, double par8, double par10, double par12, float
            par14) {
        super(par1World, par2, par4, par6, 0.0D, 0.0D, 0.0D);
        this.motionX *= (double) 0.1F;
        this.motionY *= (double) 0.1F;
        this.motionZ *= (double) 0.1F;
        this.motionX += par8;
        this.motionY += par10;
        this.motionZ += par12;
        float f = (float) (Math.random() * 0.30000001192092896D);
        this.red = this.green = this.blue = f;
        this.scale *= 0.75F;
        this.scale *= par14;
        this.baseScale = this.scale;
        this.maxAge = (int) (8.0D / (Math.random() * 0.8D + 0.2D));
        this.maxAge = (int) ((float) this.maxAge * par14);
        this.noPhysics = false;
    }

    @Override
    public void renderParticle(Tessellator tessellator, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
        float fade = MathHelper.clamp(((float) this.age + partialTicks) / (float) this.maxAge * 32.0F, 0.0F, 1.0F);
        this.scale = this.baseScale * fade;
        super.renderParticle(tessellator, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
    }

    @Override
    public void tick() {
        try {
            this.prevPosX = this.posX;
            this.prevPosY = this.posY;
            this.prevPosZ = this.posZ;

            try {
                if (this.age++ >= this.maxAge) {
                    this.setDead();
                }
            } catch (GameException e) {
                throw e;
            }

            try {
                this.setTileIndex(7 - this.age * 8 / this.maxAge);
                this.motionY += 0.004D;

                this.move(this.motionX, this.motionY, this.motionZ);
                if (this.posY == this.prevPosY) {
                    this.motionX *= 1.1D;
                    this.motionZ *= 1.1D;
                }
            } catch (GameException e) {
                throw e;
            }

            try {
                this.motionX *= 0.9599999785423279D;
                this.motionY *= 0.9599999785423279D;
                this.motionZ *= 0.9599999785423279D;
                if (this.onGround) {
                    this.motionX *= 0.699999988079071D;
                    this.motionZ *= 0.699999988079071D;
                }

            } catch (GameException e) {
                throw e;
            }
        } catch (GameException e) {
            throw e;
        }
    }


}
