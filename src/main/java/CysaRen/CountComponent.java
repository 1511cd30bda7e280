/*
 * A packet carrying a single int that holds an entity's id. writeData and readData move that int
 * in the same form, and toEntry looks it up again in a given world. handle passes the packet to
 * the listener's visit method.
 */
package CysaRen;

public class CountComponent extends Packet {
   public int count;
   /**
    * Built once in the static block; getDebugName puts it before the id.
    */
   private static final String tagPrefix;

   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      int stage;
      if (length == 1) {
         stage = 0;
      } else {
         stage = 1;
      }

      // each character is XOR-ed with a key that repeats every five positions
      while(true) {
         if (stage == 0) {
            int position = index;

            while(true) {
               char current = chars[position];
               int key;
               switch(index % 5) {
               case 0:
                  key = 48;
                  break;
               case 1:
                  key = 2;
                  break;
               case 2:
                  key = 67;
                  break;
               case 3:
                  key = 54;
                  break;
               default:
                  key = 54;
               }

               chars[position] = (char)(current ^ key);
               ++index;
               if (length != 0) {
                  break;
               }

               position = length;
            }

            stage = 1;
            continue;
         }

         if (length <= index) {
            tagPrefix = (new String(chars)).intern();
            break;
         }

         stage = 0;
      }
   }

   /**
    * Used when the packet is received, before readData fills count.
    */
   public CountComponent() {
   }

   public CountComponent(Entity entity) {
      // count stores the entity id, not a quantity.
      this.count = entity.getEntityId();
   }

   @Override
   public void readData(PacketBuffer buffer) {
      this.count = buffer.readInt();
   }

   @Override
   public void writeData(PacketBuffer buffer) {
      buffer.writeInt(this.count);
   }

   public void accept(PacketVisitor visitor) {
      visitor.visit(this);
   }

   public Entity toEntry(World world) {
      // The lookup happens at call time against the world passed in, so the result depends on
      // which entities that world currently holds.
      return world.getEntityById(this.count);
   }

   @Override
   public String getDebugName() {
      return tagPrefix + this.count;
   }

   @Override
   public void handle(WorldEventListener listener) {
      // The listener must also implement PacketVisitor, or the cast throws ClassCastException.
      this.accept((PacketVisitor)listener);
   }
}
