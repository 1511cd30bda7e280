/*
 * Packet carrying a single ComponentHolder, set by the constructor or by readData from a buffer
 * and written back by writeData; handle passes it to the listener's EventVisitor visit overload.
 */
package CysaRen;

public class HolderSlot extends Packet {
    private ComponentHolder holder;

    public HolderSlot() {
    }

    public HolderSlot(ComponentHolder holder) {
        this.holder = holder;
    }

    @Override
    public void readData(PacketBuffer buffer) {
        holder = buffer.readHolder();
    }

    @Override
    public void writeData(PacketBuffer buffer) {
        buffer.writeHolder(holder);
    }

    public void accept(EventVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public boolean onTick() {
        return true;
    }

    public ComponentHolder getHolder() {
        return holder;
    }

    @Override
    public void handle(WorldEventListener listener) {
        // The cast throws ClassCastException when the listener is not also an EventVisitor.
        accept((EventVisitor) listener);
    }
}
