package CysaRen;

public class SetSlotPacket extends Packet {
   private int slot;
   private int damage;
   private ItemStack stack;

   public SetSlotPacket() {
   }

   public SetSlotPacket(int slot, int damage, ItemStack stack) {
      this.slot = slot;
      this.damage = damage;
      this.stack = stack == null?null:stack.copy();
   }

   public void accept(PacketVisitor visitor) {
      visitor.visit(this);
   }

   @Override
   public void readData(PacketBuffer buffer) {
      this.slot = buffer.readByte();
      this.damage = buffer.readShort();
      this.stack = buffer.readItemStack();
   }

   @Override
   public void writeData(PacketBuffer buffer) {
      buffer.writeByte(this.slot);
      buffer.writeShort(this.damage);
      buffer.writeItemStack(this.stack);
   }

   public int getSlot() {
      return this.slot;
   }

   public int getDamage() {
      return this.damage;
   }

   public ItemStack getStack() {
      return this.stack;
   }

   @Override
   public void handle(WorldEventListener listener) {
      this.accept((PacketVisitor)listener);
   }
}
