/*
 * Holds the data for one contact as values fixed at construction, which are read back through
 * getters.
 */
package CysaRen;

import javax.vecmath.Vector3f;

public class ContactInfo {
	private final Vector3f point;
	private final Vector3f normal;
	private final Facing bodyB;
	private final Facing bodyA;
	private final Facing hitBody;
	private final boolean sensor;
	private final boolean backFacing;
	private final FaceUv material;
	private final float depth;

	/**
	 * Arguments are not stored in parameter order: colliderA is kept as bodyB, colliderB is kept
	 * as hitBody, and bodyA keeps its own name.
	 */
	public ContactInfo(Facing bodyA, FaceUv mat, Vector3f point, Vector3f normal, float depth, boolean sensor, boolean backFacing, Facing colliderA, Facing colliderB) {
		this.point = point;
		this.normal = normal;
		this.sensor = sensor;
		this.backFacing = backFacing;
		this.bodyB = colliderA;
		this.bodyA = bodyA;
		this.hitBody = colliderB;
		this.depth = depth;
		this.material = mat;
	}


	public final Facing getBodyB() {
		return bodyB;
	}


	public final Facing getBodyA() {
		return bodyA;
	}


	public final Facing getHitBody() {
		return hitBody;
	}

	/**
	 * The point and normal vectors are kept as they were passed, so these getters return the
	 * caller's own objects.
	 */
	public final Vector3f getPoint() {
		return point;
	}

	public final Vector3f getNormal() {
		return normal;
	}

	public final FaceUv getMaterial() {
		return material;
	}

	public final float getDepth() {
		return depth;
	}

	public boolean isSensor() {
		return sensor;
	}

	public boolean isBackFacing() {
		return backFacing;
	}
}
