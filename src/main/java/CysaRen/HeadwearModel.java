package CysaRen;

public class HeadwearModel extends RobedModel {
   public boolean sneaking;
   private ModelPart head2 = (new ModelPart(this)).setTextureSize(64, 128);
   private ModelPart body2;

   public HeadwearModel(float modelSize) {
      super(modelSize, 0.0F, 64, 128);
      this.head2.setRotationPoint(0.0F, -2.0F, 0.0F);
      this.head2.setTextureOffset(0, 0).addBox(0.0F, 3.0F, -6.75F, 1, 1, 1, -0.25F);
      this.hat.addChild(this.head2);
      this.body2 = (new ModelPart(this)).setTextureSize(64, 128);
      this.body2.setRotationPoint(-5.0F, -10.03125F, -5.0F);
      this.body2.setTextureOffset(0, 64).addBox(0.0F, 0.0F, 0.0F, 10, 2, 10);
      this.head.addChild(this.body2);
      ModelPart lowerPart = (new ModelPart(this)).setTextureSize(64, 128);
      lowerPart.setRotationPoint(1.75F, -4.0F, 2.0F);
      lowerPart.setTextureOffset(0, 76).addBox(0.0F, 0.0F, 0.0F, 7, 4, 7);
      lowerPart.rotateAngleX = -0.05235988F;
      lowerPart.rotateAngleZ = 0.02617994F;
      this.body2.addChild(lowerPart);
      ModelPart middlePart = (new ModelPart(this)).setTextureSize(64, 128);
      middlePart.setRotationPoint(1.75F, -4.0F, 2.0F);
      middlePart.setTextureOffset(0, 87).addBox(0.0F, 0.0F, 0.0F, 4, 4, 4);
      middlePart.rotateAngleX = -0.10471976F;
      middlePart.rotateAngleZ = 0.05235988F;
      lowerPart.addChild(middlePart);
      ModelPart topPart = (new ModelPart(this)).setTextureSize(64, 128);
      topPart.setRotationPoint(1.75F, -2.0F, 2.0F);
      topPart.setTextureOffset(0, 95).addBox(0.0F, 0.0F, 0.0F, 1, 2, 1, 0.25F);
      topPart.rotateAngleX = -0.20943952F;
      topPart.rotateAngleZ = 0.10471976F;
      middlePart.addChild(topPart);
   }

   @Override
   public void setRotationAngles(float swing, float swingAmount, float age, float yaw, float pitch, float scale, Entity entity) {
      super.setRotationAngles(swing, swingAmount, age, yaw, pitch, scale, entity);
      ModelPart hatForX = this.hat;
      ModelPart hatForY = this.hat;
      this.hat.offsetZ = 0.0F;
      hatForY.offsetY = 0.0F;
      hatForX.offsetX = 0.0F;
      float swingFactor = 0.01F * (float)(entity.ticksExisted % 10);

      this.hat.rotateAngleX = MathHelper.sin(swing * swingFactor) * 4.5F * 3.1415927F / 180.0F;
      this.hat.rotateAngleY = 0.0F;
      this.hat.rotateAngleZ = MathHelper.cos(swing * swingFactor) * 2.5F * 3.1415927F / 180.0F;
      if (this.sneaking) {
         this.hat.rotateAngleX = -0.9F;
         this.hat.offsetZ = -0.09375F;
         this.hat.offsetY = 0.1875F;
      }
   }
}
