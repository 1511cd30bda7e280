/*
 * Network packet carrying one block position: readData and writeData move it through the buffer in
 * the same way, and handle passes the packet to the listener's visit overload.
 */
package CysaRen;

public class ComponentRefTag extends Packet {
   private BlockPos component;

   public ComponentRefTag() {
   }

   public ComponentRefTag(BlockPos component) {
      this.component = component;
   }

   public void accept(PacketVisitor player) {
      player.visit(this);
   }

   @Override
   public void readData(PacketBuffer buffer) {
      this.component = buffer.readBlockPos();
   }

   @Override
   public void writeData(PacketBuffer buffer) {
      buffer.writeBlockPos(this.component);
   }

   public BlockPos getComponent() {
      return this.component;
   }

   @Override
   public void handle(WorldEventListener listener) {
      // Throws ClassCastException if the listener is not a PacketVisitor.
      this.accept((PacketVisitor)listener);
   }
}
