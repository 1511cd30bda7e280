package CysaRen;

final class ActionKind extends Category {
	
	ActionKind(int index, String label) {
        super(index, label);
    }

    @Override
    public ItemType getIconItem() {
        return ItemType.fromBlock(Blocks.DOUBLE_PLANT);
    }

    @Override
    public int getIconMeta() {
        return 5;
    }
}
