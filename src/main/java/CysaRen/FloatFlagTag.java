package CysaRen;

public class FloatFlagTag extends Packet {

    private float posX;
    private float posY;
    private boolean flipped;
    private boolean locked;

    public FloatFlagTag() {
    }

    /**
     * Creates a new position packet.
     *
     * @param posX the x position
     * @param posY the y position
     * @param flipped the first flag
     * @param locked the second flag
     */
    public FloatFlagTag(float posX, float posY, boolean flipped, boolean locked) {
        this.posX = posX;
        this.posY = posY;
        this.flipped = flipped;
        this.locked = locked;
    }

    @Override
    public void readData(PacketBuffer buffer) {
        this.posX = buffer.readFloat();
        this.posY = buffer.readFloat();
        byte flags = buffer.readByte();
        try {
            flipped = (flags & 0x1) > 0;
            locked = (flags & 0x2) > 0;
        } catch (FormattedArgumentException ex) {
            throw ex;
        }
    }

    @Override
    public void writeData(PacketBuffer buffer) {
        buffer.writeFloat(this.posX);
        buffer.writeFloat(this.posY);
        byte flags = 0;
        if (flipped) {
            flags |= 0x1;
        }
        if (locked) {
            flags |= 0x2;
        }
        buffer.writeByte(flags);
    }

    public void accept(Visitor listener) {
        listener.visit(this);
    }

    /**
     * @return the x position
     */
    public float getPosX() {
        return posX;
    }

    /**
     * @return the y position
     */
    public float getPosY() {
        return posY;
    }

    /**
     * @return the flipped flag
     */
    public boolean isFlipped() {
        return flipped;
    }

    /**
     * @return the locked flag
     */
    public boolean isLocked() {
        return locked;
    }

    @Override
    public void handle(WorldEventListener listener) {
        accept((Visitor) listener);
    }
}
