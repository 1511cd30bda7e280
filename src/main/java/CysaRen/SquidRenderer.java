package CysaRen;

import org.lwjgl.opengl.GL11;

public class SquidRenderer extends LineRenderer {
   private static final NamespacedId texture;
   private static final String texturePath;

   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      int stage;
      if (length == 1) {
         stage = 0;
      } else {
         stage = 1;
      }

      // each character is XOR-ed with a key that repeats every five positions
      while(true) {
         if (stage == 0) {
            int position = index;

            while(true) {
               char current = chars[position];
               int key;
               switch(index % 5) {
               case 0:
                  key = 29;
                  break;
               case 1:
                  key = 80;
                  break;
               case 2:
                  key = 32;
                  break;
               case 3:
                  key = 65;
                  break;
               default:
                  key = 12;
               }

               chars[position] = (char)(current ^ key);
               ++index;
               if (length != 0) {
                  break;
               }

               position = length;
            }

            stage = 1;
            continue;
         }

         if (length <= index) {
            texturePath = (new String(chars)).intern();
            texture = new NamespacedId(texturePath);
            break;
         }

         stage = 0;
      }
   }

   public SquidRenderer(RenderManager renderManager, SpawnConfig spawnConfig, float factor) {
      super(renderManager, spawnConfig, factor);
   }

   protected NamespacedId getTexture(Squid squid) {
      return texture;
   }

   protected void applyRotations(Squid squid, float time, float yaw, float partialTicks) {
      float pitchRot = squid.prevXBodyRot + (squid.xBodyRot - squid.prevXBodyRot) * partialTicks;
      float yawRot = squid.prevYBodyRot + (squid.yBodyRot - squid.prevYBodyRot) * partialTicks;
      GL11.glTranslatef(0.0F, 0.5F, 0.0F);
      GL11.glRotatef(180.0F - yaw, 0.0F, 1.0F, 0.0F);
      GL11.glRotatef(pitchRot, 1.0F, 0.0F, 0.0F);
      GL11.glRotatef(yawRot, 0.0F, 1.0F, 0.0F);
      GL11.glTranslatef(0.0F, -1.2F, 0.0F);
   }

   protected float getInterpolatedValue(Squid squid, float partialTicks) {
      return squid.prevTentacleSpeed + (squid.tentacleSpeed - squid.prevTentacleSpeed) * partialTicks;
   }

   @Override
   protected float getInterpolatedValue(LivingEntity entity, float partialTicks) {
      return this.getInterpolatedValue((Squid)entity, partialTicks);
   }

   @Override
   protected void applyRotations(LivingEntity entity, float time, float yaw, float partialTicks) {
      this.applyRotations((Squid)entity, time, yaw, partialTicks);
   }

   @Override
   protected NamespacedId getEntityTexture(Entity entity) {
      return this.getTexture((Squid)entity);
   }
}
