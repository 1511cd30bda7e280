// Stand-in for the sound library's output library: not the real library; see README.
// It holds the sources by name; there is no sound device behind it.
package paulscode.sound;

import java.util.HashMap;

public class Library {
    private final HashMap<String, Source> sourceMap = new HashMap<String, Source>();

    public HashMap<String, Source> getSources() {
        return this.sourceMap;
    }
}
