/*
 * Holds a four-channel tint, one signed byte each for red, green, blue and alpha, tied to the
 * LevelInfo that owns it.
 */
package CysaRen;

public class ColorTint {
    public byte tintR;
    public byte tintG;
    public byte tintB;
    public byte tintA;

    final LevelInfo owner;

    public ColorTint(LevelInfo parent, byte tintR, byte tintG, byte tintB, byte tintA) {
        owner = parent;
        this.tintR = tintR;
        this.tintG = tintG;
        this.tintB = tintB;
        this.tintA = tintA;
    }
}
