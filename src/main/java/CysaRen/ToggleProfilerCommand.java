/*
 * Console command registered under one decoded name; running it flips the shared profiler on or
 * off.
 */
package CysaRen;

public final class ToggleProfilerCommand
        extends CommandBase
{
    final GameClient host;
    private static final String commandName = decode("");

    public ToggleProfilerCommand(GameClient paramHost)
    {
        super(paramHost);
        this.host = paramHost;
        // The decoded name is added to the command's value list, which holds the names it answers
        // to.
        getValues().add(commandName);
    }

    // XOR-decodes an obfuscated string literal
    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            // The key repeats every five characters: index 9 uses 9 % 5 = 4, which falls to the
            // default key 5.
            switch (i % 5)
            {
                case 0:
                    key = 101;
                    break;
                case 1:
                    key = 44;
                    break;
                case 2:
                    key = 95;
                    break;
                case 3:
                    key = 38;
                    break;
                default:
                    key = 5;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    @Override
    public boolean execute(String[] paramArrayOfString)
    {
        // Arguments are ignored, and the command reports success after each toggle.
        Config.profiler.toggle();
        return true;
    }
}
