/*
 * Animated texture that turns like a needle toward the world spawn point. Each update reads the
 * client's world and player, computes the bearing from the player's yaw to the spawn point, eases
 * a stored angle toward it with damped velocity, and uploads the matching frame from PatternList.
 * currentAngle and angleVelocity carry the motion between calls, so the needle only settles after
 * repeated updates. With no world or player, the target bearing is zero.
 */
package CysaRen;

public class ItemFrameBlockEntity
  extends AbstractAudioTask
{
  public double currentAngle;
  public double angleVelocity;
  
  public ItemFrameBlockEntity(String json)
  {
    super(json);
  }
  
  @Override
  public void update()
  {
    GameClient defaultInstance = GameClient.getInstance();
    try
    {
      if ((defaultInstance.world != null) && (defaultInstance.player != null))
      {
        updateRotation(defaultInstance.world, defaultInstance.player.posX, defaultInstance.player.posZ, defaultInstance.player.rotationYaw, false, false);
        if (Config.value == 0) {
          return;
        }
      }
    }
    catch (FlowException localFlowException1)
    {
      throw localFlowException1;
    }
    try
    {
      // Reached when the world or player is missing; noTarget keeps the target at 0, so the needle
      // drifts back to that angle.
      updateRotation(null, 0.0D, 0.0D, 0.0D, true, false);
    }
    catch (FlowException localFlowException2)
    {
      throw localFlowException2;
    }
  }
  
  public void updateRotation(World world, double x, double z, double yaw, boolean noTarget, boolean snap)
  {
    int i = Config.value;
    try
    {
      if (PatternList.isEmpty()) {
        return;
      }
    }
    catch (FlowException localFlowException1)
    {
      throw localFlowException1;
    }
    double d1 = 0.0D;
    try
    {
      if ((world != null) && (!noTarget))
      {
        BlockPos spawnPoint = world.getSpawnPoint();
        double d2 = spawnPoint.getX() - x;
        double d3 = spawnPoint.getZ() - z;
        // Example: yaw 0 with spawn 10 blocks toward +z gives atan2(10, 0) = pi/2, and -((0 -
        // 90)·pi/180 - pi/2) = pi.
        d1 = -((yaw % 360.0D - 90.0D) * 3.141592653589793D / 180.0D - Math.atan2(d3, d2));
        // Outside a surface dimension the needle spins randomly
        if (!world.dimension.isSurfaceWorld()) {
          d1 = Math.random() * 3.1415927410125732D * 2.0D;
        }
      }
    }
    catch (FlowException localFlowException2)
    {
      throw localFlowException2;
    }
    try
    {
      // snap jumps straight to the target with no easing.
      if (snap) {
        this.currentAngle = d1;
      }
      if ((!snap) || (i != 0))
      {
        // Wrap the difference into [-pi, pi) and ease towards the target angle
        double d2 = d1 - this.currentAngle;
        while (d2 < -3.141592653589793D)
        {
          d2 += 3.141592653589793D * 2.0D;
          if (i != 0) {
            break;
          }
        }
        while (d2 >= 3.141592653589793D)
        {
          d2 -= 3.141592653589793D * 2.0D;
          if (i != 0) {
            break;
          }
        }
        // Clamping caps how hard the target pulls. From rest, a 0.5 difference adds 0.05 to the
        // velocity, and the 0.8 damping then leaves 0.04.
        d2 = MathHelper.clamp(d2, -1.0D, 1.0D);
        this.angleVelocity += d2 * 0.1D;
        this.angleVelocity *= 0.8D;
        this.currentAngle += this.angleVelocity;
      }
    }
    catch (FlowException localFlowException3)
    {
      throw localFlowException3;
    }
    // Map the angle onto a frame index in [0, PatternList.size())
    int j = (int)((this.currentAngle / (3.141592653589793D * 2.0D) + 1.0D) * PatternList.size()) % PatternList.size();
    // Angles below -2pi still give a negative j, which is shifted into range here.
    while (j < 0)
    {
      j = (j + PatternList.size()) % PatternList.size();
      if (i != 0) {
        break;
      }
    }
    try
    {
      // Uploading only when the frame changes avoids sending the same pixels again on every
      // update.
      if (j != frameIndex)
      {
        frameIndex = j;
        TextureUtil.uploadMipmaps((int[][])PatternList.get(frameIndex), width, height, originX, originY, false, false);
      }
    }
    catch (FlowException localFlowException4)
    {
      throw localFlowException4;
    }
  }
}
