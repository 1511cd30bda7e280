package CysaRen;

public class RowLayout
extends BaseUnit {
    private static final String defaultLabel;

    static {
        // XOR-decodes the stored label with a five-value repeating key
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0: {
                    key = 123;
                    break;
                }
                case 1: {
                    key = 83;
                    break;
                }
                case 2: {
                    key = 59;
                    break;
                }
                case 3: {
                    key = 20;
                    break;
                }
                default: {
                    key = 83;
                    break;
                }
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        defaultLabel = new String(chars).intern();
    }

    public RowLayout(int id, int weight) {
        super(id, weight, BiomeKind.Column);
        this.setName(defaultLabel);
    }

    @Override
    public int getMinCost(int level) {
        return 12 + (level - 1) * 20;
    }

    @Override
    public int getMaxCost(int level) {
        return this.getMinCost(level) + 25;
    }

    @Override
    public int getMaxLevel() {
        return 2;
    }
}
