/*
 * Orders quads packed in an int array by the distance of their centres from a fixed origin,
 * farthest first. Each compared Integer is the array offset of a quad's first vertex, and four
 * vertices follow at stride-int spacing. The first three ints of each vertex hold x, y and z as
 * float bits. The raw compare casts both arguments to Integer, so the sorted collection must hold
 * only such offsets.
 */
package CysaRen;

import java.util.Comparator;

public class PointDistanceComparator implements Comparator {
	
	private int[] vertexData;
	private float originX;
	private float originY;
	private float originZ;
	/**
	 * This is the number of ints per vertex. Offset i + 3 * stride + 2 must lie inside vertexData
	 * or the read throws.
	 */
	private int stride;

	public PointDistanceComparator(int[] vertexDataPacked, float x, float y, float z, int l) {
		vertexData = vertexDataPacked;
		originX = x;
		originY = y;
		originZ = z;
		stride = l;
	}

	/**
	 * The origin is subtracted before averaging, so the averages are quad centres relative to the
	 * origin. Squared lengths order the same as lengths because both are non-negative, so no
	 * square root is taken.
	 */
	public int compareDistance(Integer i, Integer j) {
		float facePoint0aX = Float.intBitsToFloat(vertexData[i+stride * 0 + 0]) - originX;
		float facePoint0aY = Float.intBitsToFloat(vertexData[i+stride * 0 + 1]) - originY;
		float facePoint0aZ = Float.intBitsToFloat(vertexData[i+stride * 0 + 2]) - originZ;
		float facePoint1aX = Float.intBitsToFloat(vertexData[i+stride * 1 + 0]) - originX;
		float facePoint1aY = Float.intBitsToFloat(vertexData[i+stride * 1 + 1]) - originY;
		float facePoint1aZ = Float.intBitsToFloat(vertexData[i+stride * 1 + 2]) - originZ;
		float facePoint2aX = Float.intBitsToFloat(vertexData[i+stride * 2 + 0]) - originX;
		float facePoint2aY = Float.intBitsToFloat(vertexData[i+stride * 2 + 1]) - originY;
		float facePoint2aZ = Float.intBitsToFloat(vertexData[i+stride * 2 + 2]) - originZ;
		float facePoint3aX = Float.intBitsToFloat(vertexData[i+stride * 3 + 0]) - originX;
		float facePoint3aY = Float.intBitsToFloat(vertexData[i+stride * 3 + 1]) - originY;
		float facePoint3aZ = Float.intBitsToFloat(vertexData[i+stride * 3 + 2]) - originZ;
		float facePoint0bX = Float.intBitsToFloat(vertexData[j+stride * 0 + 0]) - originX;
		float facePoint0bY = Float.intBitsToFloat(vertexData[j+stride * 0 + 1]) - originY;
		float facePoint0bZ = Float.intBitsToFloat(vertexData[j+stride * 0 + 2]) - originZ;
		float facePoint1bX = Float.intBitsToFloat(vertexData[j+stride * 1 + 0]) - originX;
		float facePoint1bY = Float.intBitsToFloat(vertexData[j+stride * 1 + 1]) - originY;
		float facePoint1bZ = Float.intBitsToFloat(vertexData[j+stride * 1 + 2]) - originZ;
		float facePoint2bX = Float.intBitsToFloat(vertexData[j+stride * 2 + 0]) - originX;
		float facePoint2bY = Float.intBitsToFloat(vertexData[j+stride * 2 + 1]) - originY;
		float facePoint2bZ = Float.intBitsToFloat(vertexData[j+stride * 2 + 2]) - originZ;
		float facePoint3bX = Float.intBitsToFloat(vertexData[j+stride * 3 + 0]) - originX;
		float facePoint3bY = Float.intBitsToFloat(vertexData[j+stride * 3 + 1]) - originY;
		float facePoint3bZ = Float.intBitsToFloat(vertexData[j+stride * 3 + 2]) - originZ;
		float averageFacePointAX = (facePoint0aX+facePoint1aX+facePoint2aX+facePoint3aX)*0.25F;
		float averageFacePointAY = (facePoint0aY+facePoint1aY+facePoint2aY+facePoint3aY)*0.25F;
		float averageFacePointAZ = (facePoint0aZ+facePoint1aZ+facePoint2aZ+facePoint3aZ)*0.25F;
		float averageFacePointBX = (facePoint0bX+facePoint1bX+facePoint2bX+facePoint3bX)*0.25F;
		float averageFacePointBY = (facePoint0bY+facePoint1bY+facePoint2bY+facePoint3bY)*0.25F;
		float averageFacePointBZ = (facePoint0bZ+facePoint1bZ+facePoint2bZ+facePoint3bZ)*0.25F;
		// B's distance is passed first, which reverses the natural order. If A's centre lies at
		// squared distance 4 and B's at 9, Float.compare(9, 4) is positive, so A sorts after the
		// farther B.
		return Float.compare(averageFacePointBX * averageFacePointBX + averageFacePointBY * averageFacePointBY + averageFacePointBZ * averageFacePointBZ,
				averageFacePointAX * averageFacePointAX + averageFacePointAY * averageFacePointAY + averageFacePointAZ * averageFacePointAZ);
	}
	
	@Override
	public int compare(Object first, Object second)
    {
        return this.compareDistance((Integer)first, (Integer)second);
    }

}
