package CysaRen;

public class BlockTypePacket extends Packet
{

    public BlockTypePacket()
    {
    }

    public BlockTypePacket(BlockType par1Entity)
    {
        blockType = par1Entity;
    }

    @Override
    public void readData(PacketBuffer par1DataInputStream)
    {
        // Reads 0..255; the modulo keeps any byte inside the types array.
        blockType = BlockType.types[par1DataInputStream.readUnsignedByte() % BlockType.types.length];
    }

    @Override
    public void writeData(PacketBuffer par1DataOutputStream)
    {
        // Only the low 8 bits of id are written, and they are read back as unsigned.
        par1DataOutputStream.writeByte(blockType.id);
    }

    public void accept(Visitor par1NetHandler)
    {
        par1NetHandler.visit(this);
    }

    public BlockType getBlockType()
    {
        return blockType;
    }

    @Override
    public void handle(WorldEventListener handler){
        // The handler must also be a Visitor, or the cast throws ClassCastException.
        accept((Visitor)handler);
    }
    private BlockType blockType;
}
