package CysaRen;

public class Category {

    public static final Category[] values;
    public static final Category EMPTY;
    public static final Category PLAIN;
    public static final Category CARVED;
    public static final Category DOUBLE;
    public static final Category FALLBACK;
    private final int index;
    private final String label;
    private final int level;
    private boolean enabled;
    private boolean prepared;
    private boolean special;
    private static final String[] pieces;

    private Category(final int id, final String label) {
        this(id, label, 0);
    }

    private Category(final int id, final String label, final int level) {
        this.label = label;
        this.level = level;
        this.enabled = true;
        this.index = id;
        values[this.index] = this;
    }

    public String getLabel() {
        return this.label;
    }

    public String getPrefixedLabel() {
        return Category.pieces[1] + this.label;
    }

    public String getFullLabel() {
        return this.getPrefixedLabel() + Category.pieces[0];
    }

    public int getLevel() {
        return this.level;
    }

    public Category resolve(final int meta) {
        if (this == Category.EMPTY && meta == 0) {
            return Category.FALLBACK;
        }
        return this;
    }

    private Category setEnabled(final boolean flag) {
        this.enabled = flag;
        return this;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    private Category markPrepared() {
        this.prepared = true;
        return this;
    }

    public boolean isPrepared() {
        return this.prepared;
    }

    public static Category fromLabel(final String query) {
        for (int i = 0; i < Category.values.length; ++i) {
            if (Category.values[i] != null) {
                if (Category.values[i].label.equalsIgnoreCase(query)) {
                    return Category.values[i];
                }
            }
        }
        return null;
    }

    static {
        // Decodes the obfuscated string table with a repeating five-value XOR key
        final String[] encoded = { "", "", "", "", "", "", "" };
        final String[] decoded = new String[7];
        for (int n = 0; n < encoded.length; ++n) {
            final char[] chars = encoded[n].toCharArray();
            int pos = 0;
            do {
                final int key;
                switch (pos % 5) {
                    case 0:
                        key = 113;
                        break;
                    case 1:
                        key = 39;
                        break;
                    case 2:
                        key = 36;
                        break;
                    case 3:
                        key = 43;
                        break;
                    default:
                        key = 54;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ key);
                ++pos;
            } while (pos < chars.length);
            decoded[n] = new String(chars).intern();
        }
        pieces = decoded;
        values = new Category[16];
        EMPTY = new Category(0, Category.pieces[6], 1).markPrepared();
        PLAIN = new Category(1, Category.pieces[3]);
        CARVED = new Category(2, Category.pieces[5]);
        DOUBLE = new Category(3, Category.pieces[2]).markSpecial();
        FALLBACK = new Category(8, Category.pieces[4], 0).setEnabled(false);
    }

    public int getIndex() {
        return this.index;
    }

    public boolean isSpecial() {
        return this.special;
    }

    private Category markSpecial() {
        this.special = true;
        return this;
    }
}
