package CysaRen;

/** Empty space: not drawn, no collision box, nothing to hit or drop. */
public class AirBlock extends BlockState
{
    protected AirBlock()
    {
        super(RenderStateBuilder.cutoutState);
    }

    @Override
    public int getRenderType()
    {
        return -1;
    }

    @Override
    public BoundingBox getCollisionBoundingBox(World world, BlockPos pos)
    {
        return null;
    }

    @Override
    public boolean isOpaqueCube()
    {
        return false;
    }

    @Override
    public boolean renderAsNormalBlock()
    {
        return false;
    }

    @Override
    public void dropBlockAsItemWithChance(World world, BlockPos pos, int meta, float chance, int fortune)
    {
    }
}
