package CysaRen;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

public class CameraMath {

   private static final IntBuffer viewport = DisplayListCache.createIntBuffer(16);
   private static final FloatBuffer modelviewBuffer = DisplayListCache.createFloatBuffer(16);
   private static final FloatBuffer projectionBuffer = DisplayListCache.createFloatBuffer(16);
   private static final FloatBuffer objPosBuffer = DisplayListCache.createFloatBuffer(3);
   private static Vec3 lookVec = new Vec3(0.0D, 0.0D, 0.0D);
   private static float cosPitch;
   private static float cosYaw;
   private static float sinPitch;
   private static float dirX;
   private static float dirZ;


   public static void updateViewport(Player player, boolean mirrored) {
      GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, modelviewBuffer);
      GL11.glGetFloat(GL11.GL_PROJECTION_MATRIX, projectionBuffer);
      GL11.glGetInteger(GL11.GL_VIEWPORT, viewport);
      float centerX = (float)((viewport.get(0) + viewport.get(2)) / 2);
      float centerY = (float)((viewport.get(1) + viewport.get(3)) / 2);

      boolean isMirrored;
      try {
         GLU.gluUnProject(centerX, centerY, 0.0F, modelviewBuffer, projectionBuffer, viewport, objPosBuffer);
         lookVec = new Vec3((double)objPosBuffer.get(0), (double)objPosBuffer.get(1), (double)objPosBuffer.get(2));
         isMirrored = mirrored;
      } catch (FormattedArgumentException e) {
         throw e;
      }

      int sign = 1 - (isMirrored?1:0) * 2;
      // named as the first commit names them: its "pitch" is the player's yaw, which turns the sideways axis of a
      // quad facing the camera, its "yaw" the player's pitch, which tilts the quad's upward axis
      float yaw = player.rotationPitch;
      float pitch = player.rotationYaw;
      cosPitch = MathHelper.cos(pitch * 3.1415927F / 180.0F) * (float)sign;
      sinPitch = MathHelper.sin(pitch * 3.1415927F / 180.0F) * (float)sign;
      dirX = -sinPitch * MathHelper.sin(yaw * 3.1415927F / 180.0F) * (float)sign;
      dirZ = cosPitch * MathHelper.sin(yaw * 3.1415927F / 180.0F) * (float)sign;
      cosYaw = MathHelper.cos(yaw * 3.1415927F / 180.0F);
   }

   public static Vec3 interpolatePosition(Entity entity, double partialTicks) {
      double posX = entity.prevPosX + (entity.posX - entity.prevPosX) * partialTicks;
      double posY = entity.prevPosY + (entity.posY - entity.prevPosY) * partialTicks;
      double posZ = entity.prevPosZ + (entity.posZ - entity.prevPosZ) * partialTicks;
      double x = posX + lookVec.x * 1.0D;
      double y = posY + lookVec.y * 1.0D;
      double z = posZ + lookVec.z * 1.0D;
      return new Vec3(x, y, z);
   }

   public static BlockState rayTrace(World world, Entity entity, float partialTicks) {
      Vec3 position = interpolatePosition(entity, (double)partialTicks);
      BlockPos blockPos = new BlockPos(position);
      BlockState state = world.getBlockState(blockPos);
      if (state.getMaterial().isLiquid()) {
         float height = ContainerBlock.getHeight(world.getBlockMeta(blockPos)) + 0.11111111F;
         float surfaceY = (float)(blockPos.getY() + 1) - height;
         if (position.y >= (double)surfaceY) {
            state = world.getBlockState(blockPos.stepUp());
         }
      }

      return state;
   }

   public static Vec3 getLookVec() {
      return lookVec;
   }

   public static float getCosPitch() {
      return cosPitch;
   }

   public static float getCosYaw() {
      return cosYaw;
   }

   public static float getSinPitch() {
      return sinPitch;
   }

   public static float getDirX() {
      return dirX;
   }

   public static float getDirZ() {
      return dirZ;
   }
}
