package CysaRen;

public class SegmentedWingModel extends SpawnConfig {
   private ModelPart[] bodySegments;
   private ModelPart[] wings;
   private float[] segmentAngles = new float[7];
   private static final int[][] segmentSizes = new int[][]{};
   private static final int[][] segmentOffsets = new int[][]{};


   public SegmentedWingModel() {
      this.bodySegments = new ModelPart[7];
      float segmentZ = -3.5F;

      for(int index = 0; index < this.bodySegments.length; ++index) {
         this.bodySegments[index] = new ModelPart(this, segmentOffsets[index][0], segmentOffsets[index][1]);
         this.bodySegments[index].addBox((float)segmentSizes[index][0] * -0.5F, 0.0F, (float)segmentSizes[index][2] * -0.5F, segmentSizes[index][0], segmentSizes[index][1], segmentSizes[index][2]);
         this.bodySegments[index].setRotationPoint(0.0F, (float)(24 - segmentSizes[index][1]), segmentZ);
         this.segmentAngles[index] = segmentZ;
         if(index < this.bodySegments.length - 1) {
            segmentZ += (float)(segmentSizes[index][2] + segmentSizes[index + 1][2]) * 0.5F;
         }
      }

      this.wings = new ModelPart[3];
      this.wings[0] = new ModelPart(this, 20, 0);
      this.wings[0].addBox(-5.0F, 0.0F, (float)segmentSizes[2][2] * -0.5F, 10, 8, segmentSizes[2][2]);
      this.wings[0].setRotationPoint(0.0F, 16.0F, this.segmentAngles[2]);
      this.wings[1] = new ModelPart(this, 20, 11);
      this.wings[1].addBox(-3.0F, 0.0F, (float)segmentSizes[4][2] * -0.5F, 6, 4, segmentSizes[4][2]);
      this.wings[1].setRotationPoint(0.0F, 20.0F, this.segmentAngles[4]);
      this.wings[2] = new ModelPart(this, 20, 18);
      this.wings[2].addBox(-3.0F, 0.0F, (float)segmentSizes[4][2] * -0.5F, 6, 5, segmentSizes[1][2]);
      this.wings[2].setRotationPoint(0.0F, 19.0F, this.segmentAngles[1]);
   }

   @Override
   public void render(Entity entity, float swing, float swingAmount, float age, float yaw, float pitch, float scale) {
      int guard = Config.flag;
      this.setRotationAngles(swing, swingAmount, age, yaw, pitch, scale, entity);

      for(int index = 0; index < this.bodySegments.length; ++index) {
         this.bodySegments[index].render(scale);
         if(guard != 0) {
            break;
         }
      }

      for(int index = 0; index < this.wings.length; ++index) {
         this.wings[index].render(scale);
         if(guard != 0) {
            break;
         }
      }

   }

   @Override
   public void setRotationAngles(float swing, float swingAmount, float age, float yaw, float pitch, float scale, Entity entity) {
      int guard = Config.flag;

      for(int index = 0; index < this.bodySegments.length; ++index) {
         this.bodySegments[index].rotateAngleY = MathHelper.cos(age * 0.9F + (float)index * 0.15F * 3.1415927F) * 3.1415927F * 0.05F * (float)(1 + Math.abs(index - 2));
         this.bodySegments[index].rotationPointX = MathHelper.sin(age * 0.9F + (float)index * 0.15F * 3.1415927F) * 3.1415927F * 0.2F * (float)Math.abs(index - 2);
         if(guard != 0) {
            break;
         }
      }

      this.wings[0].rotateAngleY = this.bodySegments[2].rotateAngleY;
      this.wings[1].rotateAngleY = this.bodySegments[4].rotateAngleY;
      this.wings[1].rotationPointX = this.bodySegments[4].rotationPointX;
      this.wings[2].rotateAngleY = this.bodySegments[1].rotateAngleY;
      this.wings[2].rotationPointX = this.bodySegments[1].rotationPointX;
   }
}
