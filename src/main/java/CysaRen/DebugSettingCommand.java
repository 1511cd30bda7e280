/*
 * Command that changes Config.debugSetting. The constructor registers two keywords as its values.
 * Any call without exactly two arguments toggles the setting. With two arguments, the first must
 * match a keyword; the second then sets index 0 to 0 or 1, and the matching keyword message is
 * sent to the host.
 */
package CysaRen;

@SuppressWarnings({"static-access"})
public final class DebugSettingCommand extends CommandBase {
	final GameClient host;
	private static final String[] keywords;

	static {
		// Each entry is decoded by XOR with a five-character key cycled by position, and keywords
		// keeps the same order.
		String[] encoded = { "", "", "", "", "" };
		keywords = new String[encoded.length];
		for (int n = 0; n < encoded.length; n++) {
			char[] arrayOfChar1 = encoded[n].toCharArray();
			for (int i = 0; arrayOfChar1.length > i;) {
				char c = arrayOfChar1[i];
				char c2;
				switch (i % 5) {
				case 0:
					c2 = 'u';
					break;
				case 1:
					c2 = 'e';
					break;
				case 2:
					c2 = '{';
					break;
				case 3:
					c2 = ']';
					break;
				default:
					c2 = '_';
				}
				arrayOfChar1[(i++)] = ((char) (c ^ c2));
			}
			keywords[n] = new String(arrayOfChar1).intern();
		}
	}

	public DebugSettingCommand(GameClient host) {
		super(host);
		this.host = host;
		getValues().add(keywords[1]);
		getValues().add(keywords[0]);
	}

	@Override
	public boolean execute(String[] args) {
		// This is read once up front; each branch below returns true only when it is zero.
		int flag = GameClient.debugFlag;
		// any argument count other than two just flips the setting
		if (args.length != 2) {
			Config.debugSetting.toggle();
			return true;
		}
		if (!args[0].equalsIgnoreCase(keywords[3]))
			return false;
		// Both checks use the same literal, so with a nonzero flag a matching argument runs this
		// branch and then the next, ending at 1 and returning false.
		if (args[1].equalsIgnoreCase("")) {
			Config.debugSetting.setInt(0, 0);
			this.host.sendMessage(keywords[2]);
			if (flag == 0)
				return true;
		}
		if (args[1].equalsIgnoreCase("")) {
			Config.debugSetting.setInt(0, 1);
			this.host.sendMessage(keywords[4]);
			if (flag == 0)
				return true;
		}
		// Reached when the second argument matches neither check, or when the flag is nonzero.
		return false;
	}
}
