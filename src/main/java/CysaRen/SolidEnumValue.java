package CysaRen;

final class SolidEnumValue extends BaseEnumType {
    SolidEnumValue(int id, String name) {
        super(id, name);
    }

    @Override
    public ItemType getCategory() {
        return Items.solid;
    }
}
