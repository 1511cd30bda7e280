/*
 * Extends the world event listener with one visit overload for each of three packet types.
 */
package CysaRen;

public abstract interface EventVisitor extends WorldEventListener
{
    public abstract void visit(EncryptionRequest packet);

    public abstract void visit(LoginRequestPacket packet);

    public abstract void visit(HolderSlot packet);
}
