/*
 * Supplies a fixed name through Callable: call returns the same string as getName, and that string
 * is produced once by the static initializer when the class loads.
 */
package CysaRen;

import java.util.concurrent.Callable;

class NameTask implements Callable
{
    final GameClient owner;
    private static final String name;
    
    NameTask(final GameClient owner) {
        this.owner = owner;
    }
    
    public String getName() {
        return NameTask.name;
    }
    
    /**
     * Returns Object because the raw Callable type is implemented, so callers must cast the result
     * to String.
     */
    @Override
    public Object call() {
        return this.getName();
    }
    
    /**
     * Each char is XORed with one of five keys picked by its index modulo 5. The result is
     * interned, so equal texts share one instance.
     */
    private static String decode(final String encoded) {
        final char[] chars = encoded.toCharArray();
        int i = 0;
        // an empty text has nothing to decode
        while (i < chars.length) {
            final int key;
            switch (i % 5) {
                case 0:
                    key = 70;
                    break;
                case 1:
                    key = 31;
                    break;
                case 2:
                    key = 106;
                    break;
                case 3:
                    key = 21;
                    break;
                default:
                    key = 92;
                    break;
            }
            chars[i] = (char)(chars[i] ^ key);
            ++i;
        }
        return new String(chars).intern();
    }
    
    static {
        name = decode("");
    }
}
