package CysaRen;

/**
 * An atlas section with the scale it was packed at (packed size / original size, per axis).
 */
public class ScaledRegion {
	public final RenderContext region;
	public final float scaleX;
	public final float scaleY;

	public ScaledRegion(RenderContext region, float scaleX, float scaleY) {
		this.region = region;
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}
}
