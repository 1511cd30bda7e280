package CysaRen;

/** Read access to the blocks, metadata, block entities and biomes of a world. */
public interface IBlockAccess {
    BlockState getBlockState(BlockPos pos);

    BlockState getBlock(BlockPos pos);

    BlockState getStatus(BlockPos pos);

    int getMetadata(BlockPos pos);

    int getLevel(BlockPos pos);

    BlockEntity getBlockEntity(BlockPos pos);

    BlockEntity getTileEntity(BlockPos pos);

    Biome getBiome(BlockPos pos);
}
