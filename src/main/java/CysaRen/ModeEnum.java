package CysaRen;

final class ModeEnum extends Category {

    ModeEnum(int id, String name) {
        super(id, name);
    }

    @Override
    public ItemType getDelegate() {
        return Items.DEFAULT_ITEM;
    }
}
