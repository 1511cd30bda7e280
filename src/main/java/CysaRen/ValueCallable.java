/*
 * Callable whose call() returns String.valueOf of the stored Biome, so a null target gives the
 * text "null".
 */
package CysaRen;

import java.util.concurrent.Callable;

final class ValueCallable implements Callable
{
    final Biome target;
    
    ValueCallable(final Biome target) {
        this.target = target;
    }
    
    public String describe() {
        return String.valueOf(this.target);
    }
    
    @Override
    public Object call() {
        return this.describe();
    }
}
