/*
 * Gives a unit two levels and a cost band that rises with level. getMinCost is 5 plus 20 for each
 * level above the first, so level 2 costs at least 25. getMaxCost adds 50 to the superclass's
 * minimum cost, not to this class's formula. The resource name is built once, when the class
 * loads, by passing a literal through decode.
 */
package CysaRen;

public class LevelXpCurve extends BaseUnit {
    private static final String resourceName = decode("");

    protected LevelXpCurve(int id, int weight) {
        super(id, weight, BiomeKind.DEFAULT);
        this.setName(resourceName);
    }

    @Override
    public int getMaxLevel() {
        return 2;
    }

    @Override
    public int getMaxCost(int level) {
        // Calls super.getMinCost, so this class's override does not feed into the maximum.
        return super.getMinCost(level) + 50;
    }

    @Override
    public int getMinCost(int level) {
        return 5 + (level - 1) * 20;
    }

    // XOR-decodes a string with a five-value repeating key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int length = chars.length;

        for(int index = 0; index < length; ++index) {
            char current = chars[index];
            byte key;
            // The key cycles with the character index modulo 5, so index 7 uses the key for case
            // 2. XOR is its own inverse, so running the method on its output gives back the input.
            switch(index % 5) {
                case 0:
                    key = 117;
                    break;
                case 1:
                    key = 25;
                    break;
                case 2:
                    key = 100;
                    break;
                case 3:
                    key = 16;
                    break;
                default:
                    key = 81;
            }

            chars[index] = (char)(current ^ key);
        }

        // Interning returns the shared pooled instance for equal contents.
        return (new String(chars)).intern();
    }
}
