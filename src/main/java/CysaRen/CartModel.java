package CysaRen;

public class CartModel extends SpawnConfig {

   public ModelPart[] boxes = new ModelPart[7];

   public CartModel() {
      this.boxes[0] = new ModelPart(this, 0, 10);
      this.boxes[1] = new ModelPart(this, 0, 0);
      this.boxes[2] = new ModelPart(this, 0, 0);
      this.boxes[3] = new ModelPart(this, 0, 0);
      this.boxes[4] = new ModelPart(this, 0, 0);
      this.boxes[5] = new ModelPart(this, 44, 10);
      int width = 20;
      int sideHeight = 8;
      int depth = 16;
      int offsetY = 4;
      this.boxes[0].addBox((float)(-width / 2), (float)(-depth / 2), -1.0F, width, depth, 2, 0.0F);
      this.boxes[0].setRotationPoint(0.0F, (float)offsetY, 0.0F);
      this.boxes[5].addBox((float)(-width / 2 + 1), (float)(-depth / 2 + 1), -1.0F, width - 2, depth - 2, 1, 0.0F);
      this.boxes[5].setRotationPoint(0.0F, (float)offsetY, 0.0F);
      this.boxes[1].addBox((float)(-width / 2 + 2), (float)(-sideHeight - 1), -1.0F, width - 4, sideHeight, 2, 0.0F);
      this.boxes[1].setRotationPoint((float)(-width / 2 + 1), (float)offsetY, 0.0F);
      this.boxes[2].addBox((float)(-width / 2 + 2), (float)(-sideHeight - 1), -1.0F, width - 4, sideHeight, 2, 0.0F);
      this.boxes[2].setRotationPoint((float)(width / 2 - 1), (float)offsetY, 0.0F);
      this.boxes[3].addBox((float)(-width / 2 + 2), (float)(-sideHeight - 1), -1.0F, width - 4, sideHeight, 2, 0.0F);
      this.boxes[3].setRotationPoint(0.0F, (float)offsetY, (float)(-depth / 2 + 1));
      this.boxes[4].addBox((float)(-width / 2 + 2), (float)(-sideHeight - 1), -1.0F, width - 4, sideHeight, 2, 0.0F);
      this.boxes[4].setRotationPoint(0.0F, (float)offsetY, (float)(depth / 2 - 1));
      this.boxes[0].rotateAngleX = ((float)Math.PI / 2F);
      this.boxes[1].rotateAngleY = ((float)Math.PI * 1.5F);
      this.boxes[2].rotateAngleY = ((float)Math.PI / 2F);
      this.boxes[3].rotateAngleY = (float)Math.PI;
      this.boxes[5].rotateAngleX = -((float)Math.PI / 2F);
   }

   @Override
   public void render(Entity entity, float swing, float swingAmount, float age, float yaw, float pitch, float scale) {
      int flag = Config.flag;
      this.boxes[5].rotationPointY = 4.0F - age;
      int index = 0;

      while(index < 6) {
         this.boxes[index].render(scale);
         ++index;
         if (flag != 0) {
            break;
         }
      }
   }
}
