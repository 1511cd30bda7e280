/*
 * Tracks how many bytes have been used against a fixed capacity, and fails once the total goes
 * past that capacity. Callers report sizes in bits, and each report is rounded down to whole
 * bytes.
 */
package CysaRen;

public class ByteBudget {
    public static final ByteBudget UNLIMITED = new LongSetting(0L);
    private final long capacity;
    private long used = 0L;
    /**
     * Index 1 is placed before the used total and index 0 before the capacity in the exception
     * text.
     */
    private static final String[] MESSAGES = {decode(""), decode("")};

    public ByteBudget(long capacity) {
        this.capacity = capacity;
    }

    /**
     * Integer division drops any remainder on each call, so 12 bits adds 1 byte and 7 bits adds
     * nothing. The total is raised before the check, so it stays above capacity after the
     * exception.
     */
    public void consume(long bits) {
        this.used += bits / 8L;
        if (this.used > this.capacity) {
            throw new RuntimeException(MESSAGES[1] + this.used + MESSAGES[0] + this.capacity);
        }
    }

    // Strings are stored XOR-encoded with a repeating five-value key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        // Position 7 takes 7 % 5 = 2, so that char is XORed with 74. Positions 0 and 4 share the
        // same key.
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 106;
                    break;
                case 1:
                    key = 45;
                    break;
                case 2:
                    key = 74;
                    break;
                case 3:
                    key = 31;
                    break;
                default:
                    key = 106;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
}
