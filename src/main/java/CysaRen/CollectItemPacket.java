/*
 * Network packet carrying an entity id and an amount, written as a variable-length int followed by
 * one byte and read back in the same order. Handling passes it to a visitor, and getDebugName
 * formats both fields with a format string decoded when the class loads.
 */
package CysaRen;

public class CollectItemPacket extends Packet {
   private int itemId;
   private int amount;
   private static final String describeFormat;

   /**
    * Empty instance for the reading side; readData fills the fields.
    */
   public CollectItemPacket() {
   }

   public CollectItemPacket(Entity entity, int amount) {
      this.itemId = entity.getEntityId();
      this.amount = amount;
   }

   @Override
   public void readData(PacketBuffer buffer) {
      this.itemId = buffer.readVarInt();
      // Read as unsigned, so the amount comes back in the range 0 to 255.
      this.amount = buffer.readUnsignedByte();
   }

   @Override
   public void writeData(PacketBuffer buffer) {
      buffer.writeVarInt(this.itemId);
      buffer.writeByte(this.amount);
   }

   public void accept(PacketVisitor visitor) {
      visitor.visit(this);
   }

   @Override
   public String getDebugName() {
      return String.format(describeFormat, new Object[]{Integer.valueOf(this.itemId), Integer.valueOf(this.amount)});
   }

   public int getItemId() {
      return this.itemId;
   }

   public int getAmount() {
      return this.amount;
   }

   @Override
   public void handle(WorldEventListener listener) {
      // The listener must also be a PacketVisitor, or the cast throws ClassCastException.
      this.accept((PacketVisitor)listener);
   }

   static {
      // XOR-decode the debug format with a repeating five-value key
      char[] chars = "".toCharArray();
      for(int i = 0; i < chars.length; ++i) {
         int key;
         switch(i % 5) {
         case 0:
            key = 80;
            break;
         case 1:
            key = 38;
            break;
         case 2:
            key = 82;
            break;
         case 3:
            key = 107;
            break;
         default:
            key = 76;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      describeFormat = (new String(chars)).intern();
   }
}
