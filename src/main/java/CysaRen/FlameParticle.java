/*
 * Models a short-lived particle with no gravity that drifts with the velocity it is given. It
 * slows by 2% per tick, grows and cycles through four tile indexes as its remaining age falls, and
 * dies when that age runs out.
 */
package CysaRen;

public class FlameParticle extends Particle
{
    public FlameParticle(World world, double x, double y, double z, double velocityX, double velocityY, double velocityZ)
    {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        this.motionX *= 0.30000001192092896D;
        this.motionY = Math.random() * 0.20000000298023224D + 0.10000000149011612D;
        this.motionZ *= 0.30000001192092896D;
        this.red = 1.0F;
        this.green = 1.0F;
        this.blue = 1.0F;
        this.setTileIndex(19);
        this.setSize(0.01F, 0.01F);
        // The denominator ranges from 0.2 up to just under 1.0, so the lifetime is about 8 to 40
        // ticks.
        this.maxAge = (int)(8.0D / (Math.random() * 0.8D + 0.2D));
        this.gravity = 0.0F;
        // These assignments come last, so the passed velocity is the starting motion.
        this.motionX = velocityX;
        this.motionY = velocityY;
        this.motionZ = velocityZ;
    }

    @Override
    public void tick()
    {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        this.motionY -= gravity;

        this.move(this.motionX, this.motionY, this.motionZ);
        this.motionX *= 0.9800000190734863D;
        this.motionY *= 0.9800000190734863D;
        this.motionZ *= 0.9800000190734863D;

        // elapsed grows as maxAge counts down. For example, maxAge 40 gives elapsed 20 and size
        // 0.02.
        int elapsed = 60 - this.maxAge;
        float size = elapsed * 0.001F;
        try { 
            this.setSize(size, size);
            // The tile index cycles 19, 20, 21, 22 as elapsed advances.
            this.setTileIndex(19 + elapsed % 4);

            // The comparison uses the value before the decrement, so a particle at age 0 is killed
            // on that tick.
            if (this.maxAge-- <= 0)
            {
                this.setDead();
            } 
        } catch (FormattedArgumentException e) {
            throw e;
        } 
    }
}
