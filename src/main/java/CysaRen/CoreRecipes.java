package CysaRen;

/** The storage blocks: nine ingots make a block, and a block gives its nine ingots back. */
public class CoreRecipes
{
    private final Object[][] pairs = new Object[][] {{Blocks.goldBlock, new ItemStack(Items.goldIngot, 9)}, {Blocks.ironBlock, new ItemStack(Items.ironIngot, 9)}};

    public void registerRecipes(RecipeBuilder builder)
    {
        for (int index = 0; index < this.pairs.length; ++index)
        {
            BlockState block = (BlockState) this.pairs[index][0];
            ItemStack ingots = (ItemStack) this.pairs[index][1];
            builder.addShapedRecipe(new ItemStack(block), "###", "###", "###", '#', ingots);
            builder.addShapedRecipe(ingots, "#", '#', block);
        }
    }
}
