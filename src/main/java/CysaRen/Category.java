/*
 * Keeps a fixed table of categories; each constructor registers its instance in the 16-slot static
 * values array at its id, so fromLabel can scan that array and callers can read the constants
 * directly. The static initializer must run in order: it builds the pieces string table first,
 * then allocates values, and only then creates instances, because each constructor writes into
 * values and several labels come from pieces. Many public fields are aliases for one shared
 * instance, such as BLOCKS, GENERAL and DEFAULT. The enabled, prepared and special flags are
 * changed only through private chaining setters called in that initializer.
 */
package CysaRen;

public class Category {

    /**
     * Indexed by category id; ids 0 to 12 are filled below and slots 13 to 15 stay null, which is
     * why fromLabel skips null entries.
     */
    public static final Category[] values;
    public static final Category EMPTY;
    public static final Category PLAIN;
    public static final Category CARVED;
    public static final Category DOUBLE;
    public static final Category FALLBACK;
    public static final Category BLOCKS;
    public static final Category BUILDING_BLOCKS;
    public static final Category SOLID;
    public static final Category standard;
    public static final Category general;
    public static final Category GENERAL;
    public static final Category DEFAULT;
    public static final Category defaultCategory;
    public static final Category DECORATIONS;
    public static final Category DECORATION;
    public static final Category decorations;
    public static final Category foliage;
    public static final Category REDSTONE;
    public static final Category TRANSPORT;
    public static final Category MISC;
    public static final Category miscCategory;
    public static final Category utilityCategory;
    public static final Category ITEMS;
    public static final Category MONSTER;
    public static final Category TARGET;
    public static final Category FOOD;
    public static final Category TOOLS;
    public static final Category NONE;
    public static final Category BUILDING;
    public static final Category COMBAT;
    public static final Category CREATURE;
    public static final Category PLACEABLE;
    /**
     * Equals the constructor id and so the slot this instance occupies in values.
     */
    private final int index;
    private final String label;
    /**
     * Among the constants built here, only EMPTY has level 1; the two-argument constructor gives
     * every other category level 0.
     */
    private final int level;
    private boolean enabled;
    private boolean prepared;
    private boolean special;
    /**
     * Seven strings built in the static initializer: entries 0 and 1 supply the label suffix and
     * prefix, and entries 2 to 6 are the labels of DOUBLE, PLAIN, FALLBACK, CARVED and EMPTY.
     */
    private static final String[] pieces;

    /**
     * Open to subclasses and always gives level 0.
     */
    protected Category(final int id, final String label) {
        this(id, label, 0);
    }

    /**
     * Stores this in values at id, so an id of 16 or more throws ArrayIndexOutOfBoundsException,
     * and a reused id replaces the earlier entry in values.
     */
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

    /**
     * Builds pieces[1] + label + pieces[0] by appending the suffix to the prefixed form.
     */
    public String getFullLabel() {
        return this.getPrefixedLabel() + Category.pieces[0];
    }

    public int getLevel() {
        return this.level;
    }

    /**
     * Only EMPTY with meta 0 is swapped: EMPTY.resolve(0) gives FALLBACK, while EMPTY.resolve(2)
     * and PLAIN.resolve(0) return the receiver itself.
     */
    public Category resolve(final int meta) {
        if (this == Category.EMPTY && meta == 0) {
            return Category.FALLBACK;
        }
        return this;
    }

    /**
     * Returns this so it can be chained onto a constructor call; FALLBACK is the only constant it
     * disables.
     */
    private Category setEnabled(final boolean flag) {
        this.enabled = flag;
        return this;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Chaining setter applied only to EMPTY.
     */
    private Category markPrepared() {
        this.prepared = true;
        return this;
    }

    public boolean isPrepared() {
        return this.prepared;
    }

    /**
     * Scans values in index order and returns the first case-insensitive label match, so
     * fromLabel("CIRCUITS") gives REDSTONE; an unknown or null query yields null, since
     * equalsIgnoreCase(null) is false.
     */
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
        // Filled completely before being published as pieces, so no constructor can see a partly
        // built table.
        final String[] decoded = new String[7];
        for (int n = 0; n < encoded.length; ++n) {
            final char[] chars = encoded[n].toCharArray();
            int pos = 0;
            // an empty entry stays empty
            while (pos < chars.length) {
                final int key;
                // The key cycles through five values by position, so character 7 uses the case 2
                // key and character 10 starts the cycle again at case 0.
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
            }
            decoded[n] = new String(chars).intern();
        }
        pieces = decoded;
        // Must be allocated before the first constructor runs, because each constructor stores
        // itself here; calling a constructor before this assignment would throw
        // NullPointerException.
        values = new Category[16];
        // EMPTY is the only level 1 category and the only one marked prepared.
        EMPTY = new Category(0, Category.pieces[6], 1).markPrepared();
        PLAIN = new Category(1, Category.pieces[3]);
        CARVED = new Category(2, Category.pieces[5]);
        DOUBLE = new Category(3, Category.pieces[2]).markSpecial();
        // FALLBACK takes index 8, out of sequence with its neighbours, and is the one category
        // created disabled; NONE later aliases it.
        FALLBACK = new Category(8, Category.pieces[4], 0).setEnabled(false);
        // BLOCKS and DECORATIONS are built through subclasses, and the alias assignments that
        // follow share these same objects, so identity checks such as GENERAL == BLOCKS hold.
        BLOCKS = new EnumVariant(4, "blocks");
        BUILDING_BLOCKS = BLOCKS;
        SOLID = BLOCKS;
        standard = BLOCKS;
        general = BLOCKS;
        GENERAL = BLOCKS;
        DEFAULT = BLOCKS;
        defaultCategory = BLOCKS;
        DECORATIONS = new ActionKind(5, "decor");
        DECORATION = DECORATIONS;
        decorations = DECORATIONS;
        foliage = DECORATIONS;
        REDSTONE = new Category(6, "circuits");
        TRANSPORT = new Category(7, "vehicles");
        // MISC backs seven alias fields set here and below, including CREATURE and PLACEABLE.
        MISC = new Category(9, "other");
        miscCategory = MISC;
        utilityCategory = MISC;
        ITEMS = MISC;
        MONSTER = MISC;
        TARGET = MISC;
        FOOD = new Category(10, "meals");
        TOOLS = new Category(11, "utensils");
        NONE = FALLBACK;
        BUILDING = BLOCKS;
        COMBAT = new Category(12, "fighting");
        CREATURE = MISC;
        PLACEABLE = MISC;
    }

    public int getIndex() {
        return this.index;
    }

    public boolean isSpecial() {
        return this.special;
    }

    /**
     * Chaining setter applied only to DOUBLE.
     */
    private Category markSpecial() {
        this.special = true;
        return this;
    }

    /** The item shown as this category's icon. */
    public ItemType getItemType() {
        return this.getVariant();
    }

    /**
     * Does not depend on the receiver, so every category using this implementation reports the
     * same Blocks.categoryIcon item; getItemType just forwards here.
     */
    public ItemType getVariant() {
        return ItemType.fromBlock(Blocks.categoryIcon);
    }
}
