/*
 * Carries a sign's position and four text lines between network endpoints. readData and writeData
 * use the same order, the position followed by four strings, and handle passes the packet to the
 * handler's visit method.
 */
package CysaRen;

public class SignUpdatePacket extends Packet
{
    /** Coordinates of the sign. */
    private BlockPos pos;
    /**
     * This always holds four lines once the packet is built or read.
     */
    private String[] names;

    public SignUpdatePacket()
    {
    }

    public SignUpdatePacket(BlockPos coordsIn, String[] linesIn)
    {
        this.pos = coordsIn;
        // Only the first four entries are copied, so linesIn must have at least four.
        this.names = new String[] {linesIn[0], linesIn[1], linesIn[2], linesIn[3]};
    }

    /**
     * Reads the raw packet data from the data stream.
     */
    @Override
    public void readData(PacketBuffer buf)
    {
        this.pos = buf.readBlockPos();
        this.names = new String[4];

        for (int i = 0; i < 4; ++i)
        {
            // Each line is read with a length limit of 15.
            this.names[i] = buf.readString(15);
        }
    }

    /**
     * Writes the raw packet data to the data stream.
     */
    @Override
    public void writeData(PacketBuffer buf)
    {
        buf.writeBlockPos(this.pos);

        for (int i = 0; i < 4; ++i)
        {
            buf.writeString(this.names[i]);
        }
    }

    public void accept(Visitor handler)
    {
        handler.visit(this);
    }

    public BlockPos getPos()
    {
        return this.pos;
    }

    public String[] getNames()
    {
        // Returns the packet's own array rather than a copy.
        return this.names;
    }

    @Override
    public void handle(WorldEventListener iNetHandler)
    {
        // The handler must also be a Visitor, or the cast throws ClassCastException.
        this.accept((Visitor)iNetHandler);
    }
}
