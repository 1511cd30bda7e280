/*
 * Guava Function that maps an ItemStack to the name ItemStackUtil.byMeta gives for its meta value;
 * apply casts its argument to ItemStack.
 */
package CysaRen;

import com.google.common.base.Function;

final class TitleFunction implements Function {

    public String getTitle(ItemStack stack) {
        return ItemStackUtil.byMeta(stack.getMeta()).getName();
    }

    @Override
    public Object apply(Object object) {
        return getTitle((ItemStack) object);
    }
}
