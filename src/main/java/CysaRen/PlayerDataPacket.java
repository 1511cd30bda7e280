/*
 * Carries one inventory slot's state (slot index, a BlockPos item, an amount and a locked flag)
 * across the wire. writeData and readData use one fixed field order. handle dispatches the packet
 * to a listener that must also be a PacketVisitor.
 */
package CysaRen;

public class PlayerDataPacket extends Packet {

    private int slotIndex;
    private BlockPos item;
    private int amount;
    private boolean locked;

    /**
     * Leaves every field at its default so that readData can fill the packet in when it is
     * decoded.
     */
    public PlayerDataPacket()    {
    }

    public PlayerDataPacket(
        int slotIndex,
        BlockPos item,
        int amount,
        boolean locked
    )
    {
        this.slotIndex = slotIndex;
        this.item = item;
        this.amount = amount;
        this.locked = locked;
    }

    @Override
    public void readData (
        PacketBuffer buffer
    )
    {
        // The read order int, BlockPos, int, boolean must match writeData exactly, or every later
        // field is read from the wrong bytes.
        this.slotIndex = buffer.readInt();
        this.item = buffer.readBlockPos();
        this.amount = buffer.readInt();
        this.locked = buffer.readBoolean();
    }

    @Override
    public void writeData (
        PacketBuffer buffer
    ){
        buffer.writeInt(this.slotIndex);
        buffer.writeBlockPos(this.item);
        buffer.writeInt(this.amount);
        buffer.writeBoolean(this.locked);
    }

    public void accept(PacketVisitor visitor)    {
        visitor.visit(this);
    }
    public boolean isLocked()    {
        return this.locked;
    }
    public int getSlotIndex()    {
        return this.slotIndex;
    }

    public int getAmount()    {
        return this.amount;
    }

    public BlockPos getItem()    {
        return this.item;
    }

    @Override
    public void handle(WorldEventListener listener) {
        // The cast throws ClassCastException if the listener does not also implement
        // PacketVisitor.
        accept((PacketVisitor)listener);
    }

}
