/*
 * Category whose getVariant returns the item type built from Blocks.defaultBlock, whatever its id
 * and name.
 */
package CysaRen;

final class StatusVariant extends Category
{
    StatusVariant(final int id, final String name) {
        super(id, name);
    }

    @Override
    public ItemType getVariant() {
        return ItemType.fromBlock(Blocks.defaultBlock);
    }
}
