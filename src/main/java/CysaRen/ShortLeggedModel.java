package CysaRen;

public class ShortLeggedModel extends SpawnConfig {
    public ModelPart head;

    public ModelPart hat;

    public ModelPart body;

    public ModelPart rightArm;

    public ModelPart leftArm;

    public ModelPart rightLeg;

    public ModelPart leftLeg;

    public ShortLeggedModel() {
        this(0.0f);
    }

    public ShortLeggedModel(float modelScale) {
        int yOffset = 4;
        head = new ModelPart(this, 0, 0);
        head.addBox(-4.0f, -8.0f, -4.0f, 8, 8, 8, modelScale);
        head.setRotationPoint(0.0f, yOffset, 0.0f);
        hat = new ModelPart(this, 32, 0);
        hat.addBox(-4.0f, -8.0f, -4.0f, 8, 8, 8, modelScale + 0.5f);
        hat.setRotationPoint(0.0f, yOffset, 0.0f);
        body = new ModelPart(this, 16, 16);
        body.addBox(-4.0f, 0.0f, -2.0f, 8, 12, 4, modelScale);
        body.setRotationPoint(0.0f, yOffset, 0.0f);
        rightArm = new ModelPart(this, 0, 16);
        rightArm.addBox(-2.0f, 0.0f, -2.0f, 4, 6, 4, modelScale);
        rightArm.setRotationPoint(-2.0f, 12 + yOffset, 4.0f);
        leftArm = new ModelPart(this, 0, 16);
        leftArm.addBox(-2.0f, 0.0f, -2.0f, 4, 6, 4, modelScale);
        leftArm.setRotationPoint(2.0f, 12 + yOffset, 4.0f);
        rightLeg = new ModelPart(this, 0, 16);
        rightLeg.addBox(-2.0f, 0.0f, -2.0f, 4, 6, 4, modelScale);
        rightLeg.setRotationPoint(-2.0f, 12 + yOffset, -4.0f);
        leftLeg = new ModelPart(this, 0, 16);
        leftLeg.addBox(-2.0f, 0.0f, -2.0f, 4, 6, 4, modelScale);
        leftLeg.setRotationPoint(2.0f, 12 + yOffset, -4.0f);
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float age, float headYaw, float headPitch, float scale) {
        setRotationAngles(limbSwing, limbSwingAmount, age, headYaw, headPitch, scale, entity);
        head.render(scale);
        body.render(scale);
        rightArm.render(scale);
        leftArm.render(scale);
        rightLeg.render(scale);
        leftLeg.render(scale);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float age, float headYaw, float headPitch, float scale, Entity entity) {
        head.rotateAngleY = headYaw / 57.295776F;
        head.rotateAngleX = headPitch / 57.295776F;
        rightArm.rotateAngleX = MathHelper.cos(limbSwing * 0.6662f) * 1.4f * limbSwingAmount;
        leftArm.rotateAngleX = MathHelper.cos(limbSwing * 0.6662f + (float) Math.PI) * 1.4f * limbSwingAmount;
        rightLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662f + (float) Math.PI) * 1.4f * limbSwingAmount;
        leftLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662f) * 1.4f * limbSwingAmount;
    }
}
