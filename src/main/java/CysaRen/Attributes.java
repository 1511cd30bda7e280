package CysaRen;

/** The attributes every living entity has, with their default, lowest and highest values. */
public class Attributes {
    public static final RangedDoubleSetting MAX_HEALTH = new RangedDoubleSetting(null, "maxHealth", 20.0D, 0.0D, 1000.0D);
    public static final RangedDoubleSetting MOVEMENT_SPEED = new RangedDoubleSetting(null, "movementSpeed", 0.5D, 0.0D, 100.0D);
    public static final RangedDoubleSetting ATTACK_DAMAGE = new RangedDoubleSetting(null, "attackDamage", 2.0D, 0.0D, 1000.0D);
    public static final RangedDoubleSetting ARMOR = new RangedDoubleSetting(null, "armor", 0.0D, 0.0D, 40.0D);
    public static final RangedDoubleSetting FOLLOW_RANGE = new RangedDoubleSetting(null, "followRange", 24.0D, 0.0D, 256.0D);
    public static final RangedDoubleSetting maxHealth = MAX_HEALTH;
    public static final RangedDoubleSetting movementSpeed = MOVEMENT_SPEED;
    public static final RangedDoubleSetting attackDamage = ATTACK_DAMAGE;
    public static final RangedDoubleSetting ATTRIBUTE = MAX_HEALTH;
}
