/*
 * Packet holding an offset, a radius, a list of block positions and a per-axis scale. It
 * serializes them as four floats, an int vertex count, three bytes per vertex relative to the
 * integer-truncated offset, then three scale floats. readData reverses writeData in the same
 * order, so the two must change together. handle passes the packet to its listener as a visitor.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class MeshData extends Packet {
   private double offsetX;
   private double offsetY;
   private double offsetZ;
   private float radius;
   private List vertices;
   private float scaleX;
   private float scaleY;
   private float scaleZ;

   public MeshData() {
   }

   /**
    * The vertex list is copied into a new list. A null scale leaves the three scale fields at
    * their default of zero.
    */
   public MeshData(double offsetX, double offsetY, double offsetZ, float radius, List vertices, Vec3 scale) {
      this.offsetX = offsetX;
      this.offsetY = offsetY;
      this.offsetZ = offsetZ;
      this.radius = radius;
      this.vertices = Lists.newArrayList(vertices);
      if(scale != null) {
         this.scaleX = (float)scale.x;
         this.scaleY = (float)scale.y;
         this.scaleZ = (float)scale.z;
      }

   }

   @Override
   public void readData(PacketBuffer buffer) {
      int flag = Config.controlFlag;
      // Offsets are read as floats, so a double written here comes back at float precision.
      this.offsetX = buffer.readFloat();
      this.offsetY = buffer.readFloat();
      this.offsetZ = buffer.readFloat();
      this.radius = buffer.readFloat();
      int count = buffer.readInt();
      this.vertices = Lists.newArrayList();
      // The (int) cast truncates toward zero, so an offset of -0.5 gives base 0, not -1; writeData
      // must derive the same base or every vertex shifts.
      int baseX = (int)this.offsetX;
      int baseY = (int)this.offsetY;
      int baseZ = (int)this.offsetZ;

      for(int i = 0; i < count; ++i) {
         // Each coordinate is the stored byte delta plus the base. Example: base (100, 60, 0) and
         // bytes (5, 4, -3) give BlockPos (105, 64, -3).
         int x = buffer.readByte() + baseX;
         int y = buffer.readByte() + baseY;
         int z = buffer.readByte() + baseZ;
         this.vertices.add(new BlockPos(x, y, z));
         if(flag != 0) {
            break;
         }
      }

      this.scaleX = buffer.readFloat();
      this.scaleY = buffer.readFloat();
      this.scaleZ = buffer.readFloat();
   }

   @Override
   public void writeData(PacketBuffer buffer) {
      int flag = Config.controlFlag;
      buffer.writeFloat((float)this.offsetX);
      buffer.writeFloat((float)this.offsetY);
      buffer.writeFloat((float)this.offsetZ);
      buffer.writeFloat(this.radius);
      buffer.writeInt(this.vertices.size());
      int baseX = (int)this.offsetX;
      int baseY = (int)this.offsetY;
      int baseZ = (int)this.offsetZ;
      Iterator iterator = this.vertices.iterator();

      while(iterator.hasNext()) {
         BlockPos vertex = (BlockPos)iterator.next();
         // Deltas are written one byte each, so only positions within a byte's range of the
         // truncated offset survive the round trip.
         int dx = vertex.getX() - baseX;
         int dy = vertex.getY() - baseY;
         int dz = vertex.getZ() - baseZ;
         buffer.writeByte(dx);
         buffer.writeByte(dy);
         buffer.writeByte(dz);
         if(flag != 0) {
            break;
         }
      }

      buffer.writeFloat(this.scaleX);
      buffer.writeFloat(this.scaleY);
      buffer.writeFloat(this.scaleZ);
   }

   public void accept(PacketVisitor visitor) {
      visitor.visit(this);
   }

   public float getScaleX() {
      return this.scaleX;
   }

   public float getScaleY() {
      return this.scaleY;
   }

   public float getScaleZ() {
      return this.scaleZ;
   }

   public double getOffsetX() {
      return this.offsetX;
   }

   public double getOffsetY() {
      return this.offsetY;
   }

   public double getOffsetZ() {
      return this.offsetZ;
   }

   public float getRadius() {
      return this.radius;
   }

   public List getVertices() {
      return this.vertices;
   }

   @Override
   public void handle(WorldEventListener listener) {
      // The listener must also implement PacketVisitor, or this cast throws ClassCastException.
      this.accept((PacketVisitor)listener);
   }
}
