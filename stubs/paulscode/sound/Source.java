// Stand-in for the sound library's sound source: not the real library; see README.
// A source is only tracked (name and flags); no device plays it.
package paulscode.sound;

public class Source {
    public String sourcename;
    public boolean preLoad;
    private boolean playing;
    private boolean paused;

    public Source(String sourcename) {
        this.sourcename = sourcename;
    }

    public boolean playing() {
        return this.playing;
    }

    public boolean paused() {
        return this.paused;
    }
}
