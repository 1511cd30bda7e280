package CysaRen;

public class SnowFigureModel extends SpawnConfig
{

	public SnowFigureModel()
	{
		float yOffset = 4F;
		float inflate = 0.0F;
		hat = new ModelPart(this, 0, 0).setTextureSize(64, 64);
		hat.addBox(-4F, -8F, -4F, 8, 8, 8, inflate - 0.5F);
		hat.setRotationPoint(0.0F, 0.0F + yOffset, 0.0F);
		leftArm = new ModelPart(this, 32, 0).setTextureSize(64, 64);
		leftArm.addBox(-1F, 0.0F, -1F, 12, 2, 2, inflate - 0.5F);
		leftArm.setRotationPoint(0.0F, 0.0F + yOffset + 9F - 7F, 0.0F);
		rightArm = new ModelPart(this, 32, 0).setTextureSize(64, 64);
		rightArm.addBox(-1F, 0.0F, -1F, 12, 2, 2, inflate - 0.5F);
		rightArm.setRotationPoint(0.0F, 0.0F + yOffset + 9F - 7F, 0.0F);
		body = new ModelPart(this, 0, 16).setTextureSize(64, 64);
		body.addBox(-5F, -10F, -5F, 10, 10, 10, inflate - 0.5F);
		body.setRotationPoint(0.0F, 0.0F + yOffset + 9F, 0.0F);
		head = new ModelPart(this, 0, 36).setTextureSize(64, 64);
		head.addBox(-6F, -12F, -6F, 12, 12, 12, inflate - 0.5F);
		head.setRotationPoint(0.0F, 0.0F + yOffset + 20F, 0.0F);
	}

	public ModelPart body;
	public ModelPart head;
	public ModelPart hat;
	public ModelPart leftArm;
	public ModelPart rightArm;
	
	@Override
	public void setRotationAngles(float swing, float swingAmount, float age, float headYaw, float headPitch, float scale, Entity entityliving)
	{
		super.setRotationAngles(swing, swingAmount, age, headYaw, headPitch, scale, entityliving);
		hat.rotateAngleY = headYaw / 57.295776F;
		hat.rotateAngleX = headPitch / 57.295776F;
		body.rotateAngleY = (headYaw / 57.295776F) * 0.25F;
		float bodySin = MathHelper.sin(body.rotateAngleY);
		float bodyCos = MathHelper.cos(body.rotateAngleY);
		leftArm.rotateAngleZ = 1.0F;
		rightArm.rotateAngleZ = -1F;
		leftArm.rotateAngleY = 0.0F + body.rotateAngleY;
		rightArm.rotateAngleY = ((float) Math.PI) + body.rotateAngleY;
		// The arms sit on opposite sides of the body and follow its turn
		leftArm.rotationPointX = bodyCos * 5F;
		leftArm.rotationPointZ = -bodySin * 5F;
		rightArm.rotationPointX = -bodyCos * 5F;
		rightArm.rotationPointZ = bodySin * 5F;
	}
	
	@Override
	public void render(Entity entity, float swing, float swingAmount, float age, float headYaw, float headPitch, float scale)
	{
		setRotationAngles(swing, swingAmount, age, headYaw, headPitch, scale, entity);
		body.render(scale);
		head.render(scale);
		hat.render(scale);
		leftArm.render(scale);
		rightArm.render(scale);
	}
}
