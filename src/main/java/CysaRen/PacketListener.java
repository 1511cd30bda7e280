/*
 * Listener with visit callbacks for game-profile and encryption-response packets.
 */
package CysaRen;

public interface PacketListener extends WorldEventListener {

    void visit(GameProfilePacket packet);

    void visit(EncryptionResponsePacket packet);
}
