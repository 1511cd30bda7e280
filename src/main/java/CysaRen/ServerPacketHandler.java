package CysaRen;

public interface ServerPacketHandler extends PacketVisitor {

    /**
     * Visits the given RegistryEntry packet
     */
    void visit(RegistryEntry packet);
}
