/*
 * Immutable record pairing a slot index with a ChatComponent node and an integer cost, all fixed
 * by the constructor and read through getters.
 */
package CysaRen;

public class TrackedRecord {
	private final int slotIndex;
	private final ChatComponent node;
	private final int cost;

	public TrackedRecord(int slotIndex, ChatComponent node, int cost) {
		this.node = node;
		this.slotIndex = slotIndex;
		this.cost = cost;
	}

	public ChatComponent getNode() {
		return this.node;
	}

	public int getSlotIndex() {
		return this.slotIndex;
	}

	public int getCost() {
		return this.cost;
	}
}
