/*
 * Defines a standard-biome unit with a fixed label, a maximum level of 1 and a cost range that
 * ignores the argument passed in.
 */
package CysaRen;

public class WeightedUnit extends BaseUnit
{
    private static final String label;
    
    public WeightedUnit(final int n, final int n2) {
        super(n, n2, BiomeKind.STANDARD);
        this.setName(WeightedUnit.label);
    }
    
    @Override
    public int getMinCost(final int n) {
        return 1;
    }
    
    @Override
    public int getMaxCost(final int n) {
        // Builds on getMinCost, so the range here is 1 to 41; a subclass that overrides getMinCost
        // shifts both ends together.
        return this.getMinCost(n) + 40;
    }
    
    @Override
    public int getMaxLevel() {
        return 1;
    }
    
    /**
     * Uses the same position-keyed XOR as the other decoders in this package but with its own five
     * keys, and runs once to set the label.
     */
    private static String decode(final String encoded) {
        final char[] chars = encoded.toCharArray();
        int i = 0;
        while (i < chars.length) {
            final int key;
            switch (i % 5) {
                case 0:
                    key = 4;
                    break;
                case 1:
                    key = 62;
                    break;
                case 2:
                    key = 11;
                    break;
                case 3:
                    key = 92;
                    break;
                default:
                    key = 14;
                    break;
            }
            chars[i] = (char)(chars[i] ^ key);
            ++i;
        }
        return new String(chars).intern();
    }
    
    static {
        label = decode("");
    }
}
