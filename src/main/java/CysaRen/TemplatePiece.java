/*
 * A tile type that loads two resources, whose keys are getPrefix() followed by the two fieldKeys
 * entries built once in the static initializer. createShape returns whatever blockIcon holds, so
 * it reflects the loaded resource only after load has run.
 */
package CysaRen;

public class TemplatePiece extends AbstractTile {
    static {
        String[] keys = new String[2];
        keys[0] = decode("");
        keys[1] = decode("");
        fieldKeys = keys;
    }

    // XOR-decodes a string constant with a repeating five-value key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int i = 0;
        while (i < chars.length) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 55;
                    break;
                case 1:
                    key = 14;
                    break;
                case 2:
                    key = 82;
                    break;
                case 3:
                    key = 50;
                    break;
                default:
                    key = 43;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        return new String(chars).intern();
    }

    @Override
    protected ScreenMetrics createShape(int side) {
        // The side argument is not used, so every side gets the same blockIcon.
        return this.blockIcon;
    }

    @Override
    public void load(Lookup lookup) {
        // fieldKeys[1] feeds defaultShape and fieldKeys[0] feeds blockIcon, so the array order is
        // the reverse of the load order.
        this.defaultShape = lookup.load(this.getPrefix() + fieldKeys[1]);
        this.blockIcon = lookup.load(this.getPrefix() + fieldKeys[0]);
    }

    public TemplatePiece() {
        super(RenderStateBuilder.defaultState);
        this.setCategory(Category.BLOCKS);
    }

    private static final String[] fieldKeys;
}
