package CysaRen;

/** Questions about a block that several behaviours ask. */
final class BlockChecks
{
    private BlockChecks()
    {
    }

    /** True where the block's material is solid. */
    static boolean isSolid(BlockState state)
    {
        return state.getMaterial().isSolid();
    }
}
