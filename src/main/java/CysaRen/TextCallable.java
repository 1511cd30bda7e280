/*
 * Supplies a fixed string through Callable. The string is decoded once, when the class loads, and
 * interned. call simply returns prepare(), so every instance yields the same value regardless of
 * the server it holds.
 */
package CysaRen;

import java.util.concurrent.Callable;

class TextCallable implements Callable
{
    static {
        // Decodes the stored text with a repeating five-value XOR key.
        final char[] charArray = "".toCharArray();
        int index = 0;
        for (; index < charArray.length; ++index) {
            charArray[index] ^= (char)((index % 5 != 0) ? ((index % 5 == 1) ? 102 : ((index % 5 == 2) ? 52 : ((index % 5 == 3) ? 39 : 7))) : 38);
        }
        text = new String(charArray).intern();
    }
    
    final LanGameServer server;
    private static final String text;
    
    TextCallable(final LanGameServer server) {
        this.server = server;
    }
    
    /**
     * Returns the shared static string; no instance state is used.
     */
    public String prepare() {
        return TextCallable.text;
    }
    
    @Override
    public Object call() {
        return this.prepare();
    }
}
