/*
 * Sends a byte body over the connection set up by HttpRequest, using a method name taken from a
 * constant table. The body is given once in the constructor and written whole on each send, which
 * also serves as this request's openConnection2 step.
 */
package CysaRen;

import java.io.OutputStream;

public class HttpPostRequest extends HttpRequest {
   private byte[] body;
   private static final String[] httpStrings;

   public HttpPostRequest(String url, byte[] body, int connectTimeout, int readTimeout) {
      super(url, connectTimeout, readTimeout);
      this.body = body;
   }

   /**
    * Output must be enabled and the method set before getOutputStream is called; the body is
    * written and flushed in one go, and the request is returned for chaining.
    */
   public HttpPostRequest send() {
      try {
         this.connection.setDoInput(true);
         this.connection.setDoOutput(true);
         this.connection.setUseCaches(false);
         this.connection.setRequestMethod(httpStrings[0]);
         OutputStream output = this.connection.getOutputStream();
         output.write(this.body);
         output.flush();
         return this;
      } catch (Exception e) {
         // Any failure, checked or not, comes back as a WrappedRuntimeException whose message is a
         // fixed prefix followed by the URL.
         throw new WrappedRuntimeException(httpStrings[1] + this.url, e);
      }
   }

   @Override
   public HttpRequest openConnection2() {
      return this.send();
   }

   // Reverses the XOR mask applied to a string constant, keyed by character position.
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      int position = 0;

      while (position < chars.length) {
         int key;
         switch(position % 5) {
         case 0:
            key = 9;
            break;
         case 1:
            key = 70;
            break;
         case 2:
            key = 3;
            break;
         case 3:
            key = 88;
            break;
         default:
            key = 48;
         }

         chars[position] = (char)(chars[position] ^ key);
         ++position;
      }

      return (new String(chars)).intern();
   }

   static {
      httpStrings = new String[]{decode(""), decode("")};
   }
}
