package CysaRen;

import java.util.HashMap;
import java.util.Map;

/** A world's named rules, each held as text and read as a flag. */
public class GameRules {
    private final Map rules = new HashMap();

    public void setValue(String name, String value) {
        this.rules.put(name, value);
    }

    public boolean contains(String name) {
        return this.rules.containsKey(name);
    }

    public boolean getBoolean(String name) {
        return Boolean.parseBoolean((String) this.rules.get(name));
    }
}
