package CysaRen;

import java.util.Random;

public class DesertBiome extends BlockState
{

	public DesertBiome()
	{
		super(Material.rawState);
		setCategory(Category.general);
	}

	@Override
	public ItemType createBlock(int metadata, Random random, int fortune)
	{
		return Blocks.defaultItem;
	}

	@Override
	public int getMinSize(Random random)
	{
		return 4;
	}

	@Override
	public int getColor()
	{
		return 43;
	}
}
