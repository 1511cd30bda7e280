package CysaRen;

import java.util.concurrent.Callable;

class ContainerOwnerCallable implements Callable {

    final ContainerHost owner;

    ContainerOwnerCallable(ContainerHost host) {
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
