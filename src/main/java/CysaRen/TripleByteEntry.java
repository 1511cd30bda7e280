/*
 * Packet carrying three bytes, level, rank and kind, after the base packet's own data. readData
 * and writeData handle them in that same order after calling super, so the two orders must stay
 * matched for the sides to agree.
 */
package CysaRen;

public class TripleByteEntry extends StatPacket {

	/**
	 * This no-argument constructor leaves the three bytes unset until readData fills them.
	 */
	public TripleByteEntry() {

	};

	public TripleByteEntry(int id, byte one, byte two, byte three) {
		super(id);
		this.level = one;
		this.rank = two;
		this.kind = three;
	}

	@Override
	public void readData(PacketBuffer stream) {
		super.readData(stream);
		this.level = stream.readByte();
		this.rank = stream.readByte();
		this.kind = stream.readByte();
	}

	@Override
	public void writeData(PacketBuffer stream) {
		super.writeData(stream);
		stream.writeByte(this.level);
		stream.writeByte(this.rank);
		stream.writeByte(this.kind);
	}

	@Override
	public String getDebugName() {
		// The decoded format string receives the three bytes in level, rank, kind order.
		return super.getDebugName() + String.format(format, this.level, this.rank, this.kind);
	}

	@Override
	public void handle(WorldEventListener handler) {
		super.handle(handler);
	}

	private static final String format;

	static {
		// XOR-decode the stored format string
		char[] chars = "".toCharArray();
		// This uses the same position-modulo-5 key cycle as the other decoders, here with its own
		// five keys.
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 36;
				break;
			case 1:
				key = 17;
				break;
			case 2:
				key = 14;
				break;
			case 3:
				key = 12;
				break;
			default:
				key = 55;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		format = new String(chars).intern();
	}

}
