package CysaRen;

class ResourceLoaderTask implements Runnable {

	ResourceLoaderTask(final EntrySelectScreen owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		final SessionInfo ex = this.owner.game.getSession();
		final LinkBuilder builder = new LinkBuilder(ex.getAccessToken(), ex.getName(), ResourceLoaderTask.strings[0], GameClient.getInstance().getProxy());
		try {
			this.owner.entries = builder.build().entries;
		} catch (VersionException ex2) {
			EntrySelectScreen.LOGGER.error(ResourceLoaderTask.strings[1]);
		}
	}

	final EntrySelectScreen owner;
	private static final String[] strings;

	// Decodes the XOR-masked string table.
	static {
		String[] decrypted;
		String obfuscated;
		char[] chars, charArray;
		int size, counter;
		decode:
		for (decrypted = new String[2], obfuscated = "", size = -1;;) {
			switch (size) {
				default: {
					chars = obfuscated.toCharArray();
					counter = (charArray = chars).length;
					for (int i = 0; i < counter; ++i) {
						final char c = charArray[i];
						char decryptedChar;
						switch (i % 5) {
							case 0: {
								decryptedChar = '\"';
								break;
							}
							case 1: {
								decryptedChar = '&';
								break;
							}
							case 2: {
								decryptedChar = 'y';
								break;
							}
							case 3: {
								decryptedChar = 'N';
								break;
							}
							default: {
								decryptedChar = ';';
								break;
							}
						}
						charArray[i] = (char) (c ^ decryptedChar);
					}
					decrypted[0] = new String(chars).intern();
					obfuscated = "";
					size = 0;
					continue;
				}
				case 0: {
					chars = obfuscated.toCharArray();
					counter = (charArray = chars).length;
					for (int i = 0; i < counter; ++i) {
						final char c = charArray[i];
						char decryptedChar;
						switch (i % 5) {
							case 0: {
								decryptedChar = '\"';
								break;
							}
							case 1: {
								decryptedChar = '&';
								break;
							}
							case 2: {
								decryptedChar = 'y';
								break;
							}
							case 3: {
								decryptedChar = 'N';
								break;
							}
							default: {
								decryptedChar = ';';
								break;
							}
						}
						charArray[i] = (char) (c ^ decryptedChar);
					}
					decrypted[1] = new String(chars).intern();
					break decode;
				}
			}
		}
		strings = decrypted;
	}
}
