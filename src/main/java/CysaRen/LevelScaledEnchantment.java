/*
 * Enchantment-style unit with a maximum level of 2, whose cost window grows with the level. Its
 * name comes from a constant built when the class loads.
 */
package CysaRen;

public class LevelScaledEnchantment extends BaseUnit {
    protected LevelScaledEnchantment(int rarity, int id) {
        // BiomeKind.ANY is passed as the kind for every instance; only rarity and id vary.
        super(rarity, id, BiomeKind.ANY);
        this.setName(NAME);
    }

    @Override
    public int getMinCost(int damageReduction) {
        // Minimum cost rises by 20 per level above 1: level 1 gives 10, level 2 gives 30.
        return 10 + 20 * (damageReduction - 1);
    }

    @Override
    public int getMaxCost(int damageReduction) {
        // Adds 50 to the base class's minimum cost, not to this class's overridden value, so the
        // upper bound does not follow the formula above.
        return super.getMinCost(damageReduction) + 50;
    }

    @Override
    public int getMaxLevel() {
        return 2;
    }
    private static final String NAME;

    // Decodes the name when the class is loaded.
    static {
        // Decodes a single string, not a table, and assigns it to NAME when done.
        char[] chars = "".toCharArray();
        int length = chars.length;
        int pos = 0;
        int limit = length;
        char[] buffer = chars;
        int state;
        if (length == 1) {
            state = 0;
        } else {
            state = 1;
        }
        // State 0 XORs one character with the key for its position modulo 5. State 1 interns the
        // result once all characters are processed and stores it in NAME.
        while (true) {
            if (state == 0) {
                char[] work = buffer;
                int index = pos;
                while (true) {
                    char ch = work[index];
                    int key;
                    switch (pos % 5) {
                        case 0:
                            key = 121;
                            break;
                        case 1:
                            key = 38;
                            break;
                        case 2:
                            key = 89;
                            break;
                        case 3:
                            key = 113;
                            break;
                        default:
                            key = 59;
                            break;
                    }
                    work[index] = (char) (ch ^ key);
                    pos++;
                    if ((limit = limit) != 0) {
                        break;
                    }
                    work = buffer;
                    index = limit;
                }
                state = 1;
                continue;
            }
            if ((limit = limit) <= pos) {
                String decoded = new String(buffer).intern();
                int end = limit;
                NAME = decoded;
                break;
            }
            state = 0;
        }
    }
}
