/*
 * Holds one shared fixed pool of ten worker threads, created when the class first loads. Its
 * threads are made by a NamedThreadFactory given a decoded name.
 */
package CysaRen;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolHolder
{
    static final ExecutorService threadPool;
    /**
     * This initializer sits above the static block, and static initializers run in textual order,
     * so the name is set before the pool is built.
     */
    private static final String threadName = decode("");

    static
    {
        threadPool = Executors.newFixedThreadPool(10, new NamedThreadFactory
                (threadName));
    }

    // XOR-decodes an obfuscated string literal
    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            // The key repeats every five characters: index 6 uses 6 % 5 = 1, key 126.
            switch (i % 5)
            {
                case 0:
                    key = 78;
                    break;
                case 1:
                    key = 126;
                    break;
                case 2:
                    key = 21;
                    break;
                case 3:
                    key = 92;
                    break;
                default:
                    key = 63;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
