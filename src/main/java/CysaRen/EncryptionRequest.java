/*
 * Carries a server id, a public key and a verification token as a network packet, serialising them
 * in a fixed order and dispatching itself to an EventVisitor when handled.
 */
package CysaRen;

import io.netty.buffer.ByteBuf;

import java.security.PublicKey;

public class EncryptionRequest extends Packet
{
    private String serverId;
    private PublicKey publicKey;
    private byte[] verifyToken;
    
    public EncryptionRequest() {
    }
    
    public EncryptionRequest(final String serverId, final PublicKey key, final byte[] bytes) {
        this.serverId = serverId;
        this.publicKey = key;
        this.verifyToken = bytes;
    }
    
    @Override
    public void readData(final PacketBuffer buf) {
        // Read order must mirror writeData: the server id (at most 20 characters), then the
        // length-prefixed encoded key, then the length-prefixed token.
        this.serverId = buf.readString(20);
        this.publicKey = CryptoUtil.parsePublicKey(readLengthPrefixed((ByteBuf)buf));
        this.verifyToken = readLengthPrefixed((ByteBuf)buf);
    }
    
    @Override
    public void writeData(final PacketBuffer buf) {
        buf.writeString(this.serverId);
        writeLengthPrefixed(buf, this.publicKey.getEncoded());
        writeLengthPrefixed(buf, this.verifyToken);
    }
    
    public void handle(final EventVisitor visitor) {
        visitor.visit(this);
    }
    
    public String getServerId() {
        return this.serverId;
    }
    
    public PublicKey getPublicKey() {
        return this.publicKey;
    }
    
    public byte[] getVerifyToken() {
        return this.verifyToken;
    }
    
    @Override
    public void handle(final WorldEventListener handler) {
        // The listener is cast to EventVisitor, so a listener that does not implement it fails
        // with ClassCastException.
        this.handle((EventVisitor)handler);
    }
}
