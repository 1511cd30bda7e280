package CysaRen;

import java.util.concurrent.Callable;

/**
 * Supplies the canonical class name of the owner's target object.
 */
class ClassNameCallable implements Callable {
    final GameClient owner;

    ClassNameCallable(GameClient owner) {
        this.owner = owner;
    }

    public String describeOwner() {
        Class clazz = owner.currentScreen.getClass();
        return clazz.getCanonicalName();
    }

    @Override
    public Object call() {
        return this.describeOwner();
    }
}
