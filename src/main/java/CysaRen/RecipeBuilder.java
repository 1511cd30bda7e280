/*
 * Builds one shared table of crafting entries at class load and answers lookups against it. The
 * static initializer fills the string table and then runs the private constructor. The constructor
 * hands itself to seven registrar objects, adds its own shaped and shapeless entries through
 * addShapedRecipe and addShapelessRecipe, and then sorts the list with PriorityComparator.
 * findRecipeOutput and findRemainingItems walk that sorted list and use the first entry whose
 * canConnect accepts the crafting inventory and world. All entries live in the one recipes list,
 * which getRecipes hands out directly.
 */
package CysaRen;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class RecipeBuilder {
   /**
    * Pattern rows and message text are indexed by position, such as strings[35]. The static block
    * assigns this before INSTANCE is built because the constructor reads it on almost every line.
    */
   private static final String[] strings;
   /**
    * The single builder, created at the end of the static block. Until the constructor returns it
    * is still null, so a registrar that calls getInstance() while the constructor is running gets
    * null instead of the builder it was handed.
    */
   private static final RecipeBuilder INSTANCE;
   /**
    * Raw list holding every entry in registration order until the final sort. Both lookup methods
    * cast each element to ChunkSource, so anything added here, including by the registrars, must
    * be a ChunkSource or the lookup throws ClassCastException.
    */
   private final List recipes = Lists.newArrayList();

   /**
    * Returns the instance built during class initialization; no lazy creation or locking happens
    * here.
    */
   public static RecipeBuilder getInstance() {
      return INSTANCE;
   }

   /**
    * Order matters: the registrars add their entries first, then the entries below are appended,
    * and only after all of them does the sort at the end run. An entry added after construction,
    * for example through getRecipes(), is not re-sorted.
    */
   private RecipeBuilder() {
      (new RecipeRegistry()).registerRecipes(this);
      (new CraftingRecipes()).registerRecipes(this);
      (new CoreRecipes()).registerRecipes(this);
      (new FoodRecipes()).registerRecipes(this);
      (new RecipeLoader()).registerRecipes(this);
      (new ArmorRecipes()).registerRecipes(this);
      (new DyeRecipes()).registerRecipes(this);
      // the special recipes of fireworks, written-book and map copies, dyed armour and tipped arrows wait for those items,
      // which the item registry does not have yet
      // this.recipes.add(new FireworkRecipeMatcher());
      // this.recipes.add(new BookRecipeMatcher());
      // this.recipes.add(new MapRecipeMatcher());
      this.recipes.add(new LevelLimitedEnchantment());
      // this.recipes.add(new ArmorDyeMatcher());
      // this.recipes.add(new TippedArrowMatcher());
      this.addShapedRecipe(new ItemStack(Items.paper, 3), strings[35], '#', Items.reeds);
      // Shapeless inputs may mix plain item types and stacks; each is turned into its own
      // ItemStack by addShapelessRecipe.
      this.addShapelessRecipe(new ItemStack(Items.book, 1), Items.paper, Items.paper, Items.paper, Items.leather);
      // The dye is given as an explicit ItemStack with third argument 0, so that stack is copied
      // as given instead of being built by the ItemType branch.
      this.addShapelessRecipe(new ItemStack(Items.writableBook, 1), Items.book, new ItemStack(Items.dye, 1, 0), Items.feather);
      this.addShapedRecipe(new ItemStack(Blocks.oakFence, 2), strings[35], strings[35], '#', Items.stick);
      this.addShapedRecipe(new ItemStack(Blocks.cobblestoneWall, 6, 0), strings[35], strings[35], '#', Blocks.cobblestone);
      // Differs from the entry above only in the ingredient and in the result's third argument, 1
      // versus 0, so the two entries yield distinct stacks from the same pattern and key.
      this.addShapedRecipe(new ItemStack(Blocks.cobblestoneWall, 6, 1), strings[35], strings[35], '#', Blocks.mossyCobblestone);
      this.addShapedRecipe(new ItemStack(Blocks.netherBrickFence, 6), strings[35], strings[35], '#', Blocks.netherBrick);
      this.addShapedRecipe(new ItemStack(Blocks.oakFenceGate, 1), strings[12], strings[12], '#', Items.stick, 'W', Blocks.planks);
      this.addShapedRecipe(new ItemStack(Blocks.jukebox, 1), strings[35], strings[25], strings[35], '#', Blocks.planks, 'X', Items.diamond);
      this.addShapedRecipe(new ItemStack(Items.lead, 2), strings[6], strings[23], strings[26], '~', Items.string, 'O', Items.slimeBall);
      this.addShapedRecipe(new ItemStack(Blocks.noteblock, 1), strings[35], strings[25], strings[35], '#', Blocks.planks, 'X', Items.redstone);
      this.addShapedRecipe(new ItemStack(Blocks.bookshelf, 1), strings[35], strings[18], strings[35], '#', Blocks.planks, 'X', Items.book);
      this.addShapedRecipe(new ItemStack(Blocks.snow, 1), strings[22], strings[22], '#', Items.snowball);
      this.addShapedRecipe(new ItemStack(Blocks.snowLayer, 6), strings[35], '#', Blocks.snow);
      this.addShapedRecipe(new ItemStack(Blocks.clay, 1), strings[22], strings[22], '#', Items.clayBall);
      this.addShapedRecipe(new ItemStack(Blocks.brickBlock, 1), strings[22], strings[22], '#', Items.brick);
      this.addShapedRecipe(new ItemStack(Blocks.glowstone, 1), strings[22], strings[22], '#', Items.glowstoneDust);
      this.addShapedRecipe(new ItemStack(Blocks.quartzBlock, 1), strings[22], strings[22], '#', Items.quartz);
      this.addShapedRecipe(new ItemStack(Blocks.wool, 1), strings[22], strings[22], '#', Items.string);
      this.addShapedRecipe(new ItemStack(Blocks.tnt, 1), strings[27], strings[25], strings[27], 'X', Items.gunpowder, '#', Blocks.sand);
      this.addShapedRecipe(new ItemStack(Blocks.stoneSlab, 6, 3), strings[35], '#', Blocks.cobblestone);
      this.addShapedRecipe(new ItemStack(Blocks.stoneSlab, 6, 0), strings[35], '#', Blocks.stone);
      this.addShapedRecipe(new ItemStack(Blocks.stoneSlab, 6, 1), strings[35], '#', Blocks.sandstone);
      this.addShapedRecipe(new ItemStack(Blocks.stoneSlab, 6, 4), strings[35], '#', Blocks.brickBlock);
      this.addShapedRecipe(new ItemStack(Blocks.stoneSlab, 6, 5), strings[35], '#', Blocks.stonebrick);
      this.addShapedRecipe(new ItemStack(Blocks.stoneSlab, 6, 6), strings[35], '#', Blocks.netherBrick);
      this.addShapedRecipe(new ItemStack(Blocks.stoneSlab, 6, 7), strings[35], '#', Blocks.quartzBlock);
      // Planks are passed as ItemStacks with a fixed third argument, so each slab entry is tied to
      // one plank value; for example the value 2 here yields a slab stack with the same value 2.
      this.addShapedRecipe(new ItemStack(Blocks.woodenSlab, 6, 0), strings[35], '#', new ItemStack(Blocks.planks, 1, 0));
      this.addShapedRecipe(new ItemStack(Blocks.woodenSlab, 6, 2), strings[35], '#', new ItemStack(Blocks.planks, 1, 2));
      this.addShapedRecipe(new ItemStack(Blocks.woodenSlab, 6, 1), strings[35], '#', new ItemStack(Blocks.planks, 1, 1));
      this.addShapedRecipe(new ItemStack(Blocks.woodenSlab, 6, 3), strings[35], '#', new ItemStack(Blocks.planks, 1, 3));
      this.addShapedRecipe(new ItemStack(Blocks.woodenSlab, 6, 4), strings[35], '#', new ItemStack(Blocks.planks, 1, 4));
      this.addShapedRecipe(new ItemStack(Blocks.woodenSlab, 6, 5), strings[35], '#', new ItemStack(Blocks.planks, 1, 5));
      this.addShapedRecipe(new ItemStack(Blocks.ladder, 3), strings[33], strings[35], strings[33], '#', Items.stick);
      this.addShapedRecipe(new ItemStack(Items.oakDoor, 3), strings[22], strings[22], strings[22], '#', Blocks.planks);
      this.addShapedRecipe(new ItemStack(Blocks.trapdoor, 2), strings[35], strings[35], '#', Blocks.planks);
      this.addShapedRecipe(new ItemStack(Items.ironDoor, 3), strings[22], strings[22], strings[22], '#', Items.ironIngot);
      this.addShapedRecipe(new ItemStack(Blocks.ironTrapdoor, 1), strings[22], strings[22], '#', Items.ironIngot);
      this.addShapedRecipe(new ItemStack(Items.sign, 3), strings[35], strings[35], strings[37], '#', Blocks.planks, 'X', Items.stick);
      this.addShapedRecipe(new ItemStack(Items.cake, 1), strings[8], strings[7], strings[32], 'A', Items.milkBucket, 'B', Items.sugar, 'C', Items.wheat, 'E', Items.egg);
      this.addShapedRecipe(new ItemStack(Items.sugar, 1), "", '#', Items.reeds);
      this.addShapedRecipe(new ItemStack(Blocks.planks, 4, 0), "", '#', new ItemStack(Blocks.log, 1, 0));
      this.addShapedRecipe(new ItemStack(Blocks.planks, 4, 1), "", '#', new ItemStack(Blocks.log, 1, 1));
      this.addShapedRecipe(new ItemStack(Blocks.planks, 4, 2), "", '#', new ItemStack(Blocks.log, 1, 2));
      this.addShapedRecipe(new ItemStack(Blocks.planks, 4, 3), "", '#', new ItemStack(Blocks.log, 1, 3));
      this.addShapedRecipe(new ItemStack(Blocks.planks, 4, 4), "", '#', new ItemStack(Blocks.log2, 1, 0));
      this.addShapedRecipe(new ItemStack(Blocks.planks, 4, 5), "", '#', new ItemStack(Blocks.log2, 1, 1));
      this.addShapedRecipe(new ItemStack(Items.stick, 4), "", "", '#', Blocks.planks);
      // The two torch entries share one pattern and differ only in the coal ingredient: the plain
      // item type here and a stack with third argument 1 in the next entry.
      this.addShapedRecipe(new ItemStack(Blocks.torch, 4), "", "", 'X', Items.coal, '#', Items.stick);
      this.addShapedRecipe(new ItemStack(Blocks.torch, 4), "", "", 'X', new ItemStack(Items.coal, 1, 1), '#', Items.stick);
      this.addShapedRecipe(new ItemStack(Items.bowl, 4), strings[33], strings[3], '#', Blocks.planks);
      this.addShapedRecipe(new ItemStack(Items.glassBottle, 3), strings[33], strings[3], '#', Blocks.glass);
      this.addShapedRecipe(new ItemStack(Blocks.rail, 16), strings[24], strings[27], strings[24], 'X', Items.ironIngot, '#', Items.stick);
      this.addShapedRecipe(new ItemStack(Blocks.goldenRail, 6), strings[24], strings[27], strings[20], 'X', Items.goldIngot, 'R', Items.redstone, '#', Items.stick);
      this.addShapedRecipe(new ItemStack(Blocks.activatorRail, 6), strings[36], strings[27], strings[36], 'X', Items.ironIngot, '#', Blocks.redstoneTorch, 'S', Items.stick);
      this.addShapedRecipe(new ItemStack(Blocks.detectorRail, 6), strings[24], strings[27], strings[20], 'X', Items.ironIngot, 'R', Items.redstone, '#', Blocks.stonePressurePlate);
      this.addShapedRecipe(new ItemStack(Items.minecart, 1), strings[33], strings[35], '#', Items.ironIngot);
      this.addShapedRecipe(new ItemStack(Items.cauldron, 1), strings[33], strings[33], strings[35], '#', Items.ironIngot);
      this.addShapedRecipe(new ItemStack(Items.brewingStand, 1), strings[16], strings[35], '#', Blocks.cobblestone, 'B', Items.blazeRod);
      this.addShapedRecipe(new ItemStack(Blocks.litPumpkin, 1), "", "", 'A', Blocks.pumpkin, 'B', Blocks.torch);
      this.addShapedRecipe(new ItemStack(Items.chestMinecart, 1), "", "", 'A', Blocks.chest, 'B', Items.minecart);
      this.addShapedRecipe(new ItemStack(Items.furnaceMinecart, 1), "", "", 'A', Blocks.furnace, 'B', Items.minecart);
      this.addShapedRecipe(new ItemStack(Items.tntMinecart, 1), "", "", 'A', Blocks.tnt, 'B', Items.minecart);
      this.addShapedRecipe(new ItemStack(Items.hopperMinecart, 1), "", "", 'A', Blocks.hopper, 'B', Items.minecart);
      this.addShapedRecipe(new ItemStack(Items.boat, 1), strings[33], strings[35], '#', Blocks.planks);
      this.addShapedRecipe(new ItemStack(Items.bucket, 1), strings[33], strings[3], '#', Items.ironIngot);
      this.addShapedRecipe(new ItemStack(Items.flowerPot, 1), strings[33], strings[3], '#', Items.brick);
      this.addShapelessRecipe(new ItemStack(Items.flintAndSteel, 1), new ItemStack(Items.ironIngot, 1), new ItemStack(Items.flint, 1));
      this.addShapedRecipe(new ItemStack(Items.bread, 1), strings[35], '#', Items.wheat);
      this.addShapedRecipe(new ItemStack(Blocks.oakStairs, 4), strings[31], strings[2], strings[35], '#', new ItemStack(Blocks.planks, 1, 0));
      this.addShapedRecipe(new ItemStack(Blocks.birchStairs, 4), strings[31], strings[2], strings[35], '#', new ItemStack(Blocks.planks, 1, 2));
      this.addShapedRecipe(new ItemStack(Blocks.spruceStairs, 4), strings[31], strings[2], strings[35], '#', new ItemStack(Blocks.planks, 1, 1));
      this.addShapedRecipe(new ItemStack(Blocks.jungleStairs, 4), strings[31], strings[2], strings[35], '#', new ItemStack(Blocks.planks, 1, 3));
      this.addShapedRecipe(new ItemStack(Blocks.acaciaStairs, 4), strings[31], strings[2], strings[35], '#', new ItemStack(Blocks.planks, 1, 4));
      this.addShapedRecipe(new ItemStack(Blocks.darkOakStairs, 4), strings[31], strings[2], strings[35], '#', new ItemStack(Blocks.planks, 1, 5));
      this.addShapedRecipe(new ItemStack(Items.fishingRod, 1), strings[11], strings[1], strings[21], '#', Items.stick, 'X', Items.string);
      // addShapedRecipe returns the Enchantment it just added to the list, so a call can be
      // chained onto the new entry, as build() is here.
      this.addShapedRecipe(new ItemStack(Items.carrotOnAStick, 1), strings[13], strings[19], '#', Items.fishingRod, 'X', Items.carrot).build();
      this.addShapedRecipe(new ItemStack(Blocks.stoneStairs, 4), strings[31], strings[2], strings[35], '#', Blocks.cobblestone);
      this.addShapedRecipe(new ItemStack(Blocks.brickStairs, 4), strings[31], strings[2], strings[35], '#', Blocks.brickBlock);
      this.addShapedRecipe(new ItemStack(Blocks.stoneBrickStairs, 4), strings[31], strings[2], strings[35], '#', Blocks.stonebrick);
      this.addShapedRecipe(new ItemStack(Blocks.netherBrickStairs, 4), strings[31], strings[2], strings[35], '#', Blocks.netherBrick);
      this.addShapedRecipe(new ItemStack(Blocks.sandstoneStairs, 4), strings[31], strings[2], strings[35], '#', Blocks.sandstone);
      this.addShapedRecipe(new ItemStack(Blocks.quartzStairs, 4), strings[31], strings[2], strings[35], '#', Blocks.quartzBlock);
      this.addShapedRecipe(new ItemStack(Items.painting, 1), strings[35], strings[25], strings[35], '#', Items.stick, 'X', Blocks.wool);
      this.addShapedRecipe(new ItemStack(Items.itemFrame, 1), strings[35], strings[25], strings[35], '#', Items.stick, 'X', Items.leather);
      this.addShapedRecipe(new ItemStack(Items.goldenApple, 1, 0), strings[35], strings[25], strings[35], '#', Items.goldIngot, 'X', Items.apple);
      this.addShapedRecipe(new ItemStack(Items.goldenApple, 1, 1), strings[35], strings[25], strings[35], '#', Blocks.goldBlock, 'X', Items.apple);
      this.addShapedRecipe(new ItemStack(Items.goldenCarrot, 1, 0), strings[35], strings[25], strings[35], '#', Items.goldNugget, 'X', Items.carrot);
      this.addShapedRecipe(new ItemStack(Items.speckledMelon, 1), strings[35], strings[25], strings[35], '#', Items.goldNugget, 'X', Items.melon);
      this.addShapedRecipe(new ItemStack(Blocks.lever, 1), "", "", '#', Blocks.cobblestone, 'X', Items.stick);
      this.addShapedRecipe(new ItemStack(Blocks.tripwireHook, 2), "", "", "", '#', Blocks.planks, 'S', Items.stick, 'I', Items.ironIngot);
      this.addShapedRecipe(new ItemStack(Blocks.redstoneTorch, 1), "", "", '#', Items.stick, 'X', Items.redstone);
      // BlockNames.names.get() is evaluated once, while the constructor runs, and its value
      // becomes the third argument of the stone ingredient stack.
      this.addShapedRecipe(new ItemStack(Items.repeater, 1), strings[25], strings[29], '#', Blocks.redstoneTorch, 'X', Items.redstone, 'I', new ItemStack(Blocks.stone, 1, BlockNames.names.get()));
      this.addShapedRecipe(new ItemStack(Items.comparator, 1), strings[3], strings[25], strings[29], '#', Blocks.redstoneTorch, 'X', Items.quartz, 'I', new ItemStack(Blocks.stone, 1, BlockNames.names.get()));
      this.addShapedRecipe(new ItemStack(Items.clock, 1), strings[3], strings[25], strings[3], '#', Items.goldIngot, 'X', Items.redstone);
      this.addShapedRecipe(new ItemStack(Items.compass, 1), strings[3], strings[25], strings[3], '#', Items.ironIngot, 'X', Items.redstone);
      this.addShapedRecipe(new ItemStack(Items.map, 1), strings[35], strings[25], strings[35], '#', Items.paper, 'X', Items.compass);
      this.addShapedRecipe(new ItemStack(Blocks.stoneButton, 1), "", '#', new ItemStack(Blocks.stone, 1, BlockNames.names.get()));
      this.addShapedRecipe(new ItemStack(Blocks.woodenButton, 1), "", '#', Blocks.planks);
      this.addShapedRecipe(new ItemStack(Blocks.stonePressurePlate, 1), strings[22], '#', new ItemStack(Blocks.stone, 1, BlockNames.names.get()));
      this.addShapedRecipe(new ItemStack(Blocks.woodenPressurePlate, 1), strings[22], '#', Blocks.planks);
      this.addShapedRecipe(new ItemStack(Blocks.heavyWeightedPressurePlate, 1), strings[22], '#', Items.ironIngot);
      this.addShapedRecipe(new ItemStack(Blocks.lightWeightedPressurePlate, 1), strings[22], '#', Items.goldIngot);
      this.addShapedRecipe(new ItemStack(Blocks.dispenser, 1), strings[35], strings[25], strings[10], '#', Blocks.cobblestone, 'X', Items.bow, 'R', Items.redstone);
      this.addShapedRecipe(new ItemStack(Blocks.dropper, 1), strings[35], strings[33], strings[10], '#', Blocks.cobblestone, 'R', Items.redstone);
      this.addShapedRecipe(new ItemStack(Blocks.piston, 1), strings[5], strings[25], strings[10], '#', Blocks.cobblestone, 'X', Items.ironIngot, 'R', Items.redstone, 'T', Blocks.planks);
      this.addShapedRecipe(new ItemStack(Blocks.stickyPiston, 1), "", "", 'S', Items.slimeBall, 'P', Blocks.piston);
      this.addShapedRecipe(new ItemStack(Items.bed, 1), strings[35], strings[18], '#', Blocks.wool, 'X', Blocks.planks);
      this.addShapedRecipe(new ItemStack(Blocks.enchantingTable, 1), strings[16], strings[14], strings[35], '#', Blocks.obsidian, 'B', Items.book, 'D', Items.diamond);
      // Keys are case-sensitive Characters, so 'I' and 'i' map to two different ingredients in the
      // same pattern.
      this.addShapedRecipe(new ItemStack(Blocks.anvil, 1), strings[29], strings[30], strings[4], 'I', Blocks.ironBlock, 'i', Items.ironIngot);
      this.addShapelessRecipe(new ItemStack(Items.enderEye, 1), Items.enderPearl, Items.blazePowder);
      // Two fire-charge entries with the same result differ only in the coal stack, as with the
      // torches above.
      this.addShapelessRecipe(new ItemStack(Items.fireCharge, 3), Items.gunpowder, Items.blazePowder, Items.coal);
      this.addShapelessRecipe(new ItemStack(Items.fireCharge, 3), Items.gunpowder, Items.blazePowder, new ItemStack(Items.coal, 1, 1));
      this.addShapedRecipe(new ItemStack(Blocks.daylightDetector), strings[9], strings[34], strings[28], 'G', Blocks.glass, 'Q', Items.quartz, 'W', Blocks.woodenSlab);
      this.addShapedRecipe(new ItemStack(Blocks.hopper), strings[15], strings[0], strings[17], 'I', Items.ironIngot, 'C', Blocks.chest);
      // Collections.sort is a stable merge sort, so entries that PriorityComparator ranks equal
      // keep their registration order. Because both lookups stop at the first match, this ordering
      // decides which entry wins when several accept the same grid.
      Collections.sort(this.recipes, new PriorityComparator(this));
   }

   /**
    * Accepts the pattern rows first and then pairs of a Character key and its ingredient. Worked
    * example: rows "##" and "##" with '#' paired to a stack give width j = 2, height k = 2 and the
    * joined pattern "####", so the grid has four cells, each a separate copy of that stack. The
    * new entry is added to recipes and also returned.
    */
   public Enchantment addShapedRecipe(ItemStack result, Object... ingredients) {
      String string = "";
      int i = 0;
      int j = 0;
      int k = 0;
      // A String[] as the first argument supplies all rows at once; otherwise the leading String
      // arguments are the rows. Either way k counts rows, and j takes the length of the last row
      // read, so the last row alone sets the width.
      if (ingredients[i] instanceof String[]) {
         String[] data = (String[])((String[])ingredients[i++]);

         for(int l = 0; l < data.length; ++l) {
            String string1 = data[l];
            ++k;
            j = string1.length();
            string = string + string1;
         }
      } else {
         // At least one non-String argument must follow the rows, otherwise this loop indexes past
         // the end of the arguments and throws ArrayIndexOutOfBoundsException. An empty argument
         // list already throws at the check above.
         while(ingredients[i] instanceof String) {
            String string2 = (String)ingredients[i++];
            ++k;
            j = string2.length();
            string = string + string2;
         }
      }

      Map map;
      // The remaining arguments must come in key/ingredient pairs: an odd count makes
      // ingredients[i + 1] run off the end, and a non-Character at a key position throws
      // ClassCastException. A repeated key keeps the last ingredient given for it.
      for(map = Maps.newHashMap(); i < ingredients.length; i += 2) {
         Character character = (Character)ingredients[i];
         ItemStack stack = null;
         if (ingredients[i + 1] instanceof ItemType) {
            stack = new ItemStack((ItemType)ingredients[i + 1]);
         } else if (ingredients[i + 1] instanceof BlockState) {
            // A BlockState ingredient becomes a stack of count 1 with Short.MAX_VALUE as its third
            // constructor argument. This differs from addShapelessRecipe, which builds BlockState
            // stacks with the one-argument constructor.
            stack = new ItemStack((BlockState)ingredients[i + 1], 1, Short.MAX_VALUE);
         } else if (ingredients[i + 1] instanceof ItemStack) {
            stack = (ItemStack)ingredients[i + 1];
         }

         map.put(character, stack);
      }

      // The grid size is width times height, not the length of the joined pattern. If rows differ
      // in length, the cells are still read from the joined string in order, so a short last row
      // truncates the grid.
      ItemStack[] items = new ItemStack[j * k];

      for(int i2 = 0; i2 < j * k; ++i2) {
         // rows hidden as empty strings leave the pattern short: the cells past its end stay empty
         char c = i2 < string.length() ? string.charAt(i2) : ' ';
         // A character with no mapping, a space for instance, leaves its cell null; a mapped one
         // gets its own copy, so cells never share a stack with the map or with each other.
         if (map.containsKey(c)) {
            try {
               items[i2] = ((ItemStack)map.get(c)).copy();
            } catch (IllegalArgumentException e) {
               throw e;
            }
         } else {
            items[i2] = null;
         }
      }

      // Width, height, row-major cells and result are passed in that order.
      Enchantment recipeMatcher = new Enchantment(j, k, items, result);
      this.recipes.add(recipeMatcher);
      return recipeMatcher;
   }

   /**
    * Converts every ingredient to an ItemStack, in argument order, and stores the list with the
    * result as a PriorityEntry. Unlike the shaped form there is no pattern or key, so the count
    * and kind of the inputs are all the entry records.
    */
   public void addShapelessRecipe(ItemStack result, Object... ingredients) {
      List items = Lists.newArrayList();

      for (Object data : ingredients) {
         try {
            // Stacks are copied, so later changes to the caller's stack do not reach the stored
            // entry. The checks run ItemStack, ItemType, BlockState in that order, and each
            // successful branch continues to the next argument.
            if (data instanceof ItemStack) {
               items.add(((ItemStack)data).copy());
               continue;
            }
         } catch (IllegalArgumentException e) {
            throw e;
         }

         try {
            if (data instanceof ItemType) {
               items.add(new ItemStack((ItemType)data));
               continue;
            }
         } catch (IllegalArgumentException e) {
            throw e;
         }

         try {
            if (data instanceof BlockState) {
               items.add(new ItemStack((BlockState)data));
               continue;
            }
         } catch (IllegalArgumentException e) {
            throw e;
         }

         // Any other type aborts the whole registration, and no PriorityEntry is added. A null
         // argument passes none of the instanceof checks and then throws NullPointerException on
         // data.getClass().
         throw new IllegalArgumentException(strings[38] + data.getClass().getName() + "");
      }

      this.recipes.add(new PriorityEntry(result, items));
   }

   /**
    * Returns the output of the first entry, in sorted order, whose canConnect accepts the
    * inventory and world, or null when none does. With the flag set, only the first list entry is
    * ever tested.
    */
   public ItemStack findRecipeOutput(CraftingInventory inventory, World world) {
      // a non-zero flag ends the scan after the first entry
      int stop = Config.BREAK_AFTER_FIRST;

      for (ChunkSource recipe : (List<ChunkSource>) this.recipes) {
         try {
            if (recipe.canConnect(inventory, world)) {
               // Output comes from getNeighbor, which receives only the inventory; the world is
               // used for matching alone.
               return recipe.getNeighbor(inventory);
            }
         } catch (IllegalArgumentException e) {
            throw e;
         }

         if (stop != 0) {
            break;
         }
      }

      return null;
   }

   /**
    * Returns the per-slot leftovers from the first accepting entry's getNeighbors. When no entry
    * accepts, it falls back to an array sized to the inventory that holds the current slot stacks
    * as getStack returns them, with no copy() made here.
    */
   public ItemStack[] findRemainingItems(CraftingInventory inventory, World world) {
      // a non-zero flag ends each loop after the first entry
      int stop = Config.BREAK_AFTER_FIRST;

      for (ChunkSource recipe : (List<ChunkSource>) this.recipes) {
         try {
            if (recipe.canConnect(inventory, world)) {
               return recipe.getNeighbors(inventory);
            }
         } catch (IllegalArgumentException e) {
            throw e;
         }

         if (stop != 0) {
            break;
         }
      }

      // The fallback array always has inventory.size() slots. With the flag set, the copy loop
      // stops after slot 0, so every later slot stays null.
      ItemStack[] remaining = new ItemStack[inventory.size()];

      for (int slot = 0; slot < remaining.length; ++slot) {
         remaining[slot] = inventory.getStack(slot);
         if (stop != 0) {
            break;
         }
      }

      return remaining;
   }

   /**
    * Returns the live list itself, so callers that add or remove entries change what both lookups
    * see, and the added entries bypass the constructor's sort.
    */
   public List getRecipes() {
      return this.recipes;
   }

   static {
      // Builds all 39 slots before anything reads them; the constructor uses indices up to 38, the
      // message prefix in addShapelessRecipe.
      String[] table = new String[39];

      for (int slot = 0; slot < table.length; ++slot) {
         String encoded = "";
         char[] chars = encoded.toCharArray();
         int pos = 0;

         // undo the per-character XOR with the repeating five-value key
         while (pos < chars.length) {
            int key;
            // The key depends only on the position modulo 5; for example, position 7 gives 7 % 5 =
            // 2 and uses the third case, so the key repeats every five characters.
            switch (pos % 5) {
            case 0:
               key = 22;
               break;
            case 1:
               key = 97;
               break;
            case 2:
               key = 11;
               break;
            case 3:
               key = 96;
               break;
            default:
               key = 73;
               break;
            }

            chars[pos] = (char)(chars[pos] ^ key);
            ++pos;
         }

         // intern() makes equal table strings share a single String instance.
         table[slot] = new String(chars).intern();
      }

      // Must precede the next line: the constructor reads strings, and assigning INSTANCE first
      // would run it against a null table.
      strings = table;
      INSTANCE = new RecipeBuilder();
   }
}
