/*
 * Supplies a text report on demand: call() returns, through getDetails, the string that
 * client.BlendState.getCapabilityLog() yields.
 */
package CysaRen;

import java.util.concurrent.Callable;

class DetailCallable implements Callable
{
    final GameClient owner;
    
    DetailCallable(final GameClient owner) {
        this.owner = owner;
    }
    
    public String getDetails() {
        return client.BlendState.getCapabilityLog();
    }
    
    @Override
    public Object call() {
        return this.getDetails();
    }
}
