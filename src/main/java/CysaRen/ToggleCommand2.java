/*
 * A command that registers one name in getValues when constructed and, on execute, calls
 * Config.instance.toggle(). It ignores its arguments and always returns true. The name is built in
 * a static initializer that XORs each character with one of five position-based keys.
 */
package CysaRen;

public final class ToggleCommand2 extends CommandBase
{
    private static final String commandName;
    
    public ToggleCommand2(final GameClient owner) {
        super(owner);
        // The static block has already set commandName, because class initialization precedes
        // construction.
        this.getValues().add(ToggleCommand2.commandName);
    }
    
    @Override
    public boolean execute(final String[] args) {
        // args is never read, so every invocation makes the same toggle call whatever follows the
        // command.
        Config.instance.toggle();
        return true;
    }
    
    static {
        final char[] chars = "".toCharArray();
        final int length = chars.length;
        int index = 0;
        int state;
        if (length == 1) {
            state = 0;
        }
        else {
            state = 1;
        }
        // XOR each character with a key chosen by its position
        while (true) {
            if (state == 0) {
                final char c = chars[index];
                int key;
                // Positions 0 and 3 of each group of five share key 96; for example, index 8 also
                // uses 96.
                switch (index % 5) {
                    case 0:
                        key = 96;
                        break;
                    case 1:
                        key = 62;
                        break;
                    case 2:
                        key = 3;
                        break;
                    case 3:
                        key = 96;
                        break;
                    default:
                        key = 10;
                        break;
                }
                chars[index] = (char) (c ^ key);
                index++;
                state = 1;
                continue;
            }
            if (length <= index) {
                // Assigned at the loop's only exit and interned.
                commandName = new String(chars).intern();
                break;
            }
            state = 0;
        }
    }
}
