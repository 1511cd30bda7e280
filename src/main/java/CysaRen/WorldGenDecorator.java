package CysaRen;

import java.util.Random;

/**
 * Subclass of AbstractStateEntity, constructed with RenderStateBuilder.DEFAULT, whose overrides
 * return fixed results: a new ManagedEntity, a null feature, zero attempts, not temperate,
 * CreatureType.STANDARD and ItemType.byId(0). Its decorate calls the parent first, then drops 15
 * plus two nextInt(15) draws of experience. Each draw gives 0 to 14, so the amount ranges from 15
 * to 43.
 */
public class WorldGenDecorator extends AbstractStateEntity {
    protected WorldGenDecorator() {
        super(RenderStateBuilder.DEFAULT);
    }

    @Override
    public BlockEntity create(World world, final int seed) {
        return new ManagedEntity();
    }

    @Override
    public ItemType getRandomFeature(int seed, Random random, int randomVal) {
        return null;
    }

    @Override
    public int getAttempts(Random random) {
        return 0;
    }

    @Override
    public void decorate(final World world, final BlockPos vec, int seed, float randomSeed, int maxAttempts) {
        super.decorate(world, vec, seed, randomSeed, maxAttempts);
        dropExperience(world, vec, 15 + world.random.nextInt(15) + world.random.nextInt(15));
    }

    @Override
    public boolean isTemperate() {
        return false;
    }

    @Override
    public CreatureType getBlockMaterial() {
        return CreatureType.STANDARD;
    }

    @Override
    public ItemType createFeatureConfig(World world, BlockPos vec) {
        return ItemType.byId(0);
    }
}
