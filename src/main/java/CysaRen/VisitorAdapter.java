package CysaRen;

/**
 * A packet without payload that passes itself to its visitor.
 */

public class VisitorAdapter extends Packet {

    // Do nothing
    @Override
    public void readData(PacketBuffer packetBuffer) {
    }

    // Do nothing
    @Override
    public void writeData(PacketBuffer packetBuffer) {
    }

    /**
     * Notifies the given visitor of the implementing class's type
     * @param visitor The visitor to notify
     */
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void handle(WorldEventListener handler) {
        this.accept((Visitor) handler);
    }
}
