/*
 * A command error whose no-argument constructor uses a fixed default message, built once when the
 * class loads.
 */
package CysaRen;

public class DefaultCommandName extends CommandError {
   private static final String DEFAULT_MESSAGE;

   public DefaultCommandName() {
      this(DEFAULT_MESSAGE);
   }

   public DefaultCommandName(String message, Object... args) {
      super(message, args);
   }

   // strings are stored XOR-masked and unmasked on class load
   private static String decode(String encoded) {
      // Each character is XORed with a mask picked by its index modulo 5, so the masks repeat
      // every five characters; index 7 gives 7 % 5 = 2 and so mask 4.
      char[] chars = encoded.toCharArray();
      for (int index = 0; index < chars.length; index++) {
         int mask;
         switch (index % 5) {
            case 0:
               mask = 116;
               break;
            case 1:
               mask = 21;
               break;
            case 2:
               mask = 4;
               break;
            case 3:
               mask = 14;
               break;
            default:
               mask = 67;
               break;
         }
         chars[index] = (char) (chars[index] ^ mask);
      }
      // Interning returns the pooled instance for equal strings.
      return new String(chars).intern();
   }

   static {
      DEFAULT_MESSAGE = decode("");
   }
}
