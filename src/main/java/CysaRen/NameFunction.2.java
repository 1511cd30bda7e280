package CysaRen;

import com.google.common.base.Function;

/**
 * Guava function from an ItemStack to its item's BiomeTypes name.
 */
final class NameFunction
    implements Function
{

    NameFunction()
    {
    }

    public String getName(ItemStack locatable)
    {
        return BiomeTypes.of(locatable.getItem()).getName();
    }

    @Override
    public Object apply(Object obj)
    {
        return getName((ItemStack)obj);
    }
}
