/*
 * Carries a window id and a list of stack entries. The constructor fills the list from a
 * ValueStore, either as a full snapshot or as only its changed entries. readData and writeData
 * move the id and then the list in the same order.
 */
package CysaRen;

import java.util.List;

public class ItemStackListPacket extends Packet {

    private List itemStacks;
    private int windowId;

    public ItemStackListPacket() {
    }

    public ItemStackListPacket(int windowId, ValueStore store, boolean fullSync) {
        this.windowId = windowId;

        if (fullSync) {
            this.itemStacks = store.snapshot();
        } else {
            // A partial sync sends only the entries the store reports as changed.
            this.itemStacks = store.drainChanged();
        }
    }

    @Override
    public void readData(PacketBuffer buf) {
        windowId = buf.readInt();
        // Must mirror writeData: the int first, then the entries, or the fields shift.
        itemStacks = ValueStore.readEntries(buf);
    }

    @Override
    public void writeData(PacketBuffer buf) {
        buf.writeInt(windowId);
        ValueStore.writeEntries(itemStacks, buf);
    }

    public void handlePacket(PacketVisitor handler) {
        handler.visit(this);
    }

    public List getItemStacks() {
        return itemStacks;
    }

    public int getWindowId() {
        return windowId;
    }

    @Override
    public void handle(WorldEventListener handler) {
        // Throws ClassCastException if the listener is not a PacketVisitor.
        handlePacket((PacketVisitor) handler);
    }

}
