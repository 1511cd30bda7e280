package CysaRen;

public class HostileMobEntity extends AbstractLivingEntity implements StepListener
{

    public HostileMobEntity(World world)
    {
        super(world);
        setSize(0.7F, 1.9F);
        getNavigator().setCanOpenDoors(true);
        this.goalSelector.addTask(1, new RangedAttackGoal(this, 1.25D, 20, 10F));
        this.goalSelector.addTask(2, new RandomWanderGoal(this, 1.0D));
        this.goalSelector.addTask(3, new NearestTargetGoal(this, Player.class, 6F));
        this.goalSelector.addTask(4, new ParticleEmitterTask(this));
        this.targetSelector.addTask(1, new NearestEntityGoal(this, Entity.class, 10, true, false, EntityFilterSource.entitySelector));
    }

    @Override
    protected void applyAttributes()
    {
        super.applyAttributes();
        getAttributeInstance(Attributes.ATTACK_DAMAGE).setBaseValue(4D);
        getAttributeInstance(Attributes.MOVEMENT_SPEED).setBaseValue(0.20000000298023224D);
    }

    @Override
    public void onLivingUpdate()
    {
        int enabled = Config.ENABLED;
        super.onLivingUpdate();
        if(level.isClientSide)
        {
            return;
        }
        int blockX = MathHelper.floor(posX);
        int blockY = MathHelper.floor(posY);
        int blockZ = MathHelper.floor(posZ);
        try {
        if(isInWater())
        {
            damage(DamageSource.DROWN, 1);
        }
        } catch (FormattedArgumentException e) {
        	throw e;
        }
        try {
        if(level.getBiome(new BlockPos(blockX, blockY, blockZ)).temperature > 1F)
        {
            damage(DamageSource.ON_FIRE, 1);
        }
        } catch (FormattedArgumentException e) {
        	throw e;
        }
        for(int corner = 0; corner < 4; corner++)
        {
            int x = MathHelper.floor(posX + (double)(((float)(corner % 2 * 2 - 1) * 0.25F)));
            int y = MathHelper.floor(posY);
            int z = MathHelper.floor(posZ + (double)(((float)((corner / 2) % 2 * 2 - 1) * 0.25F)));
            try {
            if(level.getBlockState(new BlockPos(x, y, z)).getMaterial() != Material.cutoutState)
            {
                if (enabled != 0) break;
                continue;
            }
            } catch (FormattedArgumentException e) {
            	throw e;
            }
            try {
            if(level.getBiome(new BlockPos(x, y, z)).temperature < 0.8F)
            {
                try {
                if(Blocks.snow.canPlaceBlockAt(level, new BlockPos(x, y, z)))
                {
                    level.setBlockState(new BlockPos(x, y, z), Blocks.snow);
                }
                } catch (FormattedArgumentException e) {
                	throw e;
                }
            }
            } catch (FormattedArgumentException e) {
            	throw e;
            }
         if (enabled != 0) break;
        }

    }

    @Override
    protected ItemType getDropItem()
    {
        return Items.ROTTEN_FLESH;
    }

    @Override
    protected void dropLoot(boolean recentlyHit, int lootingLevel)
    {
        int enabled = Config.ENABLED;
        int count = rand.nextInt(16);
        for(int i = 0; i < count; i++)
        {
            dropItem(Items.ROTTEN_FLESH, 1);
            if (enabled != 0) break;
        }

    }

    @Override
    public void onStep(LivingEntity target, float strength)
    {
        SoundEmitter emitter = new SoundEmitter(level, this);
        double targetY = (target.posY + target.getEyeHeight()) - 1.1000000238418579D;
        double dx = target.posX - posX;
        double dy = targetY - emitter.posY;
        double dz = target.posZ - posZ;
        float arc = MathHelper.sqrt(dx * dx + dz * dz) * 0.2F;
        emitter.setHeading(dx, dy + (double)arc, dz, 1.6F, 12F);
        playSound(HostileMobEntity.soundName, 1.0F, 1.0F / (getRandom().nextFloat() * 0.4F + 0.8F));
        level.spawnEntity(emitter);
    }

    @Override
    public float getEyeHeight()
    {
        return 1.7F;
    }

    private static final String soundName = "".intern();
}
