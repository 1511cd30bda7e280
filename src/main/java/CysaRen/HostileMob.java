/*
 * Defines a mob that keeps itself tied to a nearby village, swings with a short cooldown and
 * tracks a timed angry state. Its goals and target tasks are registered in the constructor.
 * updateAITasks searches for a village cluster within 32 every so often and sets or clears an
 * anchor around its centre. Attacks and anger are broadcast as entity events 4 and 11, which
 * handleStatus replays. A flag bit in data-watcher slot 16 is saved to NBT, stops the mob
 * targeting players and spares its attacker a reputation loss on death.
 */
package CysaRen;

public class HostileMob extends AbstractLivingEntity
{
    /**
     * Ticks until the next village search; it starts at zero, so the first AI update searches at
     * once.
     */
    private int villageCheckTimer;
    /**
     * Result of the last village search, or null when none was found; getVillage and onDeath read
     * it.
     */
    Village village;
    /**
     * Set to 10 on each attack or event 4 and lowered by one per living update down to zero.
     */
    private int attackCooldown;
    /**
     * Remaining angry ticks, set to 400 or 0 and counted down each living update; isCharged
     * reports whether it is above zero.
     */
    private int angryTimer;
    /**
     * Strings decoded once at class load; entries 0 to 5 are used as step sound, death sound, NBT
     * key, particle prefix, attack sound and hurt sound.
     */
    private static final String[] soundKeys;

    static
    {
        // Every entry is stored XOR-encoded with a repeating five-value key
        String[] encoded = {"", "", "", "", "", ""};
        String[] decoded = new String[encoded.length];

        for (int index = 0; index < encoded.length; ++index)
        {
            char[] chars = encoded[index].toCharArray();
            int position = 0;

            // an empty text has nothing to decode
            while (position < chars.length)
            {
                int key;

                // The key repeats every five characters, so position 7 reuses the key chosen for
                // slot 2.
                switch (position % 5)
                {
                    case 0:
                        key = 4;
                        break;
                    case 1:
                        key = 107;
                        break;
                    case 2:
                        key = 36;
                        break;
                    case 3:
                        key = 41;
                        break;
                    default:
                        key = 72;
                        break;
                }

                chars[position] = (char)(chars[position] ^ key);
                ++position;
            }

            // intern returns the pooled instance, so equal strings share one object.
            decoded[index] = new String(chars).intern();
        }

        soundKeys = decoded;
    }

    public HostileMob(World world)
    {
        super(world);
        setSize(1.4F, 2.9F);
        getNavigation().setCanOpenDoors(true);
        // Movement and behaviour goals go to goalSelector, target-picking tasks to targetSelector,
        // each numbered from 1.
        goalSelector.addTask(1, new ChaseGoal(this, 1.0D, true));
        goalSelector.addTask(2, new MoveToPositionGoal(this, 0.9D, 32.0F));
        goalSelector.addTask(3, new TargetSeekGoal(this, 0.6D, true));
        goalSelector.addTask(4, new FollowTargetGoal(this, 1.0D));
        goalSelector.addTask(5, new SpawnCooldownGoal(this));
        goalSelector.addTask(6, new RandomWanderGoal(this, 0.6D));
        goalSelector.addTask(7, new NearestTargetGoal(this, Player.class, 6.0F));
        goalSelector.addTask(8, new ParticleEmitterTask(this));
        targetSelector.addTask(1, new SpawnAttemptTask(this));
        targetSelector.addTask(2, new NeighborUpdateTask(this, false));
        targetSelector.addTask(3, new NearestEntityGoal(this, Attachable.class, 10, false, true, EntityFilterSource.entitySelector));
    }

    @Override
    protected void entityInit()
    {
        super.entityInit();
        // Slot 16 holds a flag byte starting at 0; bit 0 is the flagged state used by isFlagged
        // and setFlagged.
        dataWatcher.add(16, Byte.valueOf((byte)0));
    }

    @Override
    protected void updateAITasks()
    {
        villageCheckTimer = villageCheckTimer - 1;

        if (villageCheckTimer <= 0)
        {
            // The next search comes after 70 to 119 ticks, from 70 + nextInt(50).
            villageCheckTimer = 70 + random.nextInt(50);
            village = level.getVillageCollection().findClusterNear(new BlockPos(this), 32);

            if (village == null)
            {
                // With no village nearby, any earlier anchor is cleared.
                clearRange();
            }
            else
            {
                BlockPos blockpos = village.getCenter();
                // The anchor range is 60% of the village radius truncated, so a radius of 32 gives
                // (int)19.2 = 19.
                setAnchor(blockpos, (int)((float)village.getRadius() * 0.6F));
            }
        }

        // The parent AI update runs after the anchor has been refreshed for this tick.
        super.updateAITasks();
    }

    @Override
    protected void applyAttributes()
    {
        super.applyAttributes();
        getAttribute(Attributes.MAX_HEALTH).setBaseValue(100.0D);
        getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.25D);
    }

    protected int adjustDamage(int damage)
    {
        return damage;
    }

    @Override
    protected void collideWithEntity(Entity target)
    {
        // Each collision with an EntityFilterSource has a 1-in-20 chance to make it the attack
        // target.
        if (target instanceof EntityFilterSource && getRandom().nextInt(20) == 0)
        {
            setAttackTarget((LivingEntity)target);
        }

        super.collideWithEntity(target);
    }

    @Override
    public void onLivingUpdate()
    {
        super.onLivingUpdate();

        if (attackCooldown > 0)
        {
            attackCooldown--;
        }

        if (angryTimer > 0)
        {
            angryTimer--;
        }

        // A particle is emitted only while the horizontal speed squared exceeds about 2.5e-7, and
        // then on a 1-in-5 chance.
        if (motionX * motionX + motionZ * motionZ > 2.500000277905201E-7D && random.nextInt(5) == 0)
        {
            int i = MathHelper.floor(posX);
            // Sampling 0.2 below the feet picks the block being stood on rather than the one the
            // body occupies.
            int j = MathHelper.floor(posY - 0.20000000298023224D);
            int k = MathHelper.floor(posZ);
            BlockState iblockstate = level.getBlockState(new BlockPos(i, j, k));

            if (iblockstate.getMaterial() != RenderStateBuilder.cutoutState)
            {
                // The particle name is the decoded prefix followed by the block id and its data
                // value. It spawns within half the width of the centre, with horizontal speed in
                // -2..2 and upward speed 0.5.
                level.addParticle(soundKeys[3] + BlockState.getId(iblockstate) + "" + level.getData(new BlockPos(i, j, k)), posX + ((double)random.nextFloat() - 0.5D) * (double)width, getBoundingBox().minY + 0.1D, posZ + ((double)random.nextFloat() - 0.5D) * (double)width, 4.0D * ((double)random.nextFloat() - 0.5D), 0.5D, ((double)random.nextFloat() - 0.5D) * 4.0D);
            }
        }
    }

    @Override
    public boolean isTargetable(Class target)
    {
        // A flagged mob refuses to target Player or any subclass of it.
        if (this.isFlagged() && Player.class.isAssignableFrom(target))
        {
            return false;
        }
        else
        {
            return super.isTargetable(target);
        }
    }

    @Override
    public void writeEntityToNBT(NbtCompound tagCompound)
    {
        super.writeEntityToNBT(tagCompound);
        // The flag bit is saved under the entry-2 key, and readEntityFromNBT restores it from the
        // same key.
        tagCompound.putBoolean(soundKeys[2], this.isFlagged());
    }

    @Override
    public void readEntityFromNBT(NbtCompound tagCompund)
    {
        super.readEntityFromNBT(tagCompund);
        this.setFlagged(tagCompund.getBoolean(soundKeys[2]));
    }

    @Override
    public boolean attackEntityAsMob(Entity target)
    {
        // A swing starts a 10-tick cooldown here, and event 4 makes receivers replay it through
        // handleStatus.
        this.attackCooldown = 10;
        this.level.broadcastEntityEvent(this, (byte)4);
        // Damage is 7 to 21, from 7 + nextInt(15); only a hit that lands adds 0.4 upward motion to
        // the target.
        boolean flag = target.hurt(DamageSource.causeMobDamage(this), 7 + this.random.nextInt(15));

        if (flag)
        {
            target.motionY += 0.4000000059604645D;
        }

        this.playSound(soundKeys[4], 1.0F, 1.0F);
        return flag;
    }

    @Override
    public void handleStatus(byte status)
    {
        // Replays broadcast events: 4 mirrors an attack, 11 sets the angry timer to 400, and any
        // other status goes to the parent.
        if (status == 4)
        {
            this.attackCooldown = 10;
            this.playSound(soundKeys[4], 1.0F, 1.0F);
        }
        else if (status == 11)
        {
            this.angryTimer = 400;
        }
        else
        {
            super.handleStatus(status);
        }
    }

    public Village getVillage()
    {
        return this.village;
    }

    public int getAttackCooldown()
    {
        return this.attackCooldown;
    }

    public void setAngry(boolean angry)
    {
        // Event 11 is broadcast whether angry is true or false.
        this.angryTimer = angry ? 400 : 0;
        this.level.broadcastEntityEvent(this, (byte)11);
    }

    @Override
    protected String getHurtSound()
    {
        return soundKeys[5];
    }

    @Override
    protected String getDeathSound()
    {
        return soundKeys[1];
    }

    @Override
    protected void playStepSound(BlockPos location, BlockState blockState)
    {
        this.playSound(soundKeys[0], 1.0F, 1.0F);
    }

    @Override
    protected void dropLoot(boolean killedByPlayer, int looting)
    {
        // First drops 0 to 2 of the DROP block item, then 3 to 5 LOOT items.
        int i = this.random.nextInt(3);
        int j;

        for (j = 0; j < i; ++j)
        {
            this.dropItemWithOffset(ItemType.fromBlock(Blocks.DROP), 1, 0.0F);
        }

        i = 3 + this.random.nextInt(3);

        for (j = 0; j < i; ++j)
        {
            this.dropItem(Items.LOOT, 1);
        }
    }

    public int getAngryTimer()
    {
        return this.angryTimer;
    }

    /** Whether it is still charged with anger (its angry time has not run out); it is then drawn otherwise. */
    public boolean isCharged()
    {
        return this.angryTimer > 0;
    }

    public boolean isFlagged()
    {
        // Only bit 0 of the slot-16 byte counts; setFlagged leaves the other bits alone.
        return (this.dataWatcher.getByte(16) & 1) != 0;
    }

    public void setFlagged(boolean flagged)
    {
        byte b0 = this.dataWatcher.getByte(16);

        if (flagged)
        {
            this.dataWatcher.set(16, Byte.valueOf((byte)(b0 | 1)));
        }
        else
        {
            // & -2 clears bit 0 only, so 0b0011 becomes 0b0010.
            this.dataWatcher.set(16, Byte.valueOf((byte)(b0 & -2)));
        }
    }

    @Override
    public void onDeath(DamageSource source)
    {
        // Only an unflagged mob costs its attacker 5 reputation, and only when both attacker and
        // village are known; the parent's death handling runs in every case.
        if (!this.isFlagged())
        {
            if (this.getAttacker() != null && this.village != null)
            {
                this.village.modifyReputation(this.getAttacker().getName(), -5);
            }
        }

        super.onDeath(source);
    }
}
