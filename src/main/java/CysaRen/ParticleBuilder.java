package CysaRen;

/** A sound to play: which one, how loud, at what pitch and where (a sound not in the world is at 0, 0, 0). */
public class ParticleBuilder {
    public final NamespacedId location;
    public final float volume;
    public final float pitch;
    public final float x;
    public final float y;
    public final float z;

    public ParticleBuilder(NamespacedId location, float volume, float pitch, float x, float y, float z) {
        this.location = location;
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
}
