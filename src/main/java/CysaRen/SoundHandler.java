package CysaRen;

import paulscode.sound.Library;
import paulscode.sound.Source;

/**
 * Hands the client's sounds to the sound library, each as a source of its own name. The library is a stand-in
 * here (see stubs/): it keeps the sources and no device plays them.
 */
public class SoundHandler {
    private final Library library = new Library();
    private int playedCount;

    public void playSound(ParticleBuilder sound) {
        if (sound.volume <= 0.0F) {
            return;
        }
        String name = sound.location + "#" + this.playedCount++;
        this.library.getSources().put(name, new Source(name));
    }
}
