/*
 * Pairs a Vec3 base point with a 2D offset. translate returns a new vertex that shares this one's
 * Vec3 object and whose offsets are replaced by x and y, not added to the old ones.
 */
package CysaRen;

public class OffsetVertex {
    public Vec3 base;
    public float offsetX;
    public float offsetY;

    public OffsetVertex(float baseX, float baseY, float baseZ, float offsetX, float offsetY) {
        this(new Vec3(baseX, baseY, baseZ), offsetX, offsetY);
    }

    public OffsetVertex translate(float x, float y) {
        return new OffsetVertex(this, x, y);
    }

    public OffsetVertex(OffsetVertex parent, float offsetX, float offsetY) {
        this.base = parent.base;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public OffsetVertex(Vec3 base, float offsetX, float offsetY) {
        this.base = base;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
}
