/*
 * Wraps one int as a Callable whose call() returns the text built by describe(). A negative value
 * yields the text at index 1 followed by the number. Any other value is put into the template at
 * index 2, together with its binary digits wrapped in the template at index 0, with spaces
 * stripped. The static initializer fills the three texts once, before any instance can use them.
 */
package CysaRen;

import java.util.concurrent.Callable;

final class BinaryStringTask implements Callable {
    final int value;
    /**
     * Three texts indexed by role: 0 wraps the binary digits, 1 prefixes negative values, 2 is the
     * outer template.
     */
    private static final String[] strings;

    BinaryStringTask(final int value) {
        this.value = value;
    }

    public String describe() {
        try {
            if (this.value < 0) {
                return BinaryStringTask.strings[1] + this.value + "";
            }
        }
        catch (TransformerException ex) {
            throw ex;
        }
        // For 5, Integer.toBinaryString gives "101". That goes through template 0 and loses any
        // spaces, then template 2 receives the value and that result in that order.
        return String.format(BinaryStringTask.strings[2], this.value, String.format(BinaryStringTask.strings[0], Integer.toBinaryString(this.value)).replace(" ", ""));
    }

    @Override
    public Object call() {
        return this.describe();
    }

    static {
        // Decodes the XOR-obfuscated string constants.
        final String[] encoded = {"", "", ""};
        final String[] decoded = new String[3];
        for (int index = 0; index < encoded.length; index++) {
            final char[] chars = encoded[index].toCharArray();
            int i = 0;
            // an empty text has nothing to decode
            while (i < chars.length) {
                final int key;
                // The key cycles through five values by character position; position 7, for
                // example, gives 7 % 5 = 2 and key 15.
                switch (i % 5) {
                    case 0:
                        key = 106;
                        break;
                    case 1:
                        key = 53;
                        break;
                    case 2:
                        key = 15;
                        break;
                    case 3:
                        key = 18;
                        break;
                    default:
                        key = 29;
                        break;
                }
                chars[i] = (char) (chars[i] ^ key);
                i++;
            }
            // Interning makes equal texts share one String instance.
            decoded[index] = new String(chars).intern();
        }
        // The field is set only after all three entries are filled, so it never holds a partly
        // filled array.
        strings = decoded;
    }
}
