package CysaRen;

import java.util.HashMap;
import java.util.Map;

/**
 * Data that a block keeps at one position (chests, signs, skulls, spawners...): it knows its world and
 * position, is ticked by the world where it ticks, and saves and loads itself with its id and position.
 */
public abstract class BlockEntity
{
    private static final Map nameToClass = new HashMap();
    public static final Map classNames = new HashMap();

    static
    {
        String[] kinds = {"ChestLidEntity", "DecorativeBlockEntity", "DerivedStub", "EntityTicker", "EquipmentContainer", "FadingBlockEntity", "FlowerPotEntity", "ItemBoxTileEntity", "ItemHolder", "ItemTag", "LivingBlockEntity", "ManagedEntity", "PersistentIntData", "PowerSensor", "SkullBlockEntity", "TileEntityRedstone", "TypeNameProvider", "WanderingMob"};
        for (String kind : kinds)
        {
            try
            {
                addMapping(Class.forName("CysaRen." + kind, false, BlockEntity.class.getClassLoader()), kind);
            }
            catch (ClassNotFoundException e)
            {
                // a block entity left out of the build is not saved
                continue;
            }
        }
    }

    public World world;
    public BlockPos pos;
    public BlockPos position;
    public int blockMetadata = -1;
    public BlockState blockType;
    protected boolean invalid;

    /** Registers a block entity class under the id it is saved with. */
    public static void addMapping(Class type, String id)
    {
        nameToClass.put(id, type);
        classNames.put(type, id);
    }

    /** Creates the block entity a tag names and loads it from the tag; null for an unknown id. */
    public static BlockEntity createAndLoadEntity(NbtCompound tag)
    {
        BlockEntity entity = null;
        Class type = (Class) nameToClass.get(tag.getString("id"));
        if (type != null)
        {
            try
            {
                entity = (BlockEntity) type.newInstance();
            }
            catch (ReflectiveOperationException e)
            {
                throw new IllegalStateException(e);
            }
            entity.readFromNbt(tag);
        }
        return entity;
    }

    public World getWorld()
    {
        return this.world;
    }

    public void setWorld(World world)
    {
        this.world = world;
    }

    public boolean hasWorld()
    {
        return this.world != null;
    }

    /** Adds to a crash report which block entity this is and, in a world, where it stands and what block (and data value) is there. */
    public void addCrashInfo(CrashReportCategory category)
    {
        category.addDetail("Block entity class", new ClassLabelTask(this));
        if (this.world != null)
        {
            category.addDetail("Position", new PositionNameTask(this, this.pos));
            category.addDetail("Block now there", new DiagnosticTask(this));
            category.addDetail("Block data value now there", new BinaryStringTask(this.world.getMetadata(this.pos)));
        }
    }

    public BlockPos getPos()
    {
        return this.pos;
    }

    public void setPos(BlockPos pos)
    {
        this.pos = pos;
        this.position = pos;
    }

    /** Reads position and data; the hooks below read each block entity's own fields. */
    public void readFromNbt(NbtCompound tag)
    {
        this.setPos(new BlockPos(tag.getInt("x"), tag.getInt("y"), tag.getInt("z")));
        this.read(tag);
        this.readNbt(tag);
        this.readFromNBT(tag);
        this.readFromTag(tag);
        this.readEntityFromNBT(tag);
    }

    /** Writes id, position and data; the hooks below write each block entity's own fields. */
    public void writeToNbt(NbtCompound tag)
    {
        String id = (String) classNames.get(this.getClass());
        if (id == null)
        {
            throw new IllegalStateException(this.getClass() + " is missing a mapping");
        }
        tag.setString("id", id);
        tag.setInt("x", this.pos.getX());
        tag.setInt("y", this.pos.getY());
        tag.setInt("z", this.pos.getZ());
        this.write(tag);
        this.writeNbt(tag);
        this.writeToNBT(tag);
        this.writeToTag(tag);
        this.writeEntityToNBT(tag);
    }

    public void read(NbtCompound tag)
    {
    }

    public void readNbt(NbtCompound tag)
    {
    }

    public void readFromNBT(NbtCompound tag)
    {
    }

    public void readFromTag(NbtCompound tag)
    {
    }

    public void readEntityFromNBT(NbtCompound tag)
    {
    }

    public void write(NbtCompound tag)
    {
    }

    public void writeNbt(NbtCompound tag)
    {
    }

    public void writeToNBT(NbtCompound tag)
    {
    }

    public void writeToTag(NbtCompound tag)
    {
    }

    public void writeEntityToNBT(NbtCompound tag)
    {
    }

    /** Called by the world each tick for block entities that tick; the hooks are each one's own update. */
    public void update()
    {
        this.tick();
        this.onUpdate();
    }

    public void tick()
    {
    }

    public void onUpdate()
    {
    }

    public int getBlockMetadata()
    {
        if (this.blockMetadata == -1)
        {
            this.blockMetadata = this.world.getMetadata(this.pos);
        }
        return this.blockMetadata;
    }

    public int getIndex()
    {
        return this.getBlockMetadata();
    }

    public BlockState getBlockType()
    {
        if (this.blockType == null)
        {
            this.blockType = this.world.getBlockState(this.pos);
        }
        return this.blockType;
    }

    /** The data changed: the metadata is read again and the blocks around hear of the change. */
    public void markDirty()
    {
        if (this.world != null)
        {
            this.blockMetadata = this.world.getMetadata(this.pos);
            this.world.notifyBlockChange(this.pos, this.getBlockType());
        }
    }

    public void updateContainingBlockInfo()
    {
        this.blockType = null;
        this.blockMetadata = -1;
    }

    public boolean isInvalid()
    {
        return this.invalid;
    }

    public void invalidate()
    {
        this.invalid = true;
    }

    public void validate()
    {
        this.invalid = false;
    }

    /** Called as the block entity leaves the world. */
    public void cleanup()
    {
        this.invalidate();
    }

    /** A block event sent to this block entity; true where it was handled. */
    public boolean receiveClientEvent(int id, int type)
    {
        return this.triggerEvent(id, type);
    }

    public boolean triggerEvent(int id, int type)
    {
        return this.shouldAllowAction(id, type);
    }

    public boolean shouldAllowAction(int id, int type)
    {
        return false;
    }

    /** The packet that sends this block entity's data to clients; null for one that sends none. */
    public Packet getUpdatePacket()
    {
        return this.createPacket();
    }

    public Packet createPacket()
    {
        return this.createSnapshot();
    }

    public Packet createSnapshot()
    {
        return this.createSpawnPacket();
    }

    public Packet createSpawnPacket()
    {
        return null;
    }

    public double getDistanceSq(double x, double y, double z)
    {
        return this.getDistanceFrom(x, y, z);
    }

    /** How far (squared) from the viewer this block entity is still drawn: 64 blocks. */
    public double getMaxRenderDistanceSq()
    {
        return 4096.0D;
    }

    public double getDistanceFrom(double x, double y, double z)
    {
        double dx = (double) this.pos.getX() + 0.5D - x;
        double dy = (double) this.pos.getY() + 0.5D - y;
        double dz = (double) this.pos.getZ() + 0.5D - z;
        return dx * dx + dy * dy + dz * dz;
    }
}
