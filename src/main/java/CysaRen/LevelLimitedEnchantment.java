/*
 * Defines a crafting recipe that takes a limitedItem surrounded by filler items and outputs one
 * copy of it marked with a boolean tag, but only while the map data looked up for that item
 * reports a level below 4. canEnchant first defers to the superclass check, then finds the first
 * limitedItem stack in the grid and reads its level. applyEnchant repeats the same scan and
 * dereferences the result, so it relies on canEnchant having passed first.
 */
package CysaRen;

public class LevelLimitedEnchantment extends Enchantment {

    private static final String enchantKey;

    public LevelLimitedEnchantment() {
        // The nine-entry pattern puts limitedItem at index 4, which is the middle cell of a 3-by-3
        // layout read row by row.
        super(3, 3, new ItemStack[]{new ItemStack(Items.filler),
                new ItemStack(Items.filler),
                new ItemStack(Items.filler),
                new ItemStack(Items.filler),
                new ItemStack(Items.limitedItem, 0, 32767),
                new ItemStack(Items.filler),
                new ItemStack(Items.filler),
                new ItemStack(Items.filler),
                new ItemStack(Items.filler)}, new ItemStack(Items.resultItem, 0, 0));
    }

    @Override
    public boolean canEnchant(CraftingInventory pCrafting, World world) {
        if (!super.canEnchant(pCrafting, world)) {
            return false;
        }
        ItemStack limitedItem = null;
        // The limitedItem == null condition ends the loop at the first match, so later matching
        // stacks are ignored.
        for (int i = 0; i < pCrafting.getSize() && limitedItem == null; ++i) {
            ItemStack iteminstance = pCrafting.getStack(i);
            if (iteminstance != null && iteminstance.getItem() == Items.limitedItem) {
                limitedItem = iteminstance;
            }
        }
        if (limitedItem != null) {
            // If no map data is found, the method falls through to false and the craft is refused.
            LevelInfo levelInfo = Items.map.getMapData(limitedItem, world);
            if (levelInfo != null) {
                // Levels 0 through 3 pass; a level of 4 or higher blocks the craft.
                return levelInfo.level < 4;
            }
        }
        return false;
    }

    @Override
    public ItemStack applyEnchant(CraftingInventory pCrafting) {
        ItemStack limitedItem = null;
        for (int i = 0; i < pCrafting.getSize() && limitedItem == null; ++i) {
            ItemStack iteminstance = pCrafting.getStack(i);
            if (iteminstance != null && iteminstance.getItem() == Items.limitedItem) {
                limitedItem = iteminstance;
            }
        }
        ItemStack stack = limitedItem.copy();
        // The count is forced to 1, so a source stack of 5 still yields a single result item.
        stack.count = 1;
        if (stack.getTag() == null) {
            // A fresh compound is needed here because putBoolean below writes into whatever getTag
            // returns.
            stack.setTag(new NbtCompound());
        }
        stack.getTag().putBoolean(enchantKey, true);

        return stack;
    }

    static {
        // Unmask the tag key (XOR with a repeating 5-value key).
        String string = "";
        char[] chars = string.toCharArray();
        for (int j = 0, len = chars.length; j < len; ++j) {
            // The mask cycles with the position modulo 5 (0→37, 1→100, 2→79, 3→88, 4→3); for
            // example, position 7 has 7 % 5 = 2 and is XORed with 79.
            chars[j] = (char) (chars[j] ^ ((j % 5 != 0) ? ((j % 5 != 1) ? ((j % 5 != 2) ? ((j % 5 != 3) ? 3 : 88) : 79) : 100) : 37));
        }
        enchantKey = (new String(chars)).intern();
    }
}
