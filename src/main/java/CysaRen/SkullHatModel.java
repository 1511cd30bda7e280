package CysaRen;

public class SkullHatModel extends SkullModel {
   private final ModelPart hatBox = new ModelPart(this, 32, 0);

   public SkullHatModel() {
      super(0, 0, 64, 64);
      this.hatBox.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, 0.25F);
      this.hatBox.setRotationPoint(0.0F, 0.0F, 0.0F);
   }

   @Override
   public void render(Entity entity, float f, float f1, float f2, float f3, float f4, float scale) {
      super.render(entity, f, f1, f2, f3, f4, scale);
      this.hatBox.render(scale);
   }

   @Override
   public void setRotationAngles(float f, float f1, float f2, float f3, float f4, float f5, Entity entity) {
      super.setRotationAngles(f, f1, f2, f3, f4, f5, entity);
      this.hatBox.rotateAngleY = this.head.rotateAngleY;
      this.hatBox.rotateAngleX = this.head.rotateAngleX;
   }
}
