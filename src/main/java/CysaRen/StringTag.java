/*
 * Wraps a single string so it can be saved into an NbtCompound under one fixed key and loaded
 * back, falling back to the shared EMPTY instance when no matching entry exists.
 */
package CysaRen;

public class StringTag {
    private static final String valueKey = decode("");
    public static final StringTag EMPTY = new StringTag("");
    private final String value;

    // Strings are stored XOR-masked with a repeating five-step pattern
    private static String decode(String masked) {
        // Each character is XORed with a mask picked by its index modulo 5; for example, index 7
        // gives 7 % 5 = 2, so mask 46 is used.
        char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; ++i) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 10;
                    break;
                case 1:
                    mask = 10;
                    break;
                case 2:
                    mask = 46;
                    break;
                case 3:
                    mask = 112;
                    break;
                default:
                    mask = 23;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }

    public StringTag(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    public boolean isEmpty() {
        try {
            // A null value and a zero-length value both count as empty.
            return this.value == null || this.value.isEmpty();
        }
        catch (FormattedArgumentException formattedArgumentException) {
            throw formattedArgumentException;
        }
    }

    public void save(NbtCompound nbt) {
        nbt.putString(valueKey, this.value);
    }

    public static StringTag load(NbtCompound nbt) {
        // Loads only when the key is present with type id 8.
        if (nbt.contains(valueKey, 8)) {
            String string = nbt.getString(valueKey);
            return new StringTag(string);
        }
        // Every failed load returns this same instance rather than a new one.
        return EMPTY;
    }
}
