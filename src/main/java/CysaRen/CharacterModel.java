/*
 * Describes a bat-like model built from a head with two ears, a body with a plate beneath it, and
 * two-part wings. The wings hang off the body, so drawing the head and body draws every part. Each
 * render call first poses the parts from the entity. A hanging pose hangs the bat upside down with
 * folded wings. A flying pose bobs the body and flaps the wings over time.
 */
package CysaRen;

public class CharacterModel extends SpawnConfig {
   private ModelPart head;
   private ModelPart body;
   private ModelPart rightWing;
   private ModelPart leftWing;
   private ModelPart outerRightWing;
   private ModelPart outerLeftWing;

   public CharacterModel() {
      // All parts read UVs from a 64x64 sheet, and each ModelPart(this, u, v) starts at offset (u,
      // v).
      this.textureWidth = 64;
      this.textureHeight = 64;
      this.head = new ModelPart(this, 0, 0);
      this.head.addBox(-3.0F, -3.0F, -3.0F, 6, 6, 6);
      // Both ears share the region at (24,0), and the left one is mirrored. They are children of
      // the head, so they turn with it.
      ModelPart rightEar = new ModelPart(this, 24, 0);
      rightEar.addBox(-4.0F, -6.0F, -2.0F, 3, 4, 1);
      this.head.addChild(rightEar);
      ModelPart leftEar = new ModelPart(this, 24, 0);
      leftEar.mirrored = true;
      leftEar.addBox(1.0F, -6.0F, -2.0F, 3, 4, 1);
      this.head.addChild(leftEar);
      this.body = new ModelPart(this, 0, 16);
      this.body.addBox(-3.0F, 4.0F, -3.0F, 6, 12, 6);
      // Moving the offset to (0,34) before the second box gives the lower plate its own texture
      // region, apart from the body's region at (0,16).
      this.body.setTextureOffset(0, 34).addBox(-5.0F, 16.0F, 0.0F, 10, 6, 1);
      this.rightWing = new ModelPart(this, 42, 0);
      this.rightWing.addBox(-12.0F, 1.0F, 1.5F, 10, 16, 1);
      this.outerRightWing = new ModelPart(this, 24, 16);
      // The pivot sits at the inner wing's outer corner (-12,1,1.5), so the outer wing swings from
      // that edge. The left side mirrors this at +12.
      this.outerRightWing.setRotationPoint(-12.0F, 1.0F, 1.5F);
      this.outerRightWing.addBox(-8.0F, 1.0F, 0.0F, 8, 12, 1);
      this.leftWing = new ModelPart(this, 42, 0);
      this.leftWing.mirrored = true;
      this.leftWing.addBox(2.0F, 1.0F, 1.5F, 10, 16, 1);
      this.outerLeftWing = new ModelPart(this, 24, 16);
      this.outerLeftWing.mirrored = true;
      this.outerLeftWing.setRotationPoint(12.0F, 1.0F, 1.5F);
      this.outerLeftWing.addBox(0.0F, 1.0F, 0.0F, 8, 12, 1);
      // Transforms compose along body, inner wing, outer wing, which is why render draws only head
      // and body.
      this.body.addChild(this.rightWing);
      this.body.addChild(this.leftWing);
      this.rightWing.addChild(this.outerRightWing);
      this.leftWing.addChild(this.outerLeftWing);
   }

   @Override
   public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      // Parts keep their angles and pivots from the previous frame, so they are posed before
      // drawing.
      this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
      this.head.render(scale);
      this.body.render(scale);
   }

   @Override
   public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
      // Any entity that is not a BatEntity makes this cast throw ClassCastException.
      BatEntity bat = (BatEntity)entity;
      if (bat.isHanging()) {
         float degreesPerRadian = 57.295776F;
         // Dividing by 57.295776 turns degrees into radians, so a pitch of 45 gives about 0.785.
         this.head.rotateAngleX = headPitch / 57.295776F;
         // With the body flipped by π, yaw is taken from π. A yaw of 30 gives 3.1416 − 0.5236 ≈
         // 2.618.
         this.head.rotateAngleY = 3.1415927F - netHeadYaw / 57.295776F;
         this.head.rotateAngleZ = (float) Math.PI;
         this.head.setRotationPoint(0.0F, -2.0F, 0.0F);
         this.rightWing.setRotationPoint(-3.0F, 0.0F, 3.0F);
         this.leftWing.setRotationPoint(3.0F, 0.0F, 3.0F);
         this.body.rotateAngleX = (float) Math.PI;
         this.rightWing.rotateAngleX = (float) (-Math.PI / 20);
         this.rightWing.rotateAngleY = (float) (-Math.PI * 2.0 / 5.0);
         this.outerRightWing.rotateAngleY = -1.7278761F;
         this.leftWing.rotateAngleX = this.rightWing.rotateAngleX;
         this.leftWing.rotateAngleY = -this.rightWing.rotateAngleY;
         this.outerLeftWing.rotateAngleY = -this.outerRightWing.rotateAngleY;
         // At 0 the hanging pose stays. Any other value falls through, and the flying pose
         // overwrites it, though the wing pitch set above is kept.
         if (Config.debugFlag == 0) {
            return;
         }
      }

      float degreesPerRadian = 57.295776F;
      this.head.rotateAngleX = headPitch / 57.295776F;
      this.head.rotateAngleY = netHeadYaw / 57.295776F;
      this.head.rotateAngleZ = 0.0F;
      // Pivots go back to zero because the hanging branch moves them and parts keep those values.
      this.head.setRotationPoint(0.0F, 0.0F, 0.0F);
      this.rightWing.setRotationPoint(0.0F, 0.0F, 0.0F);
      this.leftWing.setRotationPoint(0.0F, 0.0F, 0.0F);
      // Pitch swings around π/4 by ±0.15, roughly 0.635 to 0.935 rad, with about 62.8 ticks per
      // cycle.
      this.body.rotateAngleX = (float) (Math.PI / 4) + MathHelper.cos(ageInTicks * 0.1F) * 0.15F;
      this.body.rotateAngleY = 0.0F;
      // Amplitude is π/4. At ageInTicks 0 the right wing is 0.785 and the left −0.785, and the
      // outer wings are ±0.393 on top of their parents.
      this.rightWing.rotateAngleY = MathHelper.cos(ageInTicks * 1.3F) * (float)Math.PI * 0.25F;
      this.leftWing.rotateAngleY = -this.rightWing.rotateAngleY;
      this.outerRightWing.rotateAngleY = this.rightWing.rotateAngleY * 0.5F;
      this.outerLeftWing.rotateAngleY = -this.rightWing.rotateAngleY * 0.5F;
   }
}
