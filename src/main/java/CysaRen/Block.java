package CysaRen;

/** A block type as the renderers and generators name it; every {@link BlockState} is one. */
public interface Block
{
    Material getMaterial();

    static BlockState fromItem(ItemType item)
    {
        return BlockState.fromItem(item);
    }
}
