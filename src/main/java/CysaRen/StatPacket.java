/*
 * A packet whose only serialized field is count, written and read as a VarInt. resolve uses count
 * as the entity id to look up in a World. The active, kind, tier, flags, rank and level fields
 * have getters but are not touched by readData or writeData. handle dispatches through
 * PacketVisitor like other packets.
 */
package CysaRen;

public class StatPacket extends Packet {

    protected boolean active;
    protected byte kind;
    protected byte tier;
    protected byte flags;
    protected byte rank;
    protected int count;
    protected byte level;
    private static final String[] labels= new String[] {"", ""};

    public StatPacket()
    {
    }

    public StatPacket(
        int count
    )
    {
        this.count = count;
    }

    @Override
    public void readData (PacketBuffer buffer)
    {
        // readData and writeData must both use VarInt encoding to stay in step, since a VarInt
        // takes fewer bytes for small values.
        this.count = buffer.readVarInt();
    }

    @Override
    public void writeData (PacketBuffer buffer)
    {
        buffer.writeVarInt(count);
    }

    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }
    
    @Override
    public String getDebugName() {
        // count is the single argument substituted into the labels[0] pattern.
        return String.format(labels[0], count); 
    }
    
    @Override
    public String toString() {
        return labels[1] + super.toString();
    }
        
    public Entity resolve(
        World world
    )
    {
        // count doubles as the entity id here, so resolving works only after readData or the int
        // constructor has set it.
        return world.getEntity(this.count);
    }

    public boolean isActive() {
        return active;
    }

    public byte getRank()    {
        return this.rank;
    }

    public byte getFlags()    {
        return this.flags;
    }

    public byte getKind()    {
        return this.kind;
    }

    public byte getTier()    {
        return this.tier;
    }

    public byte getLevel()    {
        return this.level;
    }

    @Override
    public void handle(WorldEventListener listener) {
        // The listener must also implement PacketVisitor, or the cast throws ClassCastException.
        accept((PacketVisitor) listener);
    }
    
}
