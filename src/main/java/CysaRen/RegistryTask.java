/*
 * Callable that describes an owner's loaded entities as their count, a separator string and the
 * list's own string form. call simply returns that description.
 */
package CysaRen;

import java.util.concurrent.Callable;

class RegistryTask implements Callable
{
    final ChunkWorld owner;

    RegistryTask(final ChunkWorld owner)
    {
        this.owner = owner;
    }

    public String describe()
    {
        // The count and the list text come from two separate getLoadedEntities calls.
        StringBuilder append = (new StringBuilder()).append(ChunkWorld.getLoadedEntities(this.owner).size()).append(strings);
        return append.append(ChunkWorld.getLoadedEntities(this.owner).toString()).toString();
    }

    private static final String strings;

    static
    {
        // Decodes the XOR-masked separator string.
        char[] chars = "".toCharArray();
        int position = 0;
        // an empty text has nothing to decode
        while (position < chars.length)
        {
            // The key cycles with the character index mod 5.
            chars[position] ^= switch (position % 5)
            {
                case 0 -> 111;
                case 1 -> 65;
                case 2 -> 107;
                case 3 -> 96;
                default -> 113;
            };
            position++;
        }
        // Built once when the class loads and shared by all instances.
        strings = new String(chars).intern();
    }

    @Override
    public Object call()
    {
        return describe();
    }
}
