package CysaRen;

public class Spark extends Particle
{
    public Spark(World par1World, double par2, double par4, double par6, double par8, double par10, double par12)
    {
        super(par1World, par2, par4 - 0.125D, par6, par8, par10, par12);
        this.red = 0.4F;
        this.green = 0.4F;
        this.blue = 0.7F;
        this.setTileIndex(0);
        this.setSize(0.01F, 0.01F);
        this.scale *= this.random.nextFloat() * 0.6F + 0.2F;
        this.motionX = par8 * 0.0D;
        this.motionY = par10 * 0.0D;
        this.motionZ = par12 * 0.0D;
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
