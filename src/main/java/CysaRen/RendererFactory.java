/*
 * Spawn action whose entity is a new SoundEmitter placed at the x, y, z read from the entity data.
 */
package CysaRen;

final class RendererFactory extends SpawnEntityAction
{

	@Override
	protected PoseUpdater createEntity(World world, EntityData entityPos)
	{
		return new SoundEmitter(world, entityPos.getX(), entityPos.getY(), entityPos.getZ());
	}
}
