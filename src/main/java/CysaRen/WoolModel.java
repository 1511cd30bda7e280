package CysaRen;

public class WoolModel extends FourLeggedModel {
    private float lastAnimProgress;

    public WoolModel() {
        super(12, 0.0F);
        int texU = 0;
        int texV0 = 0;
        this.head = new ModelPart(this, texU, texV0);
        float inflate = 0.6F;
        this.head.addBox(-3.0F, -4.0F, -4.0F, 6, 6, 6, inflate);
        this.head.setRotationPoint(0.0F, 6.0F, -8.0F);

        int uvU = 28;
        int uvV = 8;
        this.body = new ModelPart(this, uvU, uvV);
        float bodyInflate = 1.75F;
        this.body.addBox(-4.0F, -10.0F, -7.0F, 8, 16, 6, bodyInflate);
        this.body.setRotationPoint(0.0F, 5.0F, 2.0F);

        int legU = 0;
        int legV = 16;
        float legInflate = 0.5F;

        this.rightLeg = new ModelPart(this, legU, legV);
        this.rightLeg.addBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, legInflate);
        this.rightLeg.setRotationPoint(-3.0F, 12.0F, 7.0F);

        this.leftLeg = new ModelPart(this, legU, legV);
        this.leftLeg.addBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, legInflate);
        this.leftLeg.setRotationPoint(3.0F, 12.0F, 7.0F);

        this.rightArm = new ModelPart(this, legU, legV);
        this.rightArm.addBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, legInflate);
        this.rightArm.setRotationPoint(-3.0F, 12.0F, -5.0F);

        this.leftArm = new ModelPart(this, legU, legV);
        this.leftArm.addBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, legInflate);
        this.leftArm.setRotationPoint(3.0F, 12.0F, -5.0F);
    }

    @Override
    public void setLivingAnimations(LivingEntity livingEntity, float headPitch, float headYaw, float tickDelta) {
        super.setLivingAnimations(livingEntity, headPitch, headYaw, tickDelta);

        float bob = ((ColorTable) livingEntity).getBobProgress(tickDelta);
        this.head.rotationPointY = 6.0F + (bob * 9.0F);

        this.lastAnimProgress = ((ColorTable) livingEntity).getSwingProgress(tickDelta);
    }

    @Override
    public void setRotationAngles(float f, float g, float h, float i, float j, float k, Entity entity) {
        super.setRotationAngles(f, g, h, i, j, k, entity);

        float accumulatedPitch = this.lastAnimProgress;
        this.head.rotateAngleX = accumulatedPitch;
    }
}
