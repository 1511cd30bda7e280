/*
 * Builds a three-part box model (a flat 14x5x14 head slab, a small 2x4x1 snout and a 14x10x14
 * body) on one 64x64 texture. The constructor positions each part by its pivot point, and animate
 * renders all three together.
 */
package CysaRen;

public class CapModel extends SpawnConfig {
   public ModelPart head;
   public ModelPart body;
   public ModelPart snout;

   public CapModel() {
      this.head = (new ModelPart(this, 0, 0)).setTextureSize(64, 64);
      this.head.addBox(0.0F, -5.0F, -14.0F, 14, 5, 14, 0.0F);
      this.head.rotationPointX = 1.0F;
      this.head.rotationPointY = 7.0F;
      this.head.rotationPointZ = 15.0F;
      this.snout = (new ModelPart(this, 0, 0)).setTextureSize(64, 64);
      this.snout.addBox(-1.0F, -2.0F, -15.0F, 2, 4, 1, 0.0F);
      this.snout.rotationPointX = 8.0F;
      this.snout.rotationPointY = 7.0F;
      this.snout.rotationPointZ = 15.0F;
      this.body = (new ModelPart(this, 0, 19)).setTextureSize(64, 64);
      this.body.addBox(0.0F, 0.0F, 0.0F, 14, 10, 14, 0.0F);
      this.body.rotationPointX = 1.0F;
      this.body.rotationPointY = 6.0F;
      this.body.rotationPointZ = 1.0F;
   }

   public void animate() {
      // Copies the head's pitch to the snout before rendering, so the snout tilts with the head in
      // the same frame; both parts share pivot Y 7 and Z 15.
      this.snout.rotateAngleX = this.head.rotateAngleX;
      // The scale 0.0625 is 1/16, so each box unit renders as one sixteenth of a world unit.
      this.head.render(0.0625F);
      this.snout.render(0.0625F);
      this.body.render(0.0625F);
   }
}
