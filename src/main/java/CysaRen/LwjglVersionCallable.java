/*
 * Callable that returns the LWJGL library version from Sys.getVersion each time it is called.
 */
package CysaRen;

import java.util.concurrent.Callable;

import org.lwjgl.Sys;

class LwjglVersionCallable
        implements Callable {
    LwjglVersionCallable(GameClient owner) {
        this.owner = owner;
    }

    public String getLwjglVersion() {
        return Sys.getVersion();
    }

    @Override
    public Object call() {
        return getLwjglVersion();
    }

    final GameClient owner;
}
