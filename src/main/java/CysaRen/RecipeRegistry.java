/*
 * Registers shaped recipes from two tables. In recipeIngredients, row 0 holds one head ingredient
 * per column, and each later row holds the result for that column, paired with the pattern one
 * index lower. In every such recipe '#' maps to Items.HASH_SYMBOL_ITEM and 'X' to the column's
 * head item. A final recipe makes Items.RESULT from two symbol strings, with '#' mapped to
 * Items.SLOT_0_2.
 */
package CysaRen;

public class RecipeRegistry {

    /**
     * Needs one pattern for each ingredient row after the first: four patterns for five rows. This
     * instance initializer reads recipeSymbols, which the static block fills before any instance
     * exists.
     */
    private String[][] recipePatterns = {
            {recipeSymbols[5], recipeSymbols[3], recipeSymbols[3]},
            {"", "#", "#"},
            {recipeSymbols[2], recipeSymbols[4], recipeSymbols[0]},
            {recipeSymbols[2], recipeSymbols[0], recipeSymbols[0]}
    };
    private Object[][] recipeIngredients = {
            {Blocks.SLOT_0_0, Blocks.SLOT_0_1, Items.SLOT_0_2, Items.DIAMOND, Items.SLOT_0_4},
            {Items.SLOT_1_0, Items.SLOT_1_1, Items.SLOT_1_2, Items.SLOT_1_3, Items.SLOT_1_4},
            {Items.SLOT_2_0, Items.SLOT_2_1, Items.SLOT_2_2, Items.SLOT_2_3, Items.SLOT_2_4},
            {Items.SLOT_3_0, Items.SLOT_3_1, Items.SLOT_3_2, Items.SLOT_3_3, Items.SLOT_3_4},
            {Items.SLOT_4_0, Items.SLOT_4_1, Items.SLOT_4_2, Items.SLOT_4_3, Items.SLOT_4_4}
    };
    private static final String[] recipeSymbols;

    public void registerRecipes(RecipeBuilder d) {
        // Makes 5 × 4 = 20 recipes. For example, col 1 and row 0 give result Items.SLOT_1_1 with
        // pattern 0 and Blocks.SLOT_0_1 as 'X'. A non-ItemType result entry fails the cast with
        // ClassCastException.
        for (int col = 0; col < recipeIngredients[0].length; col++) {
            Object headItem = recipeIngredients[0][col];

            for (int row = 0; row < recipeIngredients.length - 1; row++) {
                Object currentItem = recipeIngredients[row + 1][col];
                d.addShapedRecipe(
                        new ItemStack((ItemType) currentItem),
                        recipePatterns[row],
                        '#', Items.HASH_SYMBOL_ITEM,
                        'X', headItem
                );
            }
        }

        d.addShapedRecipe(
                new ItemStack(Items.RESULT),
                recipeSymbols[0],
                recipeSymbols[1],
                '#', Items.SLOT_0_2
        );
    }

    static {
        // Six symbols, indexed 0 to 5 by the patterns and by the final recipe.
        String[] strings = new String[6];
        strings[0] = decode("");
        strings[1] = decode("");
        strings[2] = decode("");
        strings[3] = decode("");
        strings[4] = decode("");
        strings[5] = decode("");
        recipeSymbols = strings;
    }

    /** Removes the XOR masking from a string constant. */
    private static String decode(String masked) {
        char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The key depends on i % 5, so the same five keys repeat across the string.
            switch (i % 5) {
                case 0: key = 62; break;
                case 1: key = 4; break;
                case 2: key = 41; break;
                case 3: key = 26; break;
                default: key = 125; break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}
