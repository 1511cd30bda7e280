/*
 * Category whose variant item comes from the double-plant block, with icon metadata 5.
 */
package CysaRen;

final class ActionKind extends Category {
	
	ActionKind(int index, String label) {
        super(index, label);
    }

    @Override
    public ItemType getVariant() {
        return ItemType.fromBlock(Blocks.DOUBLE_PLANT);
    }

    public int getIconMeta() {
        return 5;
    }
}
