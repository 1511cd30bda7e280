/*
 * Sends a pair of chunk coordinates as two varints, written and read in the same X-then-Z order.
 * When handled, the packet passes itself to a visitor.
 */
package CysaRen;

public class ChunkCoordPacket extends Packet
{
	private int chunkX;
	private int chunkZ;

	public ChunkCoordPacket() {} 

	public ChunkCoordPacket(int chunkX, int chunkZ)
	{
		this.chunkX = chunkX;
		this.chunkZ = chunkZ;
	}

	@Override
	public void readData(PacketBuffer buffer)
	{
		this.chunkX = buffer.readVarInt();
		this.chunkZ = buffer.readVarInt();
	}

	@Override
	public void writeData(PacketBuffer buffer)
	{
		buffer.writeVarInt(this.chunkX);
		buffer.writeVarInt(this.chunkZ);
	}

	public void process(PacketVisitor visitor)
	{
		visitor.visit(this);
	}

	public int getChunkX()
	{
		return this.chunkX;
	}

	public int getChunkZ()
	{
		return this.chunkZ;
	}


	@Override
	public void handle(WorldEventListener listener)
	{
		// The listener passed in must also implement PacketVisitor, or the cast throws
		// ClassCastException.
		process((PacketVisitor)listener);
	}
}
