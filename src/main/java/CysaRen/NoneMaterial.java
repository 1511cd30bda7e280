package CysaRen;

/** Material of empty space: not solid, lets light and entities through. */
public class NoneMaterial extends Material
{
    public NoneMaterial(MapColor color)
    {
        super(color);
        setReplaceable();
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
