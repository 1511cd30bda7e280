package CysaRen;

/**
 * Maps a point of a figure to a texture coordinate.
 */
public interface Mapper {
	Point2 map(float x, float y);
}
