package CysaRen;

/**
 * Base of the enchantments: an id (under which it is stored on a stack), a weight in random picks, the levels it
 * goes to, the enchanting power each level takes, and a name shown with the level.
 */
public abstract class BaseUnit {
    private static final BaseUnit[] byId = new BaseUnit[256];
    /** Every enchantment made so far, in the order they were made. */
    public static BaseUnit[] units = new BaseUnit[0];
    public final int id;
    private final int weight;
    protected String name = "";
    /** The kind of item the enchantment goes on. */
    public BiomeKind type;

    /*
     * The enchantments of the game. Callers give no ids or weights, so these are plain numbers of this project's
     * own; the ids are what a stack stores, the weights how often each is picked (all alike).
     */
    public static final BaseUnit SHARPNESS = new TreeFeature(0, 1, 0);
    public static final BaseUnit SMITE = new TreeFeature(1, 1, 1);
    public static final BaseUnit BANE = new TreeFeature(2, 1, 2);
    public static final BaseUnit KNOCKBACK = new LevelXpCurve(3, 1);
    public static final BaseUnit FIRE_ASPECT = new LevelScaledEnchantment(4, 1);
    public static final BaseUnit RESPIRATION = new SizedFeature(5, 1);
    public static final BaseUnit AQUA_AFFINITY = new WeightedUnit(6, 1);
    public static final BaseUnit SILK_TOUCH = new SpecialBiome(7, 1);
    public static final BaseUnit UNBREAKING = new ChanceBlock(8, 1);
    /** More drops from a block broken; silk touch does not go with it. */
    public static final BaseUnit FORTUNE = new BaseUnit(13, 1, BiomeKind.SPECIAL) {};
    /** The bow's: more arrow damage, more knockback, a burning arrow, and arrows that are not used up. */
    public static final BaseUnit ENCHANT_RANGE = new EnchantmentDefinition(9, 1);
    public static final BaseUnit ENCHANT_DURATION = new RowLayout(10, 1);
    public static final BaseUnit ENCHANT_POTENCY = new BaseUnit(11, 1, BiomeKind.BOW) {};
    public static final BaseUnit ENCHANT_INFINITY = new BaseUnit(12, 1, BiomeKind.BOW) {};
    /** Worn armour that hurts back who hurts its wearer. */
    public static final BaseUnit ARROW = new ArcherGoal(14, 1);

    protected BaseUnit(int id, int weight) {
        this.id = id;
        this.weight = weight;
        byId[id] = this;
        units = java.util.Arrays.copyOf(units, units.length + 1);
        units[units.length - 1] = this;
    }

    protected BaseUnit(int id, int weight, BiomeKind type) {
        this(id, weight);
        this.type = type;
    }

    /** The enchantment with this id, or null where none has it. */
    public static BaseUnit getById(int id) {
        return id >= 0 && id < byId.length ? byId[id] : null;
    }

    /** Every enchantment made so far, in the order of their ids. */
    static BaseUnit[] getAll() {
        return byId;
    }

    /** The weight in random picks. */
    public int getIndex() {
        return this.weight;
    }

    public int getMinLevel() {
        return 1;
    }

    public int getMaxLevel() {
        return 1;
    }

    /** The least enchanting power that gives the level. */
    public int getMinCost(int level) {
        return 1 + (level - 1) * 10;
    }

    /** The most enchanting power that still gives the level. */
    public int getMaxCost(int level) {
        return this.getMinCost(level) + 10;
    }

    public BaseUnit setName(String name) {
        this.name = name;
        return this;
    }

    /** Told that user, wearing the enchantment at level, was hurt by attacker. */
    public void shoot(LivingEntity user, Entity attacker, int level) {
    }

    /** Told that user, holding the enchantment at level, hit target. */
    public void applyEffect(LivingEntity user, Entity target, int level) {
    }

    public String getName() {
        return this.name;
    }

    /** Whether the enchantment may go on the stack: by default on any item that wears. */
    public boolean canApply(ItemStack stack) {
        return stack.isItemStackDamageable();
    }

    /** Whether the enchantment may stand on one stack together with the other: any but itself by default. */
    public boolean canApplyTogether(BaseUnit other) {
        return this != other;
    }

    /** Damage added at level to a hit on a creature of the type; none by default. */
    public float getDamageBonus(int level, CreatureType type) {
        return 0.0F;
    }

    /** The name with the level, as a stack's tooltip shows it. */
    public String create(int level) {
        return I18n.format(this.getName()) + " " + level;
    }
}
