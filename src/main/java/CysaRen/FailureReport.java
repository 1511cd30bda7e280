/*
 * Turns a failure code and the block state it came from into one line of text, and serves it as a
 * Callable whose call simply returns describe. describe fills the second message from MESSAGES
 * with the code, the block's name and the canonical name of its class. If that throws for any
 * reason, it falls back to the first message followed by the bare code. The static block fills
 * MESSAGES once, when the class loads, before any instance can describe itself.
 */
package CysaRen;

import java.util.concurrent.Callable;

final class FailureReport implements Callable
{
    private static final String[] MESSAGES;
    final BlockState source;
    final int code;

    FailureReport(int code, BlockState source)
    {
        this.code = code;
        this.source = source;
    }

    public String describe()
    {
        try
        {
            return String.format(MESSAGES[1], new Object[] {Integer.valueOf(this.code), this.source.getName(), this.source.getClass().getCanonicalName()});
        }
        catch (Throwable e)
        {
            // Any Throwable lands here, including the NullPointerException from a null source, so
            // describe always returns text; code 7 gives MESSAGES[0] followed by "7".
            return MESSAGES[0] + this.code;
        }
    }

    @Override
    public Object call()
    {
        return this.describe();
    }

    static
    {
        // The string table is stored XOR-masked and decoded once at class load
        String[] encoded = new String[] {"", ""};
        String[] decoded = new String[encoded.length];

        for (int index = 0; index < encoded.length; index++)
        {
            char[] chars = encoded[index].toCharArray();
            int position = 0;

            while (position < chars.length)
            {
                int mask;

                // The mask repeats every five characters, so position 7 gets the mask for 7 % 5 =
                // 2.
                switch (position % 5)
                {
                    case 0:
                        mask = 63;
                        break;
                    case 1:
                        mask = 54;
                        break;
                    case 2:
                        mask = 3;
                        break;
                    case 3:
                        mask = 33;
                        break;
                    default:
                        mask = 7;
                }

                chars[position] = (char)(chars[position] ^ mask);
                ++position;
            }

            // Interning makes equal decoded texts share one String instance.
            decoded[index] = (new String(chars)).intern();
        }

        MESSAGES = decoded;
    }
}
