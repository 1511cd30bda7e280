/*
 * Draws two extra hat-model pieces on one player only, chosen by comparing the player's name with
 * targetName, which the static block sets. drawQuad is the QuadRenderer entry point; it casts the
 * entity to AbstractClientPlayer and delegates to renderModel. Each piece is placed with GL
 * transforms between a push and a pop, so the caller's matrix is left unchanged.
 */
package CysaRen;

import org.lwjgl.opengl.GL11;

public class PairRenderer implements QuadRenderer {
   private final MobRenderer renderer;
   /**
    * Compared with equals against the player's name on every render call.
    */
   private static final String targetName;

   public PairRenderer(MobRenderer renderer) {
      this.renderer = renderer;
   }

   public void renderModel(AbstractClientPlayer player, float first, float second, float partialTicks, float fourth, float fifth, float sixth, float seventh) {
      int flowFlag = Config.debugFlag;
      // Nothing is drawn for skinless or invisible players; the player's own skin texture is bound
      // for both pieces.
      if(player.getName().equals(targetName) && player.hasSkin() && !player.isInvisible()) {
         this.renderer.bindTexture(player.getSkinLocation());
         int side = 0;

         while(side < 2) {
            // Head yaw relative to body yaw, each interpolated by partialTicks; for example, head
            // 30 to 40 and body fixed at 10 with partialTicks 0.5 gives 35 - 10 = 25 degrees.
            float yaw = player.prevRotationYaw + (player.rotationYaw - player.prevRotationYaw) * partialTicks - (player.prevBodyYaw + (player.bodyYaw - player.prevBodyYaw) * partialTicks);
            float pitch = player.prevRotationPitch + (player.rotationPitch - player.prevRotationPitch) * partialTicks;
            GL11.glPushMatrix();
            GL11.glRotatef(yaw, 0.0F, 1.0F, 0.0F);
            GL11.glRotatef(pitch, 1.0F, 0.0F, 0.0F);
            // side 0 shifts by -0.375 and side 1 by +0.375 along the rotated x axis, putting one
            // piece on each side of the head.
            GL11.glTranslatef(0.375F * (float)(side * 2 - 1), 0.0F, 0.0F);
            GL11.glTranslatef(0.0F, -0.375F, 0.0F);
            // Undoing pitch and yaw after the offset makes only the position follow the head's
            // rotation, not the pieces' orientation.
            GL11.glRotatef(-pitch, 1.0F, 0.0F, 0.0F);
            GL11.glRotatef(-yaw, 0.0F, 1.0F, 0.0F);
            // 1.3333334 is 4/3, a uniform enlargement of the model.
            float scale = 1.3333334F;
            GL11.glScalef(scale, scale, scale);
            // 0.0625 is 1/16, the per-unit scale passed to renderHat.
            this.renderer.getModel().renderHat(0.0625F);
            GL11.glPopMatrix();
            ++side;
            if(flowFlag != 0) {
               break;
            }
         }

      }
   }

   @Override
   public boolean isReady() {
      return true;
   }

   @Override
   public void drawQuad(LivingEntity entity, float first, float second, float partialTicks, float fourth, float fifth, float sixth, float seventh) {
      // The entity must be an AbstractClientPlayer, or the cast throws ClassCastException.
      this.renderModel((AbstractClientPlayer)entity, first, second, partialTicks, fourth, fifth, sixth, seventh);
   }

   static {
      // Decode the XOR-encoded name.
      char[] chars = "".toCharArray();
      for(int pos = 0; pos < chars.length; ++pos) {
         int key;
         switch(pos % 5) {
         case 0:
            key = 112;
            break;
         case 1:
            key = 85;
            break;
         case 2:
            key = 88;
            break;
         case 3:
            key = 1;
            break;
         default:
            key = 74;
         }
         // As elsewhere, the key cycles through five values by position modulo 5.
         chars[pos] = (char)(chars[pos] ^ key);
      }
      targetName = (new String(chars)).intern();
   }
}
