// Stand-in for the sound library's sound source: not the real library; see README.
// A source is only tracked (name and flags); no device plays it.
package paulscode.sound;

public class Source {
    public String sourcename;
    public boolean preLoad;
    public String filename;
    public boolean toLoop;
    public boolean stream;
    public float sourceVolume = 1.0F;
    public float pitch = 1.0F;
    public float posX;
    public float posY;
    public float posZ;
    public int attModel;
    public float distOrRoll;
    private boolean playing;
    private boolean paused;

    public Source(String sourcename) {
        this.sourcename = sourcename;
    }

    public void play() {
        this.playing = true;
        this.paused = false;
    }

    public void pause() {
        if (this.playing) {
            this.playing = false;
            this.paused = true;
        }
    }

    public void stop() {
        this.playing = false;
        this.paused = false;
    }

    public boolean playing() {
        return this.playing;
    }

    public boolean paused() {
        return this.paused;
    }
}
