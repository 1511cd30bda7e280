/*
 * Gives a creature type one shared string for its ambient, hurt and death sounds. Falls do
 * nothing, the talk interval is fixed at 120, and it never despawns. The static block builds the
 * shared string once, when the class loads, by XOR-ing each character in place with a key that
 * cycles every five characters.
 */
package CysaRen;

public abstract class AbstractLivingEntity extends BaseCreature implements Marker2 {

   private static final String decodedConstant;


   public AbstractLivingEntity(World world) {
      super(world);
   }

   @Override
   protected String getAmbientSound() {
      return decodedConstant;
   }

   @Override
   protected String getHurtSound() {
      return decodedConstant;
   }

   @Override
   protected String getDeathSound() {
      return decodedConstant;
   }

   @Override
   protected void fall(float distance) {}

   @Override
   public int getTalkInterval() {
      return 120;
   }

   @Override
   public boolean canDespawn() {
      return false;
   }

   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      // strings of at most one character are decoded before the length check
      // an empty text has nothing to decode
      boolean decodeNext = length == 1;

      // XOR-decodes the characters in place with a repeating five-value key
      while(true) {
         if(decodeNext) {
            int key;
            switch(index % 5) {
            case 0:
               key = 38;
               break;
            case 1:
               key = 34;
               break;
            case 2:
               key = 23;
               break;
            case 3:
               key = 16;
               break;
            default:
               key = 59;
            }

            chars[index] = (char)(chars[index] ^ key);
            ++index;
         }

         // The loop ends once index reaches length. With length 0 it ends on the first pass
         // without decoding. With length 1 it decodes index 0 and then ends.
         if(length <= index) {
            // Interning makes every sound getter return the same canonical instance.
            decodedConstant = new String(chars).intern();
            break;
         }

         decodeNext = true;
      }
   }
}
