package CysaRen;

public class HttpRequestBuilder extends HttpRequest {
   private static final String[] STRINGS;

   // Decodes the XOR-obfuscated string table
   static {
      String[] decoded = new String[2];
      String[] target = decoded;
      int index = 0;
      String encoded = "";
      int next = -1;
      outer: while (true) {
         int state = next;
         char[] chars = encoded.toCharArray();
         int length = chars.length;
         int pos = 0;
         int limit = length;
         char[] buffer = chars;
         int phase;
         if (length == 1) {
            phase = 0;
         } else {
            phase = 1;
         }
         while (true) {
            if (phase == 0) {
               char[] work = buffer;
               int at = pos;
               while (true) {
                  char ch = work[at];
                  int key;
                  switch (pos % 5) {
                     case 0:
                        key = 108;
                        break;
                     case 1:
                        key = 126;
                        break;
                     case 2:
                        key = 127;
                        break;
                     case 3:
                        key = 122;
                        break;
                     default:
                        key = 76;
                        break;
                  }
                  work[at] = (char) (ch ^ key);
                  pos++;
                  if (limit != 0) {
                     break;
                  }
                  work = buffer;
                  at = limit;
               }
               phase = 1;
               continue;
            }
            if (limit <= pos) {
               String value = new String(buffer).intern();
               switch (state) {
                  case 0:
                     target[index] = value;
                     STRINGS = decoded;
                     break outer;
                  default:
                     target[index] = value;
                     target = decoded;
                     index = 1;
                     encoded = "";
                     next = 0;
                     continue outer;
               }
            }
            phase = 0;
         }
      }
   }

   public HttpRequestBuilder(String baseUrl, int connectTimeout, int readTimeout) {
      super(baseUrl, connectTimeout, readTimeout);
   }

   public HttpRequestBuilder configure() {
      try {
         this.connection.setDoInput(true);
         this.connection.setDoOutput(true);
         this.connection.setUseCaches(false);
         this.connection.setRequestMethod(STRINGS[0]);
         return this;
      } catch (Exception exception) {
         throw new WrappedRuntimeException(STRINGS[1] + this.url, exception);
      }
   }

   @Override
   public HttpRequest openConnection2() {
      return this.configure();
   }
}
