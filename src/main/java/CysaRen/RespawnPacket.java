package CysaRen;

public class RespawnPacket extends Packet {
	private int slotIndex;
	private Difficulty facing;
	private DifficultyMode orientation;
	private Category itemType;

	public RespawnPacket() {
	}

	public RespawnPacket(int slotIndex, Difficulty facing, Category itemType, DifficultyMode orientation) {
		this.slotIndex = slotIndex;
		this.facing = facing;
		this.orientation = orientation;
		this.itemType = itemType;
	}

	public void accept(PacketVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	public void readData(PacketBuffer buffer) {
		try {
			this.slotIndex = buffer.readInt();
			this.facing = Difficulty.fromId(buffer.readUnsignedByte());
			this.orientation = DifficultyMode.fromId(buffer.readUnsignedByte());
			this.itemType = Category.fromLabel(buffer.readString(16));
			if (this.itemType == null) {
				this.itemType = Category.EMPTY;
			}

		} catch (FormattedArgumentException e) {
			throw e;
		}
	}

	@Override
	public void writeData(PacketBuffer buffer) {
		buffer.writeInt(this.slotIndex);
		buffer.writeByte(this.facing.getId());
		buffer.writeByte(this.orientation.getId());
		buffer.writeString(this.itemType.getLabel());
	}

	public int getSlotIndex() {
		return this.slotIndex;
	}

	public Difficulty getFacing() {
		return this.facing;
	}

	public DifficultyMode getOrientation() {
		return this.orientation;
	}

	public Category getItemType() {
		return this.itemType;
	}

	@Override
	public void handle(WorldEventListener listener) {
		this.accept((PacketVisitor)listener);
	}
}
