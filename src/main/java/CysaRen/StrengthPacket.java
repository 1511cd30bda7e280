package CysaRen;

public class StrengthPacket extends Packet
{
   private float strength;
   private int count;
   private float duration;
   
   public StrengthPacket() {
   }
   
   public StrengthPacket(final float strength, final int count, final float duration) {
      this.strength = strength;
      this.count = count;
      this.duration = duration;
   }
   
   @Override
   public void readData(final PacketBuffer network) {
      this.strength = network.readFloat();
      this.count = network.readVarInt();
      this.duration = network.readFloat();
   }
   
   @Override
   public void writeData(final PacketBuffer network) {
      network.writeFloat(this.strength);
      network.writeVarInt(this.count);
      network.writeFloat(this.duration);
   }
   
   public void accept(final PacketVisitor receiver) {
      receiver.visit(this);
   }
   
   public float getStrength() {
      return this.strength;
   }
   
   public int getCount() {
      return this.count;
   }
   
   public float getDuration() {
      return this.duration;
   }

   @Override
   public void handle(final WorldEventListener handler) {
      this.accept((PacketVisitor) handler);
   }
}
