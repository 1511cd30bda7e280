package CysaRen;

public class SmallSkullModel extends SpawnConfig
{
	public ModelPart head;

	public SmallSkullModel()
	{
		this(0, 0, 32, 32);
	}

	public SmallSkullModel(int u, int v, int width, int height)
	{
		this.textureWidth = width;
		this.textureHeight = height;
		this.head = new ModelPart(this, u, v);
		this.head.addBox(-3.0F, -6.0F, -3.0F, 6, 8, 6, 0.0F);
		this.head.setRotationPoint(0.0F, 0.0F, 0.0F);
	}

	@Override
	public void render(Entity entity, float swing, float swingAmount, float age, float yaw, float pitch, float scale)
	{
		setRotationAngles(swing, swingAmount, age, yaw, pitch, scale, entity);

		this.head.render(scale);
	}

	@Override
	public void setRotationAngles(float swing, float swingAmount, float age, float yaw, float pitch, float scale, Entity entity)
	{
		super.setRotationAngles( swing, swingAmount, age, yaw, pitch, scale, entity);

		this.head.rotateAngleY = (yaw / 57.295776F);
		this.head.rotateAngleX = (pitch / 57.295776F);
	}
}
