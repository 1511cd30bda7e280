package CysaRen;

public interface PacketListener extends PacketVisitor {

    void visit(GameProfilePacket packet);

    void visit(EncryptionResponsePacket packet);
}
