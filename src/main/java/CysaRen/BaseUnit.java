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

    /** The name with the level, as a stack's tooltip shows it. */
    public String create(int level) {
        return I18n.format(this.name) + " " + level;
    }
}
