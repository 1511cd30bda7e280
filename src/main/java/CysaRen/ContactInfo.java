package CysaRen;

import javax.vecmath.Vector3f;

public class ContactInfo {
	private final Vector3f point;
	private final Vector3f normal;
	private final BlockFace bodyB;
	private final BlockFace bodyA;
	private final BlockFace hitBody;
	private final boolean sensor;
	private final boolean backFacing;
	private final PhysicsMaterial material;
	private final float depth;

	/**
	 * colliderA is stored as bodyB and colliderB as hitBody, so the argument order differs from
	 * the getter names.
	 */
	public ContactInfo(BlockFace bodyA, PhysicsMaterial mat, Vector3f point, Vector3f normal, float depth, boolean sensor, boolean backFacing, BlockFace colliderA, BlockFace colliderB) {
		// The vectors are kept as passed and returned by the getters. Later changes to them by any
		// holder show up here.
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


	public final BlockFace getBodyB() {
		return bodyB;
	}


	public final BlockFace getBodyA() {
		return bodyA;
	}


	public final BlockFace getHitBody() {
		return hitBody;
	}

	public final Vector3f getPoint() {
		return point;
	}

	public final Vector3f getNormal() {
		return normal;
	}

	public final PhysicsMaterial getMaterial() {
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
