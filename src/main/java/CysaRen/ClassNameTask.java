/*
 * Returns, through call, the runtime class name of the wrapped StructureSink, so the concrete
 * subclass is named rather than the declared type.
 */
package CysaRen;

import java.util.concurrent.Callable;

/**
 * Produces the class name of a sink
 */
class ClassNameTask implements Callable {
    final StructureSink target;
    final TicketManager owner;

    ClassNameTask(TicketManager owner, StructureSink target) {
        this.owner = owner;
        this.target = target;
    }

    public String getClassName() {
        return target.getClass().getName();
    }

    @Override
    public Object call() {
        return this.getClassName();
    }
}
