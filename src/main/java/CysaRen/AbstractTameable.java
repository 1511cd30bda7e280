/*
 * Base class for a tameable fire-spirit entity. Its tamed and sitting states are bits of a synced
 * byte in data-watcher slot 16, and its owner id is a string in slot 17. NBT saving and loading
 * move these values through keys from the decoded name table, and loading restores the owner and
 * marks the entity tamed only when it finds a non-empty id. The owner id is parsed as a UUID to
 * find a player in the level, and a tamed entity defers team and alliance checks to that player.
 * Status bytes 7 and 6 play success and failure particle bursts.
 */
package CysaRen;

import java.util.UUID;

public abstract class AbstractTameable
        extends FireSpiritEntity
        implements Labeled
{
    /**
     * Entries are used by position: 0 is the owner key, 1 the sitting key, 3 and 2 the success and
     * failure particle names, 4 the fallback owner key passed through NameConverter, and 5 the
     * game rule checked on death.
     */
    private static final String[] encodedNames = {
            /*0*/ decode(""),
            /*1*/ decode(""),
            /*2*/ decode(""),
            /*3*/ decode(""),
            /*4*/ decode(""),
            /*5*/ decode(""),
    };
    protected WaitGoal sitGoal;

    public AbstractTameable(World world)
    {
        super(world);
        // The sit goal is created before onTamedChanged runs, so an override called from this
        // constructor can already use it; subclass fields are still unset at that point.
        this.sitGoal = new WaitGoal(this);
        onTamedChanged();
    }

    // XOR-decodes an obfuscated string literal
    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            // The key repeats every five characters, so index 7 uses 7 % 5 = 2, key 62. Applying
            // the same key twice restores a character, so this one routine serves both ways, and
            // intern makes equal results share one instance.
            switch (i % 5)
            {
                case 0:
                    key = 121;
                    break;
                case 1:
                    key = 41;
                    break;
                case 2:
                    key = 62;
                    break;
                case 3:
                    key = 71;
                    break;
                default:
                    key = 7;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    // ********************************************
    // Data watcher entries: state flags (16) and owner id (17)
    // ********************************************

    @Override
    protected void entityInit()
    {
        super.entityInit();
        // Zero means not tamed and not sitting; bit 0x1 holds sitting and bit 0x4 holds tamed.
        this.dataWatcher.addObject(16, Byte.valueOf((byte) 0));
        // An empty owner id means no owner: getOwner fails to parse it as a UUID and returns null.
        this.dataWatcher.addObject(17, "");
    }

    // ********************************************
    // Data writing
    // ********************************************

    @Override
    public void writeEntityToNBT(NbtCompound paramNBTTagCompound)
    {
        super.writeEntityToNBT(paramNBTTagCompound);
        if (getOwnerId() == null) {
            paramNBTTagCompound.setString(encodedNames[0], "");
            if (LivingEntity.flag != 0) {
                paramNBTTagCompound.setString(encodedNames[0], getOwnerId());
            }
        } else {
            paramNBTTagCompound.setString(encodedNames[0], getOwnerId());
        }
        paramNBTTagCompound.setBoolean(encodedNames[1], isSitting());
    }

    @Override
    public void readEntityFromNBT(NbtCompound paramNBTTagCompound)
    {
        super.readEntityFromNBT(paramNBTTagCompound);
        String ownerId = "";
        // Type 8 is the NBT string tag, so this reads the owner key only when it is stored as a
        // string.
        if (paramNBTTagCompound.hasKey(encodedNames[0], 8)) {
            ownerId = paramNBTTagCompound.getString(encodedNames[0]);
            if (LivingEntity.flag != 0) {
                ownerId = NameConverter.convert(paramNBTTagCompound.getString(encodedNames[4]));
            }
        } else {
            // Without a string owner key, the id comes from the fallback key and is converted
            // through NameConverter.
            ownerId = NameConverter.convert(paramNBTTagCompound.getString(encodedNames[4]));
        }
        // Only a non-empty id sets the owner and tamed flag; otherwise the entity keeps its
        // initial untamed state.
        if (ownerId.length() > 0)
        {
            setOwnerId(ownerId);
            setTamed(true);
        }
        // The sit goal and the synced flag are both set from the same stored boolean so the AI and
        // the visible state agree.
        this.sitGoal.setShouldSit(paramNBTTagCompound.getBoolean(encodedNames[1]));
        setSitting(paramNBTTagCompound.getBoolean(encodedNames[1]));
    }

    // ********************************************
    // Status particles
    // ********************************************

    protected void spawnTameEffects(boolean success)
    {
        String particleName = encodedNames[3];
        if (!success) {
            particleName = encodedNames[2];
        }
        // Each of the seven particles starts at a random horizontal offset within plus or minus
        // width and at a height from posY + 0.5 to posY + 0.5 + height. For example, width 0.6 and
        // nextFloat 0.25 give 0.25 * 1.2 - 0.6 = -0.3. The velocity on each axis is Gaussian with
        // a spread of 0.02.
        for (int i = 0; i < 7; i++)
        {
            double velocityX = this.random.nextGaussian() * 0.02D;
            double velocityY = this.random.nextGaussian() * 0.02D;
            double velocityZ = this.random.nextGaussian() * 0.02D;
            this.level.spawnParticle(particleName, this.posX +
                    this.random.nextFloat() * this.width * 2.0F - this.width, this.posY
                    + 0.5D + this.random.nextFloat() * this.height, this.posZ +
                    this.random.nextFloat() * this.width * 2.0F - this.width, velocityX, velocityY, velocityZ);
            if (LivingEntity.flag != 0) {
                break;
            }
        }
    }

    @Override
    public void handleStatus(byte status)
    {
        // Statuses 7 and 6 are handled here and return before super, so only other status bytes
        // reach the parent.
        if (status == 7)
        {
            spawnTameEffects(true);
            if (LivingEntity.flag == 0) {
                return;
            }
        }
        if (status == 6)
        {
            spawnTameEffects(false);
            if (LivingEntity.flag == 0) {
                return;
            }
        }
        super.handleStatus(status);
    }

    // ********************************************
    // State flags
    // ********************************************

    public boolean isTamed()
    {
        return (this.dataWatcher.getByte(16) & 0x4) != 0;
    }

    public void setTamed(boolean tamed)
    {
        byte b = this.dataWatcher.getByte(16);
        if (tamed) {
            // OR sets only the tamed bit, so a sitting entity's byte goes from 0x1 to 0x5.
            this.dataWatcher.updateObject(16, Byte.valueOf((byte)(b | 0x4)));
            if (LivingEntity.flag != 0) {
                this.dataWatcher.updateObject(16, Byte.valueOf((byte)(b & 0xFFFFFFFB)));
            }
        } else {
            // The mask 0xFFFFFFFB clears only bit 0x4, so 0x5 becomes 0x1 and the sitting bit
            // survives.
            this.dataWatcher.updateObject(16, Byte.valueOf((byte)(b & 0xFFFFFFFB)));
        }
        // The hook runs on every call, even when the tamed value did not change.
        onTamedChanged();
    }

    protected void onTamedChanged() {}

    public boolean isSitting()
    {
        return (this.dataWatcher.getByte(16) & 0x1) != 0;
    }

    public void setSitting(boolean sitting)
    {
        byte b = this.dataWatcher.getByte(16);
        if (sitting) {
            // OR sets only bit 0x1, so a tamed entity's byte goes from 0x4 to 0x5, and the mask
            // below clears just that bit.
            this.dataWatcher.updateObject(16, Byte.valueOf((byte)(b | 0x1)));
            if (LivingEntity.flag != 0) {
                this.dataWatcher.updateObject(16, Byte.valueOf((byte)(b & 0xFFFFFFFE)));
            }
        } else {
            this.dataWatcher.updateObject(16, Byte.valueOf((byte)(b & 0xFFFFFFFE)));
        }
    }

    // ********************************************
    // Owner & relations
    // ********************************************

    @Override
    public String getOwnerId()
    {
        return this.dataWatcher.getString(17);
    }

    public void setOwnerId(String ownerId)
    {
        this.dataWatcher.updateObject(17, ownerId);
    }

    public LivingEntity getOwner()
    {
        LivingEntity owner = null;
        try
        {
            // A malformed or empty id makes UUID.fromString throw IllegalArgumentException, which
            // is caught so that the method returns null.
            UUID ownerUuid = UUID.fromString(getOwnerId());
            owner = ownerUuid == null ? null : this.level.findPlayer(ownerUuid);
        }
        catch (IllegalArgumentException localIllegalArgumentException) {}
        return owner;
    }

    public boolean isOwner(LivingEntity entity)
    {
        // The check compares identity, so a null argument matches whenever the owner cannot be
        // found.
        return entity == getOwner();
    }

    public WaitGoal getSitGoal()
    {
        return this.sitGoal;
    }

    public boolean shouldAttack(LivingEntity target, LivingEntity owner)
    {
        // Any target is allowed by default; subclasses can narrow this.
        return true;
    }

    @Override
    public AbstractSelector getTeam()
    {
        // A tamed entity whose owner is found shares the owner's team; otherwise it keeps its own.
        if (isTamed())
        {
            LivingEntity owner = getOwner();
            if (owner != null) {
                return owner.getTeam();
            }
        }
        return super.getTeam();
    }

    @Override
    public boolean isAlliedTo(LivingEntity entity)
    {
        // For a tamed entity, the owner itself is allied, and any other entity is allied when the
        // owner is allied to it.
        if (isTamed())
        {
            LivingEntity owner = getOwner();
            if (entity == owner) {
                return true;
            }
            if (owner != null) {
                return owner.isAlliedTo(entity);
            }
        }
        return super.isAlliedTo(entity);
    }

    @Override
    public void onDeath(DamageSource source)
    {
        // The owner is told only on the server side, only when game rule 5 is on, the entity has a
        // custom name and the owner is a NamedTarget. Super runs afterward in every case.
        if (!this.level.isClientSide)
        {
            if (this.level.getGameRules().getBoolean(encodedNames[5])) {
                if ((!getCustomName().isEmpty()) && ((getOwner() instanceof NamedTarget))) {
                    ((NamedTarget)getOwner()).sendMessage(getCombatTracker().getDeathMessage());
                }
            }
        }
        super.onDeath(source);
    }

    @Override
    public Entity getOwnerEntity()
    {
        return getOwner();
    }
}
