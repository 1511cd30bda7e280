/*
 * A packet with movement fields, of which only the flying flag is read from or written to the
 * buffer, as a single byte. Velocity, yaw, pitch and sprinting keep their defaults. Sneaking
 * changes only through setSneaking. Handling casts the listener to Visitor and calls its visit
 * with this packet.
 */
package CysaRen;

public class PersistentState extends Packet
{
    protected double velocityX;
    protected double velocityY;
    protected double velocityZ;
    protected float yaw;
    protected float pitch;
    protected boolean flying;
    protected boolean sneaking;
    protected boolean sprinting;
    
    public PersistentState() {
    }
    
    public PersistentState(final boolean flying) {
        this.flying = flying;
    }
    
    public void visit(final Visitor packetHandler) {
        packetHandler.visit(this);
    }
    
    @Override
    public void readData(final PacketBuffer buffer) {
        // Any nonzero byte reads as true; writeData emits only 1 or 0.
        this.flying = (buffer.readUnsignedByte() != 0);
    }
    
    @Override
    public void writeData(final PacketBuffer buffer) {
        buffer.writeByte(this.flying ? 1 : 0);
    }
    
    public double getVelocityX() {
        return this.velocityX;
    }
    
    public double getVelocityY() {
        return this.velocityY;
    }
    
    public double getVelocityZ() {
        return this.velocityZ;
    }
    
    public float getYaw() {
        return this.yaw;
    }
    
    public float getPitch() {
        return this.pitch;
    }
    
    public boolean isFlying() {
        return this.flying;
    }
    
    public boolean isSneaking() {
        return this.sneaking;
    }
    
    public boolean isSprinting() {
        return this.sprinting;
    }
    
    /**
     * Sneaking stays local to this object, because neither readData nor writeData includes it.
     */
    public void setSneaking(final boolean sneaking) {
        this.sneaking = sneaking;
    }
    
    @Override
    public void handle(final WorldEventListener worldEventListener) {
        // If the listener is not a Visitor, the cast throws ClassCastException.
        this.visit((Visitor)worldEventListener);
    }
}
