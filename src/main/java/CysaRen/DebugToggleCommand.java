/*
 * Registers one command name when constructed and, when run, flips Config.debugModeOption,
 * ignoring its arguments and reporting success every time. The name is built once in the static
 * initializer, before any instance exists.
 */
package CysaRen;

public final class DebugToggleCommand extends CommandBase
{
    final GameClient dispatcher;
    private static final String commandName;
    
    public DebugToggleCommand(final GameClient dispatcher) {
        super(dispatcher);
        this.dispatcher = dispatcher;
        // commandName is already set here, because static initialization finishes before the first
        // constructor runs.
        this.getValues().add(DebugToggleCommand.commandName);
    }
    
    @Override
    public boolean execute(final String[] args) {
        Config.debugModeOption.toggle();
        return true;
    }
    
    static {
        // decodes the command name
        final char[] chars = "".toCharArray();
        for (int index = 0; index < chars.length; index++) {
            final int key;
            // The key repeats every five characters: positions 0, 5 and 10 use 90, positions 1, 6
            // and 11 use 94, and so on.
            switch (index % 5) {
                case 0:
                    key = 90;
                    break;
                case 1:
                    key = 94;
                    break;
                case 2:
                    key = 34;
                    break;
                case 3:
                    key = 3;
                    break;
                default:
                    key = 77;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        commandName = new String(chars).intern();
    }
}
