/*
 * Builds render quads for a single configured face of a beam-type rigid body on each update call.
 * The facing fixed at construction is mapped through the caller's render basis. Every quad is
 * rotated and scaled about the stored pivot, and all quads go to one layer of the supplied
 * RenderLayers.
 */
package CysaRen;

import javax.vecmath.Vector3d;
import javax.vecmath.Vector3f;

public class BeamAttackPattern extends RigidBodyBase {

	private final Facing facing;
	private final boolean bothSides;
	private final float brightness;
	/**
	 * The single shape is wrapped in a one-element array, so shapes[0] is always this beam's face.
	 */
	public BeamAttackPattern(Vector3f from, Vector3f to,
			Vector3d pivot, Vector3d angles, Vector3d scale,
			FaceConfig shape, float brightness, Facing facing,
			boolean bothSides) {
		super(BodyType.beam, from, to, pivot, angles, scale,	
				new FaceConfig[]{shape});
		this.brightness = brightness;
		this.facing = facing;
		this.bothSides = bothSides;
	}

	@Override
	public void update(RenderLayers renderLayers, Direction renderBasis) {
		Facing transformDirection = renderBasis.getSide(facing);
		// A hidden shape passes null to getLayerByType instead of the transformed direction. The
		// quads are still built and added either way.
		Facing customUVBasis = shapes[0].isVisible() ?
				transformDirection : null;
		ContactInfo info = new ContactInfo(facing, shapes[0].getSprite(), from, to, brightness, shapes[0].getTint(), false, 
				shapes[0].getSprite().getName(), transformDirection);
		renderLayers.getLayerByType(customUVBasis)
		.add(new VertexTransformer(info).transformWithRotation(pivot, angles, scale));
		// With bothSides and an overlay, four quads are added: the base face and the overlay face,
		// each also on the opposite facing. The overlay copies use the overlay tint and a true
		// flag.
		if (bothSides) {
			ContactInfo info2 = new ContactInfo(facing.getOpposite(), shapes[0].getSprite(), from, 
					to, brightness, shapes[0].getTint(), false, shapes[0].getSprite().getName(), transformDirection);
			renderLayers.getLayerByType(customUVBasis)
			.add(new VertexTransformer(info2).transformWithRotation(pivot, angles, scale));
		}
		if (shapes[0].hasOverlay()) {
			ContactInfo info1 = new ContactInfo(facing, shapes[0].getSprite(), from, to, brightness, shapes[0].getOverlayTint(), true, 
					shapes[0].getSprite().getName(), transformDirection);
			renderLayers.getLayerByType(customUVBasis)
			.add(new VertexTransformer(info1).transformWithRotation(pivot, angles, scale));
			if (bothSides) {
				ContactInfo info2 = new ContactInfo(facing.getOpposite(), shapes[0].getSprite(), from, 
						to, brightness, shapes[0].getOverlayTint(), true, shapes[0].getSprite().getName(), transformDirection);
				renderLayers.getLayerByType(customUVBasis)
				.add(new VertexTransformer(info2).transformWithRotation(pivot, angles, scale));
			}
		}
	}
	
}
