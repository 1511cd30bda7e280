/*
 * Callable that returns the held item stack's display name as a string.
 */
package CysaRen;

import java.util.concurrent.Callable;

class StringCallable implements Callable {

    final ItemStack stack;
    final LivingEntityRenderer renderer;

    StringCallable(final LivingEntityRenderer renderer, final ItemStack stack) {
        super();
        this.renderer = renderer;
        this.stack = stack;
    }

    public String describe() {
        // String.valueOf turns a null display name into the string "null".
        return String.valueOf(this.stack.getDisplayName());
    }

    @Override
    public Object call() {
        return this.describe();
    }
}
