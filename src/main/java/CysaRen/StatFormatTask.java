/*
 * Callable that formats a ChunkDisplayList's posX, posY and posZ, boxed as Integers, into a
 * pattern decoded once when the class loads.
 */
package CysaRen;

import java.util.concurrent.Callable;

class StatFormatTask implements Callable {
    final ChunkDisplayList stats;
    final LevelRenderer outer;

    StatFormatTask(LevelRenderer context, ChunkDisplayList displayList) {
        outer = context;
        stats = displayList;
    }

    public String formatStats() {
        // The coordinates are passed in x, y, z order, so without explicit argument indices the
        // pattern's first three placeholders take them in that order.
        return String.format(formatPattern, Integer.valueOf(stats.posX), Integer.valueOf(stats.posY), Integer.valueOf(stats.posZ));
    }

    @Override
    public Object call() {
        return formatStats();
    }

    private static final String formatPattern;

    static {
        formatPattern = decode("");
    }

    // XORs each character with a repeating five-value key
    private static String decode(String encoded) {
        char[] buffer = encoded.toCharArray();
        int index = 0;
        // an empty text has nothing to decode
        while (index < buffer.length) {
            // Index 4 falls to the default key 29, and index 5 starts the cycle over with 81.
            buffer[index] ^= switch (index % 5) {
                case 0 -> 81;
                case 1 -> 2;
                case 2 -> 77;
                case 3 -> 73;
                default -> 29;
            };
            index++;
        }
        // intern returns the shared pooled copy of the decoded text.
        return new String(buffer).intern();
    }
}
