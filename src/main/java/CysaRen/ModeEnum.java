/*
 * Category subclass whose variant is always Items.DEFAULT_ITEM, whatever id and name it gets.
 */
package CysaRen;

final class ModeEnum extends Category {

    ModeEnum(int id, String name) {
        super(id, name);
    }

    @Override
    public ItemType getVariant() {
        return Items.DEFAULT_ITEM;
    }
}
