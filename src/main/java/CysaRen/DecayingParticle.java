/*
 * Creates a small grey particle with a random shade, size and lifetime that drifts slowly, slows a
 * little each tick, and is removed when its age counter runs out.
 */
package CysaRen;

public class DecayingParticle extends Particle
{
    public DecayingParticle(World world, double x, double y, double z, double dx, double dy, double dz)
    {
        super(world, x, y, z, dx, dy, dz);
        // The shade lies in [0.2, 0.3) and is the same for all three channels, so the particle is
        // grey.
        float decay = rand.nextFloat() * 0.1F + 0.2F;
        red = decay;
        green = decay;
        blue = decay;
        setTileIndex(0);
        setSize(0.02F, 0.02F);
        scale *= rand.nextFloat() * 0.6F + 0.5F;
        motionX *= 0.019999999552965164D;
        motionY *= 0.019999999552965164D;
        motionZ *= 0.019999999552965164D;
        // With a random r in [0, 1), the lifetime is 20/(0.8r+0.2): 100 ticks at r=0, falling
        // toward 20 as r nears 1.
        maxAge = (int)(20D / (Math.random() * 0.80000000000000004D + 0.20000000000000001D));
        noPhysics = false;
    }

    @Override
    public void tick()
    {
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        move(motionX, motionY, motionZ);
        motionX *= 0.99D;
        motionY *= 0.99D;
        motionZ *= 0.99D;

        // The post-decrement tests the age before lowering it.
        if (maxAge-- <= 0)
        {
            setDead();
        }
    }
}
