/*
 * Builds seven flat box parts and draws them each frame. Before drawing, render calls
 * setRotationAngles, which derives one opening angle from a slow sine of time scaled by spread and
 * uses it for all the Y rotations and X rotation points. Every part is drawn at the same scale.
 */
package CysaRen;

public class WingModel extends SpawnConfig {

   public ModelPart leftWing;
   public ModelPart rightWing;
   public ModelPart leftWingFlap;
   public ModelPart rightWingFlap;
   public ModelPart leftWingFold;
   public ModelPart rightWingFold;
   public ModelPart tail;


   public WingModel() {
      // A depth of 0 makes the wing, tail and fold boxes flat planes; the flaps have depth 1.
      this.leftWing = (new ModelPart(this)).setTextureOffset(0, 0).addBox(-6.0F, -5.0F, 0.0F, 6, 10, 0);
      this.rightWing = (new ModelPart(this)).setTextureOffset(16, 0).addBox(0.0F, -5.0F, 0.0F, 6, 10, 0);
      this.tail = (new ModelPart(this)).setTextureOffset(12, 0).addBox(-1.0F, -5.0F, 0.0F, 2, 10, 0);
      // The z offsets of -0.99 and -0.01 place the two one-unit flaps at slightly different
      // depths.
      this.leftWingFlap = (new ModelPart(this)).setTextureOffset(0, 10).addBox(0.0F, -4.0F, -0.99F, 5, 8, 1);
      this.rightWingFlap = (new ModelPart(this)).setTextureOffset(12, 10).addBox(0.0F, -4.0F, -0.01F, 5, 8, 1);
      this.leftWingFold = (new ModelPart(this)).setTextureOffset(24, 10).addBox(0.0F, -4.0F, 0.0F, 5, 8, 0);
      this.rightWingFold = (new ModelPart(this)).setTextureOffset(24, 10).addBox(0.0F, -4.0F, 0.0F, 5, 8, 0);
      this.leftWing.setRotationPoint(0.0F, 0.0F, -1.0F);
      this.rightWing.setRotationPoint(0.0F, 0.0F, 1.0F);
      // About pi/2, turning the tail plane side-on; setRotationAngles never changes it.
      this.tail.rotateAngleY = 1.5707964F;
   }

   @Override
   public void render(Entity entity, float time, float leftFold, float rightFold, float spread, float angle, float scale) {
      this.setRotationAngles(time, leftFold, rightFold, spread, angle, scale, entity);
      this.leftWing.render(scale);
      this.rightWing.render(scale);
      this.tail.render(scale);
      this.leftWingFlap.render(scale);
      this.rightWingFlap.render(scale);
      this.leftWingFold.render(scale);
      this.rightWingFold.render(scale);
   }

   @Override
   public void setRotationAngles(float time, float leftFold, float rightFold, float spread, float angle, float scale, Entity entity) {
      // The sine term keeps the factor between 1.15 and 1.35, so with spread 1 and sin 0 the angle
      // is 1.25 radians, and with spread 0 every part lies at rest.
      float openAngle = (MathHelper.sin(time * 0.02F) * 0.1F + 1.25F) * spread;
      // Adding pi mirrors the left wing against the right one, which turns by the negated angle.
      this.leftWing.rotateAngleY = 3.1415927F + openAngle;
      this.rightWing.rotateAngleY = -openAngle;
      this.leftWingFlap.rotateAngleY = openAngle;
      this.rightWingFlap.rotateAngleY = -openAngle;
      // Fold angle equals openAngle times (1 - 2 * fold): fold 0 keeps openAngle, 0.5 gives 0, and
      // 1 gives -openAngle.
      this.leftWingFold.rotateAngleY = openAngle - openAngle * 2.0F * leftFold;
      this.rightWingFold.rotateAngleY = openAngle - openAngle * 2.0F * rightFold;
      // All four moving parts shift by the same sine; an angle of 1.25 moves them about 0.95 along
      // X.
      this.leftWingFlap.rotationPointX = MathHelper.sin(openAngle);
      this.rightWingFlap.rotationPointX = MathHelper.sin(openAngle);
      this.leftWingFold.rotationPointX = MathHelper.sin(openAngle);
      this.rightWingFold.rotationPointX = MathHelper.sin(openAngle);
   }

}
