/*
 * Defines a BaseUnit subtype of the default biome kind, named by a label built once in a static
 * initializer. Its minimum cost grows by 10 per value, its maximum cost is always 30 above the
 * minimum, and its maximum level is 3.
 */
package CysaRen;

public class SizedFeature extends BaseUnit {

    private static final String label;
    static {
        // Builds the label by XOR-ing each character with a key picked from five constants by its
        // position modulo 5, then interns the result.
        char ac[] = "".toCharArray();
        int i = ac.length;
        int j = 0;
        int k = i;
        char ac1[] = ac;
        // 0 while a character still has to be decoded, 1 otherwise
        int phase;
        // A single character starts in the decode phase. Any other length starts by checking
        // whether work remains.
        if (i == 1)
            phase = 0;
        else
            phase = 1;
        do {
            if (phase == 0) {
                char ac2[] = ac1;
                int l = j;
                do {
                    char c1 = ac2[l];
                    int j1 = 0;
                    // The key cycles with the running counter j, so positions 0, 5, 10 and so on
                    // share one key.
                    switch (j % 5) {
                        case 0:
                            j1 = 83;
                            break;

                        case 1:
                            j1 = 81;
                            break;

                        case 2:
                            j1 = 39;
                            break;

                        case 3:
                            j1 = 73;
                            break;

                        default:
                            j1 = 43;
                            break;
                    }
                    ac2[l] = (char) (c1 ^ j1);
                    j++;
                    // With a non-zero length, the inner loop handles one character per pass and
                    // returns to the outer check.
                    if (k != 0)
                        break;
                    ac2 = ac1;
                    l = k;
                } while (true);
                phase = 1;
                continue;
            }
            // Decoding stops once the counter j reaches the length k.
            if (k <= j)
                break;
            phase = 0;
        } while (true);
        label = (new String(ac1)).intern();
    }

    public SizedFeature(int width, int height) {
        super(width, height, BiomeKind.DEFAULT_KIND);
        setName(label);
    }

    @Override
    public int getMinCost(int value) {
        // For example, value 2 gives a minimum of 20 and a maximum of 50.
        return value * 10;
    }

    @Override
    public int getMaxCost(int value) {
        return 30 + getMinCost(value);
    }

    @Override
    public int getMaxLevel() {
        return 3;
    }

}
