package CysaRen;

/**
 * What last hurt a living entity, from which its death message is made.
 */
public class CombatTracker {
    private final LivingEntity fighter;
    private DamageSource lastSource;
    private int combatStart = -1;
    private int lastDamageTime;

    public CombatTracker(LivingEntity fighter) {
        this.fighter = fighter;
    }

    public void trackDamage(DamageSource source) {
        this.lastSource = source;
        if (this.combatStart < 0) {
            this.combatStart = this.fighter.ticksExisted;
        }
        this.lastDamageTime = this.fighter.ticksExisted;
    }

    public LivingEntity getOwner() {
        return this.fighter;
    }

    /** The living entity that dealt the last damage, or null. */
    public LivingEntity getConfig() {
        Entity attacker = this.lastSource == null ? null : this.lastSource.getEntity();
        return attacker instanceof LivingEntity ? (LivingEntity) attacker : null;
    }

    /** How many ticks the fight has lasted, from the first damage to the last. */
    public int getVersion() {
        return this.combatStart < 0 ? 0 : this.lastDamageTime - this.combatStart;
    }

    /** The message telling how the entity died: by the kind of the last damage, naming who dealt it. */
    public ChatComponent getDeathMessage() {
        DamageSource source = this.lastSource == null ? DamageSource.generic : this.lastSource;
        Entity attacker = source.getEntity();
        if (attacker == null) {
            return new ChatMessage("death." + source.getDamageType(), this.fighter.getDisplayName());
        }
        return new ChatMessage("death." + source.getDamageType() + ".by", this.fighter.getDisplayName(), attacker.getDisplayName());
    }
}
