/*
 * Packets call back the visit method that matches their own type.
 */
package CysaRen;

public interface StateVisitor extends WorldEventListener
{
    void visitJsonState(JsonStateTag command);

    void visitClientPayload(LongPacket command);
}
