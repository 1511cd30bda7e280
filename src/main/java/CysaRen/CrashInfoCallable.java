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
        return this.owner.getLanguageManager().getCurrent().toString();
    }

    @Override
    public Object call() {
        return this.describe();
    }
}
