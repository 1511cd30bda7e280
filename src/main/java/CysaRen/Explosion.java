package CysaRen;

/** An explosion as the blocks it clears see it: the entity that set it off. */
public class Explosion {
    private final Entity source;

    public Explosion(Entity source) {
        this.source = source;
    }

    /** The living entity that set the explosion off, or null where none did. */
    public LivingEntity getConfig() {
        return this.source instanceof LivingEntity ? (LivingEntity) this.source : null;
    }
}
