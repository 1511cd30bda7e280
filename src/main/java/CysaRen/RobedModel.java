package CysaRen;

public class RobedModel extends SpawnConfig
{
    public ModelPart head;
    public ModelPart body;
    public ModelPart arms;
    public ModelPart leftLeg;
    public ModelPart rightLeg;
    public ModelPart hat;
    
    public RobedModel(final float scale) {
        this(scale, 0.0f, 64, 64);
    }
    
    public RobedModel(final float g, final float yOffset, final int width, final int height) {
        this.head = new ModelPart(this).setTextureSize(width, height);
        this.head.setRotationPoint(0.0f, 0.0f + yOffset, 0.0f);
        this.head.setTextureOffset(0, 0).addBox(-4.0f, -10.0f, -4.0f, 8, 10, 8, g);
        (this.hat = new ModelPart(this).setTextureSize(width, height)).setRotationPoint(0.0f, yOffset - 2.0f, 0.0f);
        this.hat.setTextureOffset(24, 0).addBox(-1.0f, -1.0f, -6.0f, 2, 4, 2, g);
        this.head.addChild(this.hat);
        (this.body = new ModelPart(this).setTextureSize(width, height)).setRotationPoint(0.0f, 0.0f + yOffset, 0.0f);
        this.body.setTextureOffset(16, 20).addBox(-4.0f, 0.0f, -3.0f, 8, 12, 6, g);
        this.body.setTextureOffset(0, 38).addBox(-4.0f, 0.0f, -3.0f, 8, 18, 6, g + 0.5f);
        (this.arms = new ModelPart(this).setTextureSize(width, height)).setRotationPoint(0.0f, 0.0f + yOffset + 2.0f, 0.0f);
        this.arms.setTextureOffset(44, 22).addBox(-8.0f, -2.0f, -2.0f, 4, 8, 4, g);
        this.arms.setTextureOffset(44, 22).addBox(4.0f, -2.0f, -2.0f, 4, 8, 4, g);
        this.arms.setTextureOffset(40, 38).addBox(-4.0f, 2.0f, -2.0f, 8, 4, 4, g);
        (this.leftLeg = new ModelPart(this, 0, 22).setTextureSize(width, height)).setRotationPoint(-2.0f, 12.0f + yOffset, 0.0f);
        this.leftLeg.addBox(-2.0f, 0.0f, -2.0f, 4, 12, 4, g);
        (this.rightLeg = new ModelPart(this, 0, 22).setTextureSize(width, height)).mirrored = true;
        this.rightLeg.setRotationPoint(2.0f, 12.0f + yOffset, 0.0f);
        this.rightLeg.addBox(-2.0f, 0.0f, -2.0f, 4, 12, 4, g);
    }
    
    @Override
    public void render(final Entity entity, final float f, final float f1, final float f2, final float f3, final float f4, final float scale) {
        this.setRotationAngles(f, f1, f2, f3, f4, scale, entity);
        this.head.render(scale);
        this.body.render(scale);
        this.leftLeg.render(scale);
        this.rightLeg.render(scale);
        this.arms.render(scale);
    }
    
    @Override
    public void setRotationAngles(final float f, final float f1, final float f2, final float f3, final float f4, final float scale, final Entity entity) {
        this.head.rotateAngleY = f3 / 57.295776f;
        this.head.rotateAngleX = f4 / 57.295776f;
        this.arms.rotationPointY = 3.0f;
        this.arms.rotationPointZ = -1.0f;
        this.arms.rotateAngleX = -0.75f;
        this.leftLeg.rotateAngleX = MathHelper.cos(f * 0.6662f) * 1.4f * f1 * 0.5f;
        this.rightLeg.rotateAngleX = MathHelper.cos(f * 0.6662f + 3.1415927f) * 1.4f * f1 * 0.5f;
        this.leftLeg.rotateAngleY = 0.0f;
        this.rightLeg.rotateAngleY = 0.0f;
    }
}
