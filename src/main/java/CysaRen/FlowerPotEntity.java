package CysaRen;

/** What a flower pot holds: the item of the plant put in it (none while empty) and its metadata. */
public class FlowerPotEntity extends TileEntity
{
    private ItemType item;
    private int meta;

    public ItemType getItem()
    {
        return this.item;
    }

    public int getMeta()
    {
        return this.meta;
    }

    public void setContents(ItemType item, int meta)
    {
        this.item = item;
        this.meta = meta;
        this.markDirty();
    }

    @Override
    public void writeToNbt(NbtCompound tag)
    {
        super.writeToNbt(tag);
        tag.setInt("item", ItemType.getId(this.item));
        tag.setInt("meta", this.meta);
    }

    @Override
    public void readFromNbt(NbtCompound tag)
    {
        super.readFromNbt(tag);
        int id = tag.getInt("item");
        this.item = id == 0 ? null : ItemType.getById(id);
        this.meta = tag.getInt("meta");
    }
}
