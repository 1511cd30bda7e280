/*
 * A motionless particle that draws a flat, horizontal textured square at its position and fades
 * out over a 200-tick lifetime. tick counts ticks and kills the particle when the count reaches
 * the lifetime. renderParticle turns that count plus partialTicks into an alpha, binds the ring
 * texture and draws immediately with its own blend settings. Afterwards it turns blending off and
 * lighting back on. The texture id is built once in the static initializer.
 */
package CysaRen;

import render.Tessellator;

import org.lwjgl.opengl.GL11;

public class ShockwaveParticle extends Particle {
   private static final String textureName;
   private static final NamespacedId ringTexture;
   /**
    * Only tick increases this count, so it drives both the fade and the death check.
    */
   private int ticksAlive;
   private int lifetime;
   /**
    * Used only to bind ringTexture before drawing.
    */
   private TicketManager renderer;

   public ShockwaveParticle(TicketManager renderer, World world, double x, double y, double z) {
      super(world, x, y, z, 0.0D, 0.0D, 0.0D);
      this.renderer = renderer;
      // Replaces whatever motion the superclass constructor set, so the particle stays in place.
      this.motionX = this.motionY = this.motionZ = 0.0D;
      this.lifetime = 200;
   }

   @Override
   public void renderParticle(Tessellator tessellator, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
      float progress = ((float)this.ticksAlive + partialTicks) / (float)this.lifetime;
      // scale = 2 - 2p², clamped to 1, so it holds at 1 until p ≈ 0.707 and then falls to 0 at p =
      // 1. For example, tick 160 of 200 gives p = 0.8, scale 0.72 and alpha 0.144.
      float scale = 2.0F - progress * progress * 2.0F;
      if (scale > 1.0F) {
         scale = 1.0F;
      }

      float alpha = scale * 0.2F;
      GL11.glDisable(GL11.GL_LIGHTING);
      // The square is 0.25 wide.
      float halfSize = 0.125F;
      // No partial-tick blending of position is needed because the particle never moves.
      float relX = (float)(this.posX - cameraX);
      float relY = (float)(this.posY - cameraY);
      float relZ = (float)(this.posZ - cameraZ);
      // The light level of the block holding the particle is used for all three colour channels.
      float brightness = this.world.getBrightness(new BlockPos(this));
      this.renderer.activate(ringTexture);
      // Blending must be on for alpha to fade the quad; it is switched off again after draw.
      GL11.glEnable(GL11.GL_BLEND);
      GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
      tessellator.beginQuads();
      tessellator.setColorRgbaF(brightness, brightness, brightness, alpha);
      // All four vertices share relY, so the quad lies flat, and the UVs cover the whole texture
      // from 0 to 1.
      tessellator.addTexVertex((double)(relX - halfSize), (double)relY, (double)(relZ + halfSize), 0.0D, 1.0D);
      tessellator.addTexVertex((double)(relX + halfSize), (double)relY, (double)(relZ + halfSize), 1.0D, 1.0D);
      tessellator.addTexVertex((double)(relX + halfSize), (double)relY, (double)(relZ - halfSize), 1.0D, 0.0D);
      tessellator.addTexVertex((double)(relX - halfSize), (double)relY, (double)(relZ - halfSize), 0.0D, 0.0D);
      tessellator.draw();
      GL11.glDisable(GL11.GL_BLEND);
      GL11.glEnable(GL11.GL_LIGHTING);
   }

   @Override
   public void tick() {
	   try {
		   ++this.ticksAlive;
		   // ticksAlive rises by one per tick, so the equality check fires exactly on tick 200.
		   if(this.ticksAlive == this.lifetime) {
			   this.setDead();
		   }
	   } catch(FormattedArgumentException tf) {
		   throw tf;
	   }
   }

   @Override
   public int getRenderType() {
      return 3;
   }

   // XOR-decodes the stored texture path
   static {
	   // Uses the same two-state loop: state 0 XORs one character with the key chosen by index %
	   // 5, and state 1 stops once index reaches the length.
	   char[] chars = "".toCharArray();
	   int length = chars.length;
	   int index = 0;
	   int limit = length;
	   char[] buffer = chars;
	   int nextPosition = length;
	   int state;
	   if(length == 1) {
		   state = 0;
	   } else {
		   state = 1;
	   }
	   
	   while(true) {
		   if(state != 0) {
			   if((limit = limit) <= index) {
				   String decoded = (new String(buffer)).intern();
				   int savedLimit = limit;
				   textureName = decoded;
				   // Built here because it depends on textureName, and each final static is
				   // assigned only once.
				   ringTexture = new NamespacedId(ShockwaveParticle.textureName);
				   break;
			   }

			   state = 0;
		   } else {
			   char[] target = buffer;
			   int position = index;

			   while(true) {
				   char ch = target[position];
				   short key;
				   switch(index % 5) {
				   case 0:
					   key = 124;
					   break;
				   case 1:
					   key = 118;
					   break;
				   case 2:
					   key = 19;
					   break;
				   case 3:
					   key = 3;
					   break;
				   default:
					   key = 52;
				   }

				   target[position] = (char)(ch ^ key);
				   ++index;
				   nextPosition = limit;
				   if(limit != 0) {
					   break;
				   }

				   target = buffer;
				   position = nextPosition;
			   }

			   state = 1;
		   }
	   }
   }
}
