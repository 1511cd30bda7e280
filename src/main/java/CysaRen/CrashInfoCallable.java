package CysaRen;

import java.util.concurrent.Callable;

/**
 * Crash report section that gives the client's currently selected value as text.
 */
class CrashInfoCallable implements Callable {

    /** The {@link GameClient} this section reads from. */
    final GameClient owner;

    CrashInfoCallable(GameClient owner) {
        this.owner = owner;
    }

    public String describe() {
        return GameClient.getSelector(this.owner).getSelected().toString();
    }

    @Override
    public Object call() {
        return this.describe();
    }
}
