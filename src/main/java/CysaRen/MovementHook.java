/*
 * Places a vehicle entity on the block the player is aiming at, within 5 blocks. It casts a ray
 * from the player's eye along the view direction, and gives up if the ray hits nothing or if a
 * live nearby entity's enlarged box contains the eye. On a block hit it centres the vehicle on
 * top, snaps its facing to a multiple of 90 degrees, and cancels if the spot is blocked. Otherwise
 * it spawns the vehicle on the server side only and takes one item unless the player is in
 * creative mode.
 */
package CysaRen;

import java.util.List;

public class MovementHook extends ItemType {
	public MovementHook() {

		maxStackSize = 1;
		setCategory(Category.MISC);
	}

	@Override
	public ItemStack handleMovement(ItemStack stack, World world, Player player) {
		// With partialTicks at 1.0 every interpolation below reduces to the current rotation and
		// position.
		float partialTicks = 1.0f;
		float pitch = player.prevRotationPitch + (player.rotationPitch - player.prevRotationPitch) * partialTicks;
		float yaw = player.prevRotationYaw + (player.rotationYaw - player.prevRotationYaw) * partialTicks;
		double x = player.prevPosX + (player.posX - player.prevPosX) * partialTicks;
		double y = player.prevPosY + (player.posY - player.prevPosY) * partialTicks + player.getEyeHeight();
		double z = player.prevPosZ + (player.posZ - player.prevPosZ) * partialTicks;
		Vec3 eyePos = new Vec3(x, y, z);
		float yawCos = MathHelper.cos(-yaw * ((float) Math.PI / 180F) - (float) Math.PI);
		float yawSin = MathHelper.sin(-yaw * ((float) Math.PI / 180F) - (float) Math.PI);
		float pitchCos = -MathHelper.cos(-pitch * ((float) Math.PI / 180F));
		float pitchSin = MathHelper.sin(-pitch * ((float) Math.PI / 180F));
		// Worked example: yaw 0 and pitch 0 give yawSin 0, yawCos -1 and pitchCos -1, so the
		// direction is (0, 0, 1), facing +Z.
		float dirX = yawSin * pitchCos;
		float dirY = pitchSin;
		float dirZ = yawCos * pitchCos;
		double reach = 5.0D;
		Vec3 reachEnd = eyePos.add(dirX * reach, dirY * reach, dirZ * reach);
		ExecutionContext hit = world.rayTrace(eyePos, reachEnd, true);

		if (hit == null)
			return stack;

		Vec3 look = player.getLookVec();
		boolean flag = false;
		float growth = 1.0F;
		// The player's box is shifted 5 blocks along the look vector and grown by 1 on every axis,
		// and entities are gathered from that region.
		List nearby = world.getEntitiesWithin(player, player.getBoundingBox().offset(look.x * reach, look.y * reach, look.z * reach).inflate(growth, growth, growth));

		for (int i = 0; i < nearby.size(); ++i) {
			Entity entity = (Entity) nearby.get(i);

			if (entity.isAlive()) {
				float border = entity.getCollisionSize();
				BoundingBox axisAlignedBB = entity.getBoundingBox().inflate(border, border, border);

				// Only the eye position is tested against each entity's box, which is enlarged by
				// that entity's collision size.
				if (axisAlignedBB.contains(eyePos))
					flag = true;
			}

			if (Config.debugMode != 0)
				break;
		}

		if (flag)
			return stack;

		if (hit.hitType == HitType.BLOCK) {
			BlockPos pos = hit.getBlockPos();

			if (world.getBlock(pos) == Blocks.SNOW) {
				// When the hit block is snow, the vehicle is placed relative to the block beneath
				// it.
				pos = pos.stepDown();
			}

			VehicleEntity placed = new VehicleEntity(world, pos.getX() + 0.5F, pos.getY() + 1.0F, pos.getZ() + 0.5F);
			// Worked example: yaw 100 gives floor(1.11 + 0.5) = 1, then 1 & 3 = 1, then 1 - 1 = 0,
			// so facing 0; yaw 0 gives 0 - 1 = -1, so facing -90.
			placed.rotationYaw = ((MathHelper.floor(player.rotationYaw * 4F / 360F + 0.5D) & 3) - 1) * 90;

			// The box is shrunk by 0.1 so merely touching neighbouring surfaces does not count as
			// a collision.
			if (!world.getCollidingBoxes(placed, placed.getBoundingBox().inflate(-0.1D, -0.1D, -0.1D)).isEmpty())
				return stack;

			if (!world.isRemote) {
				world.spawnEntity(placed);
			}

			// The stack is decremented and the stat recorded on both client and server, while only
			// the server spawns the entity.
			if (!player.abilities.creativeMode) {
				--stack.stackSize;
			}

			player.addStat(ActionTypes.secondaryItems[getId(this)]);
		}

		return stack;
	}
}
