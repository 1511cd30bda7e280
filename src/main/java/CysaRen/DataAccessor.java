package CysaRen;

public interface DataAccessor
{
    BlockState getStatus
    (
        BlockVector pos
    );

    BlockEntity getContents
    (
        BlockVector pos
    );

    int setValue
    (
        BlockVector pos, 
        int value
    );

    int getLevel
    (
        BlockVector pos
    );

    boolean hasValue
    (
        BlockVector pos
    );

    Biome getKind
    (
        BlockVector pos
    );

    boolean isEnabled();

    int compareWith
    (
        BlockVector pos, 
        Facing facing
    );
}
