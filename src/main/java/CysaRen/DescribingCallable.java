/*
 * Wraps a connection as a Callable whose result is the connection's string form, obtained through
 * describe.
 */
package CysaRen;

import java.util.concurrent.Callable;

class DescribingCallable implements Callable {
    final NetworkConnection target;
    final ChannelServer owner;
    DescribingCallable(ChannelServer owner, NetworkConnection target) {
        this.owner = owner;
        this.target = target;
    }

    public String describe() {
        return target.toString();
    }

    /**
     * Returns the same text as describe, typed as Object.
     */
    @Override
    public Object call() {
        return describe();
    }
}
