/*
 * Clears the suspended flag on the server's worlds. It notifies operators when any world was
 * resumed, and otherwise ends by throwing a CommandError built from the string table.
 */
package CysaRen;

public class WorldCommand extends ServerCommand {

	private static final String[] strings;

	@Override
	public String getName() {
		return strings[3];
	}

	@Override
	public String getUsage(CommandSender sender) {
		return strings[0];
	}

	@Override
	public void execute(CommandSender sender, String[] args) {
		// A nonzero Config.singleWorld stops the loop after index 0, so only the first world is
		// checked.
		int singleWorld = Config.singleWorld;
		MinecraftServer server = MinecraftServer.getInstance();
		int index = 0;
		boolean changed = false;

		while(index < server.worlds.length) {
			boolean resumed = changed;
			// Null slots are skipped, and changed stays true once any world was suspended; for
			// example, worlds [suspended, running] resumes the first and leaves changed true.
			if(server.worlds[index] != null) {
				BasePiece world = server.worlds[index];
				resumed = changed;
				if(world.suspended) {
					world.suspended = false;
					resumed = true;
				}
			}

			index += 1;
			changed = resumed;
			if(singleWorld != 0) {
				break;
			}
		}

		CommandError failure;
		report: {
			try {
				if(changed) {
					notifyOperators(sender, this, strings[1]);
					// With singleWorld zero, a successful notice returns. With it nonzero,
					// execution falls through and the error is thrown even after notifying.
					if(singleWorld == 0) {
						return;
					}
				}
			} catch (CommandError e) {
				// A CommandError from notifying is kept and rethrown in place of the generic one.
				failure = e;
				break report;
			}

			try {
				throw new CommandError(strings[2]);
			} catch (CommandError e) {
				failure = e;
			}
		}

		throw failure;
	}

	static {
		// Decodes the string table
		String[] table = new String[4];
		String[] target = table;
		int slot = 0;
		String encoded = "";
		int step = -1;
		// Fills slots 0 to 3 in step order (-1 through 2), then publishes the table to strings.
		decode:
		while(true) {
			int current = step;
			char[] chars = encoded.toCharArray();
			int length = chars.length;
			int pos = 0;
			int end = length;
			char[] buffer = chars;
			int state;
			if(length == 1) {
				state = 0;
			} else {
				state = 1;
			}

			while(true) {
				if(state == 0) {
					char[] work = buffer;
					int at = pos;
					while(true) {
						char c = work[at];
						int key;
						switch(pos % 5) {
						case 0:
							key = 111;
							break;
						case 1:
							key = 27;
							break;
						case 2:
							key = 69;
							break;
						case 3:
							key = 60;
							break;
						default:
							key = 105;
						}

						work[at] = (char)(c ^ key);
						pos++;
						if(end != 0) {
							break;
						}

						work = buffer;
						at = end;
					}

					state = 1;
					continue;
				}

				if(end <= pos) {
					String value = (new String(buffer)).intern();
					switch(current) {
					case 0:
						target[slot] = value;
						target = table;
						slot = 2;
						encoded = "";
						step = 1;
						continue decode;
					case 1:
						target[slot] = value;
						target = table;
						slot = 3;
						encoded = "";
						step = 2;
						continue decode;
					case 2:
						target[slot] = value;
						strings = table;
						break decode;
					default:
						target[slot] = value;
						target = table;
						slot = 1;
						encoded = "";
						step = 0;
						continue decode;
					}
				}

				state = 0;
			}
		}
	}
}
