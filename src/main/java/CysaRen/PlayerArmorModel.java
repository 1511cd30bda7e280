/*
 * A player-shaped model that adds a second, slightly larger layer of sleeves, pants and jacket
 * over the humanoid body, plus a small helmet box and a cape. setRotationAngles runs the parent's
 * pose first and then copies those angles onto each overlay part, so render can draw the base body
 * and then the overlays in the same pose. render wraps the overlays in a pushed GL matrix so the
 * child scaling and sneak shift never leak to later drawing. setVisible toggles every added part
 * together with the parent's parts.
 */
package CysaRen;

import org.lwjgl.opengl.GL11;

public class PlayerArmorModel extends HumanoidModel {
   public ModelPart rightSleeve;
   public ModelPart leftSleeve;
   public ModelPart rightPants;
   public ModelPart leftPants;
   public ModelPart jacket;
   private ModelPart cape;
   /**
    * Texture origin (24, 0); the box itself is added in the constructor once modelSize is known.
    */
   private ModelPart helmet = new ModelPart(this, 24, 0);

   public PlayerArmorModel(float modelSize) {
      // The 64 by 64 texture size gives the overlay parts room at texture rows 32 and 48.
      super(modelSize, 0.0F, 64, 64);
      this.helmet.addBox(-3.0F, -6.0F, -1.0F, 6, 6, 1, modelSize);
      this.cape = new ModelPart(this, 0, 0);
      // The cape samples a 64 by 32 texture, not the 64 by 64 sheet of the rest of the model.
      this.cape.setTextureSize(64, 32);
      this.cape.addBox(-5.0F, 0.0F, -1.0F, 10, 16, 1, modelSize);
      this.leftArm = new ModelPart(this, 32, 48);
      this.leftArm.addBox(-1.0F, -2.0F, -2.0F, 4, 12, 4, modelSize);
      this.leftArm.setRotationPoint(5.0F, 2.0F, 0.0F);
      this.leftLeg = new ModelPart(this, 16, 48);
      this.leftLeg.addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, modelSize);
      this.leftLeg.setRotationPoint(1.9F, 12.0F, 0.0F);
      this.rightSleeve = new ModelPart(this, 48, 48);
      // Overlay parts are inflated by 0.25 beyond modelSize so they enclose the base limbs without
      // z-fighting.
      this.rightSleeve.addBox(-1.0F, -2.0F, -2.0F, 4, 12, 4, modelSize + 0.25F);
      // The rotation point is (5, 2, 0), the same as leftArm, whose angles this sleeve later
      // copies.
      this.rightSleeve.setRotationPoint(5.0F, 2.0F, 0.0F);
      this.leftSleeve = new ModelPart(this, 40, 32);
      this.leftSleeve.addBox(-3.0F, -2.0F, -2.0F, 4, 12, 4, modelSize + 0.25F);
      this.leftSleeve.setRotationPoint(-5.0F, 2.0F, 0.0F);
      this.rightPants = new ModelPart(this, 0, 48);
      this.rightPants.addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, modelSize + 0.25F);
      this.rightPants.setRotationPoint(1.9F, 12.0F, 0.0F);
      this.leftPants = new ModelPart(this, 0, 32);
      this.leftPants.addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, modelSize + 0.25F);
      this.leftPants.setRotationPoint(-1.9F, 12.0F, 0.0F);
      this.jacket = new ModelPart(this, 16, 32);
      this.jacket.addBox(-4.0F, 0.0F, -2.0F, 8, 12, 4, modelSize + 0.25F);
      this.jacket.setRotationPoint(0.0F, 0.0F, 0.0F);
   }

   @Override
   public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      super.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
      GL11.glPushMatrix();
      // Child models are drawn at half size, then moved by 24 model units times scale, keeping the
      // halved body in line with the base body the parent has already drawn.
      if(this.isChild) {
         float childScale = 2.0F;
         GL11.glScalef(1.0F / childScale, 1.0F / childScale, 1.0F / childScale);
         GL11.glTranslatef(0.0F, 24.0F * scale, 0.0F);
         this.rightPants.render(scale);
         this.leftPants.render(scale);
         this.rightSleeve.render(scale);
         this.leftSleeve.render(scale);
         this.jacket.render(scale);
      } else {
         // While sneaking the overlays are shifted by 0.2 on Y inside the pushed matrix.
         if(entity.isSneaking()) {
            GL11.glTranslatef(0.0F, 0.2F, 0.0F);
         }

         this.rightPants.render(scale);
         this.leftPants.render(scale);
         this.rightSleeve.render(scale);
         this.leftSleeve.render(scale);
         this.jacket.render(scale);
      }

      GL11.glPopMatrix();
   }

   public void renderHat(float scale) {
      // The helmet follows the head's angles, but its X pivot and Y offset are reset to zero after
      // each copy.
      this.copyModelAngles(this.head, this.helmet);
      this.helmet.rotationPointX = 0.0F;
      this.helmet.offsetY = 0.0F;
      this.helmet.render(scale);
   }

   public void renderCape(float scale) {
      this.cape.render(scale);
   }

   @Override
   public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
      // The parent must pose the base parts first, or the overlays would copy the previous frame's
      // angles.
      super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
      // Each overlay copies from the limb on the opposite name: leftLeg to rightPants, rightLeg to
      // leftPants, and likewise for the arms.
      this.copyModelAngles(this.leftLeg, this.rightPants);
      this.copyModelAngles(this.rightLeg, this.leftPants);
      this.copyModelAngles(this.leftArm, this.rightSleeve);
      this.copyModelAngles(this.rightArm, this.leftSleeve);
      this.copyModelAngles(this.body, this.jacket);
      // The cape gets a Y offset of 2 only while sneaking and is reset every call, so it never
      // keeps a stale offset.
      if(entity.isSneaking()) {
         this.cape.offsetY = 2.0F;
      } else {
         this.cape.offsetY = 0.0F;
      }

   }

   /**
    * Draws at the fixed scale 0.0625 rather than a caller-supplied one.
    */
   public void renderArms() {
      this.rightArm.render(0.0625F);
      this.leftSleeve.render(0.0625F);
   }

   @Override
   public void setVisible(boolean visible) {
      super.setVisible(visible);
      this.rightSleeve.showModel = visible;
      this.leftSleeve.showModel = visible;
      this.rightPants.showModel = visible;
      this.leftPants.showModel = visible;
      this.jacket.showModel = visible;
      this.cape.showModel = visible;
      this.helmet.showModel = visible;
   }
}
