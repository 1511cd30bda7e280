/*
 * Small blue-tinted particle that starts one eighth of a block lower and stays still. It dies once
 * it is outside water or its lifetime runs out.
 */
package CysaRen;

public class Spark extends Particle
{
    public Spark(World world, double x, double y, double z, double motionX, double motionY, double motionZ)
    {
        super(world, x, y - 0.125D, z, motionX, motionY, motionZ);
        this.red = 0.4F;
        this.green = 0.4F;
        this.blue = 0.7F;
        this.setTileIndex(0);
        this.setSize(0.01F, 0.01F);
        this.scale *= this.random.nextFloat() * 0.6F + 0.2F;
        // Multiplying by zero discards the given motion, so the particle never moves.
        this.motionX = motionX * 0.0D;
        this.motionY = motionY * 0.0D;
        this.motionZ = motionZ * 0.0D;
        // The random divisor lies between 0.2 and 1.0, which gives a lifetime of about 16 to 80
        // ticks.
        this.maxAge = (int)(16.0D / (Math.random() * 0.8D + 0.2D));
    }

    @Override
    public void tick()
    {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        this.moveEntity(this.motionX, this.motionY, this.motionZ);

        if (this.world.getBlock(new BlockPos(this)).getMaterial() != Material.WATER)
        {
            this.setDead();
        }

        if (this.maxAge-- <= 0)
        {
            this.setDead();
        }
    }
}
