/*
 * Builds a small two-legged, two-winged creature model from eight boxes and animates it.
 * setRotationAngles turns the head group by the look angles, lays the body flat, swings the legs
 * and turns the wings, and render applies those angles before drawing the parts. For children,
 * render draws the head group and a half-scale body group under separate GL matrices.
 */
package CysaRen;

import org.lwjgl.opengl.GL11;

public class ModelQuadruped
   extends SpawnConfig {
   
   public ModelPart head;
   public ModelPart body;
   public ModelPart leftLeg;
   public ModelPart rightLeg;
   public ModelPart leftWing;
   public ModelPart rightWing;
   public ModelPart snout;
   public ModelPart jaw;

   public ModelQuadruped() {
      // Every rotation point is shifted down by 16 units, and the snout and jaw share the head's
      // pivot, so copying the head's angles onto them keeps the three moving as one piece.
      int yOffset = 16;
      this.head = new ModelPart(this, 0, 0);
      this.head.addBox(-2.0f, -6.0f, -2.0f, 4, 6, 3, 0.0f);
      this.head.setRotationPoint(0.0f, -1 + yOffset, -4.0f);
      this.snout = new ModelPart(this, 14, 0);
      this.snout.addBox(-2.0f, -4.0f, -4.0f, 4, 2, 2, 0.0f);
      this.snout.setRotationPoint(0.0f, -1 + yOffset, -4.0f);
      this.jaw = new ModelPart(this, 14, 4);
      this.jaw.addBox(-1.0f, -2.0f, -3.0f, 2, 2, 2, 0.0f);
      this.jaw.setRotationPoint(0.0f, -1 + yOffset, -4.0f);
      this.body = new ModelPart(this, 0, 9);
      this.body.addBox(-3.0f, -4.0f, -3.0f, 6, 8, 6, 0.0f);
      this.body.setRotationPoint(0.0f, yOffset, 0.0f);
      this.leftLeg = new ModelPart(this, 26, 0);
      this.leftLeg.addSimpleBox(-1.0f, 0.0f, -3.0f, 3, 5, 3);
      this.leftLeg.setRotationPoint(-2.0f, 3 + yOffset, 1.0f);
      this.rightLeg = new ModelPart(this, 26, 0);
      this.rightLeg.addSimpleBox(-1.0f, 0.0f, -3.0f, 3, 5, 3);
      this.rightLeg.setRotationPoint(1.0f, 3 + yOffset, 1.0f);
      this.leftWing = new ModelPart(this, 24, 13);
      this.leftWing.addSimpleBox(0.0f, 0.0f, -3.0f, 1, 4, 6);
      this.leftWing.setRotationPoint(-4.0f, -3 + yOffset, 0.0f);
      this.rightWing = new ModelPart(this, 24, 13);
      this.rightWing.addSimpleBox(-1.0f, 0.0f, -3.0f, 1, 4, 6);
      this.rightWing.setRotationPoint(4.0f, -3 + yOffset, 0.0f);
   }

   @Override
   public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor) {
      this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);
      // Child rendering pushes one matrix for the head group, moved by 5 and 2 scale units, and
      // another for the body group, halved and moved 24 units down; when Config.mode is not 0 the
      // full-size parts are drawn afterwards as well.
      if (this.isChild) {
         float sc = 2.0f;
         GL11.glPushMatrix();
         GL11.glTranslatef(0.0f, 5.0f * scaleFactor, 2.0f * scaleFactor);
         this.head.render(scaleFactor);
         this.snout.render(scaleFactor);
         this.jaw.render(scaleFactor);
         GL11.glPopMatrix();
         GL11.glPushMatrix();
         GL11.glScalef(1.0f / sc, 1.0f / sc, 1.0f / sc);
         GL11.glTranslatef(0.0f, 24.0f * scaleFactor, 0.0f);
         this.body.render(scaleFactor);
         this.leftLeg.render(scaleFactor);
         this.rightLeg.render(scaleFactor);
         this.leftWing.render(scaleFactor);
         this.rightWing.render(scaleFactor);
         GL11.glPopMatrix();
         if (Config.mode == 0) {
            return;
         }
      }
      this.head.render(scaleFactor);
      this.snout.render(scaleFactor);
      this.jaw.render(scaleFactor);
      this.body.render(scaleFactor);
      this.leftLeg.render(scaleFactor);
      this.rightLeg.render(scaleFactor);
      this.leftWing.render(scaleFactor);
      this.rightWing.render(scaleFactor);
   }

   @Override
   public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity) {
      // Dividing degrees by 57.295776 gives radians, so a pitch of 90 becomes about 1.5708.
      this.head.rotateAngleX = headPitch / 57.295776f;
      this.head.rotateAngleY = netHeadYaw / 57.295776f;
      this.snout.rotateAngleX = this.head.rotateAngleX;
      this.snout.rotateAngleY = this.head.rotateAngleY;
      this.jaw.rotateAngleX = this.head.rotateAngleX;
      this.jaw.rotateAngleY = this.head.rotateAngleY;
      // A quarter turn about X tips the body box onto its side.
      this.body.rotateAngleX = 1.5707964f;
      // A pi offset puts the legs in opposite phase: with limbSwing 0 and limbSwingAmount 1 the
      // left leg sits at 1.4 radians and the right at -1.4.
      this.leftLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662f) * 1.4f * limbSwingAmount;
      this.rightLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662f + 3.1415927f) * 1.4f * limbSwingAmount;
      // The wings take the tick count directly as a Z angle, mirrored between left and right.
      this.leftWing.rotateAngleZ = ageInTicks;
      this.rightWing.rotateAngleZ = -ageInTicks;
   }
}
