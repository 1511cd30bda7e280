/*
 * Server command that moves an entity either onto another entity or to coordinates with optional
 * yaw and pitch. The argument count picks the mode: with 2, 4 or 6 arguments the first names the
 * entity to move, and with any other count the sender is moved. The static block decodes the five
 * messages at class load, and the command's name, usage text and result notices read them by
 * index.
 */
package CysaRen;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class TeleportCommand extends ServerCommand {
	private static final String[] messages;

	static {
		// XOR-decode the stored strings
		String[] msgs = new String[5];
		// Each of the five messages is decoded with the same five-key cycle, where the character's
		// position modulo 5 picks the key.
		for (int index = 0; index < msgs.length; index++) {
			char[] chars = "".toCharArray();
			for (int i = 0; i < chars.length; i++) {
				int key;
				switch (i % 5) {
				case 0:
					key = 38;
					break;
				case 1:
					key = 78;
					break;
				case 2:
					key = 1;
					break;
				case 3:
					key = 8;
					break;
				default:
					key = 93;
					break;
				}
				chars[i] = (char) (chars[i] ^ key);
			}
			msgs[index] = new String(chars).intern();
		}
		messages = msgs;
	}

	@Override
	public String getName() {
		return messages[1];
	}

	@Override
	public int getRequiredPermissionLevel() {
		return 2;
	}

	@Override
	public String getUsage(CommandSender sender) {
		return messages[0];
	}

	@Override
	public void execute(CommandSender sender, String[] args) {
		// With no arguments the command throws the usage message, the same text getUsage returns.
		if (args.length < 1) throw new FormattedException(messages[0]);
		int i = 0;
		Entity targetEntity = null;
		if ((args.length != 2 && (args.length != 4 && args.length != 6))) targetEntity = getCommandSenderAsPlayer(sender);
		else {
			targetEntity = getEntity(sender, args[i++], Entity.class);
		}
		// One or two arguments move the target onto the entity named by the last argument. Any
		// other count in this branch, meaning three or more arguments with a target whose world is
		// null, returns without moving anything.
		if (args.length < 3 || targetEntity.world == null) {
			if ((args.length == 1 || args.length == 2))
			{
				Entity second = getEntity(sender, args[args.length-1], Entity.class);
				// If the two entities are in different worlds, only a notice is sent and nothing
				// is moved.
				if (second.world != targetEntity.world) notifyOperators(sender, this, messages[3]);
				else {
					// The target is dismounted before it is moved.
					targetEntity.setRiding(null);
					if (targetEntity instanceof NamedTarget)
					{
						((NamedTarget)targetEntity).teleport(second.posX, second.posY, second.posZ, second.rotationYaw, second.rotationPitch);
					}
					else {
						targetEntity.moveTo(second.posX, second.posY, second.posZ, second.rotationYaw, second.rotationPitch);
					}
					notifyOperators(sender, this, messages[4], targetEntity.getName(), second.getName());
				}
			}
			return;
		}
		// Here i is 1 if the first argument named the target and 0 if it did not, so the
		// coordinates are read from the next three arguments. A missing yaw or pitch falls back to
		// an empty string parsed against the current rotation.
		final RangeParams xr = parseRange(targetEntity.posX, args[i++], true);
		final RangeParams yr = parseRange(targetEntity.posY, args[i++], 0, 0, false);
		final RangeParams zr = parseRange(targetEntity.posZ, args[i++], true);
		RangeParams yawr = parseRange(targetEntity.rotationYaw, args.length > i ? args[i++] : "", false);
		RangeParams pitchr = parseRange(targetEntity.rotationPitch, args.length > i ? args[i++] : "", false);
		if (targetEntity instanceof NamedTarget) {
			// Each range whose isEnabled is true adds its matching flag, and the teleport then
			// uses the getY values together with those flags.
			Set<RelativeFlag> flags = EnumSet.noneOf(RelativeFlag.class);
			if (xr.isEnabled()) flags.add(RelativeFlag.X);
			if (yr.isEnabled()) flags.add(RelativeFlag.Y);
			if (zr.isEnabled()) flags.add(RelativeFlag.Z);
			if (pitchr.isEnabled()) flags.add(RelativeFlag.PITCH);
			if (yawr.isEnabled()) flags.add(RelativeFlag.YAW);
			float yaw = (float) yawr.getY();
			// Yaw and pitch are wrapped only when their range is not enabled.
			if (!yawr.isEnabled()) yaw = MathHelper.wrapDegrees(yaw);
			float pitch = (float) pitchr.getY();
			if (!pitchr.isEnabled()) pitch = MathHelper.wrapDegrees(pitch);
			// A pitch outside -90 to 90 is mirrored and the yaw is turned around: a pitch of 120
			// and yaw of 10 become 180 - 120 = 60 and 10 + 180 = 190, each then passed through
			// wrapDegrees.
			if ((pitch > 90.0F || pitch < -90.0F)) {
				pitch = MathHelper.wrapDegrees(180.0F - pitch);
				yaw = MathHelper.wrapDegrees(yaw + 180.0F);
			}
			targetEntity.setRiding(null);
			((NamedTarget)targetEntity).teleport(xr.getY(), yr.getY(), zr.getY(), yaw, pitch, flags);
		} else {
			// Other entities are placed with the getX values, and both angles are always wrapped.
			float yaw = MathHelper.wrapDegrees((float) yawr.getX());
			float pitch = MathHelper.wrapDegrees((float) pitchr.getX());
			if ((pitch > 90.0F || pitch < -90.0F)) {
				pitch = MathHelper.wrapDegrees(180.0F - pitch);
				yaw = MathHelper.wrapDegrees(yaw + 180.0F);
			}
			targetEntity.moveTo(xr.getX(), yr.getX(), zr.getX(), yaw, pitch);
		}
		// The notice reports the getX values in both branches.
		notifyOperators(sender, this, messages[2], targetEntity.getName(), xr.getX(), yr.getX(), zr.getX());
	}

	@SuppressWarnings("rawtypes")
	@Override
	public List tabComplete(CommandSender sender, String[] args) {
		// Online player names are offered only for the first two arguments. Any other position
		// returns null.
		if ((args.length == 1 || args.length == 2))
			return getListOfStringsMatchingLastWord(args, MinecraftServer.getInstance().getOnlinePlayerNames());
		return null;
	}

	@Override
	public boolean isUsernameIndex(String[] args, int index) {
		// Only the first argument is treated as a username.
		return index == 0;
	};
}
