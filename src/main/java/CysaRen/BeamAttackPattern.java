package CysaRen;

import javax.vecmath.Vector3d;
import javax.vecmath.Vector3f;

public class BeamAttackPattern extends RigidBodyBase {

	private final Facing ammoType;
	private final boolean doubleShot;
	private final float damage;
	public BeamAttackPattern(Vector3f position, Vector3f rotationEulerCache,
			Vector3d size, Vector3d center, Vector3d rotationPoint,
			FaceConfig shape, float maxSimulationTicks, Facing ammoType,
			boolean doubleShot) {
		super(BodyType.beam, position, rotationEulerCache, size, center, rotationPoint,	
				new FaceConfig[]{shape});
		this.damage = maxSimulationTicks;
		this.ammoType = ammoType;
		this.doubleShot = doubleShot;
	}

	@Override
	public void update(RenderLayers renderLayers, Direction renderBasis) {
		Facing transformDirection = renderBasis.getSide(ammoType);
		Facing customUVBasis = shapes[0].isVisible() ?
				transformDirection : null;
		ContactInfo info = new ContactInfo(ammoType, shapes[0].getSprite(), position, velocity, damage, shapes[0].getTint(), false, 
				shapes[0].getSprite().getName(), transformDirection);
		renderLayers.getLayerByType(customUVBasis)
		.add(new VertexTransformer(info).transformWithRotation(center, size, offset));
		if (doubleShot) {
			ContactInfo info2 = new ContactInfo(ammoType.getOpposite(), shapes[0].getSprite(), position, 
					velocity, damage, shapes[0].getTint(), false, shapes[0].getSprite().getName(), transformDirection);
			renderLayers.getLayerByType(customUVBasis)
			.add(new VertexTransformer(info2).transformWithRotation(center, size, offset));
		}
		if (shapes[0].hasOverlay()) {
			ContactInfo info1 = new ContactInfo(ammoType, shapes[0].getSprite(), position, velocity, damage, shapes[0].getOverlayTint(), true, 
					shapes[0].getSprite().getName(), transformDirection);
			renderLayers.getLayerByType(customUVBasis)
			.add(new VertexTransformer(info1).transformWithRotation(center, size, offset));
			if (doubleShot) {
				ContactInfo info2 = new ContactInfo(ammoType.getOpposite(), shapes[0].getSprite(), position, 
						velocity, damage, shapes[0].getOverlayTint(), true, shapes[0].getSprite().getName(), transformDirection);
				renderLayers.getLayerByType(customUVBasis)
				.add(new VertexTransformer(info2).transformWithRotation(center, size, offset));
			}
		}
	}
	
}
