/*
 * Holds one static label, decoded once in the static initializer and returned by getLabel; the
 * enabled flag is separate and is not read here.
 */
package CysaRen;

public class LabelHolder {
   public static boolean enabled;
   private static final String label;

   static {
      // the text is stored XOR-encoded and decoded one character at a time
      char[] chars = "".toCharArray();
      int length = chars.length;
      int pos = 0;
      // decodeNext alternates two kinds of pass. A check pass ends the loop once pos reaches
      // length, and otherwise the next pass XORs chars[pos] with a key chosen by pos % 5 and
      // advances pos.
      boolean decodeNext = length == 1;
      while(true) {
         if(decodeNext) {
            int key;
            switch(pos % 5) {
            case 0:
               key = 95;
               break;
            case 1:
               key = 35;
               break;
            case 2:
               key = 112;
               break;
            case 3:
               key = 30;
               break;
            default:
               key = 3;
               break;
            }
            chars[pos] = (char)(chars[pos] ^ key);
            ++pos;
            decodeNext = false;
            continue;
         }
         if(length <= pos) {
            // intern returns the pooled instance of the decoded text.
            label = new String(chars).intern();
            break;
         }
         decodeNext = true;
      }
   }

   public static String getLabel() {
      return label;
   }
}
