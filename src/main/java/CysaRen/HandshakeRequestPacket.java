package CysaRen;

public class HandshakeRequestPacket extends Packet {
   private int id;
   private String name;
   private int count;
   private ConnectionInfo info;

   public HandshakeRequestPacket() {
   }

   public HandshakeRequestPacket(int i, String s, int i1, ConnectionInfo o) {
      this.id = i;
      this.name = s;
      this.count = i1;
      this.info = o;
   }

   @Override
   public void readData(PacketBuffer packetBuffer) {
      this.id = packetBuffer.readVarInt();
      this.name = packetBuffer.readString(255);
      this.count = packetBuffer.readUnsignedShort();
      this.info = ConnectionInfo.byId(packetBuffer.readVarInt());
   }

   @Override
   public void writeData(PacketBuffer packetBuffer) {
      packetBuffer.writeVarInt(this.id);
      packetBuffer.writeString(this.name);
      packetBuffer.writeShort(this.count);
      packetBuffer.writeVarInt(this.info.getId());
   }

   public void process(ServerPacketHandler handler) {
      handler.visit(this);
   }

   @Override
   public boolean onTick() {
      return true;
   }

   public ConnectionInfo getInfo() {
      return this.info;
   }

   public int getId() {
      return this.id;
   }

   @Override
   public void handle(WorldEventListener visitor) {
      this.process((ServerPacketHandler)visitor);
   }
}
