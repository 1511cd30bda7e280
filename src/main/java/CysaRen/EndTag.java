/*
 * Represents the tag with type id 0, which carries no payload: read and write do nothing, copy
 * returns a fresh instance, and toString returns a fixed name built once in the static
 * initializer.
 */
package CysaRen;

import java.io.DataInput;
import java.io.DataOutput;

public class EndTag extends Tag {

    private static final String NAME;

    EndTag() {
    }

    /**
     * Consumes nothing, leaving both the input and the size tracker untouched.
     */
    @Override
    void read(final DataInput input, final int n, final ByteBudget sizeTracker) {
    }

    /**
     * Writes nothing, because this tag has no payload.
     */
    @Override
    void write(final DataOutput output) {
    }

    @Override
    public byte getTypeId() {
        return 0;
    }

    @Override
    public String toString() {
        return EndTag.NAME;
    }

    @Override
    public Tag copy() {
        return new EndTag();
    }

    static {
        // Decodes the obfuscated name with a repeating five-value XOR key
        final char[] chars = "".toCharArray();
        // Each character is XORed with one of five keys chosen by its position modulo 5, so
        // character 6 uses the case 1 key.
        int pos = 0;
        while (pos < chars.length) {
            final int key;
            switch (pos % 5) {
                case 0:
                    key = 83;
                    break;
                case 1:
                    key = 31;
                    break;
                case 2:
                    key = 83;
                    break;
                case 3:
                    key = 102;
                    break;
                default:
                    key = 20;
                    break;
            }
            chars[pos] = (char) (chars[pos] ^ key);
            ++pos;
        }
        // The interned result is the value toString returns.
        NAME = new String(chars).intern();
    }
}
