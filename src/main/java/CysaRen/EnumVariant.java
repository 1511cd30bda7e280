package CysaRen;

/**
 * Category whose icon is the item of Blocks.VARIANT_BLOCK.
 */
final class EnumVariant extends Category {

    EnumVariant(int ordinal, String name) {
        super(ordinal, name);
    }

    @Override
    public ItemType getVariant() {
        return ItemStack.of(Blocks.VARIANT_BLOCK).getItem();
    }
}
