/*
 * Acts as an operator command at permission level 3 that removes a named profile from the player
 * list's secondary list. It can be used only while that list is enabled. Its name, usage text and
 * messages come from the strings table filled by the static initializer.
 */
package CysaRen;

import com.mojang.authlib.GameProfile;

import java.util.List;

public class WhitelistAddCommand extends ServerCommand {
	private static final String[] strings;
	
	@Override
	public String getName() {
		return strings[1];
	}
	@Override
	public int getRequiredPermissionLevel() {
		return 3;
	}
	@Override
	public String getUsage(final CommandSender sender) {
		return strings[0];
	}
	@Override
	public boolean canCommandSenderUseCommand(final CommandSender sender) {
		if (MinecraftServer.getInstance().getPlayerList().getSecondary().isEnabled()) {
			return super.canCommandSenderUseCommand(sender);
		}
		return false;
	}
	@Override
	public void execute(final CommandSender sender, final String[] args) {
		// Any argument count other than one, or a single empty argument, falls through to the
		// usage error built from strings[0].
		if (args.length == 1) {
			if (args[0].length() > 0) {
				final MinecraftServer server = MinecraftServer.getInstance();
				final GameProfile profile = server.getPlayerList().getSecondary().getProfile(args[0]);
				// A name missing from the secondary list raises strings[2] with that name. On
				// success, operators are notified with strings[3].
				if (profile != null) {
					server.getPlayerList().getSecondary().removeEntry(profile);
					notifyOperators(sender, this, strings[3], new Object[] { args[0] });
					return;
				}
				throw new FormattedException(strings[2], args[0]);
			}
		}
		throw new FormattedException(strings[0]);
	}
	@Override
	public List tabComplete(final CommandSender sender, final String[] args) {
		// Only the first argument is completed, from the secondary list's entries. Other positions
		// get null.
		if (args.length == 1) {
			return getListOfStringsMatchingLastWord(args, MinecraftServer.getInstance().getPlayerList().getSecondary().getEntries());
		}
		return null;
	}
	
	static {
		// Decodes the XOR-encoded string table
		String[] parts = new String[4];
		String encoded = "";
		// The value of next picks which slot each pass fills. Starting at -1 hits default and
		// fills parts[0]. Cases 0, 1 and 2 then fill parts[1] through parts[3], and case 2 leaves
		// the loop.
		int next = -1;
		decode: while (true) {
			int current = next;
			{
				char[] chars = encoded.toCharArray();
				for (int index = 0,length = chars.length; 0 < length;) {
					// The char at each position is XORed with a constant chosen by index % 5.
					for (int pos = index; pos < length; chars[pos] = (char) (chars[pos]^(index%5 == 0?51:index%5 == 1?98:index%5 == 2?44:index%5 == 3?94:99)) ,index++,pos++) {}
					break;
				}
				String decoded = new String(chars);
				decoded = decoded.intern();
			switch (current) {
				case 0:
					parts[1] = decoded;
					encoded = "";
					next = 1;
					break;
				case 1:
					parts[2] = decoded;
					encoded = "";
					next = 2;
					break;
				case 2:
					parts[3] = decoded;
					break decode;
				default:
					parts[0] = decoded;
					encoded = "";
					next = 0;
				}
			}
		}
		strings = parts;
	}
}
