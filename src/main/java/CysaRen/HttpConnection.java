/*
 * Opens an HTTP connection ready to send a request body. openConnection2 delegates to
 * connectWithOutput, which enables output on the inherited connection, sets the method named by
 * strings[0], connects and returns this object for chaining. A failure in any of these steps is
 * rethrown as an unchecked WrappedRuntimeException whose message is strings[1] followed by the
 * URL.
 */
package CysaRen;

public class HttpConnection extends HttpRequest
{
    private static final String[] strings;
    
    public HttpConnection(final String url, final int connectTimeout, final int readTimeout) {
        super(url, connectTimeout, readTimeout);
    }
    
    public HttpConnection connectWithOutput() {
        try {
            // Output and the request method are set before connect(), because a URLConnection
            // accepts these settings only before it connects.
            this.connection.setDoOutput(true);
            this.connection.setRequestMethod(HttpConnection.strings[0]);
            this.connection.connect();
            return this;
        }
        catch (Exception ex) {
            throw new WrappedRuntimeException(HttpConnection.strings[1] + this.url, ex);
        }
    }
    
    @Override
    public HttpRequest openConnection2() {
        return this.connectWithOutput();
    }
    
    static {
        // decode the obfuscated strings with a repeating five-char XOR key
        final String[] decoded = new String[2];
        final String[] sources = { "", "" };
        for (int slot = 0; slot < sources.length; ++slot) {
            final char[] chars = sources[slot].toCharArray();
            int index = 0;
            while (index < chars.length) {
                // Each char is XORed with one of five key chars chosen by index % 5, so index 7
                // uses the key char at position 2.
                chars[index] = (char)(chars[index] ^ ((index % 5 == 0) ? 'I' : ((index % 5 == 1) ? 'E' : ((index % 5 == 2) ? '\u007f' : ((index % 5 == 3) ? 'B' : '\u007f')))));
                ++index;
            }
            // Interning lets equal strings share one instance.
            decoded[slot] = new String(chars).intern();
        }
        strings = decoded;
    }
}
