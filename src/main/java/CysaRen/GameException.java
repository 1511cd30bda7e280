/*
 * Argument exception whose message comes from one of three format strings, decoded once when the
 * class loads. Each constructor picks its own format: index 0 takes the component then the text,
 * index 2 takes the boxed code then the component, and index 1 takes only the component and keeps
 * the Throwable as the cause.
 */
package CysaRen;

public class GameException extends IllegalArgumentException {
   private static final String[] messageFormats = new String[]{decode(""), decode(""), decode("")};

   // XOR-decodes an obfuscated string literal with a five-character key
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      for(int i = 0; i < chars.length; ++i) {
         int key;
         switch(i % 5) {
         case 0:
            key = 36;
            break;
         case 1:
            key = 37;
            break;
         case 2:
            key = 91;
            break;
         case 3:
            key = 13;
            break;
         default:
            key = 119;
            break;
         }
         chars[i] = (char)(chars[i] ^ key);
      }
      return new String(chars).intern();
   }

   public GameException(ChatComponentText component, String message) {
      super(String.format(messageFormats[0], new Object[]{component, message}));
   }

   public GameException(ChatComponentText component, int code) {
      // The arguments go in code-first order here, the reverse of the other two constructors.
      super(String.format(messageFormats[2], new Object[]{Integer.valueOf(code), component}));
   }

   public GameException(ChatComponentText component, Throwable message) {
      super(String.format(messageFormats[1], new Object[]{component}), message);
   }
}
