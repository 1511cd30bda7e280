/*
 * Packet carrying a float power and two ints, slot and count, and dispatched to a PacketVisitor.
 */
package CysaRen;

public class StatePacket extends Packet {
   private float power;
   private int slot;
   private int count;

   /**
    * Used when receiving; the fields stay at zero until readData fills them.
    */
   public StatePacket() {
   }

   public StatePacket(float power, int slot, int count) {
      this.power = power;
      this.slot = slot;
      this.count = count;
   }

   @Override
   public void readData(PacketBuffer buffer) {
      this.power = buffer.readFloat();
      // The wire order is power, then count, then slot; readData and writeData must keep the same
      // order.
      this.count = buffer.readVarInt();
      this.slot = buffer.readVarInt();
   }

   @Override
   public void writeData(PacketBuffer buffer) {
      buffer.writeFloat(this.power);
      buffer.writeVarInt(this.count);
      buffer.writeVarInt(this.slot);
   }

   public void handle(PacketVisitor visitor) {
      visitor.visit(this);
   }

   public float getPower() {
      return this.power;
   }

   public int getSlot() {
      return this.slot;
   }

   public int getCount() {
      return this.count;
   }

   @Override
   public void handle(WorldEventListener listener) {
      // The listener must also be a PacketVisitor, otherwise the cast throws ClassCastException.
      this.handle((PacketVisitor)listener);
   }
}
