/*
 * Mutable pair of float coordinates.
 */
package CysaRen;

public class Vector2 {

    public float posX;
    public float posY;

    public Vector2(final float x, final float y) {
        super();
        this.posX = x;
        this.posY = y;
    }

    /**
     * Returns a new vector and leaves this one unchanged, so (10, 10) gives (8, 6).
     */
    public Vector2 scaled() {
        return new Vector2(this.posX * 0.8f, this.posY * 0.6f);
    }
}
