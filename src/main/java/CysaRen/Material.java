package CysaRen;

/** The block material under its other name; {@link RenderStateBuilder} holds it. */
public class Material extends RenderStateBuilder
{
    public Material(MapColor mapcolor)
    {
        super(mapcolor);
    }

    public Material(DropType color)
    {
        super((MapColor) color);
    }
}
