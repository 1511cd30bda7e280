package CysaRen;

import javax.vecmath.Vector3d;
import javax.vecmath.Vector3f;

public class BeamAttackPattern extends RigidBodyBase {

	private final Facing ammoType;
	private final boolean doubleShot;
	private final float damage;
	public BeamAttackPattern(Vector3f position, Vector3f rotationEulerCache,
			Vector3d size, Vector3d center, Vector3d rotationPoint,
			Shape shape, float maxSimulationTicks, Facing ammoType,
			boolean doubleShot) {
		super(BodyType.beam, position, rotationEulerCache, size, center, rotationPoint,	
				new Shape[]{shape});
		this.damage = maxSimulationTicks;
		this.ammoType = ammoType;
		this.doubleShot = doubleShot;
	}

	@Override
	public void update(RenderLayers renderLayers, Direction renderBasis) {
		Facing transformDirection = renderBasis.resolve(ammoType);
		Facing customUVBasis = shapes[0].isEnabled() ?
				transformDirection : null;
		ContactInfo info = new ContactInfo(ammoType, shapes[0].getBody(), position, velocity, damage, shapes[0].getFrontPoint(), false, 
				shapes[0].getBody().getBounds(), transformDirection);
		renderLayers.getQuads(customUVBasis)
		.add(new VertexTransformer(info).transform(size, center, rotationPoint));
		if (doubleShot) {
			ContactInfo info2 = new ContactInfo(ammoType.getOpposite(), shapes[0].getBody(), position, 
					velocity, damage, shapes[0].getFrontPoint(), false, shapes[0].getBody().getBounds(), transformDirection);
			renderLayers.getQuads(customUVBasis)
			.add(new VertexTransformer(info2).transform(size, center, rotationPoint));
		}
		if (shapes[0].isDoubleSided()) {
			ContactInfo info1 = new ContactInfo(ammoType, shapes[0].getBody(), position, velocity, damage, shapes[0].getBackPoint(), true, 
					shapes[0].getBody().getBounds(), transformDirection);
			renderLayers.getQuads(customUVBasis)
			.add(new VertexTransformer(info1).transform(size, center, rotationPoint));
			if (doubleShot) {
				ContactInfo info2 = new ContactInfo(ammoType.getOpposite(), shapes[0].getBody(), position, 
						velocity, damage, shapes[0].getBackPoint(), true, shapes[0].getBody().getBounds(), transformDirection);
				renderLayers.getQuads(customUVBasis)
				.add(new VertexTransformer(info2).transform(size, center, rotationPoint));
			}
		}
	}
	
}
