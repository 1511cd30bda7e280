package CysaRen;

/** Material of portals: not solid, lets light and entities through. */
public class PairedMaterial extends Material
{
    public PairedMaterial(MapColor color)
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
