/*
 * Spawns a SeekingBolt just ahead of the source in its facing direction, moving along that
 * direction with small random jitter. It then takes one item from the stack and returns that same
 * stack. playSound fires world event 1009 at the source's shape.
 */
package CysaRen;

import java.util.Random;

final class ParticleSpawnerEffect extends EffectBehavior {

    @Override
    public ItemStack applyEffect(Locatable level, ItemStack tile) {
        Facing direction = ActionUtil.getFacing(level.getState());
        EntityData particlePos = ActionUtil.getPosition(level);

        // For example, facing +X from x = 10.5 puts the spawn at x = 10.8, while the other axes
        // stay put.
        float offset = 0.3F;
        double x = particlePos.getX() + direction.getStepX() * offset;
        double y = particlePos.getY() + direction.getStepY() * offset;
        double z = particlePos.getZ() + direction.getStepZ() * offset;

        World world = level.getWorld();
        Random rand = world.random;

        double speed = 0.05;
        // Each motion axis is the facing step plus Gaussian noise scaled by 0.05, so the spread
        // about the step has standard deviation 0.05.
        double motionX = direction.getStepX() + rand.nextGaussian() * speed;
        double motionY = direction.getStepY() + rand.nextGaussian() * speed;
        double motionZ = direction.getStepZ() + rand.nextGaussian() * speed;

        SeekingBolt entity = new SeekingBolt(world, x, y, z, motionX, motionY, motionZ);
        world.spawnEntity(entity);

        // The stack is changed in place, so the caller sees the decrement on the returned object.
        tile.shrink(1);
        return tile;
    }

    @Override
    protected void playSound(Locatable level) {
        World world = level.getWorld();
        world.playEvent(1009, level.getShape(), 0);
    }
}
