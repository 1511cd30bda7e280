package CysaRen;

public interface ServerPacketHandler extends WorldEventListener {

    /**
     * Visits the given HandshakeRequestPacket packet
     */
    void visit(HandshakeRequestPacket packet);
}
