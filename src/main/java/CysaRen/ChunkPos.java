/*
 * Immutable integer X, Y, Z triple that also holds two StatBase corners, each derived from the
 * triple when it is constructed.
 */
package CysaRen;

public class ChunkPos
{
    /** Wartość współrzędna X */
    public final int coordX;

    /** Wartość współrzędna Y */
    public final int coordY;

    /** Wartość współrzędna Z */
    public final int coordZ;

    public final StatBase minCorner;

    public final StatBase maxCorner;

    public ChunkPos(int x, int y, int z)
    {
        this.coordX = x;
        this.coordY = y;
        this.coordZ = z;
        // The coordinates are assigned first because both corner builders receive this and would
        // otherwise read the final int fields while they are still 0.
        this.minCorner = ActionTypes.createMinCorner(this);
        this.maxCorner = ActionTypes.createMaxCorner(this);
    }
}
