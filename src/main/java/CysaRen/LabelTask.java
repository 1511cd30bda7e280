/*
 * Produces a label string by index when run as a Callable. The labels come from a five-entry
 * static table that is filled once at class load by passing each entry through the position-keyed
 * XOR in decode. getLabel maps indices 0 to 3 onto fixed table slots and builds every other label
 * from one slot plus the index.
 */
package CysaRen;

import java.util.concurrent.Callable;

class LabelTask implements Callable
{
    final int index;
    final ParticleManager owner;
    /**
     * Holds the five decoded strings, assigned only once by the static initializer and read only
     * by getLabel.
     */
    private static final String[] strings;

    /**
     * Runs decode on every entry before any instance can call getLabel, so the table is never
     * observed half-filled.
     */
    static
    {
        String[] table = new String[5];
        table[0] = decode("");
        table[1] = decode("");
        table[2] = decode("");
        table[3] = decode("");
        table[4] = decode("");
        strings = table;
    }

    // XOR each character with a key chosen by its position modulo 5
    private static String decode(String s)
    {
        // The keys cycle 12, 115, 70, 17, 53, so a sixth character reuses key 12; XOR with the
        // same key reverses itself, so applying decode twice restores the input.
        char[] chars = s.toCharArray();
        int i = 0;
        while (i < chars.length)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 12;
                    break;
                case 1:
                    key = 115;
                    break;
                case 2:
                    key = 70;
                    break;
                case 3:
                    key = 17;
                    break;
                default:
                    key = 53;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        // intern makes equal decoded results share one canonical String instance.
        return new String(chars).intern();
    }

    LabelTask(ParticleManager owner, int index)
    {
        this.owner = owner;
        this.index = index;
    }

    public String getLabel()
    {
        if(this.index == 0)
        {
            return strings[3];
        }
        else if(this.index == 1)
        {
            return strings[2];
        }
        else if(this.index == 2)
        {
            return strings[4];
        }
        else if(this.index == 3)
        {
            return strings[0];
        }
        else
        {
            // Any index other than 0 to 3, including negative ones, falls through here: index 7
            // yields strings[1] followed by "7".
            return strings[1] + this.index;
        }
    }

    @Override
    public Object call()
    {
        return this.getLabel();
    }
}
