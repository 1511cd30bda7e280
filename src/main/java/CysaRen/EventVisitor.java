package CysaRen;

public abstract interface EventVisitor extends PacketVisitor
{
    public abstract void visit(EncryptionRequest packet);

    public abstract void visit(ChatPacket packet);

    public abstract void visit(HolderSlot packet);
}
