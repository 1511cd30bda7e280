package CysaRen;

/**
 * The model the slime renderer draws: a cube of jelly around a smaller core, with two eyes and a mouth on its
 * front. The sizes and texture places are plain values of this class.
 */
public class SlimeModel extends SpawnConfig {
	private final ModelPart body;
	private final ModelPart core;
	private final ModelPart rightEye;
	private final ModelPart leftEye;
	private final ModelPart mouth;

	public SlimeModel() {
		this.body = new ModelPart(this, 0, 0);
		this.body.addBox(-4.0F, 16.0F, -4.0F, 8, 8, 8, 0.0F);
		this.core = new ModelPart(this, 0, 16);
		this.core.addBox(-3.0F, 17.0F, -3.0F, 6, 6, 6, 0.0F);
		this.rightEye = new ModelPart(this, 32, 0);
		this.rightEye.addBox(-3.25F, 18.0F, -3.5F, 2, 2, 2, 0.0F);
		this.leftEye = new ModelPart(this, 32, 4);
		this.leftEye.addBox(1.25F, 18.0F, -3.5F, 2, 2, 2, 0.0F);
		this.mouth = new ModelPart(this, 32, 8);
		this.mouth.addBox(0.0F, 21.0F, -3.5F, 1, 1, 1, 0.0F);
	}

	@Override
	public void render(Entity entity, float swing, float swingAmount, float age, float yaw, float pitch, float scale) {
		this.setRotationAngles(swing, swingAmount, age, yaw, pitch, scale, entity);
		this.core.render(scale);
		this.rightEye.render(scale);
		this.leftEye.render(scale);
		this.mouth.render(scale);
		this.body.render(scale);
	}
}
