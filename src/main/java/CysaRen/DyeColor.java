package CysaRen;

/**
 * The kinds of fish the fish item stands for, by item damage: how much each feeds raw and cooked, whether it
 * can be cooked at all, and its two icons. SPECIAL is the kind that harms whoever eats it. Callers name no
 * other kind and give no numbers, so the other kinds, their names and every value here are plain ones of this
 * project's own; SPECIAL_NAME (the brewing text of SPECIAL) is given by no file and stays empty.
 */
public enum DyeColor {
    PLAIN(0, "plain", 2, 0.2F, 4, 0.5F),
    LARGE(1, "large", 3, 0.3F, 7, 0.7F),
    SMALL(2, "small", 1, 0.2F),
    SPECIAL(3, "special", 1, 0.1F);

    static final String SPECIAL_NAME = "";
    private final int damage;
    private final String name;
    private final int level;
    private final float scale;
    private final int maxLevel;
    private final float maxScale;
    private final boolean special;
    private ScreenMetrics defaultIcon;
    private ScreenMetrics icon;

    DyeColor(int damage, String name, int level, float scale, int maxLevel, float maxScale) {
        this.damage = damage;
        this.name = name;
        this.level = level;
        this.scale = scale;
        this.maxLevel = maxLevel;
        this.maxScale = maxScale;
        this.special = true;
    }

    DyeColor(int damage, String name, int level, float scale) {
        this.damage = damage;
        this.name = name;
        this.level = level;
        this.scale = scale;
        this.maxLevel = 0;
        this.maxScale = 0.0F;
        this.special = false;
    }

    /** The item damage of this kind. */
    public int getDamage() {
        return this.damage;
    }

    public int getMetadata() {
        return this.damage;
    }

    /** The part of the item's name this kind adds. */
    public String getDisplayName() {
        return this.name;
    }

    /** How much the raw fish feeds. */
    public int getLevel() {
        return this.level;
    }

    public float getScale() {
        return this.scale;
    }

    /** How much the cooked fish feeds. */
    public int getMaxLevel() {
        return this.maxLevel;
    }

    public float getMaxScale() {
        return this.maxScale;
    }

    /** Whether this kind can be cooked. */
    public boolean isSpecial() {
        return this.special;
    }

    public boolean isSmeltable() {
        return this.special;
    }

    /** Fetches the raw icon, and the cooked one for a kind that can be cooked. */
    public void registerIcon(Lookup lookup) {
        this.defaultIcon = lookup.load("raw_fish_" + this.name);
        if (this.special) {
            this.icon = lookup.load("cooked_fish_" + this.name);
        }
    }

    /** The raw icon. */
    public ScreenMetrics getDefaultIcon() {
        return this.defaultIcon;
    }

    /** The cooked icon. */
    public ScreenMetrics getIcon() {
        return this.icon;
    }

    /** The kind of item damage id; the first kind for an unknown id. */
    public static DyeColor fromId(int id) {
        for (DyeColor color : values()) {
            if (color.damage == id) {
                return color;
            }
        }
        return PLAIN;
    }

    public static DyeColor fromStack(ItemStack stack) {
        return fromId(stack.getItemDamage());
    }
}
