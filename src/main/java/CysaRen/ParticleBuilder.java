package CysaRen;

/** A sound to play: which one, how loud, at what pitch and where (a sound not in the world is at 0, 0, 0). */
public class ParticleBuilder extends AbstractMobState {

    public ParticleBuilder(NamespacedId location, float volume, float pitch, float x, float y, float z) {
        super(location);
        this.volume = volume;
        this.pitch = pitch;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** A quiet sound not placed in the world, as the screens play on a click. */
    public static ParticleBuilder create(NamespacedId location, float pitch) {
        return new ParticleBuilder(location, 0.25F, pitch, 0.0F, 0.0F, 0.0F);
    }

    /** A sound at full volume and its own pitch, not placed in the world. */
    public static ParticleBuilder create(NamespacedId location) {
        return new ParticleBuilder(location, 1.0F, 1.0F, 0.0F, 0.0F, 0.0F);
    }
}
