/*
 * Defines a utility-category block whose two display states are loaded from settings under the
 * block's key prefix. The secondary state serves both vertical facings. Random counts run from 3
 * to 7, and the size adds a condition-driven bonus capped at 9. Secondary stays null until
 * loadSettings runs.
 */
package CysaRen;

import java.util.Random;

public class RandomRangeConfig extends BlockState {

    protected RandomRangeConfig() {
        super(RenderStateBuilder.layerStateB);
        this.setCategory(Category.utilityCategory);
    }

    @Override
    public ScreenMetrics getStateFor(Facing fac, int meta) {
        // Both vertical facings share the secondary state; every other facing gets blockIcon, and
        // meta plays no part.
        if ((fac == Facing.firstVertical) || (fac == Facing.secondVertical)) {
            return secondary;
        }

        return this.blockIcon;
    }

    @Override
    public ItemType createFeature(int condition, Random rand, int hardness) {
        // The same item comes back whatever the condition, random source or hardness.
        return Items.defaultItem;
    }

    @Override
    public int randomCount(Random rand) {
        // nextInt(5) yields 0 to 4, so the count is 3 to 7.
        return 3 + rand.nextInt(5);
    }

    @Override
    public int randomSize(int condition, Random rand) {
        // With condition 2 the sum is 3 to 7 plus 0 to 2, so 3 to 9, and higher conditions hit the
        // cap. A condition below 0 makes nextInt's bound 0 or less, which throws.
        int present = this.randomCount(rand) + rand.nextInt(1 + condition);
        return present > 9 ? 9 : present;
    }

    @Override
    public void loadSettings(Lookup cfg) {
        // Each key from the table is appended to the block's prefix to form the lookup name.
        this.blockIcon = cfg.load(getKeyPrefix() + keys[0]);
        this.secondary = cfg.load(getKeyPrefix() + keys[1]);
    }

    @Override
    public int getLevelCap() {
        return 43;
    }

    private ScreenMetrics secondary;
    private static final String[] keys;

    // decodes the obfuscated string table
    static {
        String[] encoded = {"", ""};
        String[] decoded = new String[encoded.length];
        for (int k = 0; k < encoded.length; k++) {
            char[] chars = encoded[k].toCharArray();
            int n = 0;
            while (n < chars.length) {
                chars[n] = (char) (chars[n] ^ (n % 5 == 0 ? 'c' :
                        n % 5 == 1 ? ':' :
                                n % 5 == 2 ? '^' :
                                        n % 5 == 3 ? '\006' : '\036'));
                n++;
            }
            decoded[k] = new String(chars).intern();
        }
        keys = decoded;
    }
}
