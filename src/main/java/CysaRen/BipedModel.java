package CysaRen;

public class BipedModel extends HumanoidModel {
   public boolean armsForward;
   public boolean headRaised;

   public BipedModel(float modelSize) {
      super(0.0F, -14.0F, 64, 32);
      float offsetY = -14.0F;
      this.headwear = new ModelPart(this, 0, 16);
      this.headwear.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, modelSize - 0.5F);
      this.headwear.setRotationPoint(0.0F, 0.0F + offsetY, 0.0F);
      this.body = new ModelPart(this, 32, 16);
      this.body.addBox(-4.0F, 0.0F, -2.0F, 8, 12, 4, modelSize);
      this.body.setRotationPoint(0.0F, 0.0F + offsetY, 0.0F);
      this.rightArm = new ModelPart(this, 56, 0);
      this.rightArm.addBox(-1.0F, -2.0F, -1.0F, 2, 30, 2, modelSize);
      this.rightArm.setRotationPoint(-3.0F, 2.0F + offsetY, 0.0F);
      this.leftArm = new ModelPart(this, 56, 0);
      this.leftArm.mirrored = true;
      this.leftArm.addBox(-1.0F, -2.0F, -1.0F, 2, 30, 2, modelSize);
      this.leftArm.setRotationPoint(5.0F, 2.0F + offsetY, 0.0F);
      this.rightLeg = new ModelPart(this, 56, 0);
      this.rightLeg.addBox(-1.0F, 0.0F, -1.0F, 2, 30, 2, modelSize);
      this.rightLeg.setRotationPoint(-2.0F, 12.0F + offsetY, 0.0F);
      this.leftLeg = new ModelPart(this, 56, 0);
      this.leftLeg.mirrored = true;
      this.leftLeg.addBox(-1.0F, 0.0F, -1.0F, 2, 30, 2, modelSize);
      this.leftLeg.setRotationPoint(2.0F, 12.0F + offsetY, 0.0F);
   }

   @Override
   public void setRotationAngles(float limbAngle, float limbDistance, float age, float yaw, float pitch, float scaleFactor, Entity entity) {
      super.setRotationAngles(limbAngle, limbDistance, age, yaw, pitch, scaleFactor, entity);
      this.head.showModel = true;
      float offsetY = -14.0F;
      this.body.rotateAngleX = 0.0F;
      this.body.rotationPointY = offsetY;
      this.body.rotationPointZ = -0.0F;
      this.rightLeg.rotateAngleX -= 0.0F;
      this.leftLeg.rotateAngleX -= 0.0F;
      this.rightArm.rotateAngleX *= 0.5D;
      this.leftArm.rotateAngleX *= 0.5D;
      this.rightLeg.rotateAngleX *= 0.5D;
      this.leftLeg.rotateAngleX *= 0.5D;
      float maxAngle = 0.4F;
      if (this.rightArm.rotateAngleX > maxAngle) {
         this.rightArm.rotateAngleX = maxAngle;
      }

      if (this.leftArm.rotateAngleX > maxAngle) {
         this.leftArm.rotateAngleX = maxAngle;
      }

      if (this.rightArm.rotateAngleX < -maxAngle) {
         this.rightArm.rotateAngleX = -maxAngle;
      }

      if (this.leftArm.rotateAngleX < -maxAngle) {
         this.leftArm.rotateAngleX = -maxAngle;
      }

      if (this.rightLeg.rotateAngleX > maxAngle) {
         this.rightLeg.rotateAngleX = maxAngle;
      }

      if (this.leftLeg.rotateAngleX > maxAngle) {
         this.leftLeg.rotateAngleX = maxAngle;
      }

      if (this.rightLeg.rotateAngleX < -maxAngle) {
         this.rightLeg.rotateAngleX = -maxAngle;
      }

      if (this.leftLeg.rotateAngleX < -maxAngle) {
         this.leftLeg.rotateAngleX = -maxAngle;
      }

      if (armsForward) {
         this.rightArm.rotateAngleX = -0.5F;
         this.leftArm.rotateAngleX = -0.5F;
         this.rightArm.rotateAngleZ = 0.05F;
         this.leftArm.rotateAngleZ = -0.05F;
      }

      this.rightArm.rotationPointZ = 0.0F;
      this.leftArm.rotationPointZ = 0.0F;
      this.rightLeg.rotationPointZ = 0.0F;
      this.leftLeg.rotationPointZ = 0.0F;
      this.rightLeg.rotationPointY = 9.0F + offsetY;
      this.leftLeg.rotationPointY = 9.0F + offsetY;
      this.head.rotationPointZ = -0.0F;
      this.head.rotationPointY = 0.0F + offsetY + 1.0F;
      this.headwear.rotationPointX = this.head.rotationPointX;
      this.headwear.rotationPointY = this.head.rotationPointY;
      this.headwear.rotationPointZ = this.head.rotationPointZ;
      this.headwear.rotateAngleX = this.head.rotateAngleX;
      this.headwear.rotateAngleY = this.head.rotateAngleY;
      this.headwear.rotateAngleZ = this.head.rotateAngleZ;
      if (headRaised) {
         this.head.rotationPointY -= 1.0F * 5.0F;
      }

   }
}
