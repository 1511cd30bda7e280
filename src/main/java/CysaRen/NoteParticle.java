package CysaRen;

import render.Tessellator;

public class NoteParticle extends Particle {
   float baseScale;

   public NoteParticle(World world, double x, double y, double z, double hue, double unusedY, double unusedZ) {
      this(world, x, y, z, hue, unusedY, unusedZ, 2.0F);
   }

   /**
    * Creates a short-lived particle whose colour is derived from {@code hue}.
    * @param hue selects the particle's colour
    * @param scaleFactor multiplier applied to the base scale
    */
   public NoteParticle(World world, double x, double y, double z, double hue, double unusedY, double unusedZ, float scaleFactor) {
      super(world, x, y, z, 0.0, 0.0, 0.0);
      motionX *= 0.009999999776482582;
      motionY *= 0.009999999776482582;
      motionZ *= 0.009999999776482582;
      motionY += 0.2;
      // Sines a third of a cycle apart keep each channel within -0.3 to 1.0; hue 0 gives red 0.35,
      // green about 0.91, blue about -0.21.
      this.red = MathHelper.sin(((float)hue + 0.0F) * (float)Math.PI * 2.0F) * 0.65F + 0.35F;
      this.green = MathHelper.sin(((float)hue + 0.33333334F) * (float)Math.PI * 2.0F) * 0.65F + 0.35F;
      this.blue = MathHelper.sin(((float)hue + 0.6666667F) * (float)Math.PI * 2.0F) * 0.65F + 0.35F;
      this.scale *= 0.75F;
      this.scale *= scaleFactor;
      // Kept so rendering can rescale from it every frame.
      this.baseScale = this.scale;
      this.maxAge = 6;
      this.noPhysics = false;
      this.setTileIndex(64);
   }

   @Override
   public void renderParticle(Tessellator tessellator, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
      // With maxAge 6, the factor 32 makes progress reach 1 once age plus partialTicks reaches
      // 0.1875, so full size comes within the first tick.
      float progress = ((float)this.age + partialTicks) / (float)this.maxAge * 32.0F;
      progress = MathHelper.clamp(progress, 0.0F, 1.0F);
      this.scale = this.baseScale * progress;
      super.renderParticle(tessellator, partialTicks, rotX, rotZ, rotYZ, rotXY, rotXZ);
   }

   /**
    * Update the particle's position and do any actions defined for that particle at that point in time.
    */
   @Override
   public void tick() {
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;
      // Marked dead on the tick that age was already 6, yet it still moves once more.
      if (this.age++ >= this.maxAge) {
         setDead();
      }

      this.move(this.motionX, this.motionY, this.motionZ);
      // Unchanged y means vertical movement was blocked; horizontal speed gets a 1.1 boost before
      // the damping below.
      if (this.posY == this.prevPosY) {
         this.motionX *= 1.1;
         this.motionZ *= 1.1;
      }

      this.motionX *= 0.6600000262260437;
      this.motionY *= 0.6600000262260437;
      this.motionZ *= 0.6600000262260437;
      if (this.onGround) {
         this.motionX *= 0.699999988079071;
         this.motionZ *= 0.699999988079071;
      }

   }
}
