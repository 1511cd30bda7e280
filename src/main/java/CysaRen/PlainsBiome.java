package CysaRen;

public class PlainsBiome extends BiomeBase
{

	protected PlainsBiome()
	{
		super(true);
	}

	@Override
	public ScreenMetrics getBiomeFor(Facing facing, int meta)
	{
		return Blocks.grassBlock.getIcon(Facing.UP);
	}
}
