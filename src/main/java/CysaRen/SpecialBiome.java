/*
 * Defines a special-kind unit with a fixed minimum cost and a maximum level of 1. It cannot be
 * combined with FORTUNE, and it always accepts one specific item, falling back to the parent's
 * check for all others. Its name comes from a decoded static string.
 */
package CysaRen;

public class SpecialBiome extends BaseUnit {
    protected SpecialBiome(int id, int colour) {
        super(id, colour, BiomeKind.SPECIAL);
        this.setName(displayName);
    }

    @Override
    public int getMinCost(int height) {
        return 15;
    }

    @Override
    public int getMaxCost(int height) {
        // Adds 50 to the parent's minimum cost, not to the fixed 15 returned above.
        return super.getMinCost(height) + 50;
    }

    @Override
    public int getMaxLevel() {
        return 1;
    }

    @Override
    public boolean canApplyTogether(BaseUnit balance) {
        try {
            if (!super.canApplyTogether(balance)) {
                return false;
            }

            // Runs only after the parent allows the pair, and then rejects FORTUNE by comparing
            // ids.
            return balance.id != BaseUnit.FORTUNE.id;
        } catch (GameException e) {
            throw e;
        }
    }

    @Override
    public boolean canApply(ItemStack stack) {
        try {
            // The special item is accepted without consulting the parent's rules.
            if (stack.getItem() == Items.specialItem) {
                return true;
            }
        } catch (GameException e) {
            throw e;
        }

        return super.canApply(stack);
    }

    private static final String displayName;

    static {
        displayName = decode("");
    }

    // XOR-decodes a string with a rotating five-value key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int i = 0;
        // XORs each character with the key chosen by its position modulo 5; empty input returns an
        // empty interned string.
        while (i < chars.length) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 89;
                    break;
                case 1:
                    key = 122;
                    break;
                case 2:
                    key = 93;
                    break;
                case 3:
                    key = 85;
                    break;
                default:
                    key = 14;
            }

            chars[i] = (char) (chars[i] ^ key);
            ++i;
        }

        return (new String(chars)).intern();
    }
}
