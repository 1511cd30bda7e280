/*
 * Builds a model of a head cube with twelve thin segments that circle it in three stacked rings of
 * four. render first updates positions through setRotationAngles, then draws the head and the
 * segments at the given scale. The rings have radii 9, 7 and 5, each turns at its own rate and
 * direction over time, and each segment bobs up and down. Head yaw and pitch follow the entity's
 * look.
 */
package CysaRen;

public class SerpentModel extends SpawnConfig {
   /**
    * Indices 0-3, 4-7 and 8-11 form the three rings that setRotationAngles positions.
    */
   private ModelPart[] segments = new ModelPart[12];
   private ModelPart head;

   public SerpentModel() {
      for(int i = 0; i < this.segments.length; ++i) {
         this.segments[i] = new ModelPart(this, 0, 16);
         // Each segment is a 2 by 8 by 2 box at texture offset 0,16, while the head uses 0,0.
         this.segments[i].addBox(0.0F, 0.0F, 0.0F, 2, 8, 2);
      }

      this.head = new ModelPart(this, 0, 0);
      this.head.addBox(-4.0F, -4.0F, -4.0F, 8, 8, 8);
   }

   @Override
   public void render(Entity entity, float swing, float swingAmount, float time, float yaw, float pitch, float scale) {
      int singlePass = Config.SINGLE_PASS;
      this.setRotationAngles(swing, swingAmount, time, yaw, pitch, scale, entity);
      this.head.render(scale);

      for(int i = 0; i < this.segments.length; ++i)
         {
         this.segments[i].render(scale);
         // a non-zero flag stops the loop after the first pass
         if (singlePass != 0) {
            break;
         }
      }

   }

   @Override
   public void setRotationAngles(float swing, float swingAmount, float time, float yaw, float pitch, float scale, Entity entity) {
      int singlePass = Config.SINGLE_PASS;

      int i = 0;
      float angle;
      // Top ring: radius 9, start angle 0, turning by -0.1π per unit of time. At time 0, segment 0
      // sits at X 9, Z 0, and segment 1 at X 0, Z 9.
      for(angle = time * 3.1415927F * -0.1F; i < 4; ++i) {
         // Height bobs by up to 1 around -2, with each segment's phase offset by its index.
         this.segments[i].rotationPointY = -2.0F + MathHelper.cos(((float)(i * 2) + time) * 0.25F);
         this.segments[i].rotationPointX = MathHelper.cos(angle) * 9.0F;
         this.segments[i].rotationPointZ = MathHelper.sin(angle) * 9.0F;
         // Adding π/2 spaces the four segments of a ring evenly around it.
         angle += 1.5707964F;
         if (singlePass != 0) {
            break;
         }
      }

      // Middle ring: starts π/4 ahead and turns the other way, by 0.03π per unit of time, at
      // radius 7 around height 2.
      angle = 0.7853982F + time * 3.1415927F * 0.03F;

      for(i = 4; i < 8; ++i) {
         this.segments[i].rotationPointY = 2.0F + MathHelper.cos(((float)(i * 2) + time) * 0.25F);
         this.segments[i].rotationPointX = MathHelper.cos(angle) * 7.0F;
         this.segments[i].rotationPointZ = MathHelper.sin(angle) * 7.0F;
         angle += 1.5707964F;
         if (singlePass != 0) {
            break;
         }
      }

      // Bottom ring: starts at 0.15π and turns by -0.05π per unit of time, at radius 5 around
      // height 11, with a faster bob.
      angle = 0.47123894F + time * 3.1415927F * -0.05F;

      for(i = 8; i < 12; ++i) {
         this.segments[i].rotationPointY = 11.0F + MathHelper.cos(((float)i * 1.5F + time) * 0.5F);
         this.segments[i].rotationPointX = MathHelper.cos(angle) * 5.0F;
         this.segments[i].rotationPointZ = MathHelper.sin(angle) * 5.0F;
         angle += 1.5707964F;
         if (singlePass != 0) {
            break;
         }
      }

      // Dividing by 180/π converts degrees to radians.
      this.head.rotateAngleY = yaw / 57.295776F;
      this.head.rotateAngleX = pitch / 57.295776F;
   }
}
