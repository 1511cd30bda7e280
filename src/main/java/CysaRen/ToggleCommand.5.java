package CysaRen;

public final class ToggleCommand extends CommandBase {

    final GameClient owner;
    private static final String label;

    public ToggleCommand(GameClient context) {
        super(context);
        owner = context;
        getValues().add(label);
    }

    @Override
    public boolean execute(String[] args) {
        Config.option.toggle();
        return true;
    }

    static {
        label = decode("");
    }

    // Undoes the XOR encoding of the string constant; the first character is always processed.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        int i = 0;
        do {
            int mask;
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
        } while (i < chars.length);
        return new String(chars).intern();
    }
}
