/*
 * SoundBase variant whose constructor passes a name and two floats straight to SoundBase. Its
 * break and place sounds come from a two-entry table filled once in the static block, index 1 for
 * breaking and index 0 for placing.
 */
package CysaRen;

final class LabelComponent extends SoundBase {
    private static final String[] strings;

    LabelComponent(String name, float first, float second) {
        super(name, first, second);
    }

    @Override
    public String getBreakSound() {
        return strings[1];
    }

    @Override
    public String getPlaceSound() {
        return strings[0];
    }

    static {
        String[] decoded = new String[2];
        decoded[0] = decode("");
        decoded[1] = decode("");
        strings = decoded;
    }

    // Undoes the XOR scrambling of a stored string literal.
    private static String decode(String encoded) {
        // Same scheme as ItemGridScreen.decode but with its own five keys, cycled by character
        // index modulo 5; the interned result is shared with equal interned strings.
        char[] chars = encoded.toCharArray();
        int i = 0;
        while (i < chars.length) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 67;
                    break;
                case 1:
                    key = 60;
                    break;
                case 2:
                    key = 8;
                    break;
                case 3:
                    key = 108;
                    break;
                default:
                    key = 38;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        return new String(chars).intern();
    }
}
