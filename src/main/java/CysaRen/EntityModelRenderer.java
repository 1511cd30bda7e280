/*
 * Draws a player's cape. Any failed check returns before OpenGL state is touched. Otherwise it
 * binds the cape texture and pushes a matrix. It turns how far the cape trails the player into
 * tilt and swing angles, rotates, renders the cape through the helper's model and pops the matrix.
 * The LivingEntity overload casts and delegates.
 */
package CysaRen;

import org.lwjgl.opengl.GL11;

public class EntityModelRenderer implements QuadRenderer {
   private final MobRenderer renderHelper;

   public EntityModelRenderer(MobRenderer renderer) {
      this.renderHelper = renderer;
   }

   @Override
   public boolean isReady() {
      return false;
   }

   public void drawQuad(AbstractClientPlayer player, float swing, float swingAmount, float partialTicks, float age, float yaw, float pitch, float scale) {
      try {
         // Drawing needs a cape, a visible player, the CAPE flag worn and a non-null cape
         // location. Each check returns before the matrix push, so push and pop stay paired.
         if(player.hasCape()) {
            if(!player.isInvisible()) {
               try {
                  if(!player.isWearing(EntityFlag.CAPE)) {
                     return;
                  }
               } catch(GameException e) {
                  throw e;
               }

               try {
                  if(player.getCapeLocation() == null) {
                     return;
                  }
               } catch(GameException e) {
                  throw e;
               }

               // Opaque white, so colour left by earlier draws does not tint the cape.
               GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
               this.renderHelper.bindTexture(player.getCapeLocation());
               GL11.glPushMatrix();
               GL11.glTranslatef(0.0F, 0.0F, 0.125F);
               // Each term is interpolated between previous and current values by partialTicks.
               // For example, prevCapeX 0, capeX 2 and partialTicks 0.5 give 1. The results are
               // the cape's offset from the player's position.
               double dx = player.prevCapeX + (player.capeX - player.prevCapeX) * partialTicks - (player.prevPosX + (player.posX - player.prevPosX) * partialTicks);
               double dy = player.prevCapeY + (player.capeY - player.prevCapeY) * partialTicks - (player.prevPosY + (player.posY - player.prevPosY) * partialTicks);
               double dz = player.prevCapeZ + (player.capeZ - player.prevCapeZ) * partialTicks - (player.prevPosZ + (player.posZ - player.prevPosZ) * partialTicks);
               float bodyYaw = player.prevBodyYaw + (player.bodyYaw - player.prevBodyYaw) * partialTicks;
               double sinYaw = MathHelper.sin(bodyYaw * 3.1415927F / 180.0F);
               double negCosYaw = -MathHelper.cos(bodyYaw * 3.1415927F / 180.0F);
               // The vertical offset times ten is limited to [-6, 32]. For example, dy 0.4 gives 4
               // and dy 5 gives 32.
               float tilt = MathHelper.clamp((float)dy * 10.0F, -6.0F, 32.0F);
               // The horizontal offset is projected onto the body's forward and side axes, then
               // scaled by 100. A negative forward value is raised to zero.
               float forwardSwing = (float)(dx * sinYaw + dz * negCosYaw) * 100.0F;
               float sideSwing = (float)(dx * negCosYaw - dz * sinYaw) * 100.0F;
               if(forwardSwing < 0.0F) {
                  forwardSwing = 0.0F;
               }

               float bob = player.prevBob + (player.bob - player.prevBob) * partialTicks;
               // Adds walking sway: the sine of six times the interpolated walked distance, scaled
               // by 32 and the interpolated bob.
               tilt += MathHelper.sin((player.prevDistanceWalkedModified + (player.distanceWalkedModified - player.prevDistanceWalkedModified) * partialTicks) * 6.0F) * 32.0F * bob;
               if(player.isSneaking()) {
                  tilt += 25.0F;
               }

               // For example, forwardSwing 20 and tilt 5 give 6 + 10 + 5 = 21 degrees about X.
               GL11.glRotatef(6.0F + forwardSwing / 2.0F + tilt, 1.0F, 0.0F, 0.0F);
               GL11.glRotatef(sideSwing / 2.0F, 0.0F, 0.0F, 1.0F);
               GL11.glRotatef(-sideSwing / 2.0F, 0.0F, 1.0F, 0.0F);
               GL11.glRotatef(180.0F, 0.0F, 1.0F, 0.0F);
               this.renderHelper.getModel().renderCape(0.0625F);
               GL11.glPopMatrix();
            }
         }

      } catch(GameException e) {
         throw e;
      }
   }

   @Override
   public void drawQuad(LivingEntity entity, float swing, float swingAmount, float partialTicks, float age, float yaw, float pitch, float scale) {
      // The cast throws ClassCastException for any entity that is not an AbstractClientPlayer.
      this.drawQuad((AbstractClientPlayer)entity, swing, swingAmount, partialTicks, age, yaw, pitch, scale);
   }
}
