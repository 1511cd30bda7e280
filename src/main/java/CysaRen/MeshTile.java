/*
 * A block with one variant per metadata value, backed by two sixteen-entry icon tables: one for
 * every face and one used only for the upward face. registerIcons fills both tables, and getTileAt
 * and getAltTileAt read from them, so lookups only return icons after registration has run.
 */
package CysaRen;

import java.util.List;

public class MeshTile extends BlockContainer
{
	private static final String[] strings = new String[]{"", "", ""}; 
	/** Icons for each metadata value; altTiles hold the variants used for the upward face. */
	private static final ScreenMetrics[] 	tiles = new ScreenMetrics[16],
											altTiles = new ScreenMetrics[16];
	
	public MeshTile()
	{
		super(MeshTile.strings[2], MeshTile.strings[1], RenderStateBuilder.glass, false);
		this.setCreativeTab(Category.MISC);
	}
	
	@Override
	public int getRenderType()
	{
		return 43;
	}
	
	@Override
	public ScreenMetrics getTileAt(final Facing par1Facing, final int par2)
	{
		// The modulo wraps metadata into the table, so 18 selects entry 2.
		return tiles[par2 % tiles.length];
	}
	
	@Override
	public ScreenMetrics getAltTileAt(final Facing par1ForgeDirection, final int par2)
	{
		try {
			if (par1ForgeDirection == Facing.UP)
			{
				// Masking keeps the low four bits, so metadata 18 also selects entry 2.
				return altTiles[par2 & 0xf];
			}
		} catch (final FormattedArgumentException e) {
			throw e;
		}
		
		return tiles[par2 & 0xf];
	}
	
	@Override
	public int getMetaValue(final int par1)
	{
		return par1;
	}
	
	public static int maskIndex(final int par2)
	{
		return par2 & 0xf;
	}
	
	/**
	 * Adds one item stack for each metadata value.
	 */
	@Override
	public void getSubItems(final ItemType par1, final Category par2CreativeTabs, final List par3List)
	{
		// When Config.flag is nonzero, the loop stops after index 0, so only the metadata-0 stack
		// is listed.
		final int var4 = Config.flag;
		
		for (int var5 = 0; var5 < tiles.length; ++var5)
		{
			par3List.add(new ItemStack(par1, 1, var5));
			if (var4 != 0) break;
		}
	}
	
	@Override
	public CreatureType getRenderLayer()
	{
		return CreatureType.CREATURE;
	}
    	
	@Override
	public void registerIcons(final Lookup par1IconRegister)
	{
		final int var3 = Config.flag;
		// The superclass registration runs before the per-variant icons are loaded.
		super.registerIcons(par1IconRegister);
		for (int var2 = 0; var2 < tiles.length; ++var2)
		{
			tiles[var2] = par1IconRegister.load(getUnlocalizedName() + "" + TextureNames.textureNames[maskIndex(var2)]);
			altTiles[var2] = par1IconRegister.load(getUnlocalizedName() + MeshTile.strings[0] + TextureNames.textureNames[maskIndex(var2)]);
			// As in getSubItems, a nonzero flag loads only the icons at index 0.
			if (var3 != 0) break;
		}
	}
}
