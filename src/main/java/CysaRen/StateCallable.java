package CysaRen;

import java.util.concurrent.Callable;

/** Crash report detail of an item being drawn: the stack's metadata. */
class StateCallable implements Callable {
    final ItemStack source;
    final LivingEntityRenderer owner;

    StateCallable(LivingEntityRenderer owner, ItemStack source) {
        this.owner = owner;
        this.source = source;
    }

    public String stringValue() {
        return String.valueOf(this.source.getMetadata());
    }

    @Override
    public Object call() {
        return this.stringValue();
    }
}
