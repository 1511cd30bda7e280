/*
 * A packet that carries a player's entity id, held in the timestamp field, and a block position.
 * readData and writeData use the same order, int then position, so both sides stay aligned. handle
 * dispatches to the listener, which must be a PacketVisitor for the cast to succeed.
 */
package CysaRen;

public class SavedBlockRef extends Packet {
   private int timestamp;
   private BlockPos position;

   public SavedBlockRef() {
   }

   public SavedBlockRef(Player player, BlockPos position) {
      this.timestamp = player.getEntityId();
      this.position = position;
   }

   @Override
   public void readData(PacketBuffer buffer) {
      this.timestamp = buffer.readInt();
      this.position = buffer.readBlockPos();
   }

   @Override
   public void writeData(PacketBuffer buffer) {
      buffer.writeInt(this.timestamp);
      buffer.writeBlockPos(this.position);
   }

   public void visit(PacketVisitor visitor) {
      visitor.visit(this);
   }

   public Player getEntity(World world) {
      // The result is cast to Player, so an id that resolves to another entity type throws
      // ClassCastException.
      return (Player)world.getEntityById(this.timestamp);
   }

   public BlockPos getPosition() {
      return this.position;
   }

   @Override
   public void handle(WorldEventListener listener) {
      this.visit((PacketVisitor)listener);
   }
}
