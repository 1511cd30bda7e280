/*
 * Maps an ItemStack to a block name by looking up its damage value in BlockNames, exposed through
 * the Guava Function interface.
 */
package CysaRen;

import com.google.common.base.Function;

final class BlockNameFunction implements Function
{

    public String getBlockName(ItemStack stack)
    {
        return BlockNames.get(stack.getDamage()).getName();
    }

    @Override
    public Object apply(Object input) {
        return getBlockName((ItemStack)input);
    }
}
