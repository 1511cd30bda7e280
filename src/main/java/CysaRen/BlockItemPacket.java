/*
 * Sends a block position, a slot index and an item's NBT compound as one packet. writeData and
 * readData use the same field order. handle passes the packet to the listener through the visitor.
 */
package CysaRen;

public class BlockItemPacket extends Packet
{
	private BlockPos pos;
	private int slot;
	private NbtCompound item;

	public BlockItemPacket() {} 

	public BlockItemPacket(BlockPos pos, int slot, NbtCompound item)
	{
		this.pos = pos;
		this.slot = slot;
		this.item = item;
	}

	@Override
	public void readData(PacketBuffer buffer)
	{
		this.pos = buffer.readBlockPos();
		// The slot is read back as an unsigned byte, so only 0 to 255 survive a round trip;
		// writeData's byte cast keeps just the low eight bits, so 300 arrives as 44.
		this.slot = buffer.readUnsignedByte();
		this.item = buffer.readNbt();
	}

	@Override
	public void writeData(PacketBuffer buffer)
	{
		buffer.writeBlockPos(this.pos);
		buffer.writeByte((byte)this.slot);
		buffer.writeNbt(this.item);
	}

	public void process(PacketVisitor visitor)
	{
		visitor.visit(this);
	}

	public BlockPos getPos()
	{
		return this.pos;
	}

	public int getSlot()
	{
		return this.slot;
	}

	public NbtCompound getItem()
	{
		return this.item;
	}


	@Override
	public void handle(WorldEventListener listener)
	{
		process((PacketVisitor)listener);
	}
}
