package CysaRen;

/**
 * Category whose icon is the item form of a block.
 */
final class ItemVariant extends Category {

    ItemVariant(int ordinal, String registryName) {
        super(ordinal, registryName);
    }

    @Override
    public ItemType getVariant() {
        return ItemType.fromBlock(Blocks.categoryIcon);
    }
}
