/*
 * Packet carrying a tile X and Y coordinate, written and read as one byte each in that order;
 * handle dispatches to a Visitor through accept, and getDebugName renders both values with the
 * FORMAT string decoded in the static block.
 */
package CysaRen;

public class TilePosition extends Packet {
   private int tileX;
   private int tileY;
   private static final String FORMAT;

   /**
    * Empty instance for readData to fill.
    */
   public TilePosition() {
   }

   public TilePosition(int tileX, int tileY) {
      this.tileX = tileX;
      this.tileY = tileY;
   }

   public void accept(Visitor visitor) {
      visitor.visit(this);
   }

   @Override
   public void readData(PacketBuffer stream) {
      // Reads must follow writeData's order, X then Y.
      this.tileX = stream.readByte();
      this.tileY = stream.readByte();
   }

   @Override
   public void writeData(PacketBuffer stream) {
      stream.writeByte(this.tileX);
      stream.writeByte(this.tileY);
   }

   @Override
   public String getDebugName() {
      return String.format(FORMAT, Integer.valueOf(this.tileX), Integer.valueOf(this.tileY));
   }

   public int getTileX() {
      return this.tileX;
   }

   public int getTileY() {
      return this.tileY;
   }

   @Override
   public void handle(WorldEventListener listener) {
      // The listener must also implement Visitor, or the cast throws ClassCastException.
      this.accept((Visitor)listener);
   }

   static {
      // Decodes the format string with a repeating five-value XOR key.
      char[] chars = "".toCharArray();
      int index = 0;
      while(index < chars.length) {
         int key;
         switch(index % 5) {
         case 0:
            key = 61;
            break;
         case 1:
            key = 24;
            break;
         case 2:
            key = 61;
            break;
         case 3:
            key = 12;
            break;
         default:
            key = 66;
            break;
         }

         chars[index] = (char)(chars[index] ^ key);
         ++index;
      }

      // Interned once at class load, FORMAT takes X then Y as its two arguments.
      FORMAT = (new String(chars)).intern();
   }
}
