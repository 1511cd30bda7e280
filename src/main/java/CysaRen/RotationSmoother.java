/*
 * Keeps a living entity's body yaw in step with its head yaw, called once per update. While the
 * entity moves horizontally, the body snaps to the rotation yaw. When it stands still, the body
 * may turn toward the head, and that allowance shrinks as still ticks accumulate. lastTarget and
 * stillTicks carry this state between calls.
 */
package CysaRen;

public class RotationSmoother
{
	private LivingEntity tracker;
	private int stillTicks;
	private float lastTarget;
	
	public RotationSmoother(LivingEntity entity)
	{
		tracker = entity;
	}
	
	public void update()
	{
		double dx = tracker.posX - tracker.prevPosX;
		double dz = tracker.posZ - tracker.prevPosZ;
		// Squared horizontal distance moved since the previous position; comparing squares avoids
		// a square root.
		double motionSq = dx * dx + dz * dz;

		try
		{
			// While moving, the body follows the yaw and the head is kept within 75 degrees of it
			if (motionSq > 2.500000277905201E-7D)
			{
				tracker.bodyYaw = tracker.rotationYaw;
				tracker.headYaw = smoothAngle(tracker.bodyYaw, tracker.headYaw, 75.0F);
				lastTarget = tracker.headYaw;
				stillTicks = 0;
				return;
			}
		} catch (FormattedArgumentException ex)
		{
			throw ex;
		}

		float maxTurn = 75.0F;

		settle:
		{
			try
			{
				// A head swing of more than 15 degrees away from the last target restarts the
				// still counter, so the full turn allowance returns.
				if (Math.abs(tracker.headYaw - lastTarget) > 15.0F)
				{
					stillTicks = 0;
					lastTarget = tracker.headYaw;
					if (Config.branchFlag == 0)
					{
						break settle;
					}
				}
			} catch (FormattedArgumentException ex)
			{
				throw ex;
			}

			// After standing still for a while the body turn allowance fades out
			stillTicks++;
			int holdTicks = 10;
			if (stillTicks > holdTicks)
			{
				// Example: at stillTicks 15 the factor is 0.5, so maxTurn is 37.5. From 20 on, the
				// factor is 0 or below, so maxTurn is 0 and the body stops turning.
				float factor = 1.0F - (stillTicks - holdTicks) / 10.0F;
				maxTurn = Math.max(factor, 0.0F) * 75.0F;
			}
		}

		tracker.bodyYaw = smoothAngle(tracker.headYaw, tracker.bodyYaw, maxTurn);
	}

	/**
	 * Returns an angle within limit of a. The wrapped difference a - b is clamped to [-limit,
	 * limit] and then subtracted from a. Example: a=100, b=0, limit 75 gives diff 75 and a result
	 * of 25.
	 */
	private float smoothAngle(float a, float b, float limit)
	{
		float diff = MathHelper.wrapDegrees(a - b);
		if (diff < (-limit))
		{
			diff = -limit;
		}

		if (diff >= limit)
		{
			diff = limit;
		}

		return a - diff;
	}

}
