package CysaRen;

import java.util.concurrent.Callable;

class ContainerOwnerCallable implements Callable {

    final GameClient owner;

    ContainerOwnerCallable(GameClient host) {
        this.owner = host;
    }

    public String getOwnerName() {
        return this.owner.clientName;
    }

    @Override
    public Object call() {
        return this.getOwnerName();
    }

}
