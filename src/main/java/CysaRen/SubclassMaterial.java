package CysaRen;

/** Material of thin attached things (plants, wires, torches): not solid, lets light and entities through. */
public class SubclassMaterial extends Material
{
    public SubclassMaterial(MapColor color)
    {
        super(color);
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
