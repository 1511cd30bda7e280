/*
 * Carries one block placement over the network: position, a one-byte meta value, an optional item
 * stack and three colour channels. The six-argument constructor or readData fills the fields,
 * writeData sends them in the same order readData consumes them, and handle passes the packet to
 * the listener as a Visitor. Colours go over the wire as bytes scaled by 16, so they come back
 * rounded down to steps of 1/16.
 */
package CysaRen;

public class BlockPlacement extends Packet {
   /**
    * Shared position used by the item-only constructor, with 255 as its meta and zero colours.
    */
   private static final BlockPos defaultPos = new BlockPos(-1, -1, -1);
   private BlockPos pos;
   private int meta;
   private ItemStack tileData;
   private float red;
   private float green;
   private float blue;

   public BlockPlacement() {
   }

   public BlockPlacement(ItemStack tileData) {
      this(defaultPos, 255, tileData, 0.0F, 0.0F, 0.0F);
   }

   public BlockPlacement(BlockPos pos, int meta, ItemStack tileData, float red, float green, float blue) {
      this.pos = pos;
      this.meta = meta;
      // Stores a copy, so later changes to the caller's stack do not reach this packet; null stays
      // null.
      this.tileData = tileData != null ? tileData.copy() : null;
      this.red = red;
      this.green = green;
      this.blue = blue;
   }

   @Override
   public void readData(PacketBuffer buf) {
      this.pos = buf.readBlockPos();
      this.meta = buf.readUnsignedByte();
      this.tileData = buf.readItemStack();
      // Bytes are read unsigned (0 to 255), so each colour comes back in 0 to 15.9375 in steps of
      // 1/16.
      this.red = (float)buf.readUnsignedByte() / 16.0F;
      this.green = (float)buf.readUnsignedByte() / 16.0F;
      this.blue = (float)buf.readUnsignedByte() / 16.0F;
   }

   @Override
   public void writeData(PacketBuffer buf) {
      buf.writeBlockPos(this.pos);
      buf.writeByte(this.meta);
      buf.writeItemStack(this.tileData);
      // Fixed-point with four fraction bits, truncated by the int cast; for example 0.3 becomes 4
      // and reads back as 0.25, while 0.5 becomes 8 and returns exactly.
      buf.writeByte((int)(this.red * 16.0F));
      buf.writeByte((int)(this.green * 16.0F));
      buf.writeByte((int)(this.blue * 16.0F));
   }

   public void accept(Visitor visitor) {
      visitor.visit(this);
   }

   public BlockPos getPos() {
      return this.pos;
   }

   public int getMeta() {
      return this.meta;
   }

   public ItemStack getTileData() {
      return this.tileData;
   }

   public float getRed() {
      return this.red;
   }

   public float getGreen() {
      return this.green;
   }

   public float getBlue() {
      return this.blue;
   }

   @Override
   public void handle(WorldEventListener listener) {
      // Throws ClassCastException if the listener does not also implement Visitor.
      this.accept((Visitor)listener);
   }
}
