package CysaRen;

/** Material of empty space: not solid, lets light and entities through. */
public class NoneMaterial extends RenderStateBuilder
{
    public NoneMaterial(MapColor color)
    {
        super(color);
        setWrapped();
    }

    @Override
    public boolean isRelevant()
    {
        return false;
    }

    @Override
    public boolean isReady()
    {
        return false;
    }

    @Override
    public boolean isCompatible()
    {
        return false;
    }
}
