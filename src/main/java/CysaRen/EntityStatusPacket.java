/*
 * Carries an entity id, a block position and a status value. readData must read the fields in the
 * same order writeData writes them: var-int id, position, one byte. handle passes the packet to
 * the listener's visit method.
 */
package CysaRen;

public class EntityStatusPacket extends Packet
{
    private int entityId;
    private BlockPos position;
    private int status;

    public EntityStatusPacket()
    {
    }

    public EntityStatusPacket(int entityId, BlockPos position, int status)
    {
        this.entityId = entityId;
        this.position = position;
        this.status = status;
    }

    @Override
    public void readData(PacketBuffer buffer)
    {
        this.entityId = buffer.readVarInt();
        this.position = buffer.readBlockPos();
        // Status travels as one byte and is read back unsigned, so it arrives in 0..255.
        this.status = buffer.readUnsignedByte();
    }

    @Override
    public void writeData(PacketBuffer buffer)
    {
        buffer.writeVarInt(this.entityId);
        buffer.writeBlockPos(this.position);
        buffer.writeByte(this.status);
    }

    public void dispatch(PacketVisitor handler)
    {
        handler.visit(this);
    }

    public int getEntityId()
    {
        return this.entityId;
    }

    public BlockPos getPosition()
    {
        return this.position;
    }

    public int getStatus()
    {
        return this.status;
    }

    @Override
    public void handle(WorldEventListener listener)
    {
        // The listener must also be a PacketVisitor, or this cast throws ClassCastException.
        this.dispatch((PacketVisitor)listener);
    }
}
