package CysaRen;

import java.util.Set;

public class AreaPacket extends Packet {
   private double minX;
   private double minY;
   private double minZ;
   private float radius;
   private float height;
   private Set blocks;
   
   public AreaPacket() {
   }
   
   public AreaPacket(final double minX, final double minY, final double minZ, final float radius, final float height, final Set blocks) {
      this.minX = minX;
      this.minY = minY;
      this.minZ = minZ;
      this.radius = radius;
      this.height = height;
      this.blocks = blocks;
   }
   
   @Override
   public void readData(final PacketBuffer network) {
      this.minX = network.readDouble();
      this.minY = network.readDouble();
      this.minZ = network.readDouble();
      this.radius = network.readFloat();
      this.height = network.readFloat();
      this.blocks = BlockSetCodec.fromMask(network.readUnsignedByte());
   }
   
   @Override
   public void writeData(final PacketBuffer network) {
      network.writeDouble(this.minX);
      network.writeDouble(this.minY);
      network.writeDouble(this.minZ);
      network.writeFloat(this.radius);
      network.writeFloat(this.height);
      network.writeByte(BlockSetCodec.toMask(this.blocks));
   }
   
   public void accept(final PacketVisitor receiver) {
      receiver.visit(this);
   }
   
   public double getMinX() {
      return this.minX;
   }
   
   public double getMinY() {
      return this.minY;
   }
   
   public double getMinZ() {
      return this.minZ;
   }
   
   public float getRadius() {
      return this.radius;
   }
   
   public float getHeight() {
      return this.height;
   }
   
   public Set getBlocks() {
      return this.blocks;
   }

   @Override
   public void handle(final WorldEventListener handler) {
      this.accept((PacketVisitor) handler);
   }
}
