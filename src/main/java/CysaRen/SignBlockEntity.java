/*
 * A packet carrying a block position and four text lines. It writes the position first and then
 * each line in order, reads them back in the same order, and dispatches itself to a PacketVisitor
 * when handled.
 */
package CysaRen;

public class SignBlockEntity extends Packet {
	private BlockPos pos;
	private String[] lines;

	public SignBlockEntity() {
	}

	public SignBlockEntity(BlockPos posIn, String[] linesIn) {
		this.pos = posIn;
		// Copies the first four entries into a new array, so the input must hold at least four
		// elements.
		this.lines = new String[] { linesIn[0], linesIn[1], linesIn[2], linesIn[3] };
	}

	@Override
	public void readData(PacketBuffer buf) {
		int flowFlag = Config.flowFlag;
		this.pos = buf.readBlockPos();
		this.lines = new String[4];
		for (int i = 0; i < 4; i++) {
			// Passes 15 as the limit for each line read.
			this.lines[i] = buf.readString(15);
			if (flowFlag != 0)
				break;
		}
	}

	@Override
	public void writeData(PacketBuffer buf) {
		int flowFlag = Config.flowFlag;
		buf.writeBlockPos(this.pos);
		for (int i = 0; i < 4; i++) {
			buf.writeString(this.lines[i]);
			if (flowFlag != 0)
				break;
		}
	}

	public void accept(PacketVisitor handler) {
		handler.visit(this);
	}

	public BlockPos getPos() {
		return this.pos;
	}

	public String[] getLines() {
		// Returns the internal array itself, so a caller's edits change this packet.
		return this.lines;
	}

	@Override
	public void handle(WorldEventListener listener) {
		// The listener must also be a PacketVisitor, or the cast throws ClassCastException.
		accept((PacketVisitor) listener);
	}

}
