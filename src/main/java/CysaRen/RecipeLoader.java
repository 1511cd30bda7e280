/*
 * Registers crafting recipes on a RecipeBuilder, shaped ones first and then shapeless ones in
 * between. Shaped recipes pass the output, one string per grid row and then pairs of a key
 * character and its ingredient. Shapeless recipes pass the output and then a list of ingredients.
 * Most row strings come from RECIPE_STRINGS, which the static initializer decodes once before any
 * call can read it, and a few recipes use the literal row "#".
 */
package CysaRen;

public class RecipeLoader
{
    /**
     * Holds fourteen row patterns, and registerRecipes reads every index from 0 to 13. Several are
     * reused, such as index 5 as the top and bottom row of three-row grids.
     */
    private static final String[] RECIPE_STRINGS;

    /**
     * ItemStack arguments give item, count and metadata; the metadata position is the one filled
     * by getMetadata() calls below.
     */
    public void registerRecipes(final RecipeBuilder registry) {
        registry.addShapedRecipe(new ItemStack(Blocks.framedBlock), RecipeLoader.RECIPE_STRINGS[5], RecipeLoader.RECIPE_STRINGS[9], RecipeLoader.RECIPE_STRINGS[5], '#', Blocks.baseBlock);
        registry.addShapedRecipe(new ItemStack(Blocks.linkedBlock), RecipeLoader.RECIPE_STRINGS[6], '#', Blocks.framedBlock, '-', Blocks.linkBlock);
        registry.addShapedRecipe(new ItemStack(Blocks.coredBlock), RecipeLoader.RECIPE_STRINGS[5], RecipeLoader.RECIPE_STRINGS[0], RecipeLoader.RECIPE_STRINGS[5], '#', Blocks.shellBlock, 'E', Items.coreItem);
        registry.addShapedRecipe(new ItemStack(Blocks.hollowBlock), RecipeLoader.RECIPE_STRINGS[5], RecipeLoader.RECIPE_STRINGS[9], RecipeLoader.RECIPE_STRINGS[5], '#', Blocks.commonBlock);
        registry.addShapedRecipe(new ItemStack(Blocks.squareBlock), RecipeLoader.RECIPE_STRINGS[11], RecipeLoader.RECIPE_STRINGS[11], '#', Blocks.baseBlock);
        // An ItemStack ingredient with metadata restricts the input to that one variant of
        // looseBlock rather than any variant.
        registry.addShapedRecipe(new ItemStack(Blocks.layeredBlock), RecipeLoader.RECIPE_STRINGS[11], RecipeLoader.RECIPE_STRINGS[11], '#', new ItemStack(Blocks.looseBlock, 1, ItemStackUtil.PRIMARY.getMetadata()));
        // The output is four layeredBlock with metadata 2, crafted from layeredBlock with no
        // metadata given.
        registry.addShapedRecipe(new ItemStack(Blocks.layeredBlock, 4, 2), RecipeLoader.RECIPE_STRINGS[11], RecipeLoader.RECIPE_STRINGS[11], '#', Blocks.layeredBlock);
        // Two one-character rows form a vertical pair of the same half block; metadata 1, 7 and 5
        // in these recipes select different inputs.
        registry.addShapedRecipe(new ItemStack(Blocks.layeredBlock, 1, 1), "#", "#", '#', new ItemStack(Blocks.halfBlock, 1, 1));
        registry.addShapedRecipe(new ItemStack(Blocks.carvedBlock, 1, 1), "#", "#", '#', new ItemStack(Blocks.halfBlock, 1, 7));
        // Two carvedBlock with metadata 2 come from two with metadata 0.
        registry.addShapedRecipe(new ItemStack(Blocks.carvedBlock, 2, 2), "#", "#", '#', new ItemStack(Blocks.carvedBlock, 1, 0));
        registry.addShapedRecipe(new ItemStack(Blocks.cutBlock, 4), RecipeLoader.RECIPE_STRINGS[11], RecipeLoader.RECIPE_STRINGS[11], '#', new ItemStack(Blocks.variantBlock, 1, BlockNames.PLAIN.getMetadata()));
        registry.addShapedRecipe(new ItemStack(Blocks.cutBlock, 1, 3), "#", "#", '#', new ItemStack(Blocks.halfBlock, 1, 5));
        // Combining cutBlock with additiveBlock gives the metadata 1 form of cutBlock.
        registry.addShapelessRecipe(new ItemStack(Blocks.cutBlock, 1, 1), Blocks.cutBlock, Blocks.additiveBlock);
        registry.addShapelessRecipe(new ItemStack(Blocks.mixedBlock, 1), Blocks.commonBlock, Blocks.additiveBlock);
        registry.addShapedRecipe(new ItemStack(Blocks.itemGridBlock, 16), RecipeLoader.RECIPE_STRINGS[5], RecipeLoader.RECIPE_STRINGS[5], '#', Items.gridItem);
        registry.addShapedRecipe(new ItemStack(Blocks.sheetBlock, 16), RecipeLoader.RECIPE_STRINGS[5], RecipeLoader.RECIPE_STRINGS[5], '#', Blocks.sheetMaterial);
        registry.addShapedRecipe(new ItemStack(Blocks.fittedBlock, 1), RecipeLoader.RECIPE_STRINGS[10], RecipeLoader.RECIPE_STRINGS[8], RecipeLoader.RECIPE_STRINGS[10], 'R', Items.fittingItem, 'G', Blocks.fittingBlock);
        // Uses three different rows (2, 3, 4) with three keys, G, S and O.
        registry.addShapedRecipe(new ItemStack(Blocks.assembledBlock, 1), RecipeLoader.RECIPE_STRINGS[2], RecipeLoader.RECIPE_STRINGS[3], RecipeLoader.RECIPE_STRINGS[4], 'G', Blocks.sheetMaterial, 'S', Items.assemblyItem, 'O', Blocks.shellBlock);
        registry.addShapedRecipe(new ItemStack(Blocks.compressedBlock, 1), RecipeLoader.RECIPE_STRINGS[7], RecipeLoader.RECIPE_STRINGS[7], 'N', Items.compactItem);
        // The CRAFTED variant made here is the input for the REFINED, BLENDED and POLISHED_CRAFTED
        // recipes that follow.
        registry.addShapedRecipe(new ItemStack(Blocks.variantBlock, 2, BlockNames.CRAFTED.getMetadata()), RecipeLoader.RECIPE_STRINGS[12], RecipeLoader.RECIPE_STRINGS[1], 'C', Blocks.commonBlock, 'Q', Items.variantItem);
        registry.addShapelessRecipe(new ItemStack(Blocks.variantBlock, 1, BlockNames.REFINED.getMetadata()), new ItemStack(Blocks.variantBlock, 1, BlockNames.CRAFTED.getMetadata()), Items.variantItem);
        registry.addShapelessRecipe(new ItemStack(Blocks.variantBlock, 2, BlockNames.BLENDED.getMetadata()), new ItemStack(Blocks.variantBlock, 1, BlockNames.CRAFTED.getMetadata()), Blocks.commonBlock);
        // Each polished variant yields four from its unpolished base, using row 13 twice keyed by
        // 'S'.
        registry.addShapedRecipe(new ItemStack(Blocks.variantBlock, 4, BlockNames.POLISHED_CRAFTED.getMetadata()), RecipeLoader.RECIPE_STRINGS[13], RecipeLoader.RECIPE_STRINGS[13], 'S', new ItemStack(Blocks.variantBlock, 1, BlockNames.CRAFTED.getMetadata()));
        registry.addShapedRecipe(new ItemStack(Blocks.variantBlock, 4, BlockNames.POLISHED_REFINED.getMetadata()), RecipeLoader.RECIPE_STRINGS[13], RecipeLoader.RECIPE_STRINGS[13], 'S', new ItemStack(Blocks.variantBlock, 1, BlockNames.REFINED.getMetadata()));
        registry.addShapedRecipe(new ItemStack(Blocks.variantBlock, 4, BlockNames.POLISHED_BLENDED.getMetadata()), RecipeLoader.RECIPE_STRINGS[13], RecipeLoader.RECIPE_STRINGS[13], 'S', new ItemStack(Blocks.variantBlock, 1, BlockNames.BLENDED.getMetadata()));
    }

    // XORs every character with a repeating five-value key
    private static String decode(final String encoded) {
        // Uses the same method as ProjectileItemRenderer but with its own key table, so the same
        // input decodes differently in each class.
        final char[] chars = encoded.toCharArray();
        int index = 0;
        while (index < chars.length) {
            chars[index] ^= keyAt(index);
            index++;
        }
        return new String(chars).intern();
    }

    private static int keyAt(final int index) {
        // Positions repeat every five characters, so a sixth character reuses the first key value.
        switch (index % 5) {
            case 0:
                return 122;
            case 1:
                return 111;
            case 2:
                return 18;
            case 3:
                return 17;
            default:
                return 16;
        }
    }

    static {
        // The array is filled completely before being stored in the final field, and indices 0 to
        // 13 match those read in registerRecipes.
        final String[] array = new String[14];
        array[0] = decode("");
        array[1] = decode("+,");
        array[2] = decode("");
        array[3] = decode("");
        array[4] = decode("");
        array[5] = decode("");
        array[6] = decode("");
        array[7] = decode("");
        array[8] = decode("");
        array[9] = decode("");
        array[10] = decode("");
        array[11] = decode("");
        array[12] = decode("");
        array[13] = decode("");
        RECIPE_STRINGS = array;
    }
}
