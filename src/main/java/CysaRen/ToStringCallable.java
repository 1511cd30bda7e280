/*
 * Callable that returns the held particle's toString text when call runs.
 */
package CysaRen;

import java.util.concurrent.Callable;

class ToStringCallable implements Callable {
    final Particle value;
    final ParticleManager owner;

    ToStringCallable(ParticleManager owner, Particle value) {
        this.owner = owner;
        this.value = value;
    }

    public String describe() {
        return this.value.toString();
    }

    @Override
    public Object call() {
        return this.describe();
    }
}
