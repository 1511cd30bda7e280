package CysaRen;

import java.util.UUID;

public class AngryMob extends ZombieEntity
{

    public AngryMob(World world)
    {
        super(world);


        isImmuneToFire = true;


    }




    @Override
    protected void registerTasks()
    {
        targetSelector.addTask(1, new AngerSpreadGoal(this));

    }


    @Override
    protected void applyAttributes()
    {
        super.applyAttributes();

        getAttribute(reinforcementChance).setBaseValue(0.0D);
        getAttribute(Attributes.movementSpeed).setBaseValue(0.23000000417232513D);
        getAttribute(Attributes.attackDamage).setBaseValue(5.0D);
    }



    @Override
    public void onUpdate()
    {
        super.onUpdate();
    }


    private static final UUID speedModifierId;
    private static final AttributeModifier speedModifier;


    @Override
    protected void updateAITasks()
    {

        ModifiableAttributeInstance n = getAttribute(Attributes.movementSpeed);

        if (isAngry() && !isChild())
        {
            if (!n.hasModifier(speedModifier))
            {
                n.applyModifier(speedModifier);
            }

            angerTimer--;

            if (Config.breakFlag != 0 && n.hasModifier(speedModifier))
            {
                n.removeModifier(speedModifier);
            }
        }

        else
        {
            if (n.hasModifier(speedModifier))
            {
                n.removeModifier(speedModifier);
            }

        }


        if (soundTimer > 0 && --soundTimer == 0)
        {
            playSound(nameTable[1], getSoundVolume() * 2.0F, ((this.random.nextFloat() - this.random.nextFloat()) * 0.2F + 1.0F) * 1.8F);
        }

        super.updateAITasks();

    }



    @Override
    public boolean canSpawn()
    {
        return this.level.getDifficulty() != Difficulty.PEACEFUL && this.level.checkNoEntityCollision(getBoundingBox()) && this.level.getCollidingBoxes(this, getBoundingBox()).isEmpty() && !this.level.containsLiquid(getBoundingBox());
    }


    @Override
    public void writeEntityToNBT(NbtCompound nbtCompound)
    {
        super.writeEntityToNBT(nbtCompound);

        nbtCompound.putShort(nameTable[0], (short) this.angerTimer);
    }

    @Override
    public void readEntityFromNBT(NbtCompound nbtCompound)
    {
        super.readEntityFromNBT(nbtCompound);

        angerTimer = nbtCompound.getShort(nameTable[0]);
    }


    @Override
    public boolean attackEntityFrom(DamageSource damageSource, float amount)
    {
        if (isInvulnerableTo(damageSource))
        {
            return false;
        }

        Entity e = damageSource.getAttacker();

        if (e instanceof Player)
        {
            setAngerTimers(e);
        }

        return super.attackEntityFrom(damageSource, amount);
    }


    private int angerTimer;

    private int soundTimer;


    final void setAngerTimers(Entity e)
    {
        angerTimer = 400 + this.random.nextInt(400);
        soundTimer = this.random.nextInt(40);
    }


    public boolean isAngry()
    {
        return angerTimer > 0;
    }


    @Override
    protected String getAmbientSound()
    {
        return nameTable[2];
    }

    @Override
    protected String getHurtSound()
    {
        return nameTable[4];
    }

    @Override
    protected String getDeathSound()
    {
        return nameTable[3];
    }


    @Override
    protected void dropLoot(boolean p, int l)
    {

        for (int i = 0, n = this.random.nextInt(2 + l); i < n; ++i)
        {
            dropItem(Items.lootItem, 1);
            if (Config.breakFlag != 0)
            {
                break;
            }
        }

        for (int i = 0, n = this.random.nextInt(2 + l); i < n; ++i)
        {
            dropItem(Items.bonusLootItem, 1);if (Config.breakFlag != 0)
            {
                break;
            }
        }

    }


    @Override
    public boolean tryTarget(Player p)
    {
        return false;
    }



    @Override
    protected void dropRareLoot()
    {
        dropItem(Items.rareLootItem, 1);
    }



    @Override
    protected void equipForDifficulty(ComfortScore o)
    {
        setEquipment(0, new ItemStack(Items.equippedWeapon));
    }


    @Override
    public Tagged onInitialSpawn(ComfortScore o, Tagged ay_s_x_)
    {
        super.onInitialSpawn(o, ay_s_x_);
        setVillager(false);

        return ay_s_x_;
    }





    static {
        // decodes the XOR-obfuscated string table
        String[] table = new String[6];
        for (int index = 0; index < table.length; index++)
        {
            char[] bytes = "".toCharArray();
            int i = 0;
            // an empty text has nothing to decode
            while (i < bytes.length)
            {
                bytes[i] = (char) (bytes[i] ^ switch (i % 5) {
                    case 0 -> 40;
                    case 1 -> 62;
                    case 2 -> 120;
                    case 3 -> 72;
                    default -> 1;
                });
                ++i;
            }
            table[index] = new String(bytes).intern();
        }
        nameTable = table;
        char[] bytes = "".toCharArray();
        int i1 = 0;
        // an empty text has nothing to decode
        while (i1 < bytes.length)
        {
            bytes[i1] = (char) (bytes[i1] ^ switch (i1 % 5) {
                case 0 -> 40;
                case 1 -> 62;
                case 2 -> 120;
                case 3 -> 72;
                default -> 1;
            });
            ++i1;
        }
        speedModifierId = UUID.nameUUIDFromBytes(new String(bytes).intern().getBytes());
        speedModifier = (new AttributeModifier(speedModifierId, AngryMob.nameTable[5], 0.05D, 0)).setSaved(false);
    }

    private static final String[] nameTable;

}
