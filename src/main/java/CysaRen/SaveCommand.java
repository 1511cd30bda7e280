/*
 * Server command that notifies the sender, saves player data, then saves each loaded world, and
 * with a matching first argument also flushes each world. Each world's suspended flag is cleared
 * around its save or flush and then restored. A LoadException from either pass is reported to
 * operators instead of the success notice. All message and argument texts come from a table built
 * once in the static initializer.
 */
package CysaRen;

public class SaveCommand extends ServerCommand {
	private static final String[] strings;

	@Override
	public String getName() {
		return strings[1];
	}

	@Override
	public String getUsage(CommandSender par1StateHolder) {
		return strings[0];
	}

	@Override
	public void execute(CommandSender source, String[] args) {
		// a non-zero flag stops each world loop after its first entry
		int loopBreak = ControlFlags.loopBreak;
		MinecraftServer server = MinecraftServer.getInstance();
		source.sendMessage(new ChatMessage(strings[6]));
		// Player data is saved only when a player list exists; a null list skips straight to the
		// worlds.
		if (server.getPlayerList() != null) {
			server.getPlayerList().saveAll();
		}
		try {
			for (int i = 0; i < server.worlds.length; ++i) {
				if (server.worlds[i] != null) {
					BasePiece worldserver = server.worlds[i];
					boolean flag = worldserver.suspended;
					// The flag is held false only for the save call and then reset to its earlier
					// value.
					worldserver.suspended = false;
					worldserver.save(true, null);
					worldserver.suspended = flag;
				}
				if (loopBreak != 0) {
					break;
				}
			}
			// The flush pass runs only when the first argument equals table entry 4; with no
			// arguments it is skipped.
			if (args.length > 0 && strings[4].equals(args[0])) {
				source.sendMessage(new ChatMessage(strings[3]));
				for (int i = 0; i < server.worlds.length; ++i) {
					if (server.worlds[i] != null) {
						BasePiece worldserver = server.worlds[i];
						boolean flag = worldserver.suspended;
						worldserver.suspended = false;
						worldserver.flush();
						worldserver.suspended = flag;
					}
					if (loopBreak != 0) {
						break;
					}
				}
				source.sendMessage(new ChatMessage(strings[2]));
			}
		} catch (LoadException ex) {
			// The exception message becomes the argument to the error text, and returning here
			// skips the success notice.
			notifyOperators(source, this,
					strings[7], new Object[] { ex.getMessage() });
			return;
		}
		notifyOperators(source, this, strings[5]);
	}

	static {
		// Slots fill in order through a state chain: state -1 falls to the default branch and
		// fills slot 0, states 0 to 6 fill slots 1 to 7, and state 6 ends the loop.
		String[] decoded = new String[8];
		int index = 0;
		String encoded = "";
		int nextState = -1;
		next : while (true) {
			int state = nextState;
			char[] chars = encoded.toCharArray();
			int length = chars.length;
			int pos = 0;
			// a one-character string gets its character decoded before the length check
			boolean xorNext = length == 1;
			while (true) {
				if (xorNext) {
					char key;
					// Each character is XORed with a key chosen by its position modulo 5, so
					// positions 0 and 5 share a key.
					switch (pos % 5) {
						case 0 : {
							key = (char) 63;
							break;
						}
						case 1 : {
							key = (char) 38;
							break;
						}
						case 2 : {
							key = (char) 2;
							break;
						}
						case 3 : {
							key = (char) 13;
							break;
						}
						default : {
							key = (char) 102;
						}
					}
					chars[pos] = (char) (chars[pos] ^ key);
					++pos;
					xorNext = false;
					continue;
				}
				if (length <= pos) {
					break;
				}
				xorNext = true;
			}
			String string = new String(chars).intern();
			switch (state) {
				case 0 : {
					decoded[index] = string;
					++index;
					encoded = "";
					nextState = 1;
					continue next;
				}
				case 1 : {
					decoded[index] = string;
					++index;
					encoded = "";
					nextState = 2;
					continue next;
				}
				case 2 : {
					decoded[index] = string;
					++index;
					encoded = "";
					nextState = 3;
					continue next;
				}
				case 3 : {
					decoded[index] = string;
					++index;
					encoded = "";
					nextState = 4;
					continue next;
				}
				case 4 : {
					decoded[index] = string;
					++index;
					encoded = "";
					nextState = 5;
					continue next;
				}
				case 5 : {
					decoded[index] = string;
					++index;
					encoded = "";
					nextState = 6;
					continue next;
				}
				case 6 : {
					decoded[index] = string;
					break next;
				}
			}
			decoded[index] = string;
			++index;
			encoded = "";
			nextState = 0;
			continue next;
		}
		strings = decoded;
	}
}
