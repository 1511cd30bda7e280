package CysaRen;

/**
 * Enum constant whose type is reported as a stack of Blocks.VARIANT_BLOCK.
 */
final class EnumVariant extends Category {

    EnumVariant(int ordinal, String name) {
        super(ordinal, name);
    }

    @Override
    public ItemStack getType() {
        return ItemStack.of(Blocks.VARIANT_BLOCK);
    }
}
