/*
 * Handles the client side of a login exchange. An EncryptionRequest makes a fresh secret key,
 * authenticates with the session service using a hash of the server id, public key and secret key,
 * then replies with an EncryptionResponsePacket. A failed authentication instead disconnects with
 * a message from the table. A LoginRequestPacket moves the connection to PLAY, and a state change
 * into PLAY installs a GameServer as the packet listener and shows a DeathScreenGui. The static
 * block fills a 6-entry message table by XOR with a five-value mask cycle and then creates LOGGER.
 */
package CysaRen;

import com.mojang.authlib.exceptions.AuthenticationException;
import com.mojang.authlib.exceptions.AuthenticationUnavailableException;
import com.mojang.authlib.exceptions.InvalidCredentialsException;
import com.mojang.authlib.minecraft.MinecraftSessionService;

import java.math.BigInteger;
import java.security.PublicKey;

import javax.crypto.SecretKey;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerLoginHandler implements EventVisitor {
    /**
     * Assigned in the static block only after the message table is complete.
     */
    private static final Logger LOGGER;
    private final GameClient clientContext;
    private final GuiScreen screen;
    /**
     * Package-private and final, so classes in this package can reach the connection through a
     * handler instance.
     */
    final NetworkConnection connection;
    /**
     * Six entries, read-only after class loading. Index 0 is the status title, 1 and 2 are log
     * fragments, 4 wraps each disconnect reason, and 3 and 5 are nested reasons.
     */
    private static final String[] messages;

    // XOR-decodes the message table
    static {
        // Same state chain as the other table, but shorter: the default branch stores index 0,
        // cases 0 to 3 store indexes 1 to 4, and case 4 stores index 5 and publishes.
        String[] parts = new String[6];
        String[] partsRef = parts;
        int index = 0;
        String chunk = "";
        int prev = -1;

        outer:
        while (true) {
            int state = prev;
            char[] chars = chunk.toCharArray();
            int len = chars.length;
            int pos = 0;
            int end = len;
            char[] chars1 = chars;
            int loop;
            if (len == 1) {
                loop = 0;
            } else {
                loop = 1;
            }

            while (true) {
                if (loop == 0) {
                    char[] chars2 = chars1;
                    int start = pos;

                    while (true) {
                        char ch = chars2[start];
                        int mask;
                        // The cycle here is 107, 3, 31, 104, 38. For example, position 3 gives
                        // mask 104.
                        switch (pos % 5) {
                            case 0:
                                mask = 107;
                                break;
                            case 1:
                                mask = 3;
                                break;
                            case 2:
                                mask = 31;
                                break;
                            case 3:
                                mask = 104;
                                break;
                            default:
                                mask = 38;
                        }

                        chars2[start] = (char) (ch ^ mask);
                        ++pos;
                        if ((end = end) != 0) {
                            break;
                        }

                        chars2 = chars1;
                        start = end;
                    }

                    loop = 1;
                } else {
                    if ((end = end) <= pos) {
                        String decoded = (new String(chars1)).intern();
                        int start = end;
                        switch (state) {
                            case 0:
                                partsRef[index] = decoded;
                                partsRef = parts;
                                index = 2;
                                chunk = "";
                                prev = 1;
                                continue outer;
                            case 1:
                                partsRef[index] = decoded;
                                partsRef = parts;
                                index = 3;
                                chunk = "";
                                prev = 2;
                                continue outer;
                            case 2:
                                partsRef[index] = decoded;
                                partsRef = parts;
                                index = 4;
                                chunk = "";
                                prev = 3;
                                continue outer;
                            case 3:
                                partsRef[index] = decoded;
                                partsRef = parts;
                                index = 5;
                                chunk = "";
                                prev = 4;
                                continue outer;
                            case 4:
                                partsRef[index] = decoded;
                                messages = parts;
                                LOGGER = LogManager.getLogger();
                                break outer;
                            default:
                                partsRef[index] = decoded;
                                partsRef = parts;
                                index = 1;
                                chunk = "";
                                prev = 0;
                                continue outer;
                        }
                    }

                    loop = 0;
                }
            }
        }
    }

    public ServerLoginHandler(NetworkConnection connection, GameClient clientContext, GuiScreen screen) {
        this.connection = connection;
        this.clientContext = clientContext;
        this.screen = screen;
    }

    @Override
    public void visit(EncryptionRequest request) {
        // A new key is made per request. The same object must go into the hash, the response
        // packet and the listener.
        SecretKey aesKey = CryptoUtil.generateSecretKey();
        String serverId = request.getServerId();
        PublicKey publicKey = request.getPublicKey();
        // BigInteger(byte[]) reads the bytes as a signed two's-complement number. So a digest
        // whose first byte has its top bit set prints as a negative hex string with a leading
        // minus sign.
        String hash = (new BigInteger(CryptoUtil.hashWithKeys(serverId, publicKey, aesKey))).toString(16);

        try {
            // Any authentication failure below ends the method after disconnecting, so no response
            // packet is sent.
            this.getSessionService().joinServer(this.clientContext.getSession().getProfile(), this.clientContext.getSession().getAccessToken(), hash);
        } catch (AuthenticationUnavailableException e) {
            this.connection.disconnect(new ChatMessage(messages[4], new ChatMessage(messages[5])));
            return;
        } catch (InvalidCredentialsException e) {
            this.connection.disconnect(new ChatMessage(messages[4], new ChatMessage(messages[3])));
            return;
        } catch (AuthenticationException e) {
            // Failures other than the two specific cases use the exception's own text as the
            // reason.
            this.connection.disconnect(new ChatMessage(messages[4], e.getMessage()));
            return;
        }

        // The response carries the secret key, the server's public key and the request's verify
        // token. The listener receives this handler and the same key.
        this.connection.sendPacket(new EncryptionResponsePacket(aesKey, publicKey, request.getVerifyToken()), new EncryptionKeyListener(this, aesKey));
    }

    private MinecraftSessionService getSessionService() {
        // The session service is fetched from the client context on every call, not cached.
        return this.clientContext.getSessionServiceInstance();
    }

    @Override
    public void visit(LoginRequestPacket event) {
        // Receiving this packet only switches the protocol state; the listener swap happens in
        // onEventPair.
        this.connection.setProtocol(ConnectionInfo.PLAY);
    }

    @Override
    public void onChatComponent(ChatComponent message) {
        // The status screen returns to the screen this handler was built with, titled by
        // messages[0].
        this.clientContext.displayGuiScreen(new StatusScreen(this.screen, messages[0], message));
    }

    @Override
    public void onEventPair(ConnectionInfo oldState, ConnectionInfo newState) {
        try {
            // Logs the old and new states joined by messages[1] and messages[2].
            LOGGER.debug(messages[1] + oldState + messages[2] + newState);
            // Only a change into PLAY acts. The new GameServer is built with the same client,
            // screen and connection, and installed as the packet listener before its screen is
            // shown.
            if (newState == ConnectionInfo.PLAY) {
                GameServer handler = new GameServer(this.clientContext, this.screen, this.connection);
                this.connection.setPacketListener(handler);
                this.clientContext.displayGuiScreen(new DeathScreenGui(handler));
            }
        } catch (FormattedArgumentException e) {
            throw e;
        }
    }

    @Override
    public void onTick() {
    }

    @Override
    public void visit(HolderSlot slot) {
        // The cast throws ClassCastException if the holder is not a ChatComponent.
        this.connection.disconnect((ChatComponent)slot.getHolder());
    }
}
