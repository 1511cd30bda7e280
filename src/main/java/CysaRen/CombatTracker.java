package CysaRen;

/**
 * What last hurt a living entity, from which its death message is made.
 */
public class CombatTracker {
    private final LivingEntity fighter;
    private DamageSource lastSource;

    public CombatTracker(LivingEntity fighter) {
        this.fighter = fighter;
    }

    public void trackDamage(DamageSource source) {
        this.lastSource = source;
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
