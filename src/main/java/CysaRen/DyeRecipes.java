package CysaRen;

public class DyeRecipes
{
    public void registerRecipes(RecipeBuilder recipes)
    {
        for (int i = 0; i < 16; ++i)
        {
            recipes.addShapelessRecipe(new ItemStack(Blocks.wool, 1, BlockColumnProvider.invertIndex(i)), new ItemStack(Items.dye, 1, i), new ItemStack(ItemType.fromBlock(Blocks.wool), 1, 0));
            recipes.addShapedRecipe(new ItemStack(Blocks.stainedHardenedClay, 8, BlockColumnProvider.invertIndex(i)), KEYS[2], KEYS[0], KEYS[2], Character.valueOf('#'), new ItemStack(Blocks.hardenedClay), Character.valueOf('X'), new ItemStack(Items.dye, 1, i));
            recipes.addShapedRecipe(new ItemStack(Blocks.stainedGlass, 8, BlockColumnProvider.invertIndex(i)), KEYS[2], KEYS[0], KEYS[2], Character.valueOf('#'), new ItemStack(Blocks.glass), Character.valueOf('X'), new ItemStack(Items.dye, 1, i));
            recipes.addShapedRecipe(new ItemStack(Blocks.stainedGlassPane, 16, i), KEYS[2], KEYS[2], Character.valueOf('#'), new ItemStack(Blocks.stainedGlass, 1, i));
        }

        recipes.addShapelessRecipe(new ItemStack(Items.dye, 1, 11), new ItemStack(Blocks.yellowFlower, 1, 0));
        recipes.addShapelessRecipe(new ItemStack(Items.dye, 1, 1), new ItemStack(Blocks.redFlower, 1, 0));
        recipes.addShapelessRecipe(new ItemStack(Items.dye, 3, 15), Items.bone);
        recipes.addShapelessRecipe(new ItemStack(Items.dye, 2, 9), new ItemStack(Items.dye, 1, 1), new ItemStack(Items.dye, 1, 15));
        recipes.addShapelessRecipe(new ItemStack(Items.dye, 2, 14), new ItemStack(Items.dye, 1, 1), new ItemStack(Items.dye, 1, 11));
        recipes.addShapelessRecipe(new ItemStack(Items.dye, 2, 10), new ItemStack(Items.dye, 1, 2), new ItemStack(Items.dye, 1, 15));
        recipes.addShapelessRecipe(new ItemStack(Items.dye, 2, 8), new ItemStack(Items.dye, 1, 0), new ItemStack(Items.dye, 1, 15));
        recipes.addShapelessRecipe(new ItemStack(Items.dye, 2, 7), new ItemStack(Items.dye, 1, 8), new ItemStack(Items.dye, 1, 15));
        recipes.addShapelessRecipe(new ItemStack(Items.dye, 3, 7), new ItemStack(Items.dye, 1, 0), new ItemStack(Items.dye, 1, 15), new ItemStack(Items.dye, 1, 15));
        recipes.addShapelessRecipe(new ItemStack(Items.dye, 2, 12), new ItemStack(Items.dye, 1, 4), new ItemStack(Items.dye, 1, 15));
        recipes.addShapelessRecipe(new ItemStack(Items.dye, 2, 6), new ItemStack(Items.dye, 1, 4), new ItemStack(Items.dye, 1, 2));
        recipes.addShapelessRecipe(new ItemStack(Items.dye, 2, 5), new ItemStack(Items.dye, 1, 4), new ItemStack(Items.dye, 1, 1));
        recipes.addShapelessRecipe(new ItemStack(Items.dye, 2, 13), new ItemStack(Items.dye, 1, 5), new ItemStack(Items.dye, 1, 9));
        recipes.addShapelessRecipe(new ItemStack(Items.dye, 3, 13), new ItemStack(Items.dye, 1, 4), new ItemStack(Items.dye, 1, 1), new ItemStack(Items.dye, 1, 9));
        recipes.addShapelessRecipe(new ItemStack(Items.dye, 4, 13), new ItemStack(Items.dye, 1, 4), new ItemStack(Items.dye, 1, 1), new ItemStack(Items.dye, 1, 1), new ItemStack(Items.dye, 1, 15));

        recipes.addShapelessRecipe(new ItemStack(Items.dye, 1, 12), new ItemStack(Blocks.redFlower, 1, 1));
        recipes.addShapelessRecipe(new ItemStack(Items.dye, 1, 13), new ItemStack(Blocks.redFlower, 1, 2));
        recipes.addShapelessRecipe(new ItemStack(Items.dye, 1, 7), new ItemStack(Blocks.redFlower, 1, 3));
        recipes.addShapelessRecipe(new ItemStack(Items.dye, 1, 1), new ItemStack(Blocks.redFlower, 1, 4));
        recipes.addShapelessRecipe(new ItemStack(Items.dye, 1, 14), new ItemStack(Blocks.redFlower, 1, 5));
        recipes.addShapelessRecipe(new ItemStack(Items.dye, 1, 7), new ItemStack(Blocks.redFlower, 1, 6));
        recipes.addShapelessRecipe(new ItemStack(Items.dye, 1, 9), new ItemStack(Blocks.redFlower, 1, 7));
        recipes.addShapelessRecipe(new ItemStack(Items.dye, 1, 7), new ItemStack(Blocks.redFlower, 1, 8));
        recipes.addShapelessRecipe(new ItemStack(Items.dye, 2, 11), new ItemStack(Blocks.doublePlant, 1, 0));
        recipes.addShapelessRecipe(new ItemStack(Items.dye, 2, 13), new ItemStack(Blocks.doublePlant, 1, 1));
        recipes.addShapelessRecipe(new ItemStack(Items.dye, 2, 1), new ItemStack(Blocks.doublePlant, 1, 4));
        recipes.addShapelessRecipe(new ItemStack(Items.dye, 2, 9), new ItemStack(Blocks.doublePlant, 1, 5));

        for (int k = 0; k < 16; ++k)
        {
            recipes.addShapedRecipe(new ItemStack(Blocks.carpet, 3, k), KEYS[1], Character.valueOf('#'), new ItemStack(Blocks.wool, 1, k));
        } 
    }

    private static final String[] KEYS;

    static 
    {
        String[] keys = new String[3];
        keys[0] = decode("");
        keys[1] = decode("");
        keys[2] = decode("");
        KEYS = keys;
    }

    // Strings are stored XOR-ed with a repeating five-value key.
    private static String decode(String s)
    {
        char[] chars = s.toCharArray();

        for (int i = 0; i < chars.length; ++i)
        {
            int key;

            switch (i % 5)
            {
                case 0: key = 66;
                    break;
                case 1: key = 68;
                    break;
                case 2: key = 52;
                    break;
                case 3: key = 121;
                    break;
                default: key = 41;
            }

            chars[i] = (char)(chars[i] ^ key);
        }

        return new String(chars).intern();
    }
}
