/*
 * Builds a small grey particle textured from a block state's face colour and draws it as one quad
 * shaped by the rotation vectors passed in. The constructor sets the sprite, gravity, a 0.6 base
 * colour and half the scale. The tint methods then multiply that colour by a packed RGB value and
 * return the particle, so they can be chained after construction. renderParticle reads the colour
 * and sprite at draw time.
 */
package CysaRen;

import render.Tessellator;

public class BlockBreakParticle extends Particle {
   /**
    * Kept so the tint methods can ask it for colours; it is compared against Blocks.air so that
    * air is never tinted.
    */
   private BlockState blockState;

   public BlockBreakParticle(World world, double x, double y, double z, double velX, double velY, double velZ, BlockState state, int meta) {
      super(world, x, y, z, velX, velY, velZ);
      this.blockState = state;
      this.setSprite(state.getColorOnFace(Facing.defaultFace, meta));
      this.gravity = state.particleGravity;
      // Each channel starts at 0.6, and the tints only scale it by byte/255, so it never rises
      // above 0.6.
      this.blue = 0.6F;
      this.green = 0.6F;
      this.red = 0.6F;
      // Halving scale halves the halfSize used when drawing.
      this.scale /= 2.0F;
   }

   /**
    * Returns unchanged for air; otherwise it scales each channel by the matching byte of the
    * world's colour multiplier at pos.
    */
   public BlockBreakParticle tintByPosition(BlockPos pos) {
	   try {
		   if (this.blockState == Blocks.air) {
			   return this;
		   }
	   } catch(FormattedArgumentException tf) {
		   throw tf;
	   }

      int color = this.blockState.getColorMultiplier((IBlockAccess) this.world, pos);
      // Example: for colour 0x80FF40, red becomes 0.6*128/255 ≈ 0.30, green stays 0.6 and blue
      // becomes 0.6*64/255 ≈ 0.15.
      this.red *= (float)(color >> 16 & 255) / 255.0F;
      this.green *= (float)(color >> 8 & 255) / 255.0F;
      this.blue *= (float)(color & 255) / 255.0F;
      return this;
   }

   /**
    * Same tinting as tintByPosition, but the colour comes from the metadata value and needs no
    * world lookup.
    */
   public BlockBreakParticle tintByMeta(int meta) {
	   try {
		   if (this.blockState == Blocks.air) {
			   return this;
		   }
	   } catch(FormattedArgumentException tf) {
		   throw tf;
	   }

      int color = this.blockState.getColorFromMeta(meta);
      this.red *= (float)(color >> 16 & 255) / 255.0F;
      this.green *= (float)(color >> 8 & 255) / 255.0F;
      this.blue *= (float)(color & 255) / 255.0F;
      return this;
   }

   @Override
   public int getRenderType() {
      return 1;
   }

   @Override
   public void renderParticle(Tessellator tessellator, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
	   // With no sprite, velX/4 and velY/4 shift the UV inside a 16-tile grid. The quad spans
	   // 0.015609375, just under 1/64.
	   float uMin = ((float)this.tileU + this.velX / 4.0F) / 16.0F;
	   float uMax = uMin + 0.015609375F;
	   float vMin = ((float)this.tileV + this.velY / 4.0F) / 16.0F;
	   float vMax = vMin + 0.015609375F;
	   float halfSize = 0.1F * this.scale;
	   // With a sprite, the U and V ranges cover a quarter of it. For example, velX = 2 gives U
	   // from 8 to 12 of 16.
	   if(this.sprite != null) {
		   uMin = this.sprite.getInterpolatedU(this.velX / 4.0F * 16.0F);
		   uMax = this.sprite.getInterpolatedU((this.velX + 1.0F) / 4.0F * 16.0F);
		   vMin = this.sprite.getInterpolatedV(this.velY / 4.0F * 16.0F);
		   vMax = this.sprite.getInterpolatedV((this.velY + 1.0F) / 4.0F * 16.0F);
	   }

	   // Blends the previous and current position by partialTicks and subtracts the camera. For
	   // example, prev 10, pos 11 and partial 0.25 give 10.25 - cameraX.
	   float posX = (float)(this.prevPosX + (this.posX - this.prevPosX) * (double)partialTicks - cameraX);
	   float posY = (float)(this.prevPosY + (this.posY - this.prevPosY) * (double)partialTicks - cameraY);
	   float posZ = (float)(this.prevPosZ + (this.posZ - this.prevPosZ) * (double)partialTicks - cameraZ);
	   tessellator.setColor(this.red, this.green, this.blue);
	   // The four corners are the centre ± halfSize along both rotation vectors; the bottom
	   // corners take vMax.
	   tessellator.addTexVertex(posX - rotationX * halfSize - rotationXY * halfSize, posY - rotationZ * halfSize, posZ - rotationYZ * halfSize - rotationXZ * halfSize, uMin, vMax);
	   tessellator.addTexVertex(posX - rotationX * halfSize + rotationXY * halfSize, posY + rotationZ * halfSize, posZ - rotationYZ * halfSize + rotationXZ * halfSize, uMin, vMin);
	   tessellator.addTexVertex(posX + rotationX * halfSize + rotationXY * halfSize, posY + rotationZ * halfSize, posZ + rotationYZ * halfSize + rotationXZ * halfSize, uMax, vMin);
	   tessellator.addTexVertex(posX + rotationX * halfSize - rotationXY * halfSize, posY - rotationZ * halfSize, posZ + rotationYZ * halfSize - rotationXZ * halfSize, uMax, vMax);
   }
}
