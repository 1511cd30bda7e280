/*
 * Carries the spawn of a living entity. The source constructor packs id, type, position, angles,
 * velocity and metadata into compact fixed-point fields, and writeData emits them. readData reads
 * them back in the same order, with the metadata arriving as a list of entries. getItems gives
 * that list on either side, and getDebugName turns the fixed-point fields back into real units.
 */
package CysaRen;

import java.util.List;

public class SpawnObjectPacket extends Packet
{
   private int entityId;
   private int type;
   private int x;
   private int y;
   private int z;
   private int velocityX;
   private int velocityY;
   private int velocityZ;
   private byte yaw;
   private byte pitch;
   private byte headYaw;
   private ValueStore metadata;
   private List items;
   /**
    * Format string for getDebugName, built once by the static initializer below.
    */
   private static final String toStringFormat;

   public SpawnObjectPacket() {
   }

   public SpawnObjectPacket(LivingEntity source) {
      this.entityId = source.getId();
      this.type = (byte)EntityLoader.getTypeId(source);
      // Positions are stored in 1/32 units: posX 10.3 becomes floor(329.6) = 329.
      this.x = MathHelper.floor(source.posX * 32.0D);
      this.y = MathHelper.floor(source.posY * 32.0D);
      this.z = MathHelper.floor(source.posZ * 32.0D);
      // Angles become 256ths of a turn, truncated to a byte: 90 degrees gives 64, and 270 degrees
      // gives 192, stored as -64.
      this.yaw = (byte)((int)(source.rotationYaw * 256.0F / 360.0F));
      this.pitch = (byte)((int)(source.rotationPitch * 256.0F / 360.0F));
      this.headYaw = (byte)((int)(source.headYaw * 256.0F / 360.0F));
      // Clamping to ±3.9 keeps the scaled velocity within a short, which is how writeData sends
      // it: 3.9 × 8000 = 31200, below 32767.
      double limit = 3.9D;
      double motionX = source.motionX;
      double motionY = source.motionY;
      double motionZ = source.motionZ;
      if (motionX < -limit) {
         motionX = -limit;
      }

      if (motionY < -limit) {
         motionY = -limit;
      }

      if (motionZ < -limit) {
         motionZ = -limit;
      }

      if (motionX > limit) {
         motionX = limit;
      }

      if (motionY > limit) {
         motionY = limit;
      }

      if (motionZ > limit) {
         motionZ = limit;
      }

      this.velocityX = (int)(motionX * 8000.0D);
      this.velocityY = (int)(motionY * 8000.0D);
      this.velocityZ = (int)(motionZ * 8000.0D);
      this.metadata = source.getMetadata();
   }

   @Override
   public void readData(PacketBuffer buffer) {
      this.entityId = buffer.readVarInt();
      // Masking with 255 gives the type as an unsigned value in 0..255.
      this.type = buffer.readByte() & 255;
      this.x = buffer.readInt();
      this.y = buffer.readInt();
      this.z = buffer.readInt();
      this.yaw = buffer.readByte();
      this.pitch = buffer.readByte();
      this.headYaw = buffer.readByte();
      this.velocityX = buffer.readShort();
      this.velocityY = buffer.readShort();
      this.velocityZ = buffer.readShort();
      // Metadata arrives as a list of entries and is kept in items; the metadata field is not set
      // here.
      this.items = ValueStore.readEntries(buffer);
   }

   @Override
   public void writeData(PacketBuffer buffer) {
      // The field order must match readData exactly, since neither side writes tags or lengths for
      // these fields.
      buffer.writeVarInt(this.entityId);
      buffer.writeByte(this.type & 255);
      buffer.writeInt(this.x);
      buffer.writeInt(this.y);
      buffer.writeInt(this.z);
      buffer.writeByte(this.yaw);
      buffer.writeByte(this.pitch);
      buffer.writeByte(this.headYaw);
      buffer.writeShort(this.velocityX);
      buffer.writeShort(this.velocityY);
      buffer.writeShort(this.velocityZ);
      this.metadata.writeAll(buffer);
   }

   public void accept(PacketVisitor visitor) {
      visitor.visit(this);
   }

   public List getItems() {
      // On the sending side, the list is built once from the metadata and then cached. On the
      // receiving side, readData has already filled items.
      if (this.items == null && this.metadata != null) {
         this.items = this.metadata.snapshot();
      }

      return this.items;
   }

   @Override
   public String getDebugName() {
      // Reverses the packing: an x of 329 prints as 10.28125, and a velocity of 31200 prints as
      // 3.9.
      return String.format(toStringFormat, this.entityId, this.type, (float)this.x / 32.0F, (float)this.y / 32.0F, (float)this.z / 32.0F, (float)this.velocityX / 8000.0F, (float)this.velocityY / 8000.0F, (float)this.velocityZ / 8000.0F);
   }

   public int getEntityId() {
      return this.entityId;
   }

   public int getType() {
      return this.type;
   }

   public int getX() {
      return this.x;
   }

   public int getY() {
      return this.y;
   }

   public int getZ() {
      return this.z;
   }

   public int getVelocityX() {
      return this.velocityX;
   }

   public int getVelocityY() {
      return this.velocityY;
   }

   public int getVelocityZ() {
      return this.velocityZ;
   }

   public byte getYaw() {
      return this.yaw;
   }

   public byte getPitch() {
      return this.pitch;
   }

   public byte getHeadYaw() {
      return this.headYaw;
   }

   @Override
   public void handle(WorldEventListener listener) {
      // The listener must also implement PacketVisitor; otherwise the cast throws
      // ClassCastException.
      this.accept((PacketVisitor)listener);
   }

   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      int state;
      if (length == 1) {
         state = 0;
      } else {
         state = 1;
      }

      while(true) {
         if (state == 0) {
            int target = index;

            while(true) {
               char current = chars[target];
               int key;
               // The key cycles every five characters through 33, 123, 1, 53 and 122, applied by
               // XOR.
               switch(index % 5) {
               case 0:
                  key = 33;
                  break;
               case 1:
                  key = 123;
                  break;
               case 2:
                  key = 1;
                  break;
               case 3:
                  key = 53;
                  break;
               default:
                  key = 122;
               }

               chars[target] = (char)(current ^ key);
               ++index;
               if (length != 0) {
                  break;
               }

               target = length;
            }

            state = 1;
            continue;
         }

         if (length <= index) {
            toStringFormat = (new String(chars)).intern();
            break;
         }

         state = 0;
      }
   }
}
