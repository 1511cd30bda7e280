package CysaRen;

public final class SettingsModeCommand extends CommandBase {

	public SettingsModeCommand(final GameClient owner) {
		super(owner);
		this.client = owner;
		this.getValues().add(SettingsModeCommand.strings[7]);
		this.getValues().add(SettingsModeCommand.strings[6]);
		this.getValues().add(SettingsModeCommand.strings[5]);
	}

	@Override
	public boolean execute(final String[] input) {
		if (input.length < 1) {
			Config.settings.toggle();
			return true;
		}
		if (input[0].equalsIgnoreCase(SettingsModeCommand.strings[3])) {
			if (input.length < 2) {
				return false;
			}
			if (input[1].equalsIgnoreCase(SettingsModeCommand.strings[2])) {
				Config.settings.setInt(0, 0);
				this.client.refresh();
				return true;
			}
			if (input[1].equalsIgnoreCase(SettingsModeCommand.strings[1])) {
				Config.settings.setInt(0, 1);
				this.client.refresh();
				return true;
			}
			if (input[1].equalsIgnoreCase(SettingsModeCommand.strings[0])) {
				Config.settings.setInt(0, 2);
				this.client.refresh();
				return true;
			}
			return false;
		} else if (input[0].equalsIgnoreCase(SettingsModeCommand.strings[4])) {
			final int i = Config.settings.getInt(0) + 1;
			if (i > 2) {
				Config.settings.setInt(0, 0);
			} else {
				Config.settings.setInt(0, i);
			}
			return true;
		}
		return false;
	}

	final GameClient client;
	private static final String[] strings;

	// Decodes the XOR-masked string table.
	static {
		String[] decrypted;
		String obfuscated;
		char[] chars, charArray;
		int size, counter;
		decode:
		for (decrypted = new String[8], obfuscated = "", size = -1;;) {
			switch (size) {
				default: {
					chars = obfuscated.toCharArray();
					counter = (charArray = chars).length;
					for (int i = 0; i < counter; ++i) {
						final char c = charArray[i];
						char decryptedChar;
						switch (i % 5) {
							case 0: {
								decryptedChar = 'H';
								break;
							}
							case 1: {
								decryptedChar = '\u0017';
								break;
							}
							case 2: {
								decryptedChar = '#';
								break;
							}
							case 3: {
								decryptedChar = '9';
								break;
							}
							default: {
								decryptedChar = '7';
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
								decryptedChar = 'H';
								break;
							}
							case 1: {
								decryptedChar = '\u0017';
								break;
							}
							case 2: {
								decryptedChar = '#';
								break;
							}
							case 3: {
								decryptedChar = '9';
								break;
							}
							default: {
								decryptedChar = '7';
								break;
							}
						}
						charArray[i] = (char) (c ^ decryptedChar);
					}
					decrypted[1] = new String(chars).intern();
					obfuscated = "";
					size = 1;
					continue;
				}
				case 1: {
					chars = obfuscated.toCharArray();
					counter = (charArray = chars).length;
					for (int i = 0; i < counter; ++i) {
						final char c = charArray[i];
						char decryptedChar;
						switch (i % 5) {
							case 0: {
								decryptedChar = 'H';
								break;
							}
							case 1: {
								decryptedChar = '\u0017';
								break;
							}
							case 2: {
								decryptedChar = '#';
								break;
							}
							case 3: {
								decryptedChar = '9';
								break;
							}
							default: {
								decryptedChar = '7';
								break;
							}
						}
						charArray[i] = (char) (c ^ decryptedChar);
					}
					decrypted[2] = new String(chars).intern();
					obfuscated = "";
					size = 2;
					continue;
				}
				case 2: {
					chars = obfuscated.toCharArray();
					counter = (charArray = chars).length;
					for (int i = 0; i < counter; ++i) {
						final char c = charArray[i];
						char decryptedChar;
						switch (i % 5) {
							case 0: {
								decryptedChar = 'H';
								break;
							}
							case 1: {
								decryptedChar = '\u0017';
								break;
							}
							case 2: {
								decryptedChar = '#';
								break;
							}
							case 3: {
								decryptedChar = '9';
								break;
							}
							default: {
								decryptedChar = '7';
								break;
							}
						}
						charArray[i] = (char) (c ^ decryptedChar);
					}
					decrypted[3] = new String(chars).intern();
					obfuscated = "";
					size = 3;
					continue;
				}
				case 3: {
					chars = obfuscated.toCharArray();
					counter = (charArray = chars).length;
					for (int i = 0; i < counter; ++i) {
						final char c = charArray[i];
						char decryptedChar;
						switch (i % 5) {
							case 0: {
								decryptedChar = 'H';
								break;
							}
							case 1: {
								decryptedChar = '\u0017';
								break;
							}
							case 2: {
								decryptedChar = '#';
								break;
							}
							case 3: {
								decryptedChar = '9';
								break;
							}
							default: {
								decryptedChar = '7';
								break;
							}
						}
						charArray[i] = (char) (c ^ decryptedChar);
					}
					decrypted[4] = new String(chars).intern();
					obfuscated = "";
					size = 4;
					continue;
				}
				case 4: {
					chars = obfuscated.toCharArray();
					counter = (charArray = chars).length;
					for (int i = 0; i < counter; ++i) {
						final char c = charArray[i];
						char decryptedChar;
						switch (i % 5) {
							case 0: {
								decryptedChar = 'H';
								break;
							}
							case 1: {
								decryptedChar = '\u0017';
								break;
							}
							case 2: {
								decryptedChar = '#';
								break;
							}
							case 3: {
								decryptedChar = '9';
								break;
							}
							default: {
								decryptedChar = '7';
								break;
							}
						}
						charArray[i] = (char) (c ^ decryptedChar);
					}
					decrypted[5] = new String(chars).intern();
					obfuscated = "";
					size = 5;
					continue;
				}
				case 5: {
					chars = obfuscated.toCharArray();
					counter = (charArray = chars).length;
					for (int i = 0; i < counter; ++i) {
						final char c = charArray[i];
						char decryptedChar;
						switch (i % 5) {
							case 0: {
								decryptedChar = 'H';
								break;
							}
							case 1: {
								decryptedChar = '\u0017';
								break;
							}
							case 2: {
								decryptedChar = '#';
								break;
							}
							case 3: {
								decryptedChar = '9';
								break;
							}
							default: {
								decryptedChar = '7';
								break;
							}
						}
						charArray[i] = (char) (c ^ decryptedChar);
					}
					decrypted[6] = new String(chars).intern();
					obfuscated = "";
					size = 6;
					continue;
				}
				case 6: {
					chars = obfuscated.toCharArray();
					counter = (charArray = chars).length;
					for (int i = 0; i < counter; ++i) {
						final char c = charArray[i];
						char decryptedChar;
						switch (i % 5) {
							case 0: {
								decryptedChar = 'H';
								break;
							}
							case 1: {
								decryptedChar = '\u0017';
								break;
							}
							case 2: {
								decryptedChar = '#';
								break;
							}
							case 3: {
								decryptedChar = '9';
								break;
							}
							default: {
								decryptedChar = '7';
								break;
							}
						}
						charArray[i] = (char) (c ^ decryptedChar);
					}
					decrypted[7] = new String(chars).intern();
					break decode;
				}
			}
		}
		strings = decrypted;
	}
}
