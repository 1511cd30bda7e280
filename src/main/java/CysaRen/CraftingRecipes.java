/*
 * Registers shaped recipes: one per tier, pairing each material with its tool, then a special tool
 * and a four-item batch recipe. The tier loop walks column i of the ingredients grid. Row 0
 * supplies the material under 'X' and each later row a result, drawn with patterns[j] and the
 * handle item under '#'. The special tool's rows come from S, which the static block fills before
 * any instance exists.
 */
package CysaRen;

public class CraftingRecipes
{
	/**
	 * One pattern per result row: patterns[j] serves ingredients row j + 1, so a new result row
	 * needs a pattern here too.
	 */
	private String[][] patterns = new String[][] { new String[] { "", "", "#" }};
	/**
	 * Row 0 holds materials and row 1 results, one column per tier; every row must be at least as
	 * long as row 0, which sets the loop bound.
	 */
	private Object[][] ingredients = new Object[][] { new Object[] { Blocks.tierOneMaterial, Blocks.tierTwoMaterial, Items.tierThreeMaterial, Items.tierFourMaterial, Items.tierFiveMaterial }, new Object[] { Items.tierOneTool, Items.tierTwoTool, Items.tierThreeTool, Items.tierFourTool, Items.tierFiveTool } };

	private static final String[] S;

	// Decodes the obfuscated string table.
	static
	{
		String[] strings = new String[2];
		String[] target = strings;
		int i = 0;
		String s = "";
		int stage = -1;

		// Runs two passes: stage -1 fills slot 0 and moves to stage 0, which fills slot 1 and then
		// assigns S.
		decode:
		for (; ; )
		{
			int current = stage;
			char chars[] = s.toCharArray();
			int length = chars.length;
			int pos = 0;
			int end = length;
			char buffer[] = chars;
			int mode;

			if (length == 1)
			{
				mode = 0;
			}
			else
			{
				mode = 1;
			}

			do
			{
				if (mode == 0)
				{
					char work[] = buffer;
					int index = pos;
					do
					{
						char c = work[index];
						int key;

						switch (pos % 5)
						{
						case 0:
							key = 42;
							break;

						case 1:
							key = 40;
							break;

						case 2:
							key = 59;
							break;

						case 3:
							key = 20;
							break;

						default:
							key = 69;
							break;
						}

						work[index] = (char)(c ^ key);
						pos++;
						index = end;
					}
					while (end == 0);
					mode = 1;
				}
				else
				{
					if (end <= pos)
					{
						String s1 = (new String(buffer)).intern();

						switch (current)
						{
						case 0:
							target[i] = s1;
							S = strings;
							break decode;

						default:
							target[i] = s1;
							target = strings;
							i = 1;
							s = "";
							stage = 0;
							break;
						}

						break;
					}
					mode = 0;
				}
			}
			while (true);
		}
	}

	public void registerRecipes(RecipeBuilder recipes)
	{
		for (int i = 0; i < ingredients[0].length; ++i)
		{
			Object object = ingredients[0][i];

			for (int j = 0; j < ingredients.length - 1; ++j)
			{
				ItemType item = (ItemType)ingredients[j + 1][i];
				// With one result row the inner loop runs once per tier, giving five tool recipes.
				recipes.addShapedRecipe(new ItemStack(item), patterns[j], Character.valueOf('#'), Items.handleItem, Character.valueOf('X'), object);
			}
		}

		recipes.addShapedRecipe(new ItemStack(Items.specialTool, 1), S[1], S[0], S[1], Character.valueOf('X'), Items.specialToolMaterial, Character.valueOf('#'), Items.handleItem);

		recipes.addShapedRecipe(new ItemStack(Items.batchItem, 4), "", "#", "", Character.valueOf('Y'), Items.batchExtraMaterial, Character.valueOf('X'), Items.batchMainMaterial, Character.valueOf('#'), Items.handleItem);
	}
}
