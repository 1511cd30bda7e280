/*
 * Chunk that holds nothing. Every block reads as air, and getLightValue, getRawLight and opacity
 * read zero. Entity, block-entity, lighting and lifecycle hooks do nothing. It reports itself as
 * saved and never needing a save, so it keeps no persistent state. Its one computed piece is
 * getRandom, which derives a repeatable random source from the world seed and the chunk
 * coordinates.
 */
package CysaRen;

import com.google.common.base.Predicate;

import java.util.List;
import java.util.Random;

public class SeededWorldProvider extends Chunk
{
    public SeededWorldProvider(final World world, final int x, final int z) {
        super(world, x, z);
    }
    
    @Override
    public boolean isSpawnChunk(final int x, final int z) {
        // Only the chunk's own coordinates match.
        return x == this.chunkX && z == this.chunkZ;
    }
    
    @Override
    public int getSpawnHeight(final int x, final int z) {
        return 0;
    }
    
    @Override
    public void onLoad() {
    }
    
    @Override
    public void onUnload() {
    }
    
    @Override
    public BlockState getBlockState(final BlockPos blockPos) {
        // Every position reads as air, so placements that canPlaceBlock accepts are not kept.
        return Blocks.AIR;
    }
    
    @Override
    public int getMaxLight(final BlockPos blockPos) {
        return 255;
    }
    
    @Override
    public boolean canPlaceBlock(final BlockPos blockPos, final BlockState blockState, final int flags) {
        return true;
    }
    
    @Override
    public int getLightOpacity(final BlockPos blockPos) {
        return 0;
    }
    
    @Override
    public boolean isSolidSide(final BlockPos blockPos, final int side) {
        return false;
    }
    
    @Override
    public int getLightValue(final LightType lightType, final BlockPos blockPos) {
        return 0;
    }
    
    @Override
    public void setLightValue(final LightType lightType, final BlockPos blockPos, final int value) {
    }
    
    @Override
    public int getRawLight(final BlockPos blockPos, final int amount) {
        return 0;
    }
    
    @Override
    public void onEntityAdded(final Entity entity) {
    }
    
    @Override
    public void onEntityRemoved(final Entity entity) {
    }
    
    @Override
    public void onEntityEvent(final Entity entity, final int index) {
    }
    
    @Override
    public boolean isInsideSolid(final BlockPos blockPos) {
        return false;
    }
    
    @Override
    public BlockEntity getBlockEntity(final BlockPos blockPos) {
        return null;
    }
    
    @Override
    public void addBlockEntity(final BlockEntity blockEntity) {
    }
    
    @Override
    public void setBlockEntity(final BlockPos blockPos, final BlockEntity blockEntity) {
    }
    
    @Override
    public void removeBlockEntity(final BlockPos blockPos) {
    }
    
    @Override
    public void populate() {
    }
    
    @Override
    public void doneLoading() {
    }
    
    @Override
    public void tickChunk() {
    }
    
    @Override
    public void getEntities(final Entity entity, final AxisAlignedBB axisAlignedBB, final List list, final Predicate predicate) {
    }
    
    @Override
    public void getEntitiesOfClass(final Class clazz, final AxisAlignedBB axisAlignedBB, final List list, final Predicate predicate) {
    }
    
    @Override
    public boolean isSaveNeeded(final boolean force) {
        return false;
    }
    
    @Override
    public Random getRandom(final long seed) {
        // Adds the world seed to quadratic and linear terms in chunkX and chunkZ, then XORs the
        // sum with seed, since + binds tighter than ^. For chunk (1, 2) the terms sum to 4987142 +
        // 5947611 + 17571484 + 779422 = 29285659. Equal inputs always give the same sequence.
        return new Random(this.getWorld().getSeed() + this.chunkX * this.chunkX * 4987142 + this.chunkX * 5947611 + this.chunkZ * this.chunkZ * 4392871L + this.chunkZ * 389711 ^ seed);
    }
    
    @Override
    public boolean isSaved() {
        // Together with isSaveNeeded returning false, the chunk reports no unsaved changes.
        return true;
    }
    
    @Override
    public boolean isValidChunk(final int minY, final int maxY) {
        // Accepts any Y range.
        return true;
    }
}
