package CysaRen;

import java.net.Proxy;

/**
 * Gives the client's own HTTP requests the proxy the game client was started with.
 */
final class ProxyHolder {
    private ProxyHolder() {
    }

    static Proxy getProxy() {
        return GameClient.getInstance().getProxy();
    }
}
