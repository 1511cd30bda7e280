package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** The crafting table's recipes as the recipe book registers them. */
public class CraftingRecipesTest {

   private static CraftingInventory grid(ItemStack... cells) {
      CraftingInventory grid = new CraftingInventory(3, 3);
      for (int slot = 0; slot < cells.length; ++slot) {
         grid.setStack(slot, cells[slot]);
      }
      return grid;
   }

   @Test
   public void paperAndLeatherMakeABook() {
      ItemStack result = RecipeBuilder.getInstance().findRecipeOutput(grid(new ItemStack(Items.paper), new ItemStack(Items.leather), new ItemStack(Items.paper), null, new ItemStack(Items.paper)), null);
      assertSame(Items.book, result.getItem());
      assertEquals(1, result.getCount());
   }

   // the dyes number their colours the other way round from the wool: dye 1 gives wool 14, dye 15 the white wool 0
   @Test
   public void dyeingWhiteWoolGivesTheWoolOfTheDyesColour() {
      ItemStack red = RecipeBuilder.getInstance().findRecipeOutput(grid(new ItemStack(Items.dye, 1, 1), new ItemStack(Blocks.wool, 1, 0)), null);
      assertEquals(14, red.getMetadata());
      ItemStack white = RecipeBuilder.getInstance().findRecipeOutput(grid(new ItemStack(Blocks.wool, 1, 0), new ItemStack(Items.dye, 1, 15)), null);
      assertEquals(0, white.getMetadata());
   }

   @Test
   public void dyesFromFlowersAndTheirMixesAreNamedForTheColoursTheRecipesMake() {
      ItemStack fromRed = RecipeBuilder.getInstance().findRecipeOutput(grid(new ItemStack(Blocks.redFlower, 1, 0)), null);
      ItemStack pink = RecipeBuilder.getInstance().findRecipeOutput(grid(fromRed, new ItemStack(Items.dye, 1, 15)), null);
      assertEquals("dye.red", Items.dye.getUnlocalizedName(fromRed));
      assertEquals("dye.pink", Items.dye.getUnlocalizedName(pink));
   }
}
