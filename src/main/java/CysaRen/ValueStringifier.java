/*
 * Callable whose call returns the text of the held stack's item via String.valueOf, giving "null"
 * when getItem returns null.
 */
package CysaRen;

import java.util.concurrent.Callable;

class ValueStringifier implements Callable {
    final ItemStack source;
    final LivingEntityRenderer owner;

    ValueStringifier(LivingEntityRenderer owner, ItemStack source) {
        this.owner = owner;
        this.source = source;
    }

    public String stringValue() {
        return String.valueOf(this.source.getItem());
    }

    @Override
    public Object call() {
        return this.stringValue();
    }
}
