/*
 * A non-physical 2x2 entity that carries a damage value and a counter. The damage value is
 * published through data slot 8 when the entity is set up and again on every tick. While the
 * world's dimension is a DimensionProvider, each tick sets the block the entity occupies to fire.
 * Any hit on the server side removes the entity and causes an explosion.
 */
package CysaRen;

public class Projectile extends Entity
{
    public int randomId;
    public int damage;

    public Projectile(World level)
    {
        super(level);
        noPhysics = true;
        setSize(2.0F, 2.0F);
        damage = 5;
        // The starting value is in 0..99999 and tick increments it by one each time.
        randomId = this.random.nextInt(100000);
    }

    public Projectile(World level, double x, double y, double z)
    {
        this(level);
        setPosition(x, y, z);
    }

    @Override
    protected boolean canCollide()
    {
        return false;
    }

    @Override
    protected void entityInit()
    {
        // Slot 8 has to be registered here before tick can call updateValue on it.
        dataWatcher.register(8, Integer.valueOf(damage));
    }

    @Override
    public void tick()
    {
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        randomId++;
        dataWatcher.updateValue(8, Integer.valueOf(damage));
        // The position is floored to block coordinates, so a posX of -0.5 becomes block -1 rather
        // than 0.
        int i = MathHelper.floor(posX);
        int j = MathHelper.floor(posY);
        int k = MathHelper.floor(posZ);

        if (!(level.dimension instanceof DimensionProvider))
        {
            return;
        }

        // Fire is written only when the block is not already fire, which avoids redundant block
        // updates on every tick.
        if (level.getBlockState(new BlockPos(i, j, k)) != Blocks.fire)
        {
            level.setBlockState(new BlockPos(i, j, k), Blocks.fire);
        }
    }

    @Override
    protected void readEntityFromNBT(NbtCompound tag) {}

    @Override
    protected void writeEntityToNBT(NbtCompound tag) {}

    @Override
    public boolean canBeCollidedWith()
    {
        return true;
    }

    @Override
    public boolean attackEntityFrom(DamageSource source, float f)
    {
        if (isInvulnerableTo(source))
        {
            return false;
        }
        else if (dead)
        {
            return true;
        }
        else if (!level.isRemote)
        {
            // Damage is zeroed before the check, so the branch below is taken on every server-side
            // hit. It removes the entity and triggers a size-6 explosion with the final flag set
            // to true.
            damage = 0;

            if (damage <= 0)
            {
                setDead();

                if (!level.isRemote)
                {
                    level.explode((Entity)null, posX, posY, posZ, 6.0F, true);
                }
            }

            return true;
        }
        else
        {
            // On the client the hit is reported as handled but changes nothing; removal comes from
            // the server.
            return true;
        }
    }
}
