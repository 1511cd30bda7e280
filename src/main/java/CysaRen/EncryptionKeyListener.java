/*
 * Once the watched future completes, turns on encryption for the owning login handler's connection
 * with the stored secret key.
 */
package CysaRen;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

import javax.crypto.SecretKey;

class EncryptionKeyListener
implements GenericFutureListener {
    final SecretKey key;
    final ServerLoginHandler owner;

    EncryptionKeyListener(ServerLoginHandler serverLoginHandler, SecretKey secretKey) {
        this.owner = serverLoginHandler;
        this.key = secretKey;
    }

    public void operationComplete(Future future) {
        this.owner.connection.enableEncryption(this.key);
    }
}
