package CysaRen;

public class TextDefaults
extends SkyRenderer {
    private static final String defaultText;

    static {
        // XOR-decodes the stored text with a five-value repeating key
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0: {
                    key = 35;
                    break;
                }
                case 1: {
                    key = 47;
                    break;
                }
                case 2: {
                    key = 32;
                    break;
                }
                case 3: {
                    key = 68;
                    break;
                }
                default: {
                    key = 49;
                    break;
                }
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        defaultText = new String(chars).intern();
    }

    @Override
    public String getTypeName() {
        return defaultText;
    }

    @Override
    public String getDimensionName() {
        return "";
    }
}
