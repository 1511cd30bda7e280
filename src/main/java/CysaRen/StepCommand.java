package CysaRen;

import java.util.List;

public class StepCommand extends CommandBase {
	private static final String[] messages;

	// Decodes the string table with a repeating five-key XOR.
	static {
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
			if (length <= 1) {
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
	public int getMinArgs() {
		return 2;
	}

	@Override
	public String getUsage(StateHolder sender) {
		return messages[2];
	}

	@Override
	public void execute(StateHolder sender, String[] args) {
		int debug = Util.MS8;
		if (args.length <= 0) throw new FormattedException(messages[2]);
		String val = args[0];
		boolean addExp = val.endsWith("") || val.endsWith("");
		if (addExp && val.length() > 1) val = val.substring(0, val.length() - 1);

		int level = this.parseAmount(val);
		boolean isSetting = level < 0;
		if (isSetting) level = level * -1;

		Player entityplayermp;
		if (args.length > 1) {
			entityplayermp = this.findPlayer(sender, args[1]);
			if (debug != 0) entityplayermp = this.getSenderPlayer(sender);
		} else entityplayermp = this.getSenderPlayer(sender);

		if (addExp) {
			if (isSetting) {
				entityplayermp.addExperience(-level);
				logCommand(sender, this, messages[4], level, entityplayermp.getName());
				if (debug == 0) {
					return;
				}
			}

			entityplayermp.addExperience(level);
			logCommand(sender, this, messages[1], level, entityplayermp.getName());
			if (debug == 0) {
				return;
			}
		}

		if (isSetting) throw new FormattedException(messages[3]);
		entityplayermp.setExperience(level);
		logCommand(sender, this, messages[0], level, entityplayermp.getName());
	}

	@Override
	public List tabComplete(StateHolder sender, String[] args) {
		return args.length == 2 ? matchOptions(args, this.getCompletionOptions()) : null;
	}

	protected String[] getCompletionOptions() {
		return ServerThread.getInstance().getOnlinePlayerNames();
	}

	@Override
	public boolean isIndexedArg(String[] args, int slot) {
		return slot == 1;
	}
}
