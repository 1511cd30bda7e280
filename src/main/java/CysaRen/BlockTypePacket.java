/*
 * Carries one block type as a single byte id. readData maps the unsigned byte back into
 * BlockType.types by modulo, and handle passes the packet to the handler cast to a Visitor.
 */
package CysaRen;

public class BlockTypePacket extends Packet
{

    public BlockTypePacket()
    {
    }

    public BlockTypePacket(BlockType type)
    {
        blockType = type;
    }

    @Override
    public void readData(PacketBuffer buffer)
    {
        // With ten types, byte 13 selects types[3]; an empty table makes the modulo throw
        // ArithmeticException.
        blockType = BlockType.types[buffer.readUnsignedByte() % BlockType.types.length];
    }

    @Override
    public void writeData(PacketBuffer buffer)
    {
        buffer.writeByte(blockType.id);
    }

    public void accept(Visitor visitor)
    {
        visitor.visit(this);
    }

    public BlockType getBlockType()
    {
        return blockType;
    }

    @Override
    public void handle(WorldEventListener handler){
        accept((Visitor)handler);
    }
    private BlockType blockType;
}
