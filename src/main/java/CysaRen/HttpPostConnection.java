package CysaRen;

import java.io.OutputStream;

/**
 * A DELETE request that sends a body, made by {@link HttpRequest#createDelete}.
 */
public class HttpPostConnection extends HttpRequest {
   private final byte[] body;

   public HttpPostConnection(String url, byte[] body, int connectTimeout, int readTimeout) {
      super(url, connectTimeout, readTimeout);
      this.body = body;
   }

   public HttpPostConnection send() {
      try {
         this.connection.setDoInput(true);
         this.connection.setDoOutput(true);
         this.connection.setUseCaches(false);
         this.connection.setRequestMethod("DELETE");
         OutputStream output = this.connection.getOutputStream();
         output.write(this.body);
         output.flush();
         return this;
      } catch (Exception e) {
         throw new WrappedRuntimeException(this.url, e);
      }
   }

   @Override
   public HttpRequest openConnection2() {
      return this.send();
   }
}
