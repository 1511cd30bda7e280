/*
 * Holds three float arrays, named positions, normals and texture coordinates, kept by reference in
 * final fields.
 */
package CysaRen;

public class FloatTriple implements Marker2 {
	private final float[] positions;
	private final float[] normals;
	private final float[] uvs;

	public FloatTriple(float[] positions, float[] normals, float[] uvs) {
		this.positions = positions;
		this.normals = normals;
		this.uvs = uvs;
	}
}
