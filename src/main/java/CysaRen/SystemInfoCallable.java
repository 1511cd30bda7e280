/*
 * Reports the server's player numbers as text through the Callable interface: the current count, a
 * separator, the maximum count, another separator, then the player collection in its string form.
 */
package CysaRen;

import java.util.concurrent.Callable;

public class SystemInfoCallable implements Callable
{
    /**
     * Index 1 separates the current and maximum counts; index 0 comes before the player
     * collection.
     */
    private static final String[] STRINGS = {decode(""), decode("")};

    /** Reference to the server object. */
    final MinecraftServer reportSource;

    public SystemInfoCallable(MinecraftServer reportSource)
    {
        this.reportSource = reportSource;
    }

    /**
     * Uses the same XOR scheme as the GL report, but with its own five keys cycled by index modulo
     * 5.
     */
    private static String decode(String text)
    {
        char[] chars = text.toCharArray();

        for (int i = 0; i < chars.length; ++i)
        {
            int key;

            switch (i % 5)
            {
                case 0:
                    key = 89;
                    break;
                case 1:
                    key = 60;
                    break;
                case 2:
                    key = 118;
                    break;
                case 3:
                    key = 63;
                    break;
                default:
                    key = 87;
                    break;
            }

            chars[i] = (char)(chars[i] ^ key);
        }

        return new String(chars).intern();
    }

    public String buildReport()
    {
        // Fetches the player list separately for each value, so the three parts are not read as
        // one snapshot; the players field is appended through string conversion.
        return this.reportSource.getPlayerList().getPlayerCount() + STRINGS[1] + this.reportSource.getPlayerList().getMaxPlayerCount() + STRINGS[0] + this.reportSource.getPlayerList().players;
    }

    @Override
    public Object call()
    {
        // Returns the report string itself, typed as Object because the Callable is raw.
        return this.buildReport();
    }
}
