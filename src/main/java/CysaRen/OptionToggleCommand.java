/*
 * Registers one decoded alias and, on each execution, calls toggle on the shared Config.option. It
 * ignores every argument and always reports success.
 */
package CysaRen;

public final class OptionToggleCommand extends CommandBase {

    final GameClient owner;
    private static final String label;

    public OptionToggleCommand(GameClient context) {
        super(context);
        owner = context;
        getValues().add(label);
    }

    @Override
    public boolean execute(String[] args) {
        // The state lives in Config.option rather than in this command, so every instance and
        // every caller acts on the same option.
        Config.option.toggle();
        return true;
    }

    static {
        label = decode("");
    }

    // Undoes the XOR encoding of the string constant.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        int i = 0;
        while (i < chars.length) {
            int mask;
            // Each character's mask is chosen by its index modulo five, so index 6 uses the mask
            // for case 1, which is 15. Applying the same XOR again restores the input.
            switch (i % 5) {
                case 0:
                    mask = 5;
                    break;
                case 1:
                    mask = 15;
                    break;
                case 2:
                    mask = 36;
                    break;
                case 3:
                    mask = 69;
                    break;
                default:
                    mask = 102;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
            i++;
        }
        return new String(chars).intern();
    }
}
