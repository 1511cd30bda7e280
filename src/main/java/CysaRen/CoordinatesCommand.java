/*
 * Server command that moves the sender's world spawn point and announces the change. With no
 * arguments it uses the invoking player's position. With three arguments it parses them as a block
 * position. It then sends a PositionPacket through the server's player list and notifies
 * operators. Entries in messages serve as usage text (0), notification format (1) and command name
 * (2).
 */
package CysaRen;

public class CoordinatesCommand extends ServerCommand {
	private static final String[] messages;

	static {
		// XOR-decodes the embedded strings with a five-step key
		final String[] encoded = { "", "", "" };
		final String[] z = new String[encoded.length];
		for (int n = 0; n < encoded.length; n++) {
			final char[] chars = encoded[n].toCharArray();
			for (int i = 0; i < chars.length; i++) {
				final int key;
				// The key repeats every five characters, so characters 0 and 5 are XORed with the
				// same value.
				switch (i % 5) {
				case 0:
					key = 64;
					break;
				case 1:
					key = 2;
					break;
				case 2:
					key = 126;
					break;
				case 3:
					key = 49;
					break;
				default:
					key = 13;
					break;
				}
				chars[i] = (char) (chars[i] ^ key);
			}
			z[n] = new String(chars).intern();
		}
		messages = z;
	}

	@Override
	public String getName() {
		return CoordinatesCommand.messages[2];
	}

	@Override
	public int getRequiredPermissionLevel() {
		return 2;
	}

	@Override
	public String getUsage(final CommandSender target) {
		return CoordinatesCommand.messages[0];
	}

	@Override
	public void execute(final CommandSender target, final String[] args) {
		final BlockPos v;
		if (args.length == 0) {
			v = getCommandSenderAsPlayer(target).getPosition();
		} else if (args.length == 3 && target.getSenderWorld() != null) {
			v = parseBlockPos(target, args, 0, true);
		} else {
			// Any other argument count, such as 1, 2 or 4, ends here with the usage text as the
			// error.
			throw new FormattedException(CoordinatesCommand.messages[0]);
		}
		// The spawn point is set before the packet and the notice, so both report the position
		// already stored.
		target.getSenderWorld().setSpawnPoint(v);
		MinecraftServer.getInstance().getPlayerList().sendPacket(new PositionPacket(v));
		notifyOperators(target, this, CoordinatesCommand.messages[1], Integer.valueOf(v.getX()),
				Integer.valueOf(v.getY()), Integer.valueOf(v.getZ()));
	}
}
