/*
 * A Category constant whose variant is always Items.DEFAULT_TYPE; its ordinal and name go straight
 * to Category.
 */
package CysaRen;

final class TypedEnumEntry extends Category
{

    TypedEnumEntry(int ordinal, String s)
    {
        super(ordinal, s);
    }

    @Override
    public ItemType getVariant()
    {
        return  Items.DEFAULT_TYPE;
    }
}
