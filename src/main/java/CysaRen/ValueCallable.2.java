package CysaRen;

import java.util.concurrent.Callable;

class ValueCallable implements Callable {

    final ContainerHost owner;

    ValueCallable(ContainerHost host) {
        this.owner = host;
    }

    public String getOwnerName() {
        return ContainerHost.nameOf(this.owner);
    }

    @Override
    public Object call() {
        return this.getOwnerName();
    }

}
