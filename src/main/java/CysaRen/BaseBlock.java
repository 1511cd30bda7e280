package CysaRen;

/** A block with a block entity: the world makes one when the block is placed and drops it when removed. */
public abstract class BaseBlock extends BlockState
{
    protected BaseBlock(RenderStateBuilder material)
    {
        super(material);
        this.isBlockContainer = true;
    }

    @Override
    public void breakBlock(World world, BlockPos pos, BlockState block, int meta)
    {
        super.breakBlock(world, pos, block, meta);
        world.removeBlockEntity(pos);
    }

    /** A block event goes on to the block entity. */
    @Override
    public void onBlockEvent(World world, BlockPos pos, BlockState block, int event)
    {
        BlockEntity blockEntity = world.getBlockEntity(pos);
        if (blockEntity != null)
        {
            blockEntity.receiveClientEvent(event >> 4, event & 15);
        }
    }
}
