/*
 * A non-opaque, partial-width block whose metadata keeps a horizontal facing in the low two bits
 * and a variant index in bits 2–3. Placement rewrites the facing from the placer's yaw but keeps
 * the variant. The top icon, the bounds and the drop are all read back from those fields, so
 * toMetaBits, iconIndex and facingFromMeta must agree on the layout.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;

public class DirectionalBlock extends PopulateFlag {
    private static final List variants = Lists.newArrayList("", "", "", "", "", "", "", "", "", "", "", "");

	protected DirectionalBlock()
	{
		super(Material.doubleLayerState);
		this.setLightOpacity(0);
		this.setCreativeTab(Category.MISC);
	}

    private int facingMask = 3;

	@Override
	public boolean isOpaqueCube()
	{
		return false;
	}

	@Override
	public boolean isFullCube()
	{
		return false;
	}

	/**
	 * Returns the icon for the given side and metadata.
	 */
	@Override
	public ScreenMetrics getIcon(Facing side, int meta)
	{
		// Only the top face varies by variant; the modulo keeps the index within icons, e.g.
		// variant 3 with three icons gives 0.
		return side == Facing.TOP ? this.icons[this.iconIndex(meta) % this.icons.length]:this.blockIcon;
	}

    public static final String[] textureNames = new String[]{"", "", ""};
    private static final String[] iconNames = new String[]{"", "", ""};

    private static final String baseIconName = "";
	private ScreenMetrics[] icons;

    @Override
    public List getVariants() {
        return variants;
    }

	@Override
	public void registerIcons(Lookup iconRegister)
	{
		int flag = Config.FLAG;
		this.blockIcon = iconRegister.load(baseIconName);
		this.icons = new ScreenMetrics[iconNames.length];

		for (int i = 0; i < this.icons.length; ++i)
		{
			this.icons[i] = iconRegister.load(iconNames[i]);
			
			if (flag != 0)
				break;
		}
	}

	@Override
	public void onBlockPlacedBy(World world, BlockPos pos, LivingEntity placer, ItemStack stack)
	{
		// Yaw 90 gives 90*4/360 = 1.0, plus 0.5 floors to 1, &3 keeps 1, and (1+1)%4 = 2 goes to
		// fromHorizontal; the &3 folds negative or large yaw into 0–3.
		Facing facing = Facing.fromHorizontal(((MathHelper.floor((double)(placer.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3) + 1) % 4);
        // The variant is read before the metadata is overwritten so that it survives placement.
        int variant = this.iconIndex(world.getBlockMeta(pos));
		world.setBlockMetadata(pos, facing.getHorizontalIndex() | this.toMetaBits(variant), 2);
	}

    private int toMetaBits(int variant)
    {
        return variant << 2;
    }

    private int iconIndex(int meta)
    {
        return (meta & 0xF) >> 2;
    }

	@Override
	public boolean onBlockActivated(World world, BlockPos pos, Player player, Facing side, float hitX, float hitY, float hitZ)
	{
        // Only the server side opens the ShapeFactory; the client just reports the click as
        // handled.
        if (world.isRemote)
        {
            return true;
        }
        else
        {
            player.openTileEntity(new ShapeFactory(world, pos));
            return true;
        }
	}

	@Override
	public int getRenderType()
	{
		return 43;
	}

	@Override
	public int damageDropped(int meta)
	{
		// Only the variant is dropped, so facing bits stay out of the item damage: meta 9 drops 2.
		return this.iconIndex(meta);
	}

	/**
	 * Updates the block's bounds from the facing stored in its metadata.
	 */
	@Override
	public void setBlockBoundsBasedOnState(DataAccessor blockAccess, BlockPos pos)
	{
		Facing facing = this.facingFromMeta(blockAccess.getLevel(pos));

        // Facings other than west and east trim x to 0.125–0.875 and keep full depth; west and
        // east trim z instead.
        if (facing != Facing.WEST && facing != Facing.EAST)
        {
            this.setBlockBounds(0.125F, 0.0F, 0.0F, 0.875F, 1.0F, 1.0F);
        }
        else
        {
            this.setBlockBounds(0.0F, 0.0F, 0.125F, 1.0F, 1.0F, 0.875F);

            if (Config.FLAG != 0)
            {
                this.setBlockBounds(0.125F, 0.0F, 0.0F, 0.875F, 1.0F, 1.0F);
            }
        }
	}

    private Facing facingFromMeta(int meta)
    {
        return Facing.fromHorizontal(meta & facingMask);
    }

    /**
     * Adds the three variants of this block to the list.
     */
    @Override
    public void getSubBlocks(ItemType item, Category tab, List list)
    {
        list.add(new ItemStack(item, 1, 0));
        list.add(new ItemStack(item, 1, 1));
        list.add(new ItemStack(item, 1, 2));
    }

    @Override
    protected void onEntityWalk(LivingEntity entity)
	{
		entity.setJumping(true);
	}

    @Override
    public void playEffect(World world, BlockPos pos, int data)
    {
        world.playAuxSFX(1022, pos, 0);
    }

	@Override
	public boolean canPlaceBlockOnSide(DataAccessor blockAccess, BlockPos pos, Facing side)
	{
		return true;
	}

    @Override
    public int getStateMeta(int meta) {
        // Shifts an item index into the variant bits: 2 becomes 8, which iconIndex reads back as
        // 2.
        return meta << 2;
    }
}
