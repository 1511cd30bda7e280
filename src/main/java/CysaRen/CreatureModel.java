/*
 * Builds and animates a creature model on a 64×64 texture, with three body parts and three heads.
 * The constructor lays out the boxes. setRotationAngles sways the second and third body parts over
 * time and turns the centre head to the given yaw and pitch. setLivingAnimations aims the two side
 * heads from the ParentEntity's stored head angles, relative to the body's yaw. render sets the
 * angles first, then draws the heads and then the body parts.
 */
package CysaRen;

public class CreatureModel extends SpawnConfig
{
     private ModelPart[] bodyParts;
     private ModelPart[] headParts;

     public CreatureModel(float expand)
     {
          this.textureWidth = 64;
          this.textureHeight = 64;
          this.bodyParts = new ModelPart[3];
          this.bodyParts[0] = new ModelPart(this, 0, 16);
          this.bodyParts[0].addBox(-10.0F, 3.9F, -0.5F, 20, 3, 3, expand);
          this.bodyParts[1] = (new ModelPart(this)).setTextureSize(this.textureWidth, this.textureHeight);
          this.bodyParts[1].setRotationPoint(-2.0F, 6.9F, -0.5F);
          // The column and the three 11-wide cross boxes below it are offset 2.5 units apart in Y,
          // and the three cross boxes share texture offset 24,22.
          this.bodyParts[1].setTextureOffset(0, 22).addBox(0.0F, 0.0F, 0.0F, 3, 10, 3, expand);
          this.bodyParts[1].setTextureOffset(24, 22).addBox(-4.0F, 1.5F, 0.5F, 11, 2, 2, expand);
          this.bodyParts[1].setTextureOffset(24, 22).addBox(-4.0F, 4.0F, 0.5F, 11, 2, 2, expand);
          this.bodyParts[1].setTextureOffset(24, 22).addBox(-4.0F, 6.5F, 0.5F, 11, 2, 2, expand);
          this.bodyParts[2] = new ModelPart(this, 12, 22);
          this.bodyParts[2].addBox(0.0F, 0.0F, 0.0F, 3, 6, 3, expand);
          this.headParts = new ModelPart[3];
          this.headParts[0] = new ModelPart(this, 0, 0);
          this.headParts[0].addBox(-4.0F, -4.0F, -4.0F, 8, 8, 8, expand);
          this.headParts[1] = new ModelPart(this, 32, 0);
          this.headParts[1].addBox(-4.0F, -4.0F, -4.0F, 6, 6, 6, expand);
          // The two side heads are 6-unit cubes pivoting at X −8 and X 10, both at Y 4; the centre
          // head is an 8-unit cube.
          this.headParts[1].rotationPointX = -8.0F;
          this.headParts[1].rotationPointY = 4.0F;
          this.headParts[2] = new ModelPart(this, 32, 0);
          this.headParts[2].addBox(-4.0F, -4.0F, -4.0F, 6, 6, 6, expand);
          this.headParts[2].rotationPointX = 10.0F;
          this.headParts[2].rotationPointY = 4.0F;
     }

     @Override
     public void render(Entity entity, float limbSwing, float limbSwingAmount, float ticksExisted, float yaw, float pitch, float expand)
     {
          int flag = Config.controlFlag;
          this.setRotationAngles(limbSwing, limbSwingAmount, ticksExisted, yaw, pitch, expand, entity);

          for(ModelPart headPart : this.headParts)
          {
               headPart.render(expand);
               if(flag != 0)
               {
                    break;
               }
          }

          for(ModelPart bodyPart : this.bodyParts)
          {
               bodyPart.render(expand);
               if(flag != 0)
               {
                    break;
               }
          }

     }

     @Override
     public void setRotationAngles(float limbSwing, float limbSwingAmount, float ticksExisted, float yaw, float pitch, float expand, Entity entity)
     {
          // swing runs from −1 to 1 and repeats about every 62.8 ticks (2π / 0.1).
          float swing = MathHelper.cos(ticksExisted * 0.1F);
          // Tilt ranges from 0.015π to 0.115π radians, about 2.7° to 20.7°.
          this.bodyParts[1].rotateAngleX = (0.065F + 0.05F * swing) * 3.1415927F;
          // The third part pivots 10 units along the tilted column. With swing 1 the angle is
          // ≈0.361 rad, which gives y ≈ 6.9 + 9.35 = 16.25 and z ≈ −0.5 + 3.54 = 3.04.
          this.bodyParts[2].setRotationPoint(-2.0F, 6.9F + MathHelper.cos(this.bodyParts[1].rotateAngleX) * 10.0F, -0.5F + MathHelper.sin(this.bodyParts[1].rotateAngleX) * 10.0F);
          // The third part tilts between 0.165π and 0.365π radians.
          this.bodyParts[2].rotateAngleX = (0.265F + 0.1F * swing) * 3.1415927F;
          // Dividing by 57.295776 converts degrees to radians.
          this.headParts[0].rotateAngleY = yaw / 57.295776F;
          this.headParts[0].rotateAngleX = pitch / 57.295776F;
     }

     @Override
     public void setLivingAnimations(LivingEntity mob, float limbSwing, float limbSwingAmount, float ticksExisted)
     {
          int flag = Config.controlFlag;
          // A mob that is not a ParentEntity throws ClassCastException here.
          ParentEntity parent = (ParentEntity) mob;

          for(int head = 1; head < 3; ++head)
          {
               // Model heads 1 and 2 read stored heads 0 and 1. The yaw is taken relative to the
               // body, e.g. head 100° with body 70° gives 30°, which is ≈0.524 rad.
               this.headParts[head].rotateAngleY = (parent.getHeadYaw(head - 1) - mob.bodyYaw) / 57.295776F;
               this.headParts[head].rotateAngleX = parent.getHeadPitch(head - 1) / 57.295776F;
               if(flag != 0)
               {
                    break;
               }
          }

     }
}
