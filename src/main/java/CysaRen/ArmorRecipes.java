package CysaRen;

public class ArmorRecipes {
    private String[][] recipeLayout = {new String[]{decodedStrings[0], decodedStrings[1]}, new String[]{decodedStrings[1], decodedStrings[0], decodedStrings[0]}, new String[]{decodedStrings[0], decodedStrings[1], decodedStrings[1]}, new String[]{decodedStrings[1], decodedStrings[1]}};
    private Object[][] recipeItems = {new Object[]{Items.ingredient_0_0, Blocks.ingredient_0_1, Items.ingredient_0_2, Items.ingredient_0_3, Items.ingredient_0_4}, new Object[]{Items.ingredient_1_0, Items.ingredient_1_1, Items.ingredient_1_2, Items.ingredient_1_3, Items.ingredient_1_4}, new Object[]{Items.ingredient_2_0, Items.ingredient_2_1, Items.ingredient_2_2, Items.ingredient_2_3, Items.ingredient_2_4}, new Object[]{Items.ingredient_3_0, Items.ingredient_3_1, Items.ingredient_3_2, Items.ingredient_3_3, Items.ingredient_3_4}, new Object[]{Items.ingredient_4_0, Items.ingredient_4_1, Items.ingredient_4_2, Items.ingredient_4_3, Items.ingredient_4_4}};

    private static final String[] decodedStrings;

    public void registerRecipes(RecipeBuilder builder) {
        for (int targetBlockIndex = 0; targetBlockIndex < this.recipeItems[0].length; targetBlockIndex++) {
            Object targetBlock = this.recipeItems[0][targetBlockIndex];
            for (int recipeIndex = 0; recipeIndex < this.recipeItems.length - 1; recipeIndex++) {
                ItemType resultItem = (ItemType) this.recipeItems[recipeIndex + 1][targetBlockIndex];
                builder.addShapedRecipe(new ItemStack(resultItem), this.recipeLayout[recipeIndex], Character.valueOf('X'), targetBlock);
            }
        }
    }

    static {
        // Decodes the XOR-encoded pattern strings.
        String[] decoded = new String[2];
        String[] encoded = {"", ""};
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            int position = 0;
            while (position < chars.length) {
                int key;
                switch (position % 5) {
                    case 0:
                        key = 84;
                        break;
                    case 1:
                        key = 23;
                        break;
                    case 2:
                        key = 87;
                        break;
                    case 3:
                        key = 19;
                        break;
                    default:
                        key = 20;
                        break;
                }
                chars[position] = (char) (chars[position] ^ key);
                position++;
            }
            decoded[index] = new String(chars).intern();
        }
        decodedStrings = decoded;
    }
}
