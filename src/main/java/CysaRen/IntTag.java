package CysaRen;

public class IntTag
        extends Packet {

    private int value;

    public IntTag() {
    }

    /**
     * Creates an integer packet.
     *
     * @param value the integer value
     */
    public IntTag(int value) {
        this.value = value;
    }

    public void accept(Visitor listener) {
        listener.visit(this);
    }

    @Override
    public void readData(PacketBuffer buffer) {
        this.value = buffer.readVarInt();
    }

    @Override
    public void writeData(PacketBuffer buffer) {
        buffer.writeVarInt(value);
    }

    @Override
    public boolean onTick()
    {
        return true;
    }

    /**
     * @return the integer value written to the packet
     */
    public int getValue() {
        return value;
    }

    @Override
    public void handle(WorldEventListener listener) {
        accept((Visitor)listener);
    }
}
