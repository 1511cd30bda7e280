package CysaRen;

public class SpatialEntityState extends PersistentState {
   public SpatialEntityState() {
      this.visible = true;
      this.active = true;
   }

   public SpatialEntityState(double posX, double posY, double posZ, float yaw, float pitch, boolean onGround) {
      this.posX = posX;
      this.posY = posY;
      this.posZ = posZ;
      this.yaw = yaw;
      this.pitch = pitch;
      this.onGround = onGround;
      this.visible = true;
      this.active = true;
   }

   @Override
   public void readFrom(PacketBuffer buffer) {
      this.posX = buffer.readDouble();
      this.posY = buffer.readDouble();
      this.posZ = buffer.readDouble();
      this.yaw = buffer.readFloat();
      this.pitch = buffer.readFloat();
      super.readFrom(buffer);
   }

   @Override
   public void writeTo(PacketBuffer buffer) {
      buffer.writeDouble(this.posX);
      buffer.writeDouble(this.posY);
      buffer.writeDouble(this.posZ);
      buffer.writeFloat(this.yaw);
      buffer.writeFloat(this.pitch);
      super.writeTo(buffer);
   }

   @Override
   public void handle(WorldEventListener listener) {
      super.handle((PacketListener) listener);
   }
}
