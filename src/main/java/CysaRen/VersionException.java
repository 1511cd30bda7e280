/*
 * Checked exception carrying an error code, a source string, a line number and a detail; the
 * source also becomes the exception message.
 */
package CysaRen;

public class VersionException extends Exception {
   public final int errorCode;
   public final String source;
   public final int lineNumber;
   public final String detail;
   private static final String[] strings;

   static {
      // toString puts slots 0 and 2 around the line number and detail, and slot 1 before the
      // source.
      strings = new String[] { decode(""), decode(""), decode("") };
   }

   // XOR-decodes an obfuscated string constant
   private static String decode(String s) {
      char[] chars = s.toCharArray();
      for(int i = 0; i < chars.length; ++i) {
         int key;
         switch(i % 5) {
            case 0:
               key = 69;
               break;
            case 1:
               key = 86;
               break;
            case 2:
               key = 101;
               break;
            case 3:
               key = 14;
               break;
            default:
               key = 36;
               break;
         }
         chars[i] = (char)(chars[i] ^ key);
      }
      return new String(chars).intern();
   }

   public VersionException(int errorCode, String source, int fileId, String detail) {
      super(source);
      this.errorCode = errorCode;
      this.source = source;
      // fileId is stored as lineNumber; passing -1 selects the source-only form in toString.
      this.lineNumber = fileId;
      this.detail = detail;
   }

   @Override
   public String toString() {
      // For example lineNumber 12 yields strings[0], 12, strings[2] and detail joined together,
      // while lineNumber -1 yields strings[1] followed by source and ignores detail.
      return this.lineNumber != -1?strings[0] + this.lineNumber + strings[2] + this.detail:strings[1] + this.source;
   }
}
