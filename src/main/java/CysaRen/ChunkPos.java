package CysaRen;

public class ChunkPos
{
    /** Wartość współrzędna X */
    public final int coordX;

    /** Wartość współrzędna Y */
    public final int coordY;

    /** Wartość współrzędna Z */
    public final int coordZ;

    public final GameClient minCorner;

    public final GameClient maxCorner;

    public ChunkPos(int x, int y, int z)
    {
        this.coordX = x;
        this.coordY = y;
        this.coordZ = z;
        this.minCorner = ActionTypes.createMinCorner(this);
        this.maxCorner = ActionTypes.createMaxCorner(this);
    }
}
