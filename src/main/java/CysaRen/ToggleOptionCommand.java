/*
 * Client command that flips Config.toggleOption each time it runs and always returns true. It
 * ignores its arguments. The constructor adds the decoded name to getValues, relying on the static
 * initializer having filled commandName during class loading.
 */
package CysaRen;

public final class ToggleOptionCommand extends CommandBase {
	final GameClient config;
	private static final String commandName;

	static {
		// XOR-decodes the embedded string with a five-step key
		final char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			final int key;
			switch (i % 5) {
			case 0:
				key = 82;
				break;
			case 1:
				key = 121;
				break;
			case 2:
				key = 70;
				break;
			case 3:
				key = 15;
				break;
			default:
				key = 29;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		commandName = new String(chars).intern();
	}

	public ToggleOptionCommand(final GameClient m) {
		super(m);
		this.config = m;
		this.getValues().add(ToggleOptionCommand.commandName);
	}

	@Override
	public boolean execute(final String[] args) {
		Config.toggleOption.toggle();
		return true;
	}
}
