// Stand-in for the sound library's sound system: not the real library; see README.
// It keeps its sources and master volume without opening a sound device.
package paulscode.sound;

public class SoundSystem {
    protected Library soundLibrary;
    private float masterVolume = 1.0F;

    public SoundSystem() {
        this.soundLibrary = new Library();
    }

    public void setMasterVolume(float value) {
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            this.masterVolume = Math.max(0.0F, Math.min(1.0F, value));
        }
    }
}
