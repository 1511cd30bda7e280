/*
 * A server command that stops the server: its name and usage text come from a three-entry string
 * table built once when the class loads, and running it notifies operators if worlds exist, then
 * halts.
 */
package CysaRen;

public class DebugCommand extends ServerCommand {
	private static final String[] NAMES;
	static {
        String[] strings = new String[3];
        int index = 0, step = -1;
        String plain = "";
        // XOR-decodes the string table, one entry per pass
        decode:
        while (true) {
            char[] chars = plain.toCharArray();
            // Each character is XORed with a key chosen by its position modulo 5, so the key
            // sequence repeats every five characters.
            for (int i = 0; i < chars.length; i++) {
                int key;
                switch (i % 5) {
                    case 0:
                        key = 17;
                        break;
                    case 1:
                        key = '7';
                        break;
                    case 2:
                        key = 'E';
                        break;
                    case 3:
                        key = 'R';
                        break;
                    default:
                        key = ';';
                        break;
                }
                chars[i] = (char) (chars[i] ^ key);
            }
            String decoded = new String(chars).intern();

            // The step value orders the passes: -1 fills slot 0, 0 fills slot 1, and 1 fills slot
            // 2 and exits, so NAMES is assigned only after all three slots are set.
            switch (step) {
                case 0:
                    strings[index] = decoded;
                    index = 2;
                    plain = "";
                    step = 1;
                    break;
                case 1:
                    strings[index] = decoded;
                    break decode;
                default:
                    strings[index] = decoded;
                    index = 1;
                    plain = "";
                    step = 0;
                    break;
            }
        }
        NAMES = strings;
    }

	@Override
	public String getName() {
        return NAMES[1];
	}

	@Override
	public String getUsage(CommandSender state) {
		return NAMES[2];
	}

	@Override
	public void execute(CommandSender state, String arguments[]) {
    	// Operators are notified only when a world list exists, but the halt runs either way.
    	if (MinecraftServer.getInstance().worlds != null) {
            notifyOperators(state, this, NAMES[0]);
    	}
		MinecraftServer.getInstance().halt();
	}
}
