package CysaRen;

import java.util.concurrent.Callable;

class StringCallable implements Callable {

    final ItemStack stack;
    final LivingEntityRenderer tickSource;

    StringCallable(final LivingEntityRenderer renderer, final ItemStack stack) {
        super();
        this.tickSource = renderer;
        this.stack = stack;
    }

    public String call2() {
        return String.valueOf(this.stack.getDisplayName());
    }

    @Override
    public Object call() {
        return this.call2();
    }
}
