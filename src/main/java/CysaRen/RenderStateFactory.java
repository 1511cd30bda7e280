package CysaRen;

final class RenderStateFactory extends AbstractScaler
{
    @Override
    protected Renderable createEntity(final World world, final EntityData s) {
        return (Renderable)new SpawnEffectEntity(world, s.getX(), s.getY(), s.getZ());
    }
}
