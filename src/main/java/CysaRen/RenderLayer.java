package CysaRen;

/** The pass a block is drawn in: solid, cut out (plants, wires) or translucent. */
public enum RenderLayer
{
    SOLID,
    CUTOUT,
    PLANT,
    WIRE,
    TRANSLUCENT;
}
