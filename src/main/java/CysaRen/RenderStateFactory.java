/*
 * Creates a SpawnEffectEntity in the given world at the entity data's x, y and z.
 */
package CysaRen;

final class RenderStateFactory extends SpawnEntityAction
{
    @Override
    protected PoseUpdater createEntity(final World world, final EntityData s) {
        return new SpawnEffectEntity(world, s.getX(), s.getY(), s.getZ());
    }
}
