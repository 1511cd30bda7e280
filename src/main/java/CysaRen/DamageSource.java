package CysaRen;

/**
 * What hurt an entity: a named kind of damage, with the entity that dealt it (the shooter for a
 * projectile) and the one that carried it.
 */
public class DamageSource {
    public static final DamageSource generic = new DamageSource("generic");
    public static final DamageSource GENERIC = generic;
    public static final DamageSource ON_FIRE = new DamageSource("burning").setFireDamage();
    public static final DamageSource LAVA = new DamageSource("lava").setFireDamage();
    public static final DamageSource DROWN = new DamageSource("drowning").setDamageBypassesArmor();
    public static final DamageSource STARVE = new DamageSource("hunger").setDamageBypassesArmor();
    public static final DamageSource contact = new DamageSource("contact");
    public static final DamageSource MAGIC = new DamageSource("magic").setDamageBypassesArmor();
    public static final DamageSource magic = MAGIC;
    public static final DamageSource lightFall = new DamageSource("fall").setDamageBypassesArmor();
    public static final DamageSource heavyFall = lightFall;
    public final String damageType;
    private final Entity source;
    private final Entity attacker;
    private boolean fireDamage;
    private boolean bypassesArmor;
    private boolean projectile;

    public DamageSource(String damageType) {
        this(damageType, null, null);
    }

    public DamageSource(String damageType, Entity source, Entity attacker) {
        this.damageType = damageType;
        this.source = source;
        this.attacker = attacker;
    }

    public static DamageSource causedBy(Entity entity) {
        return new DamageSource("mob", entity, entity);
    }

    /** Damage carried by source and dealt by attacker. */
    public static DamageSource causedBy(Entity source, Entity attacker) {
        return new DamageSource("mob", source, attacker);
    }

    public static DamageSource fromEntity(Entity entity) {
        return causedBy(entity);
    }

    public static DamageSource causeMobDamage(Entity entity) {
        return causedBy(entity);
    }

    public static DamageSource fromPlayer(Player player) {
        return new DamageSource("player", player, player);
    }

    /** Damage carried by projectile and dealt by shooter (the projectile itself when there is none). */
    public static DamageSource indirect(Entity projectile, Entity shooter) {
        return new DamageSource("indirect", projectile, shooter == null ? projectile : shooter).setProjectile();
    }

    public static DamageSource projectile(Entity projectile, Entity shooter) {
        return indirect(projectile, shooter);
    }

    public static DamageSource fromProjectile(Entity projectile, Entity shooter) {
        return indirect(projectile, shooter);
    }

    /** Damage of an explosion set off by entity (none for a block going off). */
    public static DamageSource explosion(Entity entity) {
        return new DamageSource("explosion", entity, entity);
    }

    protected DamageSource setFireDamage() {
        this.fireDamage = true;
        return this;
    }

    protected DamageSource setDamageBypassesArmor() {
        this.bypassesArmor = true;
        return this;
    }

    protected DamageSource setProjectile() {
        this.projectile = true;
        return this;
    }

    public boolean isFireDamage() {
        return this.fireDamage;
    }

    public boolean isUnblockable() {
        return this.bypassesArmor;
    }

    public boolean isProjectile() {
        return this.projectile;
    }

    public String getDamageType() {
        return this.damageType;
    }

    /** The entity that dealt the damage. */
    public Entity getEntity() {
        return this.attacker;
    }

    public Entity getAttacker() {
        return this.attacker;
    }

    /** The entity that carried the damage: the projectile, or the attacker itself. */
    public Entity getSourceOfDamage() {
        return this.source;
    }
}
