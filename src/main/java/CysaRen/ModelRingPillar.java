/*
 * Models a 12x16x12 head box ringed by eight 2x18x2 ribs. Each render first sets one animation
 * argument as the X tilt of every rib, then draws the head and the ribs at the given scale.
 */
package CysaRen;

public class ModelRingPillar extends SpawnConfig {
	ModelPart head;
	ModelPart[] ribs = new ModelPart[8];
	
	public ModelRingPillar() {
		// dy lowers the whole model, leaving the head pivot at Y 8 and the rib pivots at Y 15.
		int dy=-16;
		head = new ModelPart(this, 0, 0);
		head.addBox(-6f, -8f, -6f, 12, 16, 12);
		head.rotationPointY += 24+dy;
		 
		for(int i=0; i<ribs.length; i++) {
			ribs[i] = new ModelPart(this, 48, 0);
			// Ribs sit 45 degrees apart on a circle of radius 5, so rib 2 lands near (0, 5).
			double ang = (Math.PI*2*i)/ribs.length;
			float dx = (float)Math.cos(ang)*5f;
			float dz = (float)Math.sin(ang)*5f;
			ribs[i].addBox(-1f, 0f, -1f, 2, 18, 2);
			ribs[i].rotationPointX = dx;
			ribs[i].rotationPointZ = dz;
			ribs[i].rotationPointY = 31 + dy;
			// The yaw turns the opposite way to the placement angle, plus a quarter turn, so rib 0
			// gets pi/2.
			ang = (-Math.PI*2*i)/ribs.length + Math.PI/2d;
			ribs[i].rotateAngleY = (float)ang;
		}
	}
	
	@Override
	public void setRotationAngles(final float f1, final float f2,
			final float f3, final float f4, final float f5, final float f6, Entity e) {
		for(ModelPart r : ribs) {
			// render passes its own f2 into this slot, so that third float tilts all ribs equally.
			r.rotateAngleX = f3;
		}
	}

	@Override
	public void render(Entity entity, float f, float f1, float f2,
			float f3, float f4, float f5) {
		setRotationAngles(f, f1, f2, f3, f4, f5, entity);
		head.render(f5);
		for(int i=0; i<ribs.length; i++) {
			ribs[i].render(f5);
		}
	}
}
