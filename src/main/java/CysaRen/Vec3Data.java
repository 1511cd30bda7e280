/*
 * Extends PersistentState with three velocity doubles, written before the superclass's own fields
 * and read back in the same order. Both constructors set sneaking to true.
 */
package CysaRen;

public class Vec3Data extends PersistentState
{
    public Vec3Data() {
        this.sneaking = true;
    }
    
    public Vec3Data(final double x, final double y, final double z, final boolean shift) {
        this.velocityX = x;
        this.velocityY = y;
        this.velocityZ = z;
        this.flying = shift;
        this.sneaking = true;
    }
    
    @Override
    public void readData(final PacketBuffer buf) {
        this.velocityX = buf.readDouble();
        this.velocityY = buf.readDouble();
        this.velocityZ = buf.readDouble();
        // The superclass reads its fields only after the three doubles, matching the order in
        // writeData.
        super.readData(buf);
    }
    
    @Override
    public void writeData(final PacketBuffer buf) {
        buf.writeDouble(this.velocityX);
        buf.writeDouble(this.velocityY);
        buf.writeDouble(this.velocityZ);
        super.writeData(buf);
    }
    
    @Override
    public void handle(final WorldEventListener handler) {
        super.handle(handler);
    }
}
