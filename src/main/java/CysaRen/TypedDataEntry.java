/*
 * A packet carrying an entity id and a DataType. writeData sends the id as an int and the type's
 * id as one byte, readData reads them back in that order, and handle passes the packet to a
 * Visitor.
 */
package CysaRen;

public class TypedDataEntry extends Packet {
   private int slot;
   private DataType kind;

   public TypedDataEntry() {
   }

   public TypedDataEntry(Entity entity, DataType kind) {
      this.slot = entity.getId();
      this.kind = kind;
   }

   @Override
   public void readData(PacketBuffer stream) {
      this.slot = stream.readInt();
      // The modulo keeps any unsigned byte inside the array. For example, byte 7 with 5 constants
      // picks index 2.
      this.kind = DataType.constants[stream.readUnsignedByte() % DataType.constants.length];
   }

   @Override
   public void writeData(PacketBuffer stream) {
      stream.writeInt(this.slot);
      stream.writeByte(this.kind.id);
   }

   public void accept(Visitor visitor) {
      visitor.visit(this);
   }

   public Entity createEntity(World world) {
      return world.getEntityById(this.slot);
   }

   public DataType getKind() {
      return this.kind;
   }

   @Override
   public void handle(WorldEventListener visitor) {
      // The listener must also be a Visitor, or the cast throws.
      this.accept((Visitor)visitor);
   }
}
