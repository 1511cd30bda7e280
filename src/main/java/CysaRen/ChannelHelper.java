package CysaRen;

/**
 * The portal block: a sheet of it fills a frame that {@link BoardScanner} measures, lying along the X lane
 * (metadata 1) or the Z lane (metadata 2). A sheet whose frame is no longer whole, or not all portal, goes out.
 */
public class ChannelHelper extends BlockState
{
    public ChannelHelper(RenderStateBuilder material)
    {
        super(material);
    }

    /** The metadata a portal block lying along the lane is set with. */
    static int getLaneMeta(Lane lane)
    {
        return lane == Lane.Z ? 2 : 1;
    }

    @Override
    public void onNeighborBlockChange(World world, BlockPos pos, BlockState block)
    {
        Lane lane = world.getBlockMetadata(pos) == 2 ? Lane.Z : Lane.X;
        BoardScanner frame = new BoardScanner(world, pos, lane);
        if (!frame.isValidGroup() || frame.blackCount < frame.groupWidth * frame.groupLength)
        {
            world.setBlockToAir(pos);
        }
    }
}
