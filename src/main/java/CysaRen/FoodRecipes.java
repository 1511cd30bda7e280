package CysaRen;

public class FoodRecipes {
   private static final String[] shapeKeys;

   static {
      String[] keys = new String[2];
      char[] chars = "".toCharArray();
      decode(chars, 0, chars.length);
      keys[0] = new String(chars).intern();
      chars = "".toCharArray();
      decode(chars, 0, chars.length);
      keys[1] = new String(chars).intern();
      shapeKeys = keys;
   }

   public void registerRecipes(RecipeBuilder builder) {
      builder.addShapelessRecipe(new ItemStack(Items.mushroomStew), Blocks.brownMushroom, Blocks.redMushroom, Items.bowl);
      builder.addShapedRecipe(new ItemStack(Items.cookie, 8), FoodRecipes.shapeKeys[0], Character.valueOf('X'), new ItemStack(Items.dye, 1, 3), Character.valueOf('#'), Items.wheat);
      builder.addShapedRecipe(new ItemStack(Blocks.melonBlock), FoodRecipes.shapeKeys[1], FoodRecipes.shapeKeys[1], FoodRecipes.shapeKeys[1], Character.valueOf('M'), Items.melon);
      builder.addShapedRecipe(new ItemStack(Items.melonSeeds), "", Character.valueOf('M'), Items.melon);
      builder.addShapedRecipe(new ItemStack(Items.pumpkinSeeds, 4), "", Character.valueOf('M'), Blocks.pumpkin);
      builder.addShapelessRecipe(new ItemStack(Items.pumpkinPie), Blocks.pumpkin, Items.sugar, Items.egg);
      builder.addShapelessRecipe(new ItemStack(Items.fermentedSpiderEye), Items.spiderEye, Blocks.brownMushroom, Items.sugar);
      builder.addShapelessRecipe(new ItemStack(Items.blazePowder, 2), Items.blazeRod);
      builder.addShapelessRecipe(new ItemStack(Items.magmaCream), Items.blazePowder, Items.slimeBall);
   }

   // XOR-decodes the characters in place, starting at the given index.
   private static void decode(char[] chars, int index, int length) {
      if(index<length) {
         chars[index]= (char)(chars[index]^(index%5==0?45:index%5==1?24:index%5==2?82:index%5==3?115:115));
         index+=1;
         decode(chars,index,length);
      }

   }
}
