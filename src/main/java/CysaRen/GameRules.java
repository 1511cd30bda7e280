package CysaRen;

/** A world's named rules: those kept in its level data (the game rule command sets them), each held as text and read as a flag. */
public class GameRules {
    private final LocalizedStrings rules;

    public GameRules(LocalizedStrings rules) {
        this.rules = rules;
    }

    public void setValue(String name, String value) {
        this.rules.updateEntry(name, value);
    }

    public boolean contains(String name) {
        return this.rules.contains(name);
    }

    public boolean getBoolean(String name) {
        return this.rules.getFlag(name);
    }
}
