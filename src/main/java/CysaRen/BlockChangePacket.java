/*
 * Carries one block update: a position, two light values and a block state, read and written
 * through PacketBuffer in one fixed order. handle passes the packet on by casting the listener to
 * PacketVisitor and calling its visit overload for this type.
 */
package CysaRen;

public class BlockChangePacket extends Packet
{
    private BlockPos position;
    private int lightLevel;
    private int skyLight;
    private BlockState blockState;
    
    /**
     * Leaves every field null or zero; readData fills them in when a packet is decoded.
     */
    public BlockChangePacket() {
    }
    
    public BlockChangePacket(final BlockPos position, final BlockState blockState, final int lightLevel, final int skyLight) {
        this.position = position;
        this.lightLevel = lightLevel;
        this.skyLight = skyLight;
        this.blockState = blockState;
    }
    
    @Override
    public void readData(final PacketBuffer buffer) {
        this.position = buffer.readBlockPos();
        this.lightLevel = buffer.readUnsignedByte();
        this.skyLight = buffer.readUnsignedByte();
        // Only the low 12 bits of the varint are kept, so ids fall in 0 to 4095; for example 4097
        // (0x1001) becomes 1.
        this.blockState = BlockState.fromId(buffer.readVarInt() & 0xFFF);
    }
    
    /**
     * Writes the fields in the order readData reads them; reordering one side alone would misread
     * every later field.
     */
    @Override
    public void writeData(final PacketBuffer buffer) {
        buffer.writeBlockPos(this.position);
        buffer.writeByte(this.lightLevel);
        buffer.writeByte(this.skyLight);
        buffer.writeVarInt(BlockState.getId(this.blockState) & 0xFFF);
    }
    
    public void dispatch(final PacketVisitor visitor) {
        visitor.visit(this);
    }
    
    public BlockPos getPosition() {
        return this.position;
    }
    
    public int getLightLevel() {
        return this.lightLevel;
    }
    
    public int getSkyLight() {
        return this.skyLight;
    }
    
    public BlockState getBlockState() {
        return this.blockState;
    }
    
    @Override
    public void handle(final WorldEventListener listener) {
        // The listener must also implement PacketVisitor, or this cast throws ClassCastException.
        this.dispatch((PacketVisitor)listener);
    }
}
