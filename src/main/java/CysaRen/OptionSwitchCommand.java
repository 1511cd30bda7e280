/*
 * Command registered under a fixed label. Running it flips one shared configuration option.
 */
package CysaRen;

public final class OptionSwitchCommand extends CommandBase {
    final GameClient owner;
    private static final String label;

    static {
        // XOR-encoded with a five-value key
        char[] chars = "".toCharArray();
        int[] key = {50, 5, 22, 14, 99};
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ key[i % 5]);
        }
        label = new String(chars).intern();
    }

    public OptionSwitchCommand(GameClient val1) {
        super(val1);
        owner = val1;
        // Adds the label to the base class's value list, so the command can be found under that
        // name.
        getValues().add(label);
    }

    @Override
    public boolean execute(String[] args) {
        // Ignores its arguments and always reports success after the toggle.
        Config.toggleOption.toggle();
        return true;
    }
}
