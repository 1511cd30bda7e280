package CysaRen;

/**
 * The beacon: the block entity that the block-entity render dispatcher registers under the name LivingEntity, a
 * name the living entity already holds. Its level is the number of full layers of metal blocks stacked as a
 * pyramid below it (up to four); while the sky is open above it, it shows its beam and gives the chosen powers
 * to the players near it. Slot 0 takes the payment; values 0, 1 and 2 are the level and the ids of the primary
 * and the secondary power (0 for none), as its screen reads and sets them.
 */
public class LivingBlockEntity extends TileEntity implements SlotContainer
{
    /** Ticks between two checks of the pyramid, each one handing the powers out again. */
    private static final int CHECK_INTERVAL = 100;
    private int levels;
    private int primary;
    private int secondary;
    private boolean complete;
    /** World time at which the beam came on; -1 while it is off. */
    private long beamStart = -1L;
    private ItemStack payment;

    @Override
    public void tick()
    {
        if (this.world.getTime() % CHECK_INTERVAL == 0L)
        {
            this.updateLevels();
            this.addEffects();
        }
    }

    /** Counts the full layers of metal blocks below; the beacon is complete where it has one and sees the sky. */
    void updateLevels()
    {
        this.levels = 0;
        layers:
        for (int layer = 1; layer <= 4 && this.pos.getY() - layer >= 0; ++layer)
        {
            for (int x = -layer; x <= layer; ++x)
            {
                for (int z = -layer; z <= layer; ++z)
                {
                    BlockState block = this.world.getBlockState(new BlockPos(this.pos.getX() + x, this.pos.getY() - layer, this.pos.getZ() + z));
                    if (block != Blocks.ironBlock && block != Blocks.goldBlock)
                    {
                        break layers;
                    }
                }
            }
            this.levels = layer;
        }
        this.complete = this.levels > 0 && this.world.canSeeSky(this.pos.up());
        if (!this.complete)
        {
            this.beamStart = -1L;
        }
        else if (this.beamStart < 0L)
        {
            this.beamStart = this.world.getTime();
        }
    }

    /** Gives the primary power to the players within reach (eight blocks more for each level); the full pyramid adds the secondary power. */
    private void addEffects()
    {
        if (!this.complete || this.world.isRemote || this.primary <= 0)
        {
            return;
        }
        double range = this.levels * 8 + 8;
        BoundingBox box = new BoundingBox(this.pos.getX() - range, this.pos.getY() - range, this.pos.getZ() - range, this.pos.getX() + 1 + range, this.pos.getY() + 1 + range, this.pos.getZ() + 1 + range);
        for (Object each : this.world.getEntitiesOfClass(Player.class, box))
        {
            Player player = (Player) each;
            player.addEffect(new EffectHolder(this.primary, CHECK_INTERVAL * 2, 0, true));
            if (this.levels >= 4 && this.secondary > 0 && this.secondary != this.primary)
            {
                player.addEffect(new EffectHolder(this.secondary, CHECK_INTERVAL * 2, 0, true));
            }
        }
    }

    /** How strongly the beam shows (0 to 1): it grows over two seconds from when the beacon was found complete. */
    public float getHaloStrength()
    {
        return this.complete ? Math.min(1.0F, (this.world.getTime() - this.beamStart) / 40.0F) : 0.0F;
    }

    @Override
    public void read(NbtCompound tag)
    {
        this.levels = tag.getInt("level");
        this.primary = tag.getInt("power");
        this.secondary = tag.getInt("secondPower");
    }

    @Override
    public void write(NbtCompound tag)
    {
        tag.setInt("level", this.levels);
        tag.setInt("power", this.primary);
        tag.setInt("secondPower", this.secondary);
    }

    @Override
    public int size()
    {
        return 1;
    }

    @Override
    public ItemStack getStack(int slot)
    {
        return slot == 0 ? this.payment : null;
    }

    @Override
    public ItemStack takeStack(int slot, int count)
    {
        if (slot != 0 || this.payment == null)
        {
            return null;
        }
        if (this.payment.getCount() <= count)
        {
            return this.removeStack(0);
        }
        return this.payment.splitStack(count);
    }

    @Override
    public ItemStack removeStack(int slot)
    {
        ItemStack stack = this.getStack(slot);
        if (slot == 0)
        {
            this.payment = null;
        }
        return stack;
    }

    @Override
    public void setStack(int slot, ItemStack stack)
    {
        if (slot == 0)
        {
            this.payment = stack;
        }
    }

    /** The payment slot holds one item. */
    @Override
    public int capacity()
    {
        return 1;
    }

    @Override
    public void clear()
    {
        this.payment = null;
    }

    @Override
    public boolean isUsableBy(Player player)
    {
        return this.world.getBlockEntity(this.pos) == this && player.getDistanceSq(this.pos.getX() + 0.5D, this.pos.getY() + 0.5D, this.pos.getZ() + 0.5D) <= 64.0D;
    }

    @Override
    public void open(Player player)
    {
    }

    @Override
    public void close(Player player)
    {
    }

    /** Only an emerald, a diamond, a gold or an iron ingot pays. */
    @Override
    public boolean canPlace(int slot, ItemStack stack)
    {
        ItemType item = stack.getItem();
        return item == Items.EMERALD || item == Items.DIAMOND || item == Items.GOLD_INGOT || item == Items.IRON_INGOT;
    }

    @Override
    public int getValue(int index)
    {
        return index == 0 ? this.levels : index == 1 ? this.primary : index == 2 ? this.secondary : 0;
    }

    @Override
    public void setValue(int index, int value)
    {
        if (index == 0)
        {
            this.levels = value;
        }
        else if (index == 1)
        {
            this.primary = value;
        }
        else if (index == 2)
        {
            this.secondary = value;
        }
    }

    @Override
    public int getValueCount()
    {
        return 3;
    }

    @Override
    public void reset()
    {
        this.clear();
    }

    @Override
    public String getName()
    {
        return "beacon";
    }

    /** The name is never given by hand. */
    @Override
    public boolean isEnabled()
    {
        return false;
    }

    @Override
    public ChatComponent getRegion()
    {
        return new ChatComponentText(this.getName());
    }
}
