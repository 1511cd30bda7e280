package CysaRen;

public class CattleModel extends FourLeggedModel
{
    public CattleModel() {
        super(12, 0.0F);
        (this.head = new ModelPart(this, 0, 0)).addBox(-4.0f, -4.0f, -6.0f, 8, 8, 6, 0.0f);
        this.head.setRotationPoint(0.0f, 4.0f, -8.0f);
        this.head.setTextureOffset(22, 0).addBox(-5.0f, -5.0f, -4.0f, 1, 3, 1, 0.0f);
        this.head.setTextureOffset(22, 0).addBox(4.0f, -5.0f, -4.0f, 1, 3, 1, 0.0f);
        (this.body = new ModelPart(this, 18, 4)).addBox(-6.0f, -10.0f, -7.0f, 12, 18, 10, 0.0f);
        this.body.setRotationPoint(0.0f, 5.0f, 2.0f);
        this.body.setTextureOffset(52, 0).addBox(-2.0f, 2.0f, -8.0f, 4, 6, 1);
        this.rightLeg.rotationPointX -= 1.0f;
        this.leftLeg.rotationPointX += 1.0f;
        final ModelPart rightLeg = this.rightLeg;
        rightLeg.rotationPointZ += 0.0f;
        final ModelPart leftLeg = this.leftLeg;
        leftLeg.rotationPointZ += 0.0f;
        this.rightArm.rotationPointX -= 1.0f;
        this.leftArm.rotationPointX += 1.0f;
        final ModelPart rightArm = this.rightArm;
        rightArm.rotationPointZ -= 1.0f;
        final ModelPart leftArm = this.leftArm;
        leftArm.rotationPointZ -= 1.0f;
        this.childZOffset += 2.0f;
    }
}
