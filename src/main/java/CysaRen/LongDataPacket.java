/*
 * Carries one long value: readData and writeData each move that single long, so both sides stay in
 * step. handle casts the listener to ModelVisitor and passes the packet to visitFirst.
 */
package CysaRen;

public class LongDataPacket extends Packet {
   private long value;

   public LongDataPacket() {
   }

   public LongDataPacket(long value) {
      this.value = value;
   }

   @Override
   public void readData(PacketBuffer buf) {
      this.value = buf.readLong();
   }

   @Override
   public void writeData(PacketBuffer buf) {
      buf.writeLong(this.value);
   }

   public void accept(ModelVisitor visitor) {
      visitor.visitFirst(this);
   }

   @Override
   public boolean onTick() {
      return true;
   }

   public long getValue() {
      return this.value;
   }

   @Override
   public void handle(WorldEventListener npacketlistener) {
      this.accept((ModelVisitor)npacketlistener);
   }
}
