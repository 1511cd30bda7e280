// Stand-in for the sound library's settings: not the real library; see README.
package paulscode.sound;

public class SoundSystemConfig {
    /** Lock held by anything that reads or changes the sound system's sources. */
    public static final Object THREAD_SYNC = new Object();
    /** A source that fades out linearly up to its distance. */
    public static final int ATTENUATION_LINEAR = 2;
}
