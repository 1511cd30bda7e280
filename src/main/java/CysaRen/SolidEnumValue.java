package CysaRen;

final class SolidEnumValue extends Category {
    SolidEnumValue(int id, String name) {
        super(id, name);
    }

    @Override
    public ItemType getVariant() {
        return Items.solid;
    }
}
