package CysaRen;

/** A block entity under its other name; {@link BlockEntity} holds it. */
public abstract class TileEntity extends BlockEntity
{
}
