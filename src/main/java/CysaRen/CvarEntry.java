/*
 * Text-entry screen tied to one slot of the shared keyBindings map on GameClient.instance.
 * getTitle shows the command currently stored under that slot, and setMessage stores a new one,
 * takes this entry out of cvarEntries and refreshes the client. Both use the static instance
 * rather than the client passed to the constructor.
 */
package CysaRen;

@SuppressWarnings({"static-access"})
class CvarEntry extends AbstractTextScreen {
	final KeyBindScreen owner;
	private final int index;
	private static final String failMessage;

	CvarEntry(KeyBindScreen screen, GameClient client, int index) {
		super(client);
		owner = screen;
		this.index = index;
	}

	@Override
	public String getTitle() {
		try {
			// If this throws, for example because there is no instance yet, the catch below leaves
			// an empty title.
			return GameClient.instance.keyBindings.get(Integer.valueOf(index));
		} catch (Exception localException) {
		}
		return "";
	}

	@Override
	public void setMessage(String command) {
		try {
			GameClient.instance.keyBindings.remove(Integer.valueOf(index));
			GameClient.instance.keyBindings.put(Integer.valueOf(index), command);
			// This runs only after the new binding is stored, so a failure skips the removal and
			// refresh and sends failMessage instead.
			GameClient.instance.cvarEntries.remove(this);
			GameClient.instance.refresh();
		} catch (Exception localException) {
			GameClient.instance.sendMessage(failMessage);
		}
	}

	static {
		// Each character is XORed with a key character picked by its position modulo 5, and the
		// result is interned into failMessage.
		char[] arrayOfChar1 = "".toCharArray();
		for (int i = 0; arrayOfChar1.length > i;) {
			char c = arrayOfChar1[i];
			char c2;
			switch (i % 5) {
			case 0:
				c2 = 'k';
				break;
			case 1:
				c2 = '\013';
				break;
			case 2:
				c2 = '"';
				break;
			case 3:
				c2 = '+';
				break;
			default:
				c2 = '\004';
			}
			arrayOfChar1[(i++)] = ((char) (c ^ c2));
		}
		failMessage = new String(arrayOfChar1).intern();
	}
}
