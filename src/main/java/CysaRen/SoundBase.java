package CysaRen;

/** How a block sounds when broken, stepped on and placed: a sound name, volume and pitch. */
public class SoundBase
{
    public final String soundName;
    public final float volume;
    public final float pitch;

    public SoundBase(String name, float volume, float pitch)
    {
        this.soundName = name;
        this.volume = volume;
        this.pitch = pitch;
    }

    public float getVolume()
    {
        return this.volume;
    }

    public float getPitch()
    {
        return this.pitch;
    }

    public String getSoundName()
    {
        return this.getBreakSound();
    }

    public String getBreakSound()
    {
        return this.soundName;
    }

    public String getStepSound()
    {
        return this.soundName;
    }

    public String getPlaceSound()
    {
        return this.getBreakSound();
    }
}
