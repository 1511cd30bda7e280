package CysaRen;

public interface DataAccessor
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

    BlockState getBlock
    (
        BlockPos pos
    );

    int getMetadata
    (
        BlockPos pos
    );

    int getStrongPower
    (
        BlockPos pos,
        Facing side
    );
}
