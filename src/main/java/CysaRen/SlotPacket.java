package CysaRen;

public class SlotPacket extends Packet {

    private int slotIndex;
    private ItemStack itemStack;

    public SlotPacket() {
    }

    public SlotPacket(int slotIndex, ItemStack gearPiece) {
        this.slotIndex = slotIndex;
        // Holds gearPiece.copy() rather than the caller's stack; a null stays null.
        this.itemStack = gearPiece != null ? gearPiece.copy() : null;
    }

    public void acceptVisitor(Visitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void readData(PacketBuffer in) {
        // Must read the fields in the order and widths writeData uses; the slot index travels as a
        // short.
        slotIndex = in.readShort();
        itemStack = in.readItemStack();
    }

    @Override
    public void writeData(PacketBuffer out) {
        out.writeShort(slotIndex);
        out.writeItemStack(itemStack);
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    @Override
    public void handle(WorldEventListener worldEventListener) {
        // The listener must implement Visitor, or the cast throws.
        acceptVisitor((Visitor) worldEventListener);
    }
}
