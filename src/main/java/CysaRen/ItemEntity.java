package CysaRen;

/** A stack lying in the world: it falls, slides, waits out its pickup delay and vanishes when old. */
public class ItemEntity extends Entity
{
    private ItemStack stack;
    public int age;
    public int pickupDelay;
    /** Start of the hover bob, so stacks lying together do not bob in step. */
    public float bobOffset = (float)(Math.random() * Math.PI * 2.0D);
    private int health = 4;
    private String owner;

    public ItemEntity(World world, double x, double y, double z, ItemStack stack)
    {
        super(world);
        setSize(0.25F, 0.25F);
        setPosition(x, y, z);
        rotationYaw = (float)(Math.random() * 360.0D);
        motionX = (float)(Math.random() * 0.16D - 0.08D);
        motionY = 0.18D;
        motionZ = (float)(Math.random() * 0.16D - 0.08D);
        this.stack = stack;
    }

    public ItemEntity(World world)
    {
        super(world);
        setSize(0.25F, 0.25F);
    }

    @Override
    protected void entityInit()
    {
    }

    public ItemStack getStack()
    {
        return this.stack;
    }

    public ItemStack getItemStack()
    {
        return this.stack;
    }

    public void setItemStack(ItemStack stack)
    {
        this.stack = stack;
    }

    public void setDefaultPickupDelay()
    {
        this.pickupDelay = 8;
    }

    public void setPickupDelay()
    {
        this.pickupDelay = 30;
    }

    public void resetPickupDelay()
    {
        this.pickupDelay = 0;
    }

    /** Names the player the stack was given to. */
    public void setOwner(String owner)
    {
        this.owner = owner;
    }

    public boolean canBePickedUp()
    {
        return this.pickupDelay == 0 && this.stack != null && this.stack.getCount() > 0;
    }

    @Override
    public void tick()
    {
        super.tick();
        if (pickupDelay > 0)
        {
            pickupDelay--;
        }
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        motionY -= 0.035D;
        move(motionX, motionY, motionZ);
        float f = 0.97F;
        if (onGround)
        {
            f = world.getBlockState(new BlockPos(MathHelper.floor(posX), MathHelper.floor(getBoundingBox().minY) - 1, MathHelper.floor(posZ))).slipperiness * 0.97F;
        }
        motionX *= f;
        motionY *= 0.97D;
        motionZ *= f;
        if (onGround)
        {
            motionY *= -0.4D;
        }
        age++;
        if (age >= 4800 || this.stack == null || this.stack.getCount() <= 0)
        {
            setDead();
        }
    }

    @Override
    public boolean attackEntityFrom(DamageSource source, float amount)
    {
        health = (int)((float)health - amount);
        if (health <= 0)
        {
            setDead();
        }
        return false;
    }

    @Override
    protected void writeEntityToNBT(NbtCompound tag)
    {
        tag.putShort("Wear", (short)(byte)health);
        tag.putShort("Ticks", (short)age);
        tag.putShort("Wait", (short)pickupDelay);
        if (this.stack != null)
        {
            tag.setTag("Stack", this.stack.writeToNBT(new NbtCompound()));
        }
    }

    @Override
    protected void readEntityFromNBT(NbtCompound tag)
    {
        health = tag.getShort("Wear") & 255;
        age = tag.getShort("Ticks");
        pickupDelay = tag.getShort("Wait");
        this.stack = ItemStack.loadItemStackFromNBT(tag.getCompoundTag("Stack"));
        if (this.stack == null)
        {
            setDead();
        }
    }
}
