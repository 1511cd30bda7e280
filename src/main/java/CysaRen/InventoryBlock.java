package CysaRen;

public class InventoryBlock extends BaseBlock
{
    public InventoryBlock()
    {
        super(RenderStateBuilder.glass);
        this.setHardness(3.0F);
        this.setCreativeTab(Category.DECORATIONS);
    }

    /**
     * Returns a new instance of this block's tile entity.
     */
    @Override
    public TileEntity createTileEntity(World world, int meta)
    {
        return new LivingBlockEntity();
    }

    /**
     * Called when the block is activated.
     */
    @Override
    public boolean onBlockActivated(World world, BlockPos pos, Player player, Facing face, float px, float py, float pz)
    {
        if (world.isRemote)
        {
            return true;
        }
        else
        {
            LivingBlockEntity planttileentity = (LivingBlockEntity)world.getTileEntity(pos);

            if (planttileentity != null)
            {
                player.openContainer((SlotContainer)planttileentity);
            }

            return true;
        }
    }

    @Override
    public boolean isPassable()
    {
        return false;
    }

    @Override
    public boolean renderAsNormalBlock()
    {
        return false;
    }

    @Override
    public int getPower()
    {
        return 43;
    }

    @Override
    public ScreenMetrics getIcon(Facing face, int meta)
    {
        return face == Facing.UP ? Blocks.plantTop.getIcon(face) : (face == Facing.SIDE ? Blocks.plantSide.getIcon(face) : this.blockIcon);
    }

    @Override
    public void registerIcons(Lookup iconRegister)
    {
        super.registerIcons(iconRegister);
    }

    /**
     * Called when the block is placed in the world.
     */
    @Override
    public void onBlockPlacedBy(World world, BlockPos pos, LivingEntity placer, ItemStack stack)
    {
        super.onBlockPlacedBy(world, pos, placer, stack);

        if (stack.hasTagCompound())
        {
            LivingBlockEntity wildblocktileentity = (LivingBlockEntity)world.getTileEntity(pos);

            if (wildblocktileentity != null)
            {
                wildblocktileentity.read(stack.getTagCompound());
            }
        }
    }

    @Override
    public RenderLayer getBlockLayer()
    {
        return RenderLayer.PLANT;
    }
}
