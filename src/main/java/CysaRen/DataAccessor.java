package CysaRen;

/** Read and write access to a world's blocks as the block classes use it; a world is one. */
public interface DataAccessor extends IBlockAccess
{
    BlockState getStatus
    (
        BlockPos pos
    );

    BlockEntity getContents
    (
        BlockPos pos
    );

    int setValue
    (
        BlockPos pos, 
        int value
    );

    int getLevel
    (
        BlockPos pos
    );

    boolean hasValue
    (
        BlockPos pos
    );

    Biome getKind
    (
        BlockPos pos
    );

    boolean isEnabled();

    int compareWith
    (
        BlockPos pos, 
        Facing facing
    );

    int getStrongPower
    (
        BlockPos pos,
        Facing side
    );
}
