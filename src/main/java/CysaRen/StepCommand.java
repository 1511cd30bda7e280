/*
 * Server command at permission level 2 that gives a player experience points, or, with a suffix on
 * the number, adds or removes experience levels. A negative number means removal, which is allowed
 * for levels only. The target is the sender unless a second argument names a player, and each
 * change is reported to operators with a message from the table.
 */
package CysaRen;

import java.util.List;

public class StepCommand extends ServerCommand {
	private static final String[] messages;

	// Decodes the string table with a repeating five-key XOR.
	static {
		// Step -1 stores slot 0, steps 0 to 3 fill slots 1 to 4, and step 4 fills slot 5 and
		// publishes the table.
		String[] decoded = new String[6];
		int slot = 0;
		String encoded = "";
		int step = -1;
		outer: while (true) {
			int currentStep = step;
			char[] buffer = encoded.toCharArray();
			int length = buffer.length;
			int pos = 0;
			int end = length;
			int phase;
			if (length == 1) {
				phase = 0;
			} else {
				phase = 1;
			}
			while (true) {
				if (phase == 0) {
					int index = pos;
					while (true) {
						char c = buffer[index];
						int key;
						switch (pos % 5) {
							case 0:
								key = 56;
								break;
							case 1:
								key = 82;
								break;
							case 2:
								key = 97;
								break;
							case 3:
								key = 78;
								break;
							default:
								key = 68;
								break;
						}
						buffer[index] = (char) (c ^ key);
						pos++;
						if (end != 0) {
							break;
						}
						index = end;
					}
					phase = 1;
					continue;
				}
				if (end <= pos) {
					String value = new String(buffer).intern();
					switch (currentStep) {
						case 0:
							decoded[slot] = value;
							slot = 2;
							encoded = "";
							step = 1;
							continue outer;
						case 1:
							decoded[slot] = value;
							slot = 3;
							encoded = "";
							step = 2;
							continue outer;
						case 2:
							decoded[slot] = value;
							slot = 4;
							encoded = "";
							step = 3;
							continue outer;
						case 3:
							decoded[slot] = value;
							slot = 5;
							encoded = "";
							step = 4;
							continue outer;
						case 4:
							decoded[slot] = value;
							messages = decoded;
							break outer;
						default:
							decoded[slot] = value;
							slot = 1;
							encoded = "";
							step = 0;
							continue outer;
					}
				}
				phase = 0;
			}
		}
	}

	@Override
	public String getName() {
		return messages[5];
	}

	@Override
	public int getRequiredPermissionLevel() {
		return 2;
	}

	@Override
	public String getUsage(CommandSender sender) {
		return messages[2];
	}

	@Override
	public void execute(CommandSender sender, String[] args) {
		int debug = Config.flowFlag;
		// With no arguments, the usage text is thrown as the error.
		if (args.length <= 0) throw new FormattedException(messages[2]);
		String val = args[0];
		boolean addExp = val.endsWith("") || val.endsWith("");
		// Only the last character is dropped, and only when something remains, so a lone suffix
		// reaches parseInt unchanged.
		if (addExp && val.length() > 1) val = val.substring(0, val.length() - 1);

		int level = parseInt(val);
		// For example, -5 gives level 5 with isSetting true.
		boolean isSetting = level < 0;
		if (isSetting) level = level * -1;

		Player entityplayermp;
		if (args.length > 1) {
			entityplayermp = getPlayer(sender, args[1]);
			if (debug != 0) entityplayermp = getCommandSenderAsPlayer(sender);
		} else entityplayermp = getCommandSenderAsPlayer(sender);

		// When the flag is zero, each levels branch returns after notifying, so points are never
		// touched on this path.
		if (addExp) {
			if (isSetting) {
				// Passing the negated magnitude removes levels, so -3 with the suffix calls
				// addExperienceLevel(-3).
				entityplayermp.addExperienceLevel(-level);
				notifyOperators(sender, this, messages[4], level, entityplayermp.getName());
				if (debug == 0) {
					return;
				}
			}

			entityplayermp.addExperienceLevel(level);
			notifyOperators(sender, this, messages[1], level, entityplayermp.getName());
			if (debug == 0) {
				return;
			}
		}

		// Negative point amounts are rejected, because points can only be added.
		if (isSetting) throw new FormattedException(messages[3]);
		entityplayermp.addExperience(level);
		notifyOperators(sender, this, messages[0], level, entityplayermp.getName());
	}

	@Override
	public List tabComplete(CommandSender sender, String[] args) {
		// Only the second argument completes, to online player names, which matches
		// isUsernameIndex.
		return args.length == 2 ? getListOfStringsMatchingLastWord(args, this.getCompletionOptions()) : null;
	}

	protected String[] getCompletionOptions() {
		return MinecraftServer.getInstance().getOnlinePlayerNames();
	}

	@Override
	public boolean isUsernameIndex(String[] args, int slot) {
		return slot == 1;
	}
}
