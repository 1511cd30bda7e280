/*
 * A PersistentState whose packet form puts three doubles and two floats ahead of the superclass's
 * data; both constructors set sneaking and sprinting to true.
 */
package CysaRen;

public class SpatialEntityState extends PersistentState {
   public SpatialEntityState() {
      this.sneaking = true;
      this.sprinting = true;
   }

   /**
    * The six arguments go into velocityX, velocityY, velocityZ, yaw, pitch and flying, in that
    * order.
    */
   public SpatialEntityState(double posX, double posY, double posZ, float yaw, float pitch, boolean onGround) {
      this.velocityX = posX;
      this.velocityY = posY;
      this.velocityZ = posZ;
      this.yaw = yaw;
      this.pitch = pitch;
      this.flying = onGround;
      this.sneaking = true;
      this.sprinting = true;
   }

   @Override
   public void readData(PacketBuffer buffer) {
      this.velocityX = buffer.readDouble();
      this.velocityY = buffer.readDouble();
      this.velocityZ = buffer.readDouble();
      this.yaw = buffer.readFloat();
      this.pitch = buffer.readFloat();
      super.readData(buffer);
   }

   @Override
   public void writeData(PacketBuffer buffer) {
      buffer.writeDouble(this.velocityX);
      buffer.writeDouble(this.velocityY);
      buffer.writeDouble(this.velocityZ);
      buffer.writeFloat(this.yaw);
      buffer.writeFloat(this.pitch);
      super.writeData(buffer);
   }

   @Override
   public void handle(WorldEventListener listener) {
      super.handle(listener);
   }
}
