package CysaRen;

/**
 * A fence post: a thin block that joins up with the fence posts beside it and with the full solid blocks it
 * stands against, and that leads are tied to.
 */
public class FluidBlock extends BlockState {
    public FluidBlock(RenderStateBuilder material) {
        super(material);
    }

    /** Whether the fence reaches over to the block at pos: another fence post or a full solid block. */
    public boolean canConnectTo(DataAccessor access, BlockPos pos) {
        BlockState block = access.getStatus(pos);
        return block instanceof FluidBlock || block.isOpaqueCube() && block.isFullCube();
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public boolean isFullCube() {
        return false;
    }
}
