/*
 * Clay-material block state in the general category that drops four of the default item and
 * reports a fixed colour value of 43.
 */
package CysaRen;

import java.util.Random;

public class DesertBiome extends BlockState
{

	public DesertBiome()
	{
		super(Material.clay);
		setCategory(Category.general);
	}

	@Override
	public ItemType getItemDropped(int metadata, Random random, int fortune)
	{
		return Items.defaultItem;
	}

	@Override
	public int quantityDropped(Random random)
	{
		return 4;
	}

	@Override
	public int getColor()
	{
		return 43;
	}
}
