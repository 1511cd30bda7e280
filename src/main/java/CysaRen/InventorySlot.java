package CysaRen;

public class InventorySlot extends Packet {
   private int slotIndex;
   private int count;
   private ItemStack item;
   private static final String toStringFormat = "y'\u007f}$(u\u0017Dn\u0000q<yn\u0017Mw\u00026;|8\u0014]B\u001d?2p*CP1";

   public InventorySlot() {
   }

   public InventorySlot(int index, int count, ItemStack item) {
      this.slotIndex = index;
      this.count = count;
      this.item = item == null ? null : item.copy();
   }

   @Override
   public void readData(PacketBuffer buffer) {
      this.slotIndex = buffer.readInt();
      this.count = buffer.readShort();
      this.item = buffer.readItem();
   }

   @Override
   public void writeData(PacketBuffer buffer) {
      buffer.writeInt(this.slotIndex);
      buffer.writeShort(this.count);
      buffer.writeItem(this.item);
   }

   public void accept(PacketVisitor player) {
      player.visit(this);
   }

   public ItemStack getItem() {
      return this.item;
   }

   @Override
   public String getDebugName() {
      return String.format(toStringFormat, this.slotIndex, this.count, this.item);
   }

   public int getSlotIndex() {
      return this.slotIndex;
   }

   public int getCount() {
      return this.count;
   }

   @Override
   public void handle(WorldEventListener listener) {
      this.accept((PacketVisitor)listener);
   }
}
