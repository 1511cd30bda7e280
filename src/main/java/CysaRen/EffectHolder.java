package CysaRen;

/** A timed effect on a living entity: which effect, how strong, and how many ticks it has left. */
public class EffectHolder {
    private final int effectId;
    private int duration;
    private int amplifier;
    private boolean ambient;

    public EffectHolder(int effectId, int duration, int amplifier) {
        this(effectId, duration, amplifier, false);
    }

    public EffectHolder(int effectId, int duration, int amplifier, boolean ambient) {
        this.effectId = effectId;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
    }

    public int getEffectId() {
        return this.effectId;
    }

    public int getId() {
        return this.effectId;
    }

    public int getDuration() {
        return this.duration;
    }

    public int getAmplifier() {
        return this.amplifier;
    }

    /** Whether no time is left to show. */
    public boolean isEmpty() {
        return this.duration <= 0;
    }

    /** The time left as minutes and seconds (m:ss). */
    public String getName() {
        int seconds = this.duration / 20;
        return seconds / 60 + ":" + (seconds % 60 < 10 ? "0" : "") + seconds % 60;
    }

    public boolean isAmbient() {
        return this.ambient;
    }

    /** Takes on other's strength, and its time where it is as strong and lasts longer. */
    public void combine(EffectHolder other) {
        if (other.amplifier > this.amplifier) {
            this.amplifier = other.amplifier;
            this.duration = other.duration;
        } else if (other.amplifier == this.amplifier && this.duration < other.duration) {
            this.duration = other.duration;
        } else if (!other.ambient && this.ambient) {
            this.ambient = other.ambient;
        }
    }

    /** Counts one tick down; false once the effect has run out. */
    public boolean tick() {
        if (this.duration > 0) {
            --this.duration;
        }
        return this.duration > 0;
    }
}
