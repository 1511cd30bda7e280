package CysaRen;

/** A flower pot: a small pot that takes, by hand, one block of plant into its block entity and shows it. */
public class RenderBuilder extends BlockState
{
    public RenderBuilder()
    {
        super(RenderStateBuilder.circuits);
        this.isBlockContainer = true;
        this.setBounds(0.3125F, 0.0F, 0.3125F, 0.6875F, 0.375F, 0.6875F);
    }

    @Override
    public boolean isOpaqueCube()
    {
        return false;
    }

    @Override
    public BlockEntity createNewTileEntity(World world, int meta)
    {
        return new FlowerPotEntity();
    }

    /** An empty pot takes one of the block item the player holds. */
    @Override
    public boolean onBlockActivated(World world, BlockPos pos, Player player, Facing side, float hitX, float hitY, float hitZ)
    {
        ItemStack held = player.inventory.getCurrentItem();
        BlockEntity entity = world.getTileEntity(pos);
        if (held == null || !(entity instanceof FlowerPotEntity) || ((FlowerPotEntity) entity).getItem() != null || Block.fromItem(held.getItem()) == null)
        {
            return false;
        }
        ((FlowerPotEntity) entity).setContents(held.getItem(), held.getMetadata());
        if (!player.abilities.creativeMode)
        {
            --held.stackSize;
        }
        world.markBlockForUpdate(pos);
        return true;
    }
}
